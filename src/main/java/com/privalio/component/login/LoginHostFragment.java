/*
 * Hosts the login flow inside a child container. On view creation it places either the privacy
 * agreement screen or the login form there, chosen by a boolean argument that newInstance writes.
 * As the login error view, it dismisses the loader it is given and sends error text to the visible
 * email login child, picking the message by whether the error text contains "401". The companion
 * also keeps a saved tag and a saved argument in static fields that every instance shares.
 */
package com.privalio.component.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.privalio.base.BaseFragment;
import com.privalio.component.login.fragment.LoginFormFragment;
import com.privalio.component.login.fragment.LoginWithEmailFragment;
import com.privalio.component.login.fragment.PrivacyAgreementFragment;
import com.privalio.component.login.listener.LoginErrorView;
import com.privalio.helpers.AppHelper;
import com.privalio.analytics.Analytics;
import com.privalio.util.views.LoadingDialogFragment;
import com.stella.stella.R;

import java.util.Iterator;

public final class LoginHostFragment extends BaseFragment<Object> implements LoginErrorView {
    /**
     * Static, so the value is shared by all instances and outlives any one fragment; it is read
     * and written only through the companion.
     */
    private static String savedArgument;
    private static String savedTag;
    public static final LoginHostCompanion Companion = new LoginHostCompanion();
    /**
     * Bundle key for the flag that makes onViewCreated start on the privacy agreement screen
     * instead of the login form.
     */
    private static String openPrivacyStatementArg = "open_privacy_statement";
    /**
     * Holds the loader passed to the most recent showError call.
     */
    private LoadingDialogFragment errorDialog;

    @Override // com.privalio.component.login.listener.LoginErrorView
    public void showError(Throwable error, LoadingDialogFragment dialog) {
        this.errorDialog = dialog;
        AppHelper.INSTANCE.dismissLoader(dialog);
        Fragment fragment = null;
        Iterator it = getChildFragmentManager().getFragments().iterator();
        // Pick the first child fragment that is currently visible
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (((Fragment) next).isVisible()) {
                fragment = (Fragment) next;
                break;
            }
        }
        Fragment fragment2 = fragment;
        if (fragment2 != null && fragment2.isVisible()) {
            if (fragment2 instanceof LoginWithEmailFragment) {
                String message = error.getMessage();
                boolean unauthorized = false;
                // Case-sensitive substring test. A message such as "HTTP 401 Unauthorized" gets
                // the login error text, while any other message, or a null one, gets the server
                // error text.
                if (message != null && kotlin.text.StringsKt.contains(message, "401", false)) {
                    unauthorized = true;
                }
                if (unauthorized) {
                    String string = fragment2.getString(R.string.login_error_message);
                    ((LoginWithEmailFragment) fragment2).showErrorMessage(string);
                    return;
                }
                String string2 = fragment2.getString(R.string.server_error_message);
                ((LoginWithEmailFragment) fragment2).showErrorMessage(string2);
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_cnt_login, container, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Analytics.INSTANCE.logScreenView("oldAuth.overview");
        Bundle arguments = getArguments();
        // Replacing under the tag "start" discards any child already in the container. Missing
        // arguments, or a false flag, open the login form. commitAllowingStateLoss lets this run
        // even after state is saved, but the change may then be lost on restore.
        getChildFragmentManager().beginTransaction().replace(R.id.cnt_login_container, (arguments != null && arguments.getBoolean(openPrivacyStatementArg, false)) ? PrivacyAgreementFragment.Companion.newInstance() : LoginFormFragment.Companion.create(), "start").commitAllowingStateLoss();
    }

    public static final class LoginHostCompanion {
        private LoginHostCompanion() {
        }

        public final String getSavedTag() {
            return savedTag;
        }

        public final String getOpenPrivacyStatementArg() {
            return openPrivacyStatementArg;
        }

        public final String getSavedArgument() {
            return savedArgument;
        }

        /**
         * Example: newInstance(true) stores true under the privacy key, so the host opens on the
         * privacy agreement; newInstance(false) opens the login form.
         */
        public final LoginHostFragment newInstance(boolean openPrivacyStatement) {
            Bundle bundle = new Bundle();
            bundle.putBoolean(getOpenPrivacyStatementArg(), openPrivacyStatement);
            LoginHostFragment fragment = new LoginHostFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

        /**
         * Writes the static field, so the new value is seen by every instance.
         */
        public final void setSavedTag(String savedTag) {
            LoginHostFragment.savedTag = savedTag;
        }

        public final void setSavedArgument(String savedArgument) {
            LoginHostFragment.savedArgument = savedArgument;
        }
    }
}
