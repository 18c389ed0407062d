/*
 * Shows the connect-to-bike screen with a brand-tinted signal animation. It also turns presenter
 * callbacks into navigation: showBikeAdded starts a connectivity check, and setLoading switches to
 * the searching screen on TRUE or back to the permission screen otherwise. The presenter is
 * created and attached in onViewCreated and detached in onDestroy. onRetry leaves the whole flow
 * when BleContainerFragment's static flag says it came from the dashboard, and otherwise goes back
 * to the permission request. The back button label, in contrast, depends on the host being
 * DashboardActivity.
 */
package com.privalio.bike.activation;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.model.KeyPath;
import com.privalio.activity.DashboardActivity;
import com.privalio.base.BaseFragment;
import com.privalio.base.ViewPresenter;
import com.privalio.binding.BluetoothConnectBinding;
import com.privalio.bluetooth.onboarding.BluetoothFragmentNavigator;
import com.privalio.bike.activation2.ConnectivityPresenter;
import com.privalio.bike.register.view.BikeRegistrationView;
import com.privalio.analytics.Analytics;
import com.privalio.util.views.SpannableFormatter;
import com.stella.stella.R;

public final class ConnectBikeFragment extends BaseFragment<Object> implements BikeRegistrationView {

    /**
     * Null until onViewCreated, so callbacks arriving earlier do nothing.
     */
    private ConnectivityPresenter presenter;
    private BluetoothConnectBinding binding;

    public static final ConnectBikeFragment.Factory FACTORY = new ConnectBikeFragment.Factory();

    public ConnectBikeFragment() {
    }

    @Override
    public void showBikeAdded() {
        // With a presenter present, requireContext throws if the fragment is no longer attached.
        ConnectivityPresenter connectivityPresenter = this.presenter;
        if (connectivityPresenter != null) {
            Context context = this.requireContext();
            connectivityPresenter.checkConnectivity(context);
        }

    }

    @Override
    public void onRetry() {
        if (BleContainerFragment.FACTORY.checkFromDashboard()) {
            // Opened from the dashboard: leave the whole onboarding flow
            FragmentManager manager;
            FragmentActivity activity = this.getActivity();
            if (activity != null && (manager = activity.getSupportFragmentManager()) != null) {
                // Flag 1 with a null name pops every entry on the activity's back stack, not only
                // the onboarding container's.
                manager.popBackStack((String) null, 1);
            }

        } else {
            // Outside the dashboard flow, retrying returns to the permission request.
            BluetoothFragmentNavigator.INSTANCE.requestBluetoothPermission(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = BluetoothConnectBinding.inflate(inflater, container, false);
        BluetoothConnectBinding connectBinding = this.binding;
        return connectBinding != null ? connectBinding.getRoot() : null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ViewPresenter viewPresenter = this.presenter;
        if (viewPresenter != null) {
            viewPresenter.detachView();
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Analytics.INSTANCE.logScreenView("bikeCreate.connectBike");
        // A new presenter is made on each view creation, replacing any earlier one in the field.
        this.presenter = new ConnectivityPresenter();
        ConnectivityPresenter connectivityPresenter = this.presenter;
        if (connectivityPresenter != null) {
            connectivityPresenter.attachView(this);
        }

        BluetoothConnectBinding connectBinding = this.binding;
        if (connectBinding != null) {
            // Uses the host activity's class rather than the static dashboard flag the other
            // screens check.
            if (this.getActivity() instanceof DashboardActivity) {
                connectBinding.backButton.setText(this.getString(R.string.cancel_detail_changes));
            }

            // The layout takes this fragment as its state object.
            connectBinding.setState(this);
            connectBinding.setTitle(this.getString(R.string.onb_body_connect_to_your_bike));
            TextView titleView = connectBinding.header.subtitleText;
            String title = this.getString(R.string.onb_title_connect_to_your_bike);
            titleView.setText(SpannableFormatter.parseColorMarkup(title,
                    ContextCompat.getColor(this.requireContext(), R.color.brand)));
            LottieAnimationView animation = connectBinding.animationView;
            // The "**" wildcard matches the "signal outlines" layer and everything under it, so
            // the whole signal takes the brand colour.
            KeyPath keyPath = new KeyPath("signal outlines", "**");
            int value = ContextCompat.getColor(this.requireContext(), R.color.brand);
            SpannableFormatter.setKeyPathColor(animation, keyPath, value);
            animation.setAnimation(R.raw.start_searching);
        }

    }

    @Override
    public void setLoading(Boolean loading) {
        // Boolean.TRUE.equals treats null like false. Example: setLoading(null) shows the
        // permission screen and setLoading(TRUE) the searching screen.
        if (Boolean.TRUE.equals(loading)) {
            BluetoothFragmentNavigator.INSTANCE.showBluetoothSearching(this, false);
        } else {
            BluetoothFragmentNavigator.INSTANCE.showBluetoothPermission(this);
        }

    }

    public static final class Factory {
        public final ConnectBikeFragment newInstance() {
            ConnectBikeFragment fragment = new ConnectBikeFragment();
            // An empty bundle still gives getArguments a non-null value.
            fragment.setArguments(new Bundle());
            return fragment;
        }

        private Factory() {
        }
    }


}
