/*
 * Hosts the screen for starting registration of an unregistered bike: it shows two downloaded
 * images, sends a scanned frame number to UnregisteredBikePresenter, and, on each presenter
 * callback, replaces the registration container with the next screen. onViewCreated subscribes to
 * the downloader's two byte streams before starting the download, and adds those subscriptions to
 * the shared AppReducer middleware, which onStop and onDestroy clear. onStart subscribes again
 * only after a stop has cleared them. A scan shows a loader that the result callbacks and onPause
 * dismiss. A static flag stops the scanner from being opened twice until
 * Companion.updateScannerShown resets it.
 */
package com.privalio.bike.activation;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.privalio.base.BackHandler;
import com.privalio.base.BaseFragment;
import com.privalio.binding.FragmentFrameBinding;
import com.privalio.bikepairing.fragment.BikePairingFragment;
import com.privalio.bluetooth.onboarding.StorageFileDownloader;
import com.privalio.bike.activation2.UnregisteredBikePresenter;
import com.privalio.bikeregister.fragment.BikeRegistrationFragment;
import com.privalio.bike.register.view.PermissionView;
import com.privalio.bike.register.view.UnregisteredBikeView;
import com.privalio.core.AppReducer;
import com.privalio.actions.ActivityEvent;
import com.privalio.ctkit.sdk.data.UnregisteredBike;
import com.privalio.features.BikeRegistrationFeature;
import com.privalio.features.FeatureManager;
import com.privalio.helpers.AppHelper;
import com.privalio.analytics.Analytics;
import com.privalio.model.enums.FlowType;
import com.privalio.util.views.AnimationHelper;
import com.privalio.util.views.LoadingDialogFragment;
import com.stella.stella.R;

public final class RegisterBikeFragment extends BaseFragment<Object> implements PermissionView, BackHandler, BikeCodeScanFragment.ScanListener, UnregisteredBikeView {

    public static final Companion Companion = new Companion();
    /**
     * Static, so the flag is shared by every instance; showRationale sets it and only
     * Companion.updateScannerShown clears it.
     */
    private static boolean scannerShown;
    private FragmentFrameBinding mBinding;
    private UnregisteredBikePresenter presenter;
    private boolean fromLoader;
    private boolean showCancel;
    private Handler handler;
    private LoadingDialogFragment loaderDialog;
    private AnimationHelper navigator;
    /**
     * True once onStop has cleared the subscriptions, so onStart knows to resubscribe;
     * onViewCreated resets it so the first onStart does not subscribe a second time.
     */
    private boolean imagesCleared;

    /**
     * Both image subscriptions do their work on the io scheduler and deliver bytes on the main
     * thread, where the views are updated.
     */
    private void observeImages() {
        StorageFileDownloader downloader = StorageFileDownloader.INSTANCE;
        AppReducer.getMiddleware().add(
                downloader.getSecondFileSubject().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(bytes -> {
                    // The binding is captured when the bytes arrive, so the delayed runnable uses
                    // that binding rather than reading the field later.
                    FragmentFrameBinding myBinding = mBinding;
                    // A new Handler is made on each emission, and the field keeps the latest one
                    // so onStop and onDestroy can remove its pending runnable.
                    handler = new Handler(Looper.getMainLooper());
                    if (handler != null)
                        handler.postDelayed(() -> {
                            myBinding.animationView.setVisibility(View.GONE);
                            Glide.with(requireContext())
                                    .asBitmap()
                                    .load(bytes)
                                    .into(myBinding.iconImage);
                        }, 500);
                }, error -> {
                    // A download error is only logged; the animation stays visible and no image is
                    // set.
                    timber.log.Timber.e(error);
                }));
        AppReducer.getMiddleware().add(
                downloader.getFirstFileSubject().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(bytes -> {
                    FragmentFrameBinding myBinding = mBinding;
                    myBinding.animationView.setVisibility(View.GONE);
                    Glide.with(requireContext())
                            .asBitmap()
                            .load(bytes)
                            .into(myBinding.logoImage);
                }, error -> {
                    timber.log.Timber.e(error);
                }));

    }

    @Override
    public void showCameraPermission() {
        FrameNumberFragment frameFragment = FrameNumberFragment.Companion.newInstance();
        if (getParentFragment() != null) {
            FragmentManager fragmentManager = getParentFragment().getChildFragmentManager();
            if (fragmentManager != null && navigator != null)
                navigator.replaceFragmentFromRight(fragmentManager, R.id.cnt_bike_registration_container, frameFragment, "com.privalio.component.bikeregister.fragment.FrameInputFragment", true);
        }
    }

    @Override
    public void showUnregisteredBike(UnregisteredBike unregisteredBike, String bikeTypeName) {

        final Fragment fragment;

        String frameNumber = unregisteredBike.getFramenumber();
        String imeiNumber = unregisteredBike.getPartialIMEI();
        if (loaderDialog != null)
            loaderDialog.dismiss();
        String tag = null;
        boolean backStack = false;
        if (getParentFragment() != null) {
            FragmentManager fragmentManager = getParentFragment().getChildFragmentManager();
            if (fragmentManager != null) {
                FlowType flowType = unregisteredBike.getRegistrationFlow();
                if (flowType == FlowType.IMEI) {
                    fragment = ImeiFragment.Companion.newInstance(frameNumber,
                            imeiNumber != null ? imeiNumber : "", bikeTypeName);
                    tag = ImeiFragment.Companion.getFragmentTag();
                    backStack = true;
                } else if (flowType == FlowType.BOOKLET) {
                    fragment = ActivationCodeFragment2.Companion.newInstance(frameNumber, bikeTypeName);
                    AnimationHelper animationHelper = navigator;
                    // the back-stack flag is left to its default value
                    if (animationHelper != null)
                        animationHelper.replaceFragmentFromRight(fragmentManager, R.id.cnt_bike_registration_container, fragment, "register_bike_activation_code", false);
                    return;
                } else {
                    fragment = ActivationCodeFragment.Companion.newInstance(frameNumber, imeiNumber, bikeTypeName);
                    tag = "com.privalio.component.bikeregister.fragment.FrameFragment";
                }

                if (navigator != null)
                    navigator.replaceFragmentFromRight(fragmentManager, R.id.cnt_bike_registration_container, fragment, tag, backStack);
            }
        }
    }

    @Override
    public void showRationale() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            if (fragmentManager != null) {
                // The static flag blocks a second scanner while one is already shown.
                if (scannerShown)
                    return;
                scannerShown = true;
                // Pending transactions are run first, so the replacement is applied after them.
                fragmentManager.executePendingTransactions();
                // Passing this as the listener routes the scan result back to onCodeScanned.
                Fragment fragment = BikeCodeScanFragment.Companion.newInstance(getString(R.string.scan_your_frame), this);
                if (navigator != null)
                    navigator.replaceFragmentFromRight(fragmentManager, R.id.cnt_bike_registration_container, fragment, "com.privalio.component.bikeregister.fragment.ScannerFragmentFRAME", true);

            }
        }
    }

    @Override
    public void showSettingsPrompt() {
        // The loading flag becomes the inverse of the navigation visibility flag.
        mBinding.setLoading(!mBinding.isNavigationVisible());
    }

    @Override
    public void hideProgress() {
        if (showCancel) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                FragmentManager fm = activity.getSupportFragmentManager();
                if (fm != null) {
                    fm.popBackStack();
                }
            }
        } else {
            AppReducer.getStore().dispatch(new ActivityEvent(requireActivity()));
        }
    }

    @Override
    public void onCodeScanned(String code) {
        if (code != null && presenter != null) {
            presenter.checkFrameNumber(code);
        }
        loaderDialog = getParentFragment() != null && getParentFragment().getChildFragmentManager() != null
                ? AppHelper.INSTANCE.showLoader(getParentFragment().getChildFragmentManager(), getString(R.string.loader_scanning_frame_number))
                : null;
    }

    @Override
    public void showMessage(String message, String frameNumber) {
        if (loaderDialog != null)
            loaderDialog.dismiss();
        if (getParentFragment() != null) {
            FragmentManager fm = getParentFragment().getChildFragmentManager();
            if (fm != null && navigator != null) {
                navigator.replaceFragmentFromRight(fm, R.id.cnt_bike_registration_container,
                        BikePairingFragment.FACTORY.newInstance(message, frameNumber),
                        "com.privalio.component.bikeregister.BikeInUseFragment", true);
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding and presenter are created here; the view callbacks and onViewCreated rely on
        // both being set.
        mBinding = FragmentFrameBinding.inflate(inflater, container, false);
        mBinding.titleText.setListener(this);
        presenter = new UnregisteredBikePresenter(this);
        return mBinding.getRoot();
    }

    /**
     * The label is refreshed at once if the fragment is attached; otherwise onViewCreated
     * refreshes it later.
     */
    public void setShowCancel(boolean show) {
        showCancel = show;
        refreshButtonLabel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        AppReducer.getMiddleware().clear();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (loaderDialog != null) {
            loaderDialog.dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Resubscribes only when onStop has cleared the subscriptions before.
        if (imagesCleared) {
            imagesCleared = false;
            observeImages();
        }
    }

    @Override
    public void onStop() {
        // Stopping removes the pending delayed load and the subscriptions, and marks them cleared
        // for onStart.
        super.onStop();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        AppReducer.getMiddleware().clear();
        imagesCleared = true;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Subscribing comes before downloadFiles, so the subscribers are attached before the
        // downloader can emit.
        Analytics.INSTANCE.logScreenView("bikeCreate.activationCodeIntro");
        refreshButtonLabel();
        imagesCleared = false;
        observeImages();
        StorageFileDownloader.INSTANCE.downloadFiles();
        // from_loader is true only when arguments exist and carry it as true.
        fromLoader = getArguments() != null && getArguments().getBoolean("from_loader");
        mBinding.setUser(this);
        mBinding.setLoading(true);
        mBinding.setVisibleFlag(BikeRegistrationFragment.Companion.isInRegistrationFlag());
        FeatureManager featureManager = FeatureManager.Companion.getInstance();
        BikeRegistrationFeature registrationFeature = featureManager != null ? featureManager.getBikeRegistrationFeature() : null;
        // Frame scanning is enabled only when the feature manager and its registration feature
        // exist and the feature reports frame scan.
        mBinding.setEnabled(registrationFeature != null && registrationFeature.hasFrameScan());
        // The navigator is created last; every navigation method checks it for null, so a callback
        // arriving earlier does not navigate.
        navigator = new AnimationHelper();
    }

    @Override
    public void showTitle(String frameNumber) {
        Fragment fragment;
        if (loaderDialog != null)
            loaderDialog.dismiss();
        fragment = FrameSearchWarningFragment.companion.newInstance(frameNumber);

        if (getParentFragment() != null) {
            FragmentManager fm = getParentFragment().getChildFragmentManager();

            if (fm != null && navigator != null) {
                navigator.replaceFragmentFromRight(fm, R.id.cnt_bike_registration_container,
                        fragment, "Frame_search_warning_fragment", true);

            }
        }
    }

    @Override
    public boolean handleBackPressed() {
        hideProgress();
        return true;
    }

    /**
     * Does nothing while the fragment is detached, since getString and requireActivity need an
     * attached fragment. Otherwise it posts to the UI thread: showCancel true gives the cancel
     * label, false the sign-out label.
     */
    private void refreshButtonLabel() {
        if (!isAdded()) {
            return;
        }
        requireActivity().runOnUiThread(() -> {
            int labelRes = showCancel ? R.string.general_btn_cancel : R.string.general_btn_sign_out;
            mBinding.titleText.setButtonText(getString(labelRes));
        });
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The flag is stored under from_loader, which onViewCreated reads back.
         */
        public final RegisterBikeFragment newInstance(boolean fromLoader) {
            RegisterBikeFragment fragment = new RegisterBikeFragment();
            Bundle args = new Bundle();
            args.putBoolean("from_loader", fromLoader);
            fragment.setArguments(args);
            return fragment;
        }

        /**
         * Resets the shared scanner flag so showRationale can open the scanner again.
         */
        public static void updateScannerShown(boolean shown) {
            scannerShown = shown;
        }
    }
}
