/*
 * Shows the delete-account screen and drives the deletion flow from it. When the view is created,
 * the fragment registers itself as the binding's listener. It then uses the insurance feature's
 * subscriptions flag to pick one ViewModel to observe: SubscriptionListViewModel when the flag is
 * on, ProductTypeListViewModel when it is off, and onNext asks that same ViewModel to load. Each
 * list emission wires the accept button, picks the deletion-possible or deletion-impossible layout
 * from SubscriptionHelper's state, and fills the end-date rows. A completion emission logs out and
 * opens the survey screen, while an error emission opens the error screen.
 */
package com.privalio.account.deletion;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.privalio.base.BaseFragment;
import com.privalio.base.EnvironmentConfig;
import com.privalio.binding.FragmentRemoveAccountBinding;
import com.privalio.account.callback.ConfirmationListener;
import com.privalio.account.model.DeleteError;
import com.privalio.subscription.viewmodel.ProductTypeListViewModel;
import com.privalio.subscription.viewmodel.SubscriptionListViewModel;
import com.privalio.core.AppReducer;
import com.privalio.core.AppState;
import com.privalio.middleware.LogoutMiddleware;
import com.privalio.ctkit.sdk.data.BikeFeatures;
import com.privalio.ctkit.sdk.data.CTNewSubscriptionModel;
import com.privalio.ctkit.sdk.data.CTProductTypeModel;
import com.privalio.ctkit.sdk.data.SubscriptionStatus;
import com.privalio.features.FeatureManager;
import com.privalio.features.SettingsFeature;
import com.privalio.helpers.AppHelper;
import com.privalio.helpers.SubscriptionHelper;
import com.privalio.analytics.Analytics;
import com.privalio.level.LevelUtil;
import com.privalio.services.RestService;
import com.privalio.repository.AuthManager;
import com.privalio.model.enums.ProductType;
import com.privalio.util.views.AnimationHelper;
import com.privalio.util.views.SpannableFormatter;
import com.stella.stella.R;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * Implements ConfirmationListener so that the binding, once given this fragment in onViewCreated,
 * can call onCancel, onDismiss and onNext.
 */
public final class AccountDeletionFragment extends BaseFragment<Object> implements ConfirmationListener {
    /**
     * Shared factory whose newInstance returns a fragment with an empty arguments Bundle.
     */
    public static final AccountDeletionFragmentFactory FACTORY = new AccountDeletionFragmentFactory(null);
    /**
     * Set in onCreateView. Every binder reads it and returns without effect when it is null.
     */
    private FragmentRemoveAccountBinding binding;
    /**
     * Lazy that yields the ProductTypeListViewModel, resolved on the first
     * getSubscriptionViewModel call.
     */
    private final Lazy subscriptionViewModel;
    /**
     * Lazy that yields the SubscriptionListViewModel, resolved on the first getAccountViewModel
     * call.
     */
    private final Lazy accountViewModel;

    /**
     * Builds both ViewModel lazies through the same chain: FragmentProvider returns this fragment,
     * OwnerProvider casts it to the owner, StoreProvider takes its ViewModelStore, and
     * FactoryProvider takes its default factory. Both ViewModels therefore live in this fragment's
     * own store.
     */
    public AccountDeletionFragment() {
        SubscriptionFragmentProvider subscriptionFragmentProvider = new SubscriptionFragmentProvider(this);
        // NONE means the owner lazies do no locking. They are read from lifecycle and LiveData
        // callbacks, which Android runs on the main thread.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        Lazy subscriptionOwner = LazyKt.lazy(mode, new SubscriptionOwnerProvider(subscriptionFragmentProvider));
        subscriptionViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ProductTypeListViewModel.class),
                new SubscriptionStoreProvider(subscriptionOwner),
                new SubscriptionViewModelFactoryProvider(this, subscriptionOwner));
        AccountFragmentProvider accountFragmentProvider = new AccountFragmentProvider(this);
        Lazy accountOwner = LazyKt.lazy(mode, new AccountOwnerProvider(accountFragmentProvider));
        accountViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SubscriptionListViewModel.class),
                new AccountStoreProvider(accountOwner),
                new AccountViewModelFactoryProvider(this, accountOwner));
    }

    /**
     * The first call creates the ViewModel in this fragment's store, or fetches the existing one;
     * later calls return the cached instance.
     */
    private final ProductTypeListViewModel getSubscriptionViewModel() {
        return (ProductTypeListViewModel) this.subscriptionViewModel.getValue();
    }

    private final SubscriptionListViewModel getAccountViewModel() {
        return (SubscriptionListViewModel) this.accountViewModel.getValue();
    }

    /**
     * Reached from the accept button when the insurance subscriptions flag is off. It builds a web
     * address and opens it in a web fragment.
     */
    private final void openAccountWebview() {
        String string = getString(R.string.account_url_format);
        FeatureManager instance = FeatureManager.Companion.getInstance();
        EnvironmentConfig configuration;
        String webshopUrl;
        // If FeatureManager or its configuration is missing, the web shop URL stays null, and
        // String.format then writes the text null into that slot.
        if (instance != null && (configuration = instance.getConfiguration()) != null) {
            webshopUrl = configuration.getWebshopUrl();
        } else {
            webshopUrl = null;
        }
        // The format resource takes three arguments in this order: web shop URL, device language
        // code (for example en), and the REST client's id.
        String url = String.format(string, Arrays.copyOf(new Object[]{webshopUrl, Locale.getDefault().getLanguage(), RestService.configurator.getClient().getProvider().getCredentials().getClientId()}, 3));
        timber.log.Timber.d("the url is " + url);
        LevelUtil.Companion companion = LevelUtil.Companion;
        androidx.fragment.app.FragmentActivity requireActivity = requireActivity();
        // Replaces the content of level_container with the web fragment, using a fixed tag string.
        LevelUtil.Companion.navigateToFragment(requireActivity, WebShopFragment.FACTORY.newInstance(url), "com.privalio.component.accountremove.fragments.AccountWebviewFragment", null, R.id.level_container);
    }

    /**
     * Wires the chosen ViewModel's completion, error and list LiveData to this fragment. The
     * choice uses the same flag that bindAcceptButton and onNext read. All observers are bound to
     * the view lifecycle, so LiveData drops them when the view is destroyed.
     */
    private final void observeState() {
        FeatureManager instance = FeatureManager.Companion.getInstance();
        SettingsFeature insuranceFeature;
        // True only when FeatureManager exists, has an insurance feature, and that feature reports
        // isSubscriptions. A null at any step counts as false.
        boolean insuranceEnabled = instance != null && (insuranceFeature = instance.getInsuranceFeature()) != null && insuranceFeature.isSubscriptions();
        LiveData data;
        LifecycleOwner viewLifecycleOwner;
        Observer observer;
        if (insuranceEnabled) {
            SubscriptionListViewModel accountViewModel = getAccountViewModel();
            AccountDeletionFragment accountDeletionFragment = this;
            // The handlers are static helpers that take the fragment explicitly. The Boolean from
            // requestCompleted is not inspected, so any emission, false included, leads to the
            // deleted screen.
            accountViewModel.getRequestCompleted().observe(getViewLifecycleOwner(), bool -> onSubscriptionRequestCompleted(accountDeletionFragment, bool));
            accountViewModel.getErrorState().observe(getViewLifecycleOwner(), deleteError -> onSubscriptionRequestError(accountDeletionFragment, deleteError));
            data = accountViewModel.getSubscriptions();
            viewLifecycleOwner = getViewLifecycleOwner();
            observer = (Observer<List>) list -> onSubscriptionsChanged(accountDeletionFragment, list);
        } else {
            ProductTypeListViewModel subscriptionViewModel = getSubscriptionViewModel();
            AccountDeletionFragment accountDeletionFragment2 = this;
            subscriptionViewModel.getRequestCompleted().observe(getViewLifecycleOwner(), bool -> onProductTypeRequestCompleted(accountDeletionFragment2, bool));
            subscriptionViewModel.getErrorState().observe(getViewLifecycleOwner(), deleteError -> onProductTypeRequestError(accountDeletionFragment2, deleteError));
            data = subscriptionViewModel.getProductTypes();
            viewLifecycleOwner = getViewLifecycleOwner();
            observer = (Observer<List>) list -> onProductTypesChanged(accountDeletionFragment2, list);
        }
        // A single observe call serves both branches, and data and observer are always taken from
        // the same branch.
        data.observe(viewLifecycleOwner, observer);
    }

    private static final void onSubscriptionRequestCompleted(AccountDeletionFragment accountDeletionFragment, Boolean bool) {
        accountDeletionFragment.showAccountDeletedScreen();
    }

    private static final void onSubscriptionRequestError(AccountDeletionFragment accountDeletionFragment, DeleteError deleteError) {
        accountDeletionFragment.showDeletionError(deleteError);
    }

    /**
     * Reads the plural flag from the ViewModel at emission time, not from the size of the emitted
     * list.
     */
    private static final void onSubscriptionsChanged(AccountDeletionFragment accountDeletionFragment, List list) {
        boolean hasMultipleSubscriptions = accountDeletionFragment.getAccountViewModel().hasMultipleSubscriptions();
        accountDeletionFragment.bindSubscriptionState(list, hasMultipleSubscriptions);
    }

    private static final void onProductTypeRequestCompleted(AccountDeletionFragment accountDeletionFragment, Boolean bool) {
        accountDeletionFragment.showAccountDeletedScreen();
    }

    private static final void onProductTypeRequestError(AccountDeletionFragment accountDeletionFragment, DeleteError deleteError) {
        accountDeletionFragment.showDeletionError(deleteError);
    }

    /**
     * Same pattern as onSubscriptionsChanged, but the plural flag comes from hasMultipleItems.
     */
    private static final void onProductTypesChanged(AccountDeletionFragment accountDeletionFragment, List list) {
        boolean hasMultipleItems = accountDeletionFragment.getSubscriptionViewModel().hasMultipleItems();
        accountDeletionFragment.bindProductState(list, hasMultipleItems);
    }

    /**
     * When the ids_login resource flag is true, a logout is first started through one AuthManager.
     * In both cases a second AuthManager then clears the session and the session preferences are
     * wiped, before the survey screen replaces level_container.
     */
    private final void showAccountDeletedScreen() {
        AuthManager authManager;
        if (requireActivity().getResources().getBoolean(R.bool.ids_login)) {
            AuthManager logoutManager = new AuthManager();
            androidx.fragment.app.FragmentActivity requireActivity = requireActivity();
            logoutManager.startLogout(requireActivity);
            authManager = new AuthManager();
        } else {
            authManager = new AuthManager();
        }
        authManager.clearSession();
        androidx.fragment.app.FragmentActivity requireActivity2 = requireActivity();
        LogoutMiddleware.clearSessionPreferences(requireActivity2);
        LevelUtil.Companion companion = LevelUtil.Companion;
        androidx.fragment.app.FragmentActivity requireActivity3 = requireActivity();
        LevelUtil.Companion.navigateToFragment(requireActivity3, DeleteAccountSurveyFragment.FACTORY.newInstance(), "com.privalio.component.accountremove.fragments.AccountDeletedFragment", null, R.id.level_container);
    }

    /**
     * Maps the error to a message. Error500 and Errror400 each have their own string; any other
     * value passes a null message to the error fragment.
     */
    private final void showDeletionError(DeleteError deleteError) {
        String string;
        switch (deleteError) {
            case Error500:
                string = getString(R.string.account_deletion_500_error);
                break;
            case Errror400:
                string = getString(R.string.account_deletion_400_error);
                break;
            default:
                string = null;
                break;
        }
        LevelUtil.Companion companion = LevelUtil.Companion;
        androidx.fragment.app.FragmentActivity requireActivity = requireActivity();
        LevelUtil.Companion.navigateToFragment(requireActivity, DeleteErrorFragment.FACTORY.newInstance(string, null), "com.privalio.component.accountremove.fragments.RemoveAccountErrorFragment", null, R.id.level_container);
    }

    /**
     * Builds the end-date sentence, which callers then parse for bold markup. A count of exactly
     * one month uses the single-month string with only the date. Any other count, including 0 or a
     * negative number, uses the plural string with the count first and the date second; for
     * example, 3 months gives the arguments (3, formatted date).
     */
    private final String formatEndDate(Date date) {
        int monthsUntil = AppHelper.INSTANCE.monthsUntil(date);
        // The date pattern comes from resources, so its layout follows the active resource set,
        // and month names follow the default locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(getString(R.string.date_pattern), Locale.getDefault());
        String formatted;
        if (monthsUntil == 1) {
            String string = getString(R.string.ongoing_subscriptions_text_yes_end_date_prepaid_single);
            formatted = String.format(Locale.getDefault(), string, Arrays.copyOf(new Object[]{simpleDateFormat.format(date)}, 1));
        } else {
            String string = getString(R.string.ongoing_subscriptions_text_yes_end_date_prepaid);
            formatted = String.format(Locale.getDefault(), string, Arrays.copyOf(new Object[]{Integer.valueOf(monthsUntil), simpleDateFormat.format(date)}, 2));
        }
        return formatted;
    }

    /**
     * Shows the subscriptions container and sets the binding's visible and enabled flags from
     * SubscriptionHelper. It then sends each product's end date to the insurance row if its type
     * is INSURANCE, and to the general end-date row otherwise. Each call overwrites the same text
     * view, so with several non-insurance products the last one in the list wins.
     */
    private final void bindPrepaidProducts(List<CTProductTypeModel> list) {
        FragmentRemoveAccountBinding fragmentRemoveAccountBinding = this.binding;
        if (fragmentRemoveAccountBinding != null) {
            // 0 is View.VISIBLE.
            fragmentRemoveAccountBinding.subscriptionsContainer.setVisibility(0);
            SubscriptionHelper subscriptionHelper = SubscriptionHelper.instance;
            fragmentRemoveAccountBinding.setIsVisible(subscriptionHelper.hasInsurance());
            fragmentRemoveAccountBinding.setIsEnabled(subscriptionHelper.hasConnectivity());
            for (CTProductTypeModel model : list) {
                ProductType productType = model.getProductType();
                ProductType insuranceType = ProductType.INSURANCE;
                Date endDate = model.getEndDate();
                if (productType == insuranceType) {
                    bindInsuranceDate(endDate);
                    continue;
                }
                bindEndDate(endDate);
            }
        }
    }

    /**
     * Same flow as bindPrepaidProducts, but a subscription counts as insurance when its status
     * feature string equals insurance. A null status counts as not insurance and passes a null
     * date.
     */
    private final void bindSubscriptions(List<CTNewSubscriptionModel> list) {
        FragmentRemoveAccountBinding fragmentRemoveAccountBinding = this.binding;
        if (fragmentRemoveAccountBinding != null) {
            fragmentRemoveAccountBinding.subscriptionsContainer.setVisibility(0);
            SubscriptionHelper subscriptionHelper = SubscriptionHelper.instance;
            fragmentRemoveAccountBinding.setIsVisible(subscriptionHelper.hasInsurance());
            fragmentRemoveAccountBinding.setIsEnabled(subscriptionHelper.hasConnectivity());
            for (CTNewSubscriptionModel cTNewSubscriptionModel : list) {
                SubscriptionStatus subscriptionStatus = cTNewSubscriptionModel.getSubscriptionStatus();
                // areEqual is null-safe, so a missing status or a missing feature simply yields
                // false.
                boolean isInsurance = kotlin.jvm.internal.Intrinsics.areEqual(subscriptionStatus == null ? null : subscriptionStatus.getFeature(), "insurance");
                SubscriptionStatus subscriptionStatus2 = cTNewSubscriptionModel.getSubscriptionStatus();
                if (isInsurance) {
                    bindInsuranceDate(subscriptionStatus2 == null ? null : subscriptionStatus2.getEndDate());
                } else {
                    bindEndDate(subscriptionStatus2 == null ? null : subscriptionStatus2.getEndDate());
                }
            }
        }
    }

    /**
     * Reads BikeFeatures from the global app store; a null BikeFeatures or a nonConnected value
     * other than TRUE counts as connected. Singular texts are set first. When multiple is true,
     * the title, subtitle and action text are overwritten with plural ones, while the message
     * keeps its singular text.
     */
    private final void bindBulletTexts(boolean multiple) {
        BikeFeatures bikeFeatures = ((AppState) AppReducer.getStore().getState()).getBikeFeaturesState().getBikeFeatures();
        boolean nonConnected = false;
        if (bikeFeatures != null) {
            nonConnected = kotlin.jvm.internal.Intrinsics.areEqual(bikeFeatures.getNonConnected(), Boolean.TRUE);
        }
        FragmentRemoveAccountBinding fragmentRemoveAccountBinding = this.binding;
        if (fragmentRemoveAccountBinding != null) {
            fragmentRemoveAccountBinding.setTitle(getString(!nonConnected ? R.string.delete_account_subtitle_possible_bullet_1 : R.string.delete_account_subtitle_possible_bullet_1_non_connected));
            // Non-connected bikes get no subtitle, in both the singular and plural branches.
            fragmentRemoveAccountBinding.setSubtitle(!nonConnected ? getString(R.string.delete_account_subtitle_possible_bullet_2) : null);
            fragmentRemoveAccountBinding.setActionText(getString(R.string.delete_account_subtitle_possible_bullet_3));
            fragmentRemoveAccountBinding.setMessage(getString(R.string.delete_account_subtitle_possible_bullet_4));
            if (multiple) {
                fragmentRemoveAccountBinding.setTitle(getString(!nonConnected ? R.string.delete_account_subtitle_possible_bullet_1_plural : R.string.delete_account_subtitle_possible_bullet_1_plural_non_connected));
                fragmentRemoveAccountBinding.setSubtitle(nonConnected ? null : getString(R.string.delete_account_subtitle_possible_bullet_2_plural));
                fragmentRemoveAccountBinding.setActionText(getString(R.string.delete_account_subtitle_possible_bullet_3_plural));
            }
        }
    }

    /**
     * Writes the sentence only when SubscriptionHelper reports no active connectivity; otherwise
     * the row keeps its previous text. A null date sets null text, which clears the row.
     */
    private final void bindEndDate(Date date) {
        TextView textView;
        SubscriptionHelper subscriptionHelper = SubscriptionHelper.instance;
        if (!subscriptionHelper.hasNoActiveConnectivity()) {
            return;
        }
        FragmentRemoveAccountBinding fragmentRemoveAccountBinding = this.binding;
        SpannableStringBuilder spannableStringBuilder = null;
        if (fragmentRemoveAccountBinding == null) {
            textView = null;
        } else {
            textView = fragmentRemoveAccountBinding.endDateTextView;
        }
        if (textView != null) {
            if (date != null) {
                Context requireContext = requireContext();
                spannableStringBuilder = SpannableFormatter.parseBoldMarkup(requireContext, formatEndDate(date));
            }
            textView.setText(spannableStringBuilder);
        }
    }

    /**
     * 8 is View.GONE and 0 is View.VISIBLE. This hides the sub button and the main button and
     * shows the action text and all five bullets; onDismiss later expands or collapses the main
     * button.
     */
    private final void showDeletionPossible() {
        FragmentRemoveAccountBinding fragmentRemoveAccountBinding = this.binding;
        if (fragmentRemoveAccountBinding != null) {
            fragmentRemoveAccountBinding.subButton.setVisibility(8);
            fragmentRemoveAccountBinding.subtitleTextView.setText(getString(R.string.delete_account_subtitle_possible));
            fragmentRemoveAccountBinding.actionTextView.setVisibility(0);
            fragmentRemoveAccountBinding.bullet1.setVisibility(0);
            fragmentRemoveAccountBinding.bullet2.setVisibility(0);
            fragmentRemoveAccountBinding.bullet3.setVisibility(0);
            fragmentRemoveAccountBinding.bullet4.setVisibility(0);
            fragmentRemoveAccountBinding.bullet5.setVisibility(0);
            fragmentRemoveAccountBinding.button.setVisibility(8);
        }
    }

    /**
     * The reverse of showDeletionPossible, except that it leaves the main button's visibility
     * unchanged.
     */
    private final void showDeletionImpossible() {
        FragmentRemoveAccountBinding fragmentRemoveAccountBinding = this.binding;
        if (fragmentRemoveAccountBinding != null) {
            fragmentRemoveAccountBinding.subButton.setVisibility(0);
            fragmentRemoveAccountBinding.subtitleTextView.setText(getString(R.string.delete_account_subtitle_impossible));
            fragmentRemoveAccountBinding.actionTextView.setVisibility(8);
            fragmentRemoveAccountBinding.bullet1.setVisibility(8);
            fragmentRemoveAccountBinding.bullet2.setVisibility(8);
            fragmentRemoveAccountBinding.bullet3.setVisibility(8);
            fragmentRemoveAccountBinding.bullet4.setVisibility(8);
            fragmentRemoveAccountBinding.bullet5.setVisibility(8);
        }
    }

    /**
     * Always sets the insurance type label before the early return: casco when hasCascoCoverage is
     * true, theft otherwise. The date is written only when SubscriptionHelper reports no active
     * insurance, and a null date clears the text.
     */
    private final void bindInsuranceDate(Date date) {
        FragmentRemoveAccountBinding fragmentRemoveAccountBinding = this.binding;
        if (fragmentRemoveAccountBinding != null) {
            SubscriptionHelper subscriptionHelper = SubscriptionHelper.instance;
            boolean hasCascoCoverage = subscriptionHelper.hasCascoCoverage();
            fragmentRemoveAccountBinding.insuranceTypeTextView.setText(hasCascoCoverage ? getString(R.string.insurance_type_casco) : getString(R.string.insurance_type_theft));
            if (!subscriptionHelper.hasNoActiveInsurance()) {
                return;
            }
            TextView textView = fragmentRemoveAccountBinding.insuranceDateTextView;
            SpannableStringBuilder spannableStringBuilder;
            if (date != null) {
                Context requireContext = requireContext();
                spannableStringBuilder = SpannableFormatter.parseBoldMarkup(requireContext, formatEndDate(date));
            } else {
                spannableStringBuilder = null;
            }
            textView.setText(spannableStringBuilder);
        }
    }

    /**
     * Runs on each product-type emission. It binds the accept button and the layout first, then
     * fills product dates only when the user has connectivity or insurance.
     */
    private final void bindProductState(List<CTProductTypeModel> list, boolean multiple) {
        FragmentRemoveAccountBinding fragmentRemoveAccountBinding = this.binding;
        if (fragmentRemoveAccountBinding != null) {
            AppCompatButton appCompatButton = fragmentRemoveAccountBinding.subButton;
            AppCompatTextView appCompatTextView = fragmentRemoveAccountBinding.acceptedCheckBoxText;
            bindAcceptButton(appCompatButton, appCompatTextView, multiple);
            SubscriptionHelper subscriptionHelper = SubscriptionHelper.instance;
            if (subscriptionHelper.hasConnectivity() || subscriptionHelper.hasInsurance()) {
                bindPrepaidProducts(list);
            }
        }
    }

    /**
     * Runs on each subscription emission, in the same order as bindProductState.
     */
    private final void bindSubscriptionState(List<CTNewSubscriptionModel> list, boolean multiple) {
        FragmentRemoveAccountBinding fragmentRemoveAccountBinding = this.binding;
        if (fragmentRemoveAccountBinding != null) {
            AppCompatButton appCompatButton = fragmentRemoveAccountBinding.subButton;
            AppCompatTextView appCompatTextView = fragmentRemoveAccountBinding.acceptedCheckBoxText;
            bindAcceptButton(appCompatButton, appCompatTextView, multiple);
            SubscriptionHelper subscriptionHelper = SubscriptionHelper.instance;
            if (subscriptionHelper.hasConnectivity() || subscriptionHelper.hasInsurance()) {
                bindSubscriptions(list);
            }
        }
    }

    /**
     * The listener on the sub button follows the same insurance flag: it opens the subscriptions
     * web view when the flag is on and the account web page when it is off. Deletion is shown as
     * possible only when there is neither active connectivity nor active insurance, so one active
     * product is enough for the impossible layout.
     */
    private final void bindAcceptButton(AppCompatButton appCompatButton, AppCompatTextView appCompatTextView, boolean multiple) {
        FeatureManager instance = FeatureManager.Companion.getInstance();
        SettingsFeature insuranceFeature;
        boolean insuranceEnabled = instance != null && (insuranceFeature = instance.getInsuranceFeature()) != null && insuranceFeature.isSubscriptions();
        View.OnClickListener listener;
        if (insuranceEnabled) {
            AccountDeletionFragment accountDeletionFragment = this;
            listener = view -> onOpenSettingsClick(accountDeletionFragment, view);
        } else {
            AccountDeletionFragment accountDeletionFragment = this;
            listener = view -> onDeleteAccountClick(accountDeletionFragment, view);
        }
        appCompatButton.setOnClickListener(listener);
        SubscriptionHelper subscriptionHelper = SubscriptionHelper.instance;
        if (subscriptionHelper.hasNoActiveConnectivity() && subscriptionHelper.hasNoActiveInsurance()) {
            showDeletionPossible();
        } else {
            showDeletionImpossible();
        }
        Context requireContext = requireContext();
        String string = getString(R.string.confirm_account_deletion_checkbox);
        appCompatTextView.setText(SpannableFormatter.parseBoldMarkup(requireContext, string));
        // Bullet texts are set last, after the layout's visibility has been chosen.
        bindBulletTexts(multiple);
    }

    private static final void onOpenSettingsClick(AccountDeletionFragment accountDeletionFragment, View view) {
        // getActivity is passed on as is, including when it is null.
        SubscriptionHelper.instance.showSubsWebView(accountDeletionFragment.getActivity());
    }

    private static final void onDeleteAccountClick(AccountDeletionFragment accountDeletionFragment, View view) {
        accountDeletionFragment.openAccountWebview();
    }

    @Override // com.privalio.account.callback.ConfirmationListener
    public void onCancel() {
        // Pops the parent manager's back stack, leaving this screen.
        getParentFragmentManager().popBackStack();
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflates without attaching to the container, as fragments must, and keeps the binding
        // for the binders.
        this.binding = FragmentRemoveAccountBinding.inflate(layoutInflater, viewGroup, false);
        FragmentRemoveAccountBinding fragmentRemoveAccountBinding = this.binding;
        if (fragmentRemoveAccountBinding == null) {
            return null;
        }
        return fragmentRemoveAccountBinding.getRoot();
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        // Observing comes last because getViewLifecycleOwner is only valid once onCreateView has
        // returned a view.
        super.onViewCreated(view, bundle);
        Analytics.INSTANCE.logScreenView("settings.deleteAccount");
        FragmentRemoveAccountBinding fragmentRemoveAccountBinding = this.binding;
        if (fragmentRemoveAccountBinding != null) {
            // Lets the layout's binding call back into onCancel, onDismiss and onNext.
            fragmentRemoveAccountBinding.setListener(this);
        }
        observeState();
    }

    @Override // com.privalio.account.callback.ConfirmationListener
    public void onDismiss() {
        // Toggles the confirmation checkbox and copies the new state into the binding's selected
        // flag. The main button then expands over 200 ms when checked, or collapses over 200 ms
        // when unchecked.
        FragmentRemoveAccountBinding fragmentRemoveAccountBinding = this.binding;
        if (fragmentRemoveAccountBinding != null) {
            fragmentRemoveAccountBinding.checkBox.setChecked(!fragmentRemoveAccountBinding.checkBox.isChecked());
            fragmentRemoveAccountBinding.setSelected(fragmentRemoveAccountBinding.checkBox.isChecked());
            if (fragmentRemoveAccountBinding.checkBox.isChecked()) {
                AnimationHelper animationHelper = new AnimationHelper();
                AppCompatButton appCompatButton = fragmentRemoveAccountBinding.button;
                animationHelper.expand(appCompatButton, 200L);
                return;
            }
            AnimationHelper animationHelper2 = new AnimationHelper();
            AppCompatButton appCompatButton2 = fragmentRemoveAccountBinding.button;
            animationHelper2.collapse(appCompatButton2, 200L);
        }
    }

    @Override // com.privalio.account.callback.ConfirmationListener
    public void onNext() {
        FeatureManager instance = FeatureManager.Companion.getInstance();
        SettingsFeature insuranceFeature;
        // The flag is read again rather than stored, so the ViewModel loaded here matches the one
        // observeState observes only while the flag keeps giving the same answer. Results arrive
        // through the list observers.
        boolean insuranceEnabled = instance != null && (insuranceFeature = instance.getInsuranceFeature()) != null && insuranceFeature.isSubscriptions();
        if (insuranceEnabled) {
            getAccountViewModel().loadSubscriptions();
        } else {
            getSubscriptionViewModel().loadProductTypes();
        }
    }

    /**
     * The public constructor ignores its marker argument and delegates to the private one.
     */
    public static final class AccountDeletionFragmentFactory {
        private AccountDeletionFragmentFactory() {
        }

        public AccountDeletionFragmentFactory(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        public final AccountDeletionFragment newInstance() {
            Bundle bundle = new Bundle();
            AccountDeletionFragment accountDeletionFragment = new AccountDeletionFragment();
            accountDeletionFragment.setArguments(bundle);
            return accountDeletionFragment;
        }
    }
}
