/*
 * Shows a generic error screen whose message and retry option come from the connectivity feature
 * of the FeatureManager singleton. onCreateView inflates the binding. onViewCreated logs the
 * screen, picks a message for the device language from the feature's language-to-text map and
 * shows a retry button only when the feature reports the app as usable. Retry marks the splash
 * error as shown and restarts the main flow through Navigator. Back presses return false without
 * any other action.
 */
package com.privalio.generic.error;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.privalio.activity.navigation.Navigator;
import com.privalio.base.BackHandler;
import com.privalio.base.BaseFragment;
import com.privalio.binding.FragmentErrorBinding;
import com.privalio.component.splash.SplashFragment;
import com.privalio.features.FeatureManager;
import com.privalio.features.GenericErrorFeature;
import com.privalio.analytics.Analytics;

import java.util.HashMap;
import java.util.Locale;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GenericErrorFragment extends BaseFragment<Object> implements BackHandler {

    private FragmentErrorBinding binding;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The bundle may be null; it is stored as the fragment's arguments.
         */
        public final GenericErrorFragment newInstance(Bundle bundle) {
            GenericErrorFragment fragment = new GenericErrorFragment();
            fragment.setArguments(bundle);

            return fragment;
        }

        /**
         * Bridge for a default argument: if bit 0 of mask is set the caller left the bundle out,
         * so null is used. Example: mask 1 gives newInstance(null).
         */
        public static GenericErrorFragment newInstance$default(GenericErrorFragment.Companion companion, Bundle bundle, int mask, Object marker) {
            if ((mask & 1) != 0) {
                bundle = null;
            }

            return companion.newInstance(bundle);
        }
    }

    public static final GenericErrorFragment.Companion companion;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentErrorBinding errorBinding = FragmentErrorBinding.inflate(inflater, container, false);
        this.binding = errorBinding;
        return errorBinding != null ? errorBinding.getRoot() : null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        String message;
        super.onViewCreated(view, savedInstanceState);
        Analytics.INSTANCE.logScreenView("genericError");
        FeatureManager.FeatureManagerFactory factory = FeatureManager.Companion;
        FeatureManager featureManager = factory.getInstance();
        GenericErrorFeature connectivityFeature = featureManager != null ? featureManager.getConnectivityFeature() : null;
        // A missing manager or feature counts as not usable, so the retry button is not shown.
        boolean appUsable = connectivityFeature != null ? connectivityFeature.getAppUsable() : false;

        featureManager = factory.getInstance();
        HashMap<String, String> errorStrings;
        if(featureManager != null){
            GenericErrorFeature errorFeature = featureManager.getConnectivityFeature();
            if(errorFeature != null){
                errorStrings = errorFeature.getErrorStrings();
            }else{
                errorStrings = null;
            }
        }else{
            errorStrings = null;
        }
        // With no manager, no feature or no map the message is null.
        message = this.localizedMessage(errorStrings);


        FragmentErrorBinding errorBinding = this.binding;
        TextView titleView;
        if (errorBinding != null) {
             titleView = errorBinding.titleText;
        } else {
             titleView = null;
        }
        if (titleView != null) {
            // A null message leaves the title empty, since TextView shows null as an empty string.
            titleView.setText(message);
        }

        // When the app is not usable the button keeps whatever visibility the layout gives it.
        if (appUsable) {
            FragmentErrorBinding retryBinding = this.binding;
            if (retryBinding != null) {
                Button retryButton = retryBinding.retryButton;
                if (retryButton != null) {
                    retryButton.setVisibility(View.VISIBLE);
                    GenericErrorFragment fragment = this;
                    retryButton.setOnClickListener(clickedView -> onRetryClicked(fragment, clickedView));

                }
            }
        }

    }

    @Override
    public boolean handleBackPressed() {
        return false;
    }

    // Message for the device language, falling back to English.
    private final String localizedMessage(HashMap<String, String> errorStrings) {
        String language = Locale.getDefault().getLanguage();
        String message = errorStrings != null ? errorStrings.get(language) : null;
        return message  == null ? (errorStrings != null ? errorStrings.get("en") : null) : message;
    }


    private static final void onRetryClicked(GenericErrorFragment fragment, View view) {
        // The flag is set before the restart so the splash screen can see that an error was shown.
        SplashFragment.Companion.setErrorShown(true);
        FragmentActivity activity = fragment.getActivity();
        if(activity != null){
            Navigator.INSTANCE.restartMain(activity);
        }
    }



    static {
        GenericErrorFragment.Companion companionInstance = new GenericErrorFragment.Companion((DefaultConstructorMarker)null);
        companion = companionInstance;
    }
}
