/*
 * One class drives two Bluetooth onboarding screens, and onCreateView picks the layout from the
 * troubleshooting argument. Every lifecycle and listener method first checks that field and
 * branches, so onCreateView must run before any of them. In error mode, onViewCreated parses the
 * search result and setupContent fills in the animation and the texts. showNetworkError later
 * chooses between the FAQ and the troubleshooting screen by comparing the button text setupContent
 * set. Both modes read BleContainerFragment's static dashboard flag to relabel the back button and
 * to decide how closing pops the back stack.
 */
package com.privalio.bike.activation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.privalio.base.BaseFragment;
import com.privalio.binding.BluetoothOnboardingBindingBase;
import com.privalio.binding.FragmentBluetoothTroubleshootingBinding;
import com.privalio.binding.HeaderInfoBinding;
import com.privalio.bikeregister.model.BikeSearchResult;
import com.privalio.bluetooth.onboarding.BluetoothFragmentNavigator;
import com.privalio.bike.activation2.EmptyPresenter;
import com.privalio.bike.register.view.BikeCloseView;
import com.privalio.bike.register.view.BikeSubmitView;
import com.privalio.helpers.AppHelper;
import com.privalio.analytics.Analytics;
import com.privalio.bluetooth.ConnectivityCheckTask;
import com.privalio.util.views.SpannableFormatter;
import com.stella.stella.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Two screens of the Bluetooth onboarding. FACTORY makes the search error screen, shown when a
 * bike search gives no usable result; its fragment_type argument carries the BikeSearchResult
 * name. companion makes the Bluetooth troubleshooting screen, marked by the troubleshooting
 * argument. Leaving the troubleshooting screen goes through the parent fragment's child fragment
 * manager, so it has to be hosted as a child fragment.
 */
public final class BluetoothErrorFragment extends BaseFragment<Object> implements BikeSubmitView, BikeCloseView {

    /**
     * Stays null when fragment_type is missing, and setupContent renders null the same way as the
     * default case.
     */
    private BikeSearchResult searchResult;
    /**
     * Attached only on the error screen's onViewCreated path, and detached in onDestroy.
     */
    private EmptyPresenter presenter =new EmptyPresenter();
    /**
     * Only one of binding and troubleshootingBinding is inflated per instance, so the other stays
     * null and the null checks make its code a no-op.
     */
    private BluetoothOnboardingBindingBase binding;
    /**
     * Set in onCreateView, so before that every method takes the error-screen path.
     */
    private boolean troubleshooting;
    private FragmentBluetoothTroubleshootingBinding troubleshootingBinding;

    public static final Factory FACTORY = new Factory();
    public static final Companion companion = new Companion(null);

    /**
     * Passes this fragment to the troubleshooting layout as both its Bluetooth status handler and
     * its footer action model; nothing happens without that binding.
     */
    private final void bindListeners() {
        FragmentBluetoothTroubleshootingBinding fragmentBluetoothTroubleshootingBinding = this.troubleshootingBinding;
        if (fragmentBluetoothTroubleshootingBinding != null) {
            fragmentBluetoothTroubleshootingBinding.setBluetoothStatus(this);
            fragmentBluetoothTroubleshootingBinding.footerSection.setActionModel(this);
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The troubleshooting path returns before super.onViewCreated here, but
        // onTroubleshootingViewCreated calls super itself.
        if (this.troubleshooting) {
            onTroubleshootingViewCreated(view, savedInstanceState);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Both modes log the same screen name.
        Analytics.INSTANCE.logScreenView("bikeCreate.bluetoothError");
        presenter.attachView(this);
        Bundle arguments = this.getArguments();
        String resultName = arguments != null ? arguments.getString("fragment_type") : null;
        // valueOf throws IllegalArgumentException for a name that is not a constant; Factory
        // stores searchResult.toString(), which matches only while the enum keeps the default
        // toString.
        this.searchResult = resultName != null ? BikeSearchResult.valueOf(resultName) : null;
        if (BleContainerFragment.FACTORY.checkFromDashboard()) {
            BluetoothOnboardingBindingBase errorBinding = this.binding;
            Button backButton = errorBinding != null ? errorBinding.backButton : null;
            if (backButton != null) {
                backButton.setText(getString(R.string.cancel_detail_changes));
            }
        }

        // Must run after searchResult is assigned, since setupContent branches on it.
        this.setupContent();
    }

    @Override
    public void showServerError() {
        // In troubleshooting mode showBluetoothSearching pops to the same entry, so both modes end
        // on the searching screen.
        if (this.troubleshooting) {
            showBluetoothSearching();
            return;
        }
        // Back to the searching screen to search again
        Fragment parent = this.getParentFragment();
        if (parent != null) {
            FragmentManager manager = parent.getChildFragmentManager();
            if (manager != null) {
                // Flag 0 pops every entry above the named one and leaves the searching screen on
                // top. If no entry has that name, nothing is popped.
                manager.popBackStack("com.privalio.component.bikeregister.fragment.BluetoothSearchingFragment", 0);
            }
        }
    }

    /**
     * The search error screen's secondary button searches again.
     */
    @Override
    public void onSubmit() {
        // Goes through showServerError, so in troubleshooting mode this also returns to the
        // searching screen.
        showServerError();
    }

    /**
     * Example: ManyBikes gives the searching_many animation, the many-bikes tip and title, and the
     * troubleshoot button text. NoBike and StillNoBikesFound differ only in body text. Null and
     * every other result share the not-your-bike texts. The button text chosen here later decides
     * what showNetworkError does.
     */
    private void setupContent() {
        BluetoothOnboardingBindingBase errorBinding = this.binding;
        if (errorBinding != null) {
            errorBinding.setSubmitListener(this);
            errorBinding.toolbar.setListener(this);
            errorBinding.header.setHeaderSubtitle(getString(R.string.tip_title));
            errorBinding.setSecondaryButtonText(getString(R.string.onb_btn_search_again));
            BikeSearchResult result = this.searchResult;
            if (result == null) {
                // A null header title leaves the header title and header bar untouched.
                this.updateSearchView(R.raw.searching_whoops, null, R.string.onb_title_whoops);
                errorBinding.setBodyText(getString(R.string.onb_body_whoops_not_your_bike));
                errorBinding.setButtonText(getString(R.string.onb_btn_open_faq));
            } else {
                switch (result) {
                    case NoBike:
                        this.updateSearchView(R.raw.searching_whoops, R.string.onb_body_tip_no_bikes, R.string.onb_title_whoops);
                        errorBinding.setBodyText(getString(R.string.onb_body_whoops_first_time));
                        errorBinding.setButtonText(getString(R.string.onb_btn_open_faq));
                        return;
                    case StillNoBikesFound:
                        this.updateSearchView(R.raw.searching_whoops, R.string.onb_body_tip_no_bikes, R.string.onb_title_whoops);
                        errorBinding.setBodyText(getString(R.string.onb_body_whoops_not_first_time));
                        errorBinding.setButtonText(getString(R.string.onb_btn_open_faq));
                        return;
                    case ManyBikes:
                        this.updateSearchView(R.raw.searching_many, R.string.onb_body_tip_many_bikes, R.string.onb_title_so_many_bikes);
                        errorBinding.setBodyText(getString(R.string.onb_body_so_many_bikes));
                        errorBinding.setButtonText(getString(R.string.onb_btn_troubleshoot));
                        return;
                    default:
                        this.updateSearchView(R.raw.searching_whoops, null, R.string.onb_title_whoops);
                        errorBinding.setBodyText(getString(R.string.onb_body_whoops_not_your_bike));
                        errorBinding.setButtonText(getString(R.string.onb_btn_open_faq));
                        return;
                }
            }

        }
    }

    @Override
    public void onClose() {
        if (this.troubleshooting) {
            // Troubleshooting mode pops the parent's child stack instead of the activity's.
            closeTroubleshooting();
            return;
        }
        FragmentManager manager;
        if (BleContainerFragment.FACTORY.checkFromDashboard()) {
            // Opened from the dashboard: leave the whole onboarding flow
            FragmentActivity activity = this.getActivity();
            if (activity != null && (manager = activity.getSupportFragmentManager()) != null) {
                // Flag 1 is POP_BACK_STACK_INCLUSIVE; with a null name it pops every entry on the
                // activity's back stack.
                manager.popBackStack((String) null, 1);
            }

        } else {
            // Outside the dashboard flow, closing returns to the Bluetooth permission request.
            BluetoothFragmentNavigator.INSTANCE.requestBluetoothPermission(this);
        }
    }


    @Override
    public void showNetworkError() {
        if (this.troubleshooting) {
            requestBluetoothPermission();
            return;
        }
        BluetoothOnboardingBindingBase errorBinding = this.binding;
        boolean opensFaq = false;
        String buttonText = errorBinding != null ? errorBinding.getButtonText() : null;
        // The action depends on the displayed text: a ManyBikes result shows the troubleshoot
        // label, so it goes to the troubleshooting screen, while every other result shows the FAQ
        // label and opens the FAQ.
        if (buttonText != null && buttonText.equals(getString(R.string.onb_btn_open_faq))) {
            opensFaq = true;
        }

        if (opensFaq) {
            AppHelper.INSTANCE.showFaq(this.requireActivity(), R.id.ble_container, 3);
        } else {
            BluetoothFragmentNavigator.INSTANCE.showTroubleshooting(this, false);
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle arguments = this.getArguments();
        // Read here rather than in onViewCreated because the layout to inflate depends on it.
        this.troubleshooting = arguments != null && arguments.getBoolean("troubleshooting");
        if (this.troubleshooting) {
            return onCreateTroubleshootingView(inflater, container, savedInstanceState);
        }
        this.binding = BluetoothOnboardingBindingBase.inflate(inflater, container, false);
        BluetoothOnboardingBindingBase errorBinding = this.binding;
        return errorBinding != null ? errorBinding.getRoot() : null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.presenter.detachView();
    }

    /**
     * headerTitleRes is nullable. Passing null skips the header title and leaves the header bar's
     * visibility as it was.
     */
    private void updateSearchView(int animationRes, Integer headerTitleRes, int onBoardingTitle) {
        BluetoothOnboardingBindingBase bindingBase = this.binding;
        if (bindingBase != null) {
            bindingBase.animationView.setAnimation(animationRes);
            HeaderInfoBinding header = bindingBase.header;
            if (headerTitleRes != null) {
                header.setHeaderTitle(this.getString(headerTitleRes.intValue()));
                // 0 is View.VISIBLE.
                header.headerBar.headerBarView.setVisibility(0);
            }

            TextView subtitleView = header.subtitleText;
            String title = this.getString(onBoardingTitle);
            // The title string's colour markup is rendered in the brand colour.
            subtitleView.setText(SpannableFormatter.parseColorMarkup(title,
                    ContextCompat.getColor(this.requireContext(), R.color.brand)));
        }
    }

    private void closeTroubleshooting() {
        FragmentManager childFragmentManager;
        if (BleContainerFragment.FACTORY.checkFromDashboard()) {
            Fragment parentFragment = getParentFragment();
            if (parentFragment != null && (childFragmentManager = parentFragment.getChildFragmentManager()) != null) {
                // Dashboard case: flag 1 with a null name empties the parent's child back stack,
                // not the activity's as the error screen's onClose does. Without a parent nothing
                // happens.
                childFragmentManager.popBackStack(null, 1);
                return;
            }
            return;
        }
        BluetoothFragmentNavigator.INSTANCE.requestBluetoothPermission(this);
    }

    /**
     * Runs a connectivity check. With a connection it opens the FAQ in ble_container, and
     * otherwise it shows the no-internet message.
     */
    private void requestBluetoothPermission() {
        new ConnectivityCheckTask(new ConnectivityCheckTask.ResultListener() {
            @Override
            public void onResult(Boolean bool) {
                // areEqual tolerates a null result, which is handled like no connectivity.
                if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
                    AppHelper appHelper = AppHelper.INSTANCE;
                    FragmentActivity requireActivity = BluetoothErrorFragment.this.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                    appHelper.showFaq(requireActivity, R.id.ble_container, 1);
                    return;
                }
                // getActivity rather than requireActivity, so a fragment already detached when the
                // result arrives skips the message instead of throwing.
                FragmentActivity activity = BluetoothErrorFragment.this.getActivity();
                if (activity != null) {
                    AppHelper.INSTANCE.showNoInternet(activity);
                }
            }
        });
    }

    private View onCreateTroubleshootingView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        FragmentBluetoothTroubleshootingBinding inflated = FragmentBluetoothTroubleshootingBinding.inflate(layoutInflater, viewGroup, false);
        // Kept in the field so onTroubleshootingViewCreated and bindListeners can reach the views.
        this.troubleshootingBinding = inflated;
        return inflated == null ? null : inflated.getRoot();
    }

    private void onTroubleshootingViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Analytics.INSTANCE.logScreenView("bikeCreate.bluetoothError");
        // As on the error screen, the dashboard flow relabels the retry button to cancel.
        if (BleContainerFragment.FACTORY.checkFromDashboard()) {
            FragmentBluetoothTroubleshootingBinding fragmentBluetoothTroubleshootingBinding = this.troubleshootingBinding;
            Button button = null;
            if (fragmentBluetoothTroubleshootingBinding != null) {
                button = fragmentBluetoothTroubleshootingBinding.retryButton;
            }
            if (button != null) {
                button.setText(getString(R.string.cancel_detail_changes));
            }
        }
        // Runs after the relabel; without it the layout has no status handler or footer model.
        bindListeners();
    }

    private void showBluetoothSearching() {
        FragmentManager childFragmentManager;
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null && (childFragmentManager = parentFragment.getChildFragmentManager()) != null) {
            childFragmentManager.popBackStack("com.privalio.component.bikeregister.fragment.BluetoothSearchingFragment", 0);
        }
    }

    public static final class Factory {
        /**
         * searchResult must be non-null, because toString is called on it.
         */
        public final BluetoothErrorFragment newInstance(BikeSearchResult searchResult) {
            BluetoothErrorFragment fragment = new BluetoothErrorFragment();
            Bundle bundle = new Bundle();
            bundle.putString("fragment_type", searchResult.toString());
            fragment.setArguments(bundle);
            return fragment;
        }

        private Factory() {
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Sets no fragment_type; the troubleshooting path never reads it.
         */
        public final BluetoothErrorFragment create() {
            BluetoothErrorFragment bluetoothErrorFragment = new BluetoothErrorFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("troubleshooting", true);
            bluetoothErrorFragment.setArguments(bundle);
            return bluetoothErrorFragment;
        }
    }

}
