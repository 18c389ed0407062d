/*
 * Lets the user type a bike frame number, checks it through UnregisteredBikeViewModel, and moves
 * the registration flow to the next screen based on the result. Typing enables the submit button
 * only when the trimmed text is non-empty. onRefresh trims the input and either calls
 * checkFrameNumber while showing a loader or, when the input matches the stored frameNumber, goes
 * straight to the frame search warning. Results come back through LiveData observers set in
 * observeViewModel: an email error opens the bike-in-use screen, a frame number error opens the
 * search warning, and a bike plus an activation code open a screen chosen by the bike's
 * registration flow. Every route replaces R.id.cnt_bike_registration_container through navigator,
 * which exists only once onViewCreated has run.
 */
package com.privalio.bike.activation;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.privalio.base.BackHandler;
import com.privalio.base.BaseFragment;
import com.privalio.binding.FrameInputBinding;
import com.privalio.binding.InfoRowBinding;
import com.privalio.bikepairing.fragment.BikePairingFragment;
import com.privalio.bluetooth.onboarding.StorageFileDownloader;
import com.privalio.bikeregister.fragment.BikeRegistrationFragment;
import com.privalio.bike.register.view.BaseView;
import com.privalio.bike.register.view.RefreshView;
import com.privalio.activation.UnregisteredBikeViewModel;
import com.privalio.ctkit.sdk.data.UnregisteredBike;
import com.privalio.helpers.AppHelper;
import com.privalio.helpers.LiveDataExtensionsKt;
import com.privalio.analytics.Analytics;
import com.privalio.model.enums.FlowType;
import com.privalio.rx.DisposableManager;
import com.privalio.util.views.AnimationHelper;
import com.privalio.util.views.LoadingDialogFragment;
import com.privalio.util.views.RoundedOutlineProvider;
import com.stella.stella.R;

import io.reactivex.disposables.Disposable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

/**
 * Acts as its own text watcher, refresh view and back handler, and the binding receives this
 * instance as its frame model in onCreateView.
 */
public final class FrameNumberFragment extends BaseFragment<Object> implements RefreshView, BaseView, BackHandler, TextWatcher {
    /**
     * Shared factory instance whose newInstance returns a fragment with an empty argument bundle.
     */
    public static final Factory Companion = new Factory((DefaultConstructorMarker)null);
    /**
     * Null until onCreateView runs; every reader checks for null, so calls made before the view
     * exists leave the view untouched.
     */
    private FrameInputBinding binding;
    private RoundedOutlineProvider outlineProvider;
    /**
     * Loader shown while checkFrameNumber runs; every result route, onPause and onResume dismiss
     * it.
     */
    private LoadingDialogFragment progressDialog;
    private UnregisteredBike bike;
    /**
     * Last frame number treated as handled. onRefresh compares the trimmed input against it to
     * decide whether to check again, and onFrameNumberUpdated compares incoming values against it
     * so the same value does not reopen the warning.
     */
    private String frameNumber;
    /**
     * Holds the value delivered by getBikeTypeName; the three flow screens do nothing while it is
     * null.
     */
    private String activationCode;
    /**
     * Created in onViewCreated; while it is null, every navigation step is skipped without error.
     */
    private AnimationHelper navigator;
    /**
     * Lazily resolved view model built in the constructor and scoped to this fragment's own
     * ViewModelStore.
     */
    private final Lazy viewModel$delegate;

    /**
     * Error callback for the image download, which otherwise fails without showing anything.
     */
    private final void logError(Throwable throwable) {
        timber.log.Timber.e(throwable);
    }

    private final UnregisteredBikeViewModel getViewModel() {
        return (UnregisteredBikeViewModel)this.viewModel$delegate.getValue();
    }

    /**
     * Uses the view lifecycle owner, so it must run after onCreateView. onRefresh calls it before
     * checkFrameNumber so the handlers are in place when that check answers. Routing happens only
     * if the bike is already stored when the activation code arrives, because setBike itself never
     * routes.
     */
    private final void observeViewModel() {
        UnregisteredBikeViewModel viewModel = this.getViewModel();
        LiveData<String> emailError = viewModel.getEmailError();
        LifecycleOwner owner = this.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(owner, "viewLifecycleOwner");
        // An email error means the frame number is already in use, so the bike-in-use screen opens
        // with that value.
        LiveDataExtensionsKt.observeOnce(emailError, owner, incomingEmail -> this.onFrameNumberInUse(incomingEmail));
        LiveData<UnregisteredBike> unregisteredBike = viewModel.getUnregisteredBike();
        owner = this.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(owner, "viewLifecycleOwner");
        LiveDataExtensionsKt.observeOnce(unregisteredBike, owner, loadedBike -> this.setBike(loadedBike));
        LiveData<String> bikeTypeName = viewModel.getBikeTypeName();
        owner = this.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(owner, "viewLifecycleOwner");
        LiveDataExtensionsKt.observeOnce(bikeTypeName, owner, loadedCode -> this.onActivationCodeLoaded(loadedCode));
        // Unlike the other three, this observer uses plain observe and keeps receiving every
        // update.
        viewModel.getFrameNumberError().observe(this.getViewLifecycleOwner(), updatedFrameNumber -> this.onFrameNumberUpdated(updatedFrameNumber));
    }

    /**
     * Trace: stored "X" and incoming "X" does nothing; stored "X" and incoming "Y" stores "Y" and
     * shows the warning; stored null and incoming null stores null and shows no warning.
     */
    private final void onFrameNumberUpdated(String frameNumber) {
        String currentFrameNumber = this.frameNumber;
        if (!Intrinsics.areEqual(currentFrameNumber, frameNumber) || currentFrameNumber == null) {
            this.frameNumber = frameNumber;
            if (frameNumber != null) {
                this.showFrameSearchWarning(frameNumber);
            }
        }

    }

    private final void onFrameNumberInUse(String error) {
        this.showBikeInUseScreen(error);
    }

    /**
     * Only records the bike; onActivationCodeLoaded reads this field to decide whether routing can
     * start.
     */
    private final void setBike(UnregisteredBike bike) {
        if (!Intrinsics.areEqual(this.bike, bike)) {
            this.bike = bike;
        }

    }

    /**
     * If the code arrives before the bike, the code is kept but no screen opens from this call.
     */
    private final void onActivationCodeLoaded(String activationCode) {
        this.activationCode = activationCode;
        UnregisteredBike currentBike = this.bike;
        if (currentBike != null) {
            this.routeByRegistrationFlow(currentBike);
        }

    }

    /**
     * Dismisses the loader first so it does not stay over the next screen. A null flow, or any
     * value outside the three cases, leaves the user on this screen.
     */
    private final void routeByRegistrationFlow(UnregisteredBike bike) {
        LoadingDialogFragment dialog = this.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }

        // Stores the server's frame number rather than the typed text.
        this.frameNumber = bike.getFramenumber();
        FlowType registrationFlow = bike.getRegistrationFlow();
        if (registrationFlow != null) {
            switch (registrationFlow) {
            case BOOKLET:
                this.showActivationCodeScreen(bike);
                break;
            case FRAMENUMBER_ONLY:
                this.showFrameOnlyScreen(bike);
                break;
            case IMEI:
                this.showImeiScreen(bike);
            }
        }

    }

    /**
     * The warning fragment receives the number passed in. frameNumber is set to that number and
     * then overwritten with the trimmed field text, so a later onRefresh with unchanged input
     * matches it and reopens this warning instead of checking again.
     */
    private final void showFrameSearchWarning(String frameNumber) {
        LoadingDialogFragment dialog = this.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }

        this.frameNumber = frameNumber;
        FrameSearchWarningFragment frameSearchWarningFragment = FrameSearchWarningFragment.companion.newInstance(frameNumber);
        FrameInputBinding binding = this.binding;
        // Stays empty when the binding, the field or its text is null, and frameNumber then
        // becomes "".
        String trimmedInput = "";
        if (binding != null) {
            AppCompatEditText inputField = binding.inputField;
            if (inputField != null) {
                Editable text = inputField.getText();
                if (text != null) {
                    String input = text.toString();
                    // trim leading and trailing whitespace
                    int start = 0;
                    int end = input.length() - 1;
                    boolean startFound = false;

                    // Characters with a code at or below 32 (the space and control characters)
                    // count as blank. The loop moves start forward until it finds a non-blank
                    // character, then moves end backward. Example: "  AB12 " (length 7) stops
                    // start at 2 and end at 5, giving "AB12". Empty or all-blank input leaves
                    // start past end, which yields "".
                    while(start <= end) {
                        boolean isBlank;
                        if (!startFound) {
                            isBlank = Intrinsics.compare(input.charAt(start), 32) <= 0;
                        } else {
                            isBlank = Intrinsics.compare(input.charAt(end), 32) <= 0;
                        }

                        if (!startFound) {
                            if (!isBlank) {
                                startFound = true;
                            } else {
                                ++start;
                            }
                        } else {
                            if (!isBlank) {
                                break;
                            }

                            --end;
                        }
                    }

                    // end is inclusive, hence end + 1 as the exclusive bound.
                    trimmedInput = input.subSequence(start, end + 1).toString();
                }
            }
        }

        this.frameNumber = trimmedInput;
        Fragment parentFragment = this.getParentFragment();
        if (parentFragment != null) {
            FragmentManager fragmentManager = parentFragment.getChildFragmentManager();
            if (fragmentManager != null) {
                AnimationHelper navigator = this.navigator;
                if (navigator != null) {
                    // Targets the parent fragment's child manager, which the other routes also
                    // use, except showFrameOnlyScreen.
                    navigator.replaceFragmentFromRight(fragmentManager, R.id.cnt_bike_registration_container, (Fragment)frameSearchWarningFragment, "Frame_search_warning_fragment", true);
                }
            }
        }

    }

    /**
     * Handles the BOOKLET flow and is the only route that slides in from the left.
     */
    private final void showActivationCodeScreen(UnregisteredBike bike) {
        String activationCode = this.activationCode;
        if (activationCode != null) {
            String framenumber = bike.getFramenumber();
            // Builds the screen from the bike's frame number and the stored activation code.
            ActivationCodeFragment2 activationFragment = ActivationCodeFragment2.Companion.newInstance(framenumber, activationCode);
            Fragment parentFragment = this.getParentFragment();
            if (parentFragment != null) {
                FragmentManager fm = parentFragment.getChildFragmentManager();
                if (fm != null) {
                    AnimationHelper navigator = this.navigator;
                    if (navigator != null) {
                        Intrinsics.checkNotNullExpressionValue(fm, "it");
                        navigator.replaceFragmentFromLeft(fm, R.id.cnt_bike_registration_container, (Fragment)activationFragment, "register_bike_activation_code", false);
                    }
                }
            }
        }

    }

    /**
     * Dismisses the loader and hides the keyboard before the in-use screen slides in.
     */
    private final void showBikeInUseScreen(String incomingEmail) {
        LoadingDialogFragment dialog = this.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }

        this.hideKeyboard();
        Fragment parentFragment = this.getParentFragment();
        if (parentFragment != null) {
            FragmentManager fragmentManager = parentFragment.getChildFragmentManager();
            if (fragmentManager != null) {
                AnimationHelper navigator = this.navigator;
                if (navigator != null) {
                    // Passes the frame number as stored at this moment, or the trimmed input when
                    // none was stored yet (a first check stores nothing).
                    String inUseFrameNumber = this.frameNumber != null || this.binding == null ? this.frameNumber : String.valueOf(this.binding.inputField.getText()).trim();
                    // The email value goes first, followed by the frame number chosen above.
                    navigator.replaceFragmentFromRight(fragmentManager, R.id.cnt_bike_registration_container, (Fragment)BikePairingFragment.FACTORY.newInstance(incomingEmail, inUseFrameNumber), "com.privalio.component.bikeregister.BikeInUseFragment", true);
                }
            }
        }

    }

    /**
     * Handles the FRAMENUMBER_ONLY flow. It navigates through this fragment's
     * getParentFragmentManager instead of the parent fragment's child manager, and passes the
     * partial IMEI even when it is null.
     */
    private final void showFrameOnlyScreen(UnregisteredBike bike) {
        String activationCode = this.activationCode;
        if (activationCode != null) {
            String framenumber = bike.getFramenumber();
            String partialImei = bike.getPartialIMEI();
            ActivationCodeFragment frameOnlyFragment = ActivationCodeFragment.Companion.newInstance(framenumber, partialImei, activationCode);
            AnimationHelper navigator = this.navigator;
            if (navigator != null) {
                FragmentManager parentFragmentManager = this.getParentFragmentManager();
                Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "parentFragmentManager");
                navigator.replaceFragmentFromRight(parentFragmentManager, R.id.cnt_bike_registration_container, (Fragment)frameOnlyFragment, "com.privalio.component.bikeregister.fragment.FrameOnlyFragment", false);
            }
        }

    }

    /**
     * Handles the IMEI flow; a null partial IMEI is replaced by "" before the screen is built.
     */
    private final void showImeiScreen(UnregisteredBike bike) {
        String activationCode = this.activationCode;
        if (activationCode != null) {
            String framenumber = bike.getFramenumber();
            String partialImei = bike.getPartialIMEI();
            ImeiFragment.Companion companion = ImeiFragment.Companion;
            if (partialImei == null) {
                partialImei = "";
            }

            ImeiFragment imeiFragment = companion.newInstance(framenumber, partialImei, activationCode);
            Fragment parentFragment = this.getParentFragment();
            if (parentFragment != null) {
                FragmentManager fm = parentFragment.getChildFragmentManager();
                if (fm != null) {
                    AnimationHelper navigator = this.navigator;
                    if (navigator != null) {
                        Intrinsics.checkNotNullExpressionValue(fm, "it");
                        // Uses the tag supplied by the ImeiFragment companion rather than a
                        // literal.
                        navigator.replaceFragmentFromRight(fm, R.id.cnt_bike_registration_container, (Fragment)imeiFragment, companion.getFragmentTag(), true);
                    }
                }
            }
        }

    }

    /**
     * Places the cursor after any existing text, so typing appends to it, and then opens the
     * keyboard on the field.
     */
    private final void focusFrameInput() {
        FrameInputBinding binding = this.binding;
        if (binding != null) {
            binding.inputField.requestFocus();
            AppCompatEditText inputField = binding.inputField;
            inputField.setSelection(inputField.length());
            this.showKeyboard(binding.inputField);
        }

    }

    /**
     * The listener is tied to the fragment's lifecycle rather than the view's. It clears the info
     * row subtitle while the keyboard is open and restores the scan description when the keyboard
     * closes.
     */
    private final void listenKeyboardVisibility() {
        FragmentActivity activity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        KeyboardVisibilityEvent.setEventListener(activity, (LifecycleOwner)this, (KeyboardVisibilityEventListener)(new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
                InfoRowBinding closedInclude = null;
                if (isOpen) {
                    // Reads the binding through the static accessor because this code runs inside
                    // an anonymous class.
                    FrameInputBinding openBinding = FrameNumberFragment.getBinding(FrameNumberFragment.this);
                    InfoRowBinding openInclude;
                    if (openBinding != null) {
                        openInclude = openBinding.progressInclude;
                    } else {
                        openInclude = null;
                    }

                    if (openInclude != null) {
                        openInclude.setSubtitle((String)null);
                    }
                } else {
                    FrameInputBinding closedBinding = FrameNumberFragment.getBinding(FrameNumberFragment.this);
                    if (closedBinding != null) {
                        closedInclude = closedBinding.progressInclude;
                    }

                    if (closedInclude != null) {
                        closedInclude.setSubtitle(FrameNumberFragment.this.getString(R.string.scan_frame_no_description));
                    }
                }

            }
        }));
    }

    /**
     * Downloads on io threads and delivers on the main thread because onImageLoaded touches views.
     * The disposable goes to the shared DisposableManager. A failure is only logged, so the
     * loading animation stays visible.
     */
    private final void loadRegistrationImage() {
        Disposable disposable = StorageFileDownloader.INSTANCE.downloadImage()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(bytes -> this.onImageLoaded(bytes), throwable -> this.logError(throwable));
        if (disposable != null) {
            DisposableManager.getInstance().add(disposable);
        }
    }

    private final void onImageLoaded(byte[] image) {
        FrameInputBinding binding = this.binding;
        if (binding != null) {
            // 8 is View.GONE, so the animation stops taking space once the image is ready.
            binding.loadingAnimation.setVisibility(8);
            com.bumptech.glide.Glide.with(this.requireContext()).asBitmap().load(image).into(binding.iconView);
        }

    }

    /**
     * Enables submit only when the trimmed text is non-empty: "   " trims to "" and disables it,
     * while " A " trims to "A" and enables it.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "editable");
        FrameInputBinding binding = this.binding;
        Button submitButton = binding != null ? binding.submitButton : null;
        if (submitButton != null) {
            CharSequence input = (CharSequence)editable.toString();
            // trim leading and trailing whitespace
            int start = 0;
            int end = input.length() - 1;
            int startFound = 0;

            while(start <= end) {
                int isBlank;
                // Same blank rule as the other trims: the start character is tested until a
                // non-blank one is found, then the end character.
                if ((startFound != 0 ? Intrinsics.compare(input.charAt(end), 32) : Intrinsics.compare(input.charAt(start), 32)) <= 0) {
                    isBlank = 1;
                } else {
                    isBlank = 0;
                }

                if (startFound == 0) {
                    if (isBlank == 0) {
                        startFound = 1;
                    } else {
                        ++start;
                    }
                } else {
                    if (isBlank == 0) {
                        break;
                    }

                    --end;
                }
            }

            // end is inclusive, so the exclusive bound is end + 1.
            CharSequence trimmed = (CharSequence)input.subSequence(start, end + 1).toString();
            boolean enabled;
            if (trimmed.length() > 0) {
                enabled = true;
            } else {
                enabled = false;
            }

            submitButton.setEnabled(enabled);
        }

    }

    /**
     * Required by TextWatcher; only the null check runs.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
    }

    /**
     * Required by TextWatcher; only the null check runs.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
    }

    /**
     * Does not touch progressDialog. It hides the keyboard and pops the parent fragment's child
     * back stack, which leaves this screen.
     */
    @Override
    public void hideProgress() {
        this.hideKeyboard();
        Fragment parentFragment = this.getParentFragment();
        if (parentFragment != null) {
            FragmentManager fragmentManager = parentFragment.getChildFragmentManager();
            if (fragmentManager != null) {
                fragmentManager.popBackStack();
            }
        }

    }

    /**
     * Registers the observers, hides the keyboard and trims the field text. It then either reopens
     * the warning for an already handled number or starts a new check with a loader.
     */
    @Override
    public void onRefresh() {
        this.observeViewModel();
        this.hideKeyboard();
        String trimmedInput = "";
        FrameInputBinding binding = this.binding;
        if (binding != null) {
            AppCompatEditText inputField = binding.inputField;
            if (inputField != null) {
                Editable text = inputField.getText();
                if (text != null) {
                    String input = text.toString();
                    // trim leading and trailing whitespace
                    int start = 0;
                    int end = input.length() - 1;
                    boolean startFound = false;

                    while(start <= end) {
                        boolean isBlank;
                        if (!startFound) {
                            isBlank = Intrinsics.compare(input.charAt(start), 32) <= 0;
                        } else {
                            isBlank = Intrinsics.compare(input.charAt(end), 32) <= 0;
                        }

                        if (!startFound) {
                            if (!isBlank) {
                                startFound = true;
                            } else {
                                ++start;
                            }
                        } else {
                            if (!isBlank) {
                                break;
                            }

                            --end;
                        }
                    }

                    trimmedInput = input.subSequence(start, end + 1).toString();
                }
            }
        }

        String frameNumber = trimmedInput;
        String currentFrameNumber = this.frameNumber;
        // Example: after a warning stores "AB12", submitting "AB12" again reopens the warning
        // without calling checkFrameNumber. A null stored value never equals the trimmed input, so
        // the first submit always checks.
        if (Intrinsics.areEqual(currentFrameNumber, frameNumber)) {
            this.showFrameSearchWarning(frameNumber);
        } else {
            this.getViewModel().checkFrameNumber(frameNumber);
            Fragment parentFragment = this.getParentFragment();
            LoadingDialogFragment loader;
            FragmentManager fragmentManager;
            if (parentFragment != null && (fragmentManager = parentFragment.getChildFragmentManager()) != null) {
                // The loader is shown in the parent's child manager; without a parent fragment,
                // progressDialog becomes null.
                loader = AppHelper.INSTANCE.showLoader(fragmentManager, this.getString(R.string.loader_checking_frame_number));
            } else {
                loader = null;
            }

            this.progressDialog = loader;
        }

    }

    /**
     * The outline provider needs a context, so it is built once here and applied in onViewCreated.
     * The soft input mode is set on the host activity's window, which affects the whole activity.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.outlineProvider = new RoundedOutlineProvider(this.requireContext());
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                window.setSoftInputMode(32);
            }
        }

    }

    /**
     * The field's enabled state comes from BikeRegistrationFragment's registration flag. If
     * inflation gives no binding, the method returns a null view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        FrameInputBinding inflated = FrameInputBinding.inflate(inflater, container, false);
        this.binding = inflated;
        if (inflated != null) {
            inflated.setFrameModel(this);
            inflated.setInputEnabled(BikeRegistrationFragment.Companion.isInRegistrationFlag());
        }

        ViewDataBinding rootBinding = this.binding;
        View root;
        if (rootBinding != null) {
            root = rootBinding.getRoot();
        } else {
            root = null;
        }

        return root;
    }

    /**
     * Dismisses any pending loader so it is not left behind when the screen leaves the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        LoadingDialogFragment dialog = this.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }

    }

    /**
     * Passes the same loader, possibly null, to AppHelper.dismissLoader when the screen returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        AppHelper appHelper = AppHelper.INSTANCE;
        LoadingDialogFragment dialog = this.progressDialog;
        appHelper.dismissLoader(dialog);
    }

    /**
     * Order matters: navigator is created before anything can navigate, and the text watcher is
     * attached before focusFrameInput runs.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Analytics.INSTANCE.logScreenView("bikeCreate.activationCodeManualInput");
        this.navigator = new AnimationHelper();
        this.loadRegistrationImage();
        FrameInputBinding binding = this.binding;
        if (binding != null) {
            // This fragment is the info row's status, and the row starts expanded.
            binding.progressInclude.setStatus(this);
            binding.progressInclude.setExpanded(true);
            binding.inputField.addTextChangedListener((TextWatcher)this);
            binding.inputField.setOutlineProvider(this.outlineProvider);
            binding.inputField.setClipToOutline(true);
        }

        this.focusFrameInput();
        this.listenKeyboardVisibility();
    }

    /**
     * Returns true so the back press counts as handled after hideProgress pops the container.
     */
    @Override
    public boolean handleBackPressed() {
        this.hideProgress();
        return true;
    }

    /**
     * Static accessor that lets the keyboard listener read the private binding.
     */
    public static final FrameInputBinding getBinding(FrameNumberFragment fragment) {
        return fragment.binding;
    }

    public FrameNumberFragment() {
        // The owner producer returns this fragment, so the view model lives in this fragment's
        // store and is not shared with the parent or the activity.
        final Function0<Fragment> ownerProducer = new Function0<Fragment>() {
            @Override
            public final Fragment invoke() {
                return FrameNumberFragment.this;
            }
        };
        // NONE skips synchronization, so the owner must be resolved on one thread only.
        final Lazy<ViewModelStoreOwner> ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<ViewModelStoreOwner>() {
            @Override
            public final ViewModelStoreOwner invoke() {
                return (ViewModelStoreOwner)ownerProducer.invoke();
            }
        });
        this.viewModel$delegate = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy((Fragment)this, Reflection.getOrCreateKotlinClass(UnregisteredBikeViewModel.class), new Function0<ViewModelStore>() {
            @Override
            public final ViewModelStore invoke() {
                ViewModelStore viewModelStore = ((androidx.lifecycle.ViewModelStoreOwner) ownerLazy.getValue()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "owner.viewModelStore");
                return viewModelStore;
            }
        }, new Function0<ViewModelProvider.Factory>() {
            @Override
            public final ViewModelProvider.Factory invoke() {
                ViewModelStoreOwner owner = ((androidx.lifecycle.ViewModelStoreOwner) ownerLazy.getValue());
                HasDefaultViewModelProviderFactory factoryOwner;
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory)owner;
                } else {
                    factoryOwner = null;
                }

                ViewModelProvider.Factory defaultViewModelProviderFactory;
                // Falls back to this fragment's default factory when the owner supplies none.
                if (factoryOwner == null || (defaultViewModelProviderFactory = factoryOwner.getDefaultViewModelProviderFactory()) == null) {
                    defaultViewModelProviderFactory = FrameNumberFragment.this.getDefaultViewModelProviderFactory();
                }

                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
                return defaultViewModelProviderFactory;
            }
        });
    }

    /**
     * Creates fragments with an empty argument bundle.
     */
    public static final class Factory {
        public final FrameNumberFragment newInstance() {
            FrameNumberFragment fragment = new FrameNumberFragment();
            Bundle arguments = new Bundle();
            fragment.setArguments(arguments);
            return fragment;
        }

        private Factory() {
        }

        /**
         * Public constructor that only delegates to the private one; it backs the Companion field.
         */
        public Factory(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

}
