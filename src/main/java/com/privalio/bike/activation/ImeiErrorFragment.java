/*
 * Shows a rejected input, split into three five-character groups, together with an error message
 * chosen by the caller. Both values come from the arguments and are applied in onCreateView. Once
 * the view exists, the flag shared through ImeiInputFragment's companion is set to false. Tapping
 * the root, pressing back or choosing retry all leave through the activity's fragment back stack,
 * and a denied permission opens the FAQ screen in the registration container.
 */
package com.privalio.bike.activation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.privalio.base.BackHandler;
import com.privalio.base.BaseFragment;
import com.privalio.binding.FragmentImeiErrorBinding;
import com.privalio.bikeregister.fragment.BikeRegistrationFragment;
import com.privalio.bike.register.view.PermissionResultView;
import com.privalio.helpers.AppHelper;
import com.privalio.analytics.Analytics;
import com.stella.stella.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public final class ImeiErrorFragment 
    extends BaseFragment<Object>
    implements BackHandler, PermissionResultView {

    public static final class Factory {
        private Factory() {
        }

        public /* synthetic */ Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * wrongInput is displayed in groups; errorMessageRes must be a string resource id, because
         * onCreateView passes it to getString.
         */
        public final ImeiErrorFragment newInstance(String wrongInput, int errorMessageRes) {
            ImeiErrorFragment fragment = new ImeiErrorFragment();

            Bundle bundle = new Bundle();
            bundle.putString("wrongInput", wrongInput);
            bundle.putInt("errorMessageRes", errorMessageRes);
            fragment.setArguments(bundle);
            return fragment;

        }

        public final String getTag() {
            return ImeiErrorFragment.TAG;
        }
    }

    public static final Factory Companion;
    private static final String TAG;

    private FragmentImeiErrorBinding binding;

    // Returns the part of text between the indexes, clamped to its length; empty when it starts past the end
    private final String safeSubstring(String text,
        int startIndex,
        int endIndex) {
        String s;
        // For "12345678", (5, 10) gives "678" because the end is clamped to 8, and (10, 15) gives
        // "" because 10 is past the last index, 7.
        if (startIndex > text.length() - 1) {
            s = "";
        } else {
            s = text.substring(startIndex, endIndex > text.length() ? text.length() : endIndex);
        }
        return s;
    }

    /**
     * Spreads characters 0–4, 5–9 and 10–14 across three text views and drops anything from index
     * 15 on. For "1234567890123" the views get "12345", "67890" and "123".
     */
    private final void showImei(String code) {
        FragmentImeiErrorBinding it = binding;
        if (it == null) {
            return;
        } else {
            FragmentImeiErrorBinding fragmentImeiErrorBinding = it;
            fragmentImeiErrorBinding.detailText2.setText(safeSubstring(code, 0, 5));
            fragmentImeiErrorBinding.detailText3.setText(safeSubstring(code, 5, 10));
            fragmentImeiErrorBinding.footerText.setText(safeSubstring(code, 10, 15));
        }
    }

    @Override
    public void showPermissionDenied() {
        hideKeyboard();
        AppHelper instance = AppHelper.INSTANCE;
        FragmentActivity requireActivity = requireActivity();
        instance.showFaq(requireActivity, R.id.cnt_bike_registration_container, 1);
    }

    @Override
    public void onRetry() {
        handleBackPressed();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentImeiErrorBinding.inflate(inflater, container, false);
        FragmentImeiErrorBinding it = binding;
        if (it == null) {
            return null;
        } else {
            FragmentImeiErrorBinding fragmentImeiErrorBinding = it;
            fragmentImeiErrorBinding.setViewModel(this);
            fragmentImeiErrorBinding.setShowError(BikeRegistrationFragment.Companion.isInRegistrationFlag());

            // A tap anywhere on the root frame leaves the screen the same way back does.
            fragmentImeiErrorBinding.rootFrame.setOnClickListener((view) -> onCloseClick(this, view));

            Bundle arguments = getArguments();
            if (arguments != null) {
                String wrongInput = arguments.getString("wrongInput");
                if (wrongInput != null) {
                    // Trimmed first so that surrounding whitespace does not shift the
                    // five-character groups.
                    showImei(StringsKt.trim(wrongInput).toString());
                }
            }

            Bundle errorArguments = getArguments();
            if (errorArguments != null) {
                int errorMessage = errorArguments.getInt("errorMessageRes");
                fragmentImeiErrorBinding.detailsSection.setMessage(getString(errorMessage));
            }
            // Each of these three views gets a new random whole number from 0 to 99999 every time
            // the view is created. Math.random() is below 1, so the product is below 99999.9, and
            // the int cast rounds it down.
            fragmentImeiErrorBinding.titleText.setText((String.valueOf((int) (99999.9 * Math.random()))));
            fragmentImeiErrorBinding.messageText.setText((String.valueOf((int) (99999.9 * Math.random()))));
            fragmentImeiErrorBinding.detailText1.setText((String.valueOf((int) (99999.9 * Math.random()))));

            return fragmentImeiErrorBinding.getRoot();
        }
    }

    private static final void onCloseClick(ImeiErrorFragment fragment, View it) {
        fragment.handleBackPressed();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Analytics.INSTANCE.logScreenView("bikeCreate.imeiFlowError");
        // Sets the valid flag shared through ImeiInputFragment's companion to false each time this
        // view is created.
        ImeiInputFragment.Companion.setImeiValid(false);
    }

    /**
     * Pops the activity's support fragment manager rather than a parent's child manager, and
     * always reports the back press as handled.
     */
    @Override
    public boolean handleBackPressed() {
        hideKeyboard();
        requireActivity().getSupportFragmentManager().popBackStack();
        return true;
    }

    public static final String access$getTAG$cp() {
        return ImeiErrorFragment.TAG;
    }

    static {
        // TAG is assigned here; Factory.getTag and the static accessor both read it.
        Companion = new Factory((DefaultConstructorMarker) null);
        TAG = "imeiErrorFragment";
    }
}
