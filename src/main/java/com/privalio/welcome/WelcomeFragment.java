/*
 * Shows the welcome pages in a ViewPager2 fed by LoginStepsAdapter and returns to login
 * afterwards. The page-change callback keeps currentPage in sync with the pager and relabels the
 * next button. onStepFinished either advances one page or, on the last page, starts login. The
 * R.bool.ids_login resource, read in onViewCreated, picks the login route. One route is
 * AuthManager with the environment from FeatureManager's configuration. The other is a
 * LoginHostFragment replacing R.id.mainContainer. handleBackPressed moves the pager back one page
 * when it is not on the first.
 */
package com.privalio.welcome;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.preference.PreferenceManager;
import androidx.viewpager2.widget.ViewPager2;

import com.privalio.base.BackHandler;
import com.privalio.base.BaseFragment;
import com.privalio.base.EnvironmentConfig;
import com.privalio.binding.WelcomePagesBinding;
import com.privalio.component.login.LoginHostFragment;
import com.privalio.features.FeatureManager;
import com.privalio.login.callback.LoginStepListener;
import com.privalio.login.steps.LoginStepsAdapter;
import com.privalio.repository.AuthManager;
import com.stella.stella.R;
import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WelcomeFragment extends BaseFragment<Object> implements LoginStepListener, BackHandler {

    /**
     * Built with a null marker, which delegates to the private constructor.
     */
    public static final Factory FACTORY = new Factory(null);
    private WelcomePagesBinding binding;
    /**
     * Created in onViewCreated. Until then isOnLastPage returns false.
     */
    private LoginStepsAdapter pagerAdapter;
    /**
     * Written only by the page-change callback, so it follows the pager's selected position rather
     * than being advanced directly.
     */
    private int currentPage;
    /**
     * Read in onViewCreated from R.bool.ids_login, before the page callback that depends on it is
     * registered.
     */
    private boolean idsLoginEnabled;

    private final void navigateToLogin(Activity activity) {
        if (this.idsLoginEnabled) {
            FeatureManager featureManager = FeatureManager.Companion.getInstance();
            String environment;
            // If either FeatureManager or its configuration is missing, the environment is null.
            // In that case the IDS branch starts no login at all.
            if (featureManager != null) {
                EnvironmentConfig config = featureManager.getConfiguration();
                if (config != null) {
                    environment = config.getAppEnvironment();
                } else {
                    environment = null;
                }
            } else {
                environment = null;
            }

            Context context = this.requireContext();
            if (environment != null) {
                AuthManager authManager = new AuthManager();
                String title = context.getString(R.string.ids_login_error_title);
                String message = context.getString(R.string.ids_login_error_message);
                // AuthManager receives the localized error title and message along with the
                // activity, environment and context.
                authManager.startLogin(activity, environment, context, title, message);
            }
        } else {
            PreferenceManager.getDefaultSharedPreferences(activity).edit().apply();

            LoginHostFragment loginFragment =  LoginHostFragment.Companion.newInstance(false);
            // Replaces mainContainer with the login host and adds that step to the back stack, so
            // Back returns here. commitAllowingStateLoss lets the commit proceed even after the
            // activity's state is saved, at the risk of losing it on restore.
            requireActivity().getSupportFragmentManager().beginTransaction().replace(R.id.mainContainer, loginFragment).addToBackStack("com.privalio.component.login.LoginMainFragment").commitAllowingStateLoss();
        }

    }

    private final boolean isOnLastPage() {
        LoginStepsAdapter adapter = this.pagerAdapter;
        // Example: with 3 pages and currentPage 2, 3 == 2 + 1 gives true. On page 1 it is false.
        return adapter != null && adapter.getItemCount() == this.currentPage + 1;
    }

    @Override
    public void onStepFinished() {
        if (this.isOnLastPage()) {
            // Starts no login if the fragment is no longer attached to an activity.
            Activity activity = this.getActivity();
            if (activity != null) {
                this.navigateToLogin(activity);
            }

        } else {
            WelcomePagesBinding binding = this.binding;
            ViewPager2 viewPager2 = null;
            if (binding != null) {
                viewPager2 = binding.pager;
            }

            if (viewPager2 != null) {
                // Moving the pager fires onPageSelected, which then updates currentPage and the
                // button label.
                viewPager2.setCurrentItem(this.currentPage + 1);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = WelcomePagesBinding.inflate(inflater, container, false);
        WelcomePagesBinding inflated = this.binding;
        return inflated != null ? inflated.getRoot() : null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context context = this.requireContext();
        // The adapter receives this fragment, which is also the LoginStepListener whose
        // onStepFinished advances the pager.
        this.pagerAdapter = new LoginStepsAdapter(this, context);
        this.idsLoginEnabled = this.getResources().getBoolean(R.bool.ids_login);
        WelcomePagesBinding binding = this.binding;
        if (binding != null) {
            // Exposes this fragment to the layout as its page model.
            binding.setPageModel(this);
            binding.pager.setAdapter(this.pagerAdapter);
            BaseDotsIndicator dotsIndicator = binding.dotsIndicator;
            ViewPager2 viewPager = binding.pager;
            // Binds the dots indicator to the pager after the adapter is set.
            dotsIndicator.setViewPager2(viewPager);
            binding.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    int buttonTitle = R.string.general_btn_next;
                    WelcomeFragment.this.currentPage = position;
                    if (WelcomeFragment.this.isOnLastPage()) {
                        if (WelcomeFragment.this.idsLoginEnabled) {
                            // On the last page the label reflects the login route: the email label
                            // when IDS login is on, otherwise "get started".
                            buttonTitle = R.string.login_overview_btn_email;
                        } else {
                            buttonTitle = R.string.welcome_page_btn_get_started;
                        }
                        binding.nextButton.setText(WelcomeFragment.this.getString(buttonTitle));
                    } else {
                        binding.nextButton.setText(WelcomeFragment.this.getString(R.string.general_btn_next));
                    }
                }
            });
        }

    }

    @Override
    public boolean handleBackPressed() {
        WelcomePagesBinding binding = this.binding;
        if (binding != null) {
            // On the first page the back press is handled by the caller
            if (binding.pager.getCurrentItem() == 0) {
                return true;
            } else {
                binding.pager.setCurrentItem(binding.pager.getCurrentItem() - 1);
            }
        }

        return false;
    }

    public static final class Factory {
        private Factory() {
        }

        /**
         * Attaches an empty argument Bundle. The welcome pages need no inputs.
         */
        public final WelcomeFragment newInstance() {
            Bundle args = new Bundle();
            WelcomeFragment fragment = new WelcomeFragment();
            fragment.setArguments(args);
            return fragment;
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
