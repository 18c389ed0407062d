/*
 * Shows the error screen for a rejected frame number and echoes the wrong input passed through
 * newInstance. onCreateView binds this fragment as the layout's search state and sets whether the
 * warning shows from the registration flag. onViewCreated then fills the detail text, the icon
 * title and the header. A back press or dismiss pops the parent fragment's child back stack, and
 * showDialog opens the FAQ in the registration container.
 */
package com.privalio.bike.activation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.privalio.base.BackHandler;
import com.privalio.base.BaseFragment;
import com.privalio.binding.FragmentFrameSearchWarningBinding;
import com.privalio.bikeregister.fragment.BikeRegistrationFragment;
import com.privalio.bike.register.view.DialogView;
import com.privalio.helpers.AppHelper;
import com.privalio.analytics.Analytics;
import com.stella.stella.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FrameSearchWarningFragment extends BaseFragment<Object> implements DialogView, BackHandler {
    public static final Companion companion = new Companion(null);
    /**
     * Set in onCreateView and read in onViewCreated; a null binding leaves the texts unset.
     */
    private FragmentFrameSearchWarningBinding binding;

    @Override
    public void showDialog() {
        AppHelper appHelper = AppHelper.INSTANCE;
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        // Opens the FAQ inside the cnt_bike_registration_container view; requireActivity throws if
        // the fragment is not attached.
        appHelper.showFaq(requireActivity, R.id.cnt_bike_registration_container, 1);
    }

    @Override
    public void dismiss() {
        FragmentManager childFragmentManager;
        // The keyboard is hidden before popping, so it does not stay open over the previous
        // screen.
        hideKeyboard();
        Fragment parentFragment = getParentFragment();
        // The pop uses the parent's child manager, so this only leaves the screen when it is
        // hosted in a parent fragment; without a parent nothing happens.
        if (parentFragment != null && (childFragmentManager = parentFragment.getChildFragmentManager()) != null) {
            childFragmentManager.popBackStack();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        FragmentFrameSearchWarningBinding inflated = FragmentFrameSearchWarningBinding.inflate(layoutInflater, viewGroup, false);
        this.binding = inflated;
        if (inflated != null) {
            inflated.setSearchState(this);
            inflated.setWarningShown(BikeRegistrationFragment.Companion.isInRegistrationFlag());
        }
        ViewDataBinding viewDataBinding = this.binding;
        return viewDataBinding == null ? null : viewDataBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Analytics.INSTANCE.logScreenView("bikeCreate.activationCodeError");
        FragmentFrameSearchWarningBinding fragmentFrameSearchWarningBinding = this.binding;
        if (fragmentFrameSearchWarningBinding != null) {
            TextView textView = fragmentFrameSearchWarningBinding.detailText;
            Bundle arguments = getArguments();
            // Reads the wrongInput argument set by newInstance; without arguments the text is set
            // to null.
            textView.setText(arguments == null ? null : arguments.getString("wrongInput"));
            fragmentFrameSearchWarningBinding.warningIcon.setTitle(getString(R.string.error_frame_no));
            String string = getString(R.string.app_full_name);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.app_full_name)");
            // The header is the first two characters of app_full_name; a name shorter than two
            // characters makes substring throw.
            String substring = string.substring(0, 2);
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            fragmentFrameSearchWarningBinding.setHeader(substring);
        }
    }

    @Override
    public boolean handleBackPressed() {
        dismiss();
        // Returns false after dismissing, unlike the other onboarding screens, which return true.
        return false;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * The input must be non-null and is stored under the same wrongInput key that
         * onViewCreated reads.
         */
        public final FrameSearchWarningFragment newInstance(String str) {
            Intrinsics.checkNotNullParameter(str, "wrongInput");
            FrameSearchWarningFragment frameSearchWarningFragment = new FrameSearchWarningFragment();
            Bundle bundle = new Bundle();
            bundle.putString("wrongInput", str);
            frameSearchWarningFragment.setArguments(bundle);
            return frameSearchWarningFragment;
        }
    }
}
