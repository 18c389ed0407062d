/*
 * Shows the account-deletion error screen. Factory.newInstance stores an optional subtitle and
 * title under "subtitle_error" and "title_error". onViewCreated reads them back, writes the
 * subtitle into messageText and writes the title into supportText. A view keeps its layout text
 * when its argument is null. The fragment becomes the layout's error model. Its two listener
 * methods either pop the parent fragment manager's back stack or open a WebFragment showing the
 * support link inside R.id.level_container.
 */
package com.privalio.account.deletion;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.privalio.account.callback.DeleteErrorListener;
import com.privalio.analytics.Analytics;
import com.privalio.base.BaseFragment;
import com.privalio.binding.FragmentRemoveAccountErrorBinding;
import com.privalio.level.LevelUtil;
import com.privalio.web.fragments.WebFragment;
import com.stella.stella.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DeleteErrorFragment extends BaseFragment<Object> implements DeleteErrorListener {
    /**
     * Built with a null marker, which delegates to the private constructor.
     */
    public static final Factory FACTORY = new Factory(null);
    private FragmentRemoveAccountErrorBinding binding;

    @Override
    public void onClose() {
        // Removes the top entry of the parent fragment manager's back stack, which leaves this
        // error screen when it was added there.
        this.getParentFragmentManager().popBackStack();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = FragmentRemoveAccountErrorBinding.inflate(inflater, container, false);
        FragmentRemoveAccountErrorBinding inflated = this.binding;
        return inflated != null ? (View)inflated.getRoot() : null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Analytics.INSTANCE.logScreenView("deleteAccountError");
        FragmentRemoveAccountErrorBinding errorBinding = this.binding;
        if (errorBinding != null) {
            // Exposes onClose and openSupport to the layout bindings.
            errorBinding.setErrorModel(this);
        }
        // The "subtitle_error" value lands in string and then messageText. The "title_error" value
        // passes through subtitle into title and then supportText.
        String subtitle = null;
        String string;
        Bundle arguments;
        if ((arguments = this.getArguments()) != null) {
            string = arguments.getString("subtitle_error");
        } else {
            string = null;
        }

        Bundle titleArguments;
        if ((titleArguments = this.getArguments()) != null) {
            subtitle = titleArguments.getString("title_error");
        }
        String title = subtitle;
        // A null value skips the view entirely, so messageText keeps its layout text rather than
        // being cleared.
        if (string != null) {
            TextView textView = null;
            errorBinding = this.binding;
            if (errorBinding != null) {
                textView = errorBinding.messageText;
            }

            if (textView != null) {
                textView.setText((CharSequence)string);
            }
        }

        // The same rule applies to supportText: only a non-null title replaces its text.
        if (title != null) {
            TextView textView = null;
            FragmentRemoveAccountErrorBinding binding = this.binding;
            if (binding != null) {
                textView = binding.supportText;
            }

            if (textView != null) {
                textView.setText((CharSequence)title);
            }
        }

    }

    @Override
    public void openSupport() {
        LevelUtil.Companion companion = LevelUtil.Companion;
        FragmentActivity activity = this.requireActivity();
        // Builds a WebFragment from the support_link URL and the FAQ title, with null as the third
        // argument. It is placed in R.id.level_container under the tag
        // "com.privalio.CustomWebViewFragment". requireActivity throws if the fragment is
        // detached.
        LevelUtil.Companion.navigateToFragment(activity, WebFragment.factory.newInstance(this.getString(R.string.support_link), this.getString(R.string.settings_item_title_faq), (String)null), "com.privalio.CustomWebViewFragment", null, R.id.level_container);
    }

    public static final class Factory {
        private Factory() {
        }

        /**
         * Replaces the arguments whose bits are set in the mask with null.
         */
        public static DeleteErrorFragment newInstance$default(DeleteErrorFragment.Factory factory, String subtitle, String title, int mask, Object unused) {
            // For example, mask 2 keeps the given subtitle and nulls the title. Mask 3 nulls both,
            // so onViewCreated changes neither text view.
            if ((mask & 1) != 0) {
                subtitle = null;
            }

            if ((mask & 2) != 0) {
                title = null;
            }

            return factory.newInstance(subtitle, title);
        }

        public final DeleteErrorFragment newInstance(String subtitle, String title) {
            Bundle args = new Bundle();
            DeleteErrorFragment fragment = new DeleteErrorFragment();
            // Null values are stored as well, and getString later returns null for them. That is
            // how a missing text leaves the matching view untouched.
            args.putString("subtitle_error", subtitle);
            args.putString("title_error", title);
            fragment.setArguments(args);
            return fragment;
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
