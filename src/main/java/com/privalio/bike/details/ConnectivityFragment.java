/*
 * Shows the bike's connectivity subscription screen and opens the page where that subscription is
 * managed. onCreate makes the presenter, onCreateView inflates the binding, and onViewCreated
 * fills in labels, registers a layout listener and then attaches the presenter. The presenter
 * reports back through the ConnectivityView callbacks (bindBike, showSubscription,
 * showConnectivityDialog), and each callback writes into the binding only while it exists.
 * onFinish and onStatusClick both lead to openSubscriptionPage. That method either adds a
 * subscriptions fragment or navigates to a webshop page built from the configured URL, locale,
 * bike id and user id.
 */
package com.privalio.bike.details;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.privalio.base.BaseFragment;
import com.privalio.base.BasePresenter;
import com.privalio.base.EnvironmentConfig;
import com.privalio.binding.FragmentConnectivityDetailsBinding;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.CTProductTypeModel;
import com.privalio.core.AppReducer;
import com.privalio.core.AppState;
import com.privalio.features.BikeDashboardFeature;
import com.privalio.features.FeatureManager;
import com.privalio.features.SettingsFeature;
import com.privalio.helpers.AppHelper;
import com.privalio.helpers.SubscriptionHelper;
import com.privalio.analytics.Analytics;
import com.privalio.level.LevelUtil;
import com.privalio.bike.contract.ConnectivityView;
import com.privalio.bike.presenter2.ConnectivityPresenter;
import com.privalio.web.fragments.SubscriptionsFragment;
import com.privalio.web.fragments.WebFragment;
import com.privalio.util.views.AnimationHelper;
import com.stella.stella.R;

import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ConnectivityFragment extends BaseFragment<Object> implements ConnectivityView {

    /**
     * Set in onCreateView and cleared in onDestroyView. Every user null-checks it, so a presenter
     * callback that arrives after the view is gone changes nothing.
     */
    private FragmentConnectivityDetailsBinding binding;
    private AnimationHelper popupHelper;
    /**
     * Created in onCreate, attached in onViewCreated and detached in onDestroyView. It can outlive
     * one view, because a fragment may build several views.
     */
    private ConnectivityPresenter presenter;
    /**
     * Holds the last bike passed to bindBike. Its id goes into the webshop URL, and it stays null
     * until the presenter binds a bike.
     */
    private Bike bike;

    private int headerHeight;

    /**
     * Kept in a field so that onDestroyView can remove this same instance; a new lambda would not
     * match the registered one.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public static final ConnectivityFragment.Companion Companion = new ConnectivityFragment.Companion(null);


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.popupHelper = new AnimationHelper();
        this.presenter = new ConnectivityPresenter();
    }


    @Override
    public void onDestroyView() {
        // The listener is removed through the root view's observer, so this has to happen before
        // the binding is dropped on the next lines.
        FragmentConnectivityDetailsBinding currentBinding = this.binding;
        if (currentBinding != null && this.layoutListener != null) {
            currentBinding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this.layoutListener);
        }
        this.layoutListener = null;
        this.binding = null;
        super.onDestroyView();
        // By now the binding is null, so any callback the presenter makes before it is detached is
        // a no-op.
        BasePresenter presenter = this.presenter;
        if (presenter != null) {
            presenter.detachView();
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Analytics.INSTANCE.logScreenView("bike.connectivityDetails");
        this.checkTroubleshooting();
        FragmentConnectivityDetailsBinding binding = this.binding;
        if (binding != null) {
            binding.setViewModel(this);
            binding.setTitle(this.getString(R.string.your_bike_connectivity));
            binding.setDeviceStatus(this.getString(R.string.manage_subscription));
            FeatureManager featureManager = FeatureManager.Companion.getInstance();
            BikeDashboardFeature dashboardFeature;
            boolean managedSubscriptions;
            if (featureManager != null && (dashboardFeature = featureManager.getBikeDashboardFeature()) != null) {
                managedSubscriptions = dashboardFeature.isManagedSubscriptions();
            } else {
                // Without feature settings, subscriptions are treated as managed
                managedSubscriptions = true;
            }

            // Writes the managed-subscriptions flag into the binding's charging variable. That
            // flag is true when no feature settings are available.
            binding.setCharging(managedSubscriptions);
            // The listener stays until onDestroyView and fires on every global layout, so
            // headerHeight always holds the latest measurement.
            this.layoutListener = () -> updateHeaderHeight(binding);
            binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);
        }

        BasePresenter presenter = this.presenter;
        if (presenter != null) {
            // Attached only after the binding holds its view model and labels, so any
            // ConnectivityView callback the presenter makes finds a configured binding.
            presenter.attachView(this);
        }

    }

    /**
     * Static entry point that the onFinish and onStatusClick lambdas call to reach the private
     * openSubscriptionPage.
     */
    public static final void launchSubscriptionPage(ConnectivityFragment fragment) {
        fragment.openSubscriptionPage();
    }

    // Shows the subscriptions web view when that feature is enabled, otherwise opens the webshop page.
    private final void openSubscriptionPage() {
        FeatureManager.FeatureManagerFactory featureManagerFactory = FeatureManager.Companion;
        FeatureManager featureManager = featureManagerFactory.getInstance();
        SettingsFeature insuranceFeature;
        boolean subscriptionsEnabled;
        // Subscriptions count as enabled only when the manager, its insurance feature and
        // isSubscriptions() are all present and true. Any null falls through to the webshop
        // branch.
        if (featureManager != null && (insuranceFeature = featureManager.getInsuranceFeature()) != null
                && insuranceFeature.isSubscriptions()) {
            subscriptionsEnabled = true;
        } else {
            subscriptionsEnabled = false;
        }

        if (subscriptionsEnabled) {
            SubscriptionsFragment subscriptionsWebViewFragment = SubscriptionsFragment.factory.newInstance();
            FragmentActivity activity = this.getActivity();
            if (activity != null) {
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                if (fragmentManager != null) {
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    if (transaction != null) {
                        // Enter slides up and pop-exit slides down. The zeros leave the fragment
                        // underneath without an exit or pop-enter animation.
                        transaction.setCustomAnimations(R.anim.slide_up, 0, 0, R.anim.slide_down);
                        // Uses add rather than replace, so this fragment stays underneath; the
                        // back stack entry lets back dismiss the subscriptions page.
                        transaction.add(R.id.level_container, subscriptionsWebViewFragment);
                        transaction.addToBackStack("com.privalio.SubsWebViewFragment");
                        transaction.commit();
                    }
                }
            }
            // If the activity is null, nothing is shown, and the method still returns without
            // trying the webshop fallback.
            return;
        }

        String urlFormat = this.getString(R.string.webshop_url_format);
        FeatureManager currentFeatureManager = featureManagerFactory.getInstance();
        EnvironmentConfig configuration;
        String webshopUrl;
        if (currentFeatureManager != null && (configuration = currentFeatureManager.getConfiguration()) != null) {
            webshopUrl = configuration.getWebshopUrl();
        } else {
            webshopUrl = null;
        }
        String language = Locale.getDefault().getLanguage();
        // Reads the user id from the app store's current state. This assumes a logged-in user is
        // present there.
        String userId = String.valueOf(((AppState) AppReducer.getStore().getState()).getUserState().getUser().getId());
        // The format arguments are, in order: webshop base URL, default locale language, bike id
        // and user id. For example, "en", bike 42 and user 7 fill the last three slots. A missing
        // URL or bike id is passed as null.
        Object[] formatArgs = new Object[4];
        formatArgs[0] = webshopUrl;
        formatArgs[1] = language;
        Bike bike = this.bike;
        formatArgs[2] = bike != null ? Integer.valueOf(bike.getId()) : null;
        formatArgs[3] = userId;
        String url = String.format(urlFormat, Arrays.copyOf(formatArgs, 4));
        // requireActivity throws if the fragment is detached, whereas the subscriptions branch
        // just skips the navigation.
        FragmentActivity activity = this.requireActivity();
        LevelUtil.Companion.navigateToFragment(activity, WebFragment.factory.newInstance(url, null, null), "com.privalio.CustomWebViewFragment", null, R.id.level_container);
    }

    private final void updateHeaderHeight(FragmentConnectivityDetailsBinding binding) {
        // getMeasuredHeight returns the height from the last measure pass, so it reads 0 before
        // the first layout.
        this.headerHeight = binding.detailsLayout.getMeasuredHeight();
    }


    @Override
    public void onFinish() {

        // onFinish and onStatusClick open the same page, and both go through runIfAllowed before
        // doing so.
        runIfAllowed(() -> {
            launchSubscriptionPage(this);
            return Unit.INSTANCE;
        });
    }


    @Override
    public void onStatusClick() {

        runIfAllowed(() -> {
            launchSubscriptionPage(this);
            return Unit.INSTANCE;
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager inserts the returned root into the
        // container itself.
        FragmentConnectivityDetailsBinding inflated = FragmentConnectivityDetailsBinding.inflate(inflater, container, false);
        this.binding = inflated;
        if (inflated != null) {
            View root = inflated.getRoot();
            if (root != null) {
                LevelUtil.Companion.setLevel(root, this.requireActivity(), R.id.title_text, null, false, null);
            }
        }

        FragmentConnectivityDetailsBinding binding = this.binding;
        // When inflation gives no binding, the fragment returns a null view.
        return binding != null ? binding.getRoot() : null;
    }


    @Override
    public void bindBike(Bike bike) {
        // Stored before the binding check, so the webshop URL gets the bike id even when no view
        // exists.
        this.bike = bike;
        FragmentConnectivityDetailsBinding binding = this.binding;
        if (binding != null) {
            binding.setBike(bike);
        }

        binding = this.binding;
        if (binding != null) {
            // The bike must be non-null whenever a binding exists. A null name is shown as an
            // empty device name.
            String bikeName = bike.getName();
            binding.setDeviceName(bikeName == null ? "" : bikeName);
        }

    }


    @Override
    public void showSubscription(CTProductTypeModel product) {
        FragmentConnectivityDetailsBinding binding = this.binding;
        if (binding != null) {
            // Both dates are required. If either is missing, the online flag, dates and logo are
            // all left as they were.
            Date endDate = product.getEndDate();
            if (endDate != null) {
                Date startDate = product.getStartDate();
                if (startDate != null) {
                    FragmentConnectivityDetailsBinding currentBinding = this.binding;
                    if (currentBinding != null) {
                        currentBinding.setOnline(true);
                    }

                    AppHelper appHelper = AppHelper.INSTANCE;
                    Context context = this.requireContext();
                    // The start date goes into the lastSeen slot and the end date into the signal
                    // slot, both using the same subscription date format.
                    binding.setLastSeen(appHelper.formatDate(context, R.string.subscription_date_format, startDate));
                    Context endContext = this.requireContext();
                    binding.setSignal(appHelper.formatDate(endContext, R.string.subscription_date_format, endDate));
                    // Shows the renewal label only when the subscription helper reports no active
                    // connectivity.
                    if (SubscriptionHelper.instance.hasNoActiveConnectivity()) {
                        binding.toolbar.actionBar.setSecondaryLabel(this.getString(R.string.renewal_date_subscription));
                    }

                    // Glide loads the product logo as a bitmap into the status card, with the
                    // request tied to this fragment's context.
                    Glide.with(this.requireContext()).asBitmap().load(product.getLogoUrl()).into(binding.statusCard.logoImage);
                }
            }
        }

    }


    @Override
    public void showConnectivityDialog() {
        FragmentConnectivityDetailsBinding binding = this.binding;
        if (binding != null) {
            // Marks the bike offline, reveals the network card and slides its primary button in
            // using a fresh AnimationHelper.
            binding.setOnline(false);
            binding.networkCard.getRoot().setVisibility(View.VISIBLE);
            new AnimationHelper().slideUpAndShow(this.requireContext(), binding.networkCard.primaryButton);
        }

    }

    /**
     * The public constructor with the marker only delegates to the private one; the Companion
     * field above is created through it.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final ConnectivityFragment newInstance() {
            return new ConnectivityFragment();
        }
    }
}
