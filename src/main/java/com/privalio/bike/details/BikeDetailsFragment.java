/*
 * Shows and edits one bike's details: its name, a new photo from the camera or gallery, the owner
 * label and a distance reading. The presenter is created in onCreate, attached at the end of
 * onViewCreated and detached in onDestroy. Between those calls it feeds the bike and related data
 * through the interface methods the fragment implements. The fields bike and imageFile are shared
 * state: hasChanges compares them with the name input to enable the save and cancel buttons.
 * saveName checks connectivity, then hands the trimmed name and any chosen photo file to the
 * presenter's renameBike.
 */
package com.privalio.bike.details;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.privalio.base.BaseFragment;
import com.privalio.base.BasePresenter;
import com.privalio.binding.FragmentBikeDetailsEditBinding;
import com.privalio.binding.HeaderBinding;
import com.privalio.ctkit.sdk.data.BasicUser;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.BikeType;
import com.privalio.features.BikeDashboardFeature;
import com.privalio.features.FeatureManager;
import com.privalio.helpers.AppHelper;
import com.privalio.analytics.Analytics;
import com.privalio.analytics.EventType;
import com.privalio.bluetooth.ConnectivityCheckTask;
import com.privalio.level.LevelUtil;
import com.privalio.bike.contract.ActionListener;
import com.privalio.bike.contract.BikeActionCallback;
import com.privalio.bike.contract.BikeSelectionListener;
import com.privalio.bike.contract.Validator;
import com.privalio.bike.dashboard.BikeDashboardFragment;
import com.privalio.bike.presenter2.BikeRegistrationPresenter;
import com.privalio.bike.view.TitleView;
import com.privalio.util.views.AnimationHelper;
import com.privalio.util.views.UriFileCopier;
import com.stella.stella.R;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.collections.MapsKt;

/**
 * Every view access goes through a null check on binding, because binding stays null until
 * onCreateView inflates the layout.
 */
public final class BikeDetailsFragment extends BaseFragment<Object> implements BikeActionCallback, ActionListener,
        Validator, TitleView {
    /**
     * Static factory holder; create() builds a fragment with the no-argument constructor.
     */
    public static final Companion companion = new Companion(null);
    /**
     * The camera launcher is registered in the constructor, because registerForActivityResult must
     * be called while the fragment is being created. takePhoto launches it with imageUri as the
     * file the camera writes into.
     */
    private final ActivityResultLauncher<Uri> imagePicker;
    /**
     * Photo chosen by camera, gallery or showTitle. While non-null, hasChanges is true and the
     * file is passed to renameBike on save.
     */
    private File imageFile;
    /**
     * FileProvider content URI of the temporary camera file, set in takePhoto just before the
     * launcher starts.
     */
    private Uri imageUri;
    private FragmentBikeDetailsEditBinding binding;
    private BikeRegistrationPresenter presenter;
    /**
     * Last bike given to showBike. Its name is the baseline for hasChanges, and its isOwner flag
     * gates showOwnerOptions.
     */
    private Bike bike;

    public BikeDetailsFragment() {
        // Receives true only when the camera saved a picture to imageUri. That content is copied
        // into a temporary file, which becomes imageFile, so hasChanges turns true before the
        // buttons are refreshed and the preview is loaded center-cropped.
        ActivityResultLauncher<Uri> imagePicker = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.TakePicture(),bool -> {
        if (bool) {
            UriFileCopier copier = new UriFileCopier();
            Context requireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            Uri uri = imageUri;
            if (uri == null) {
                // If takePhoto never set imageUri, this throws instead of copying from a null URI.
                Intrinsics.throwUninitializedPropertyAccessException("imageUri");
                uri = null;
            }
            imageFile = copier.copyToTempFile(requireContext, uri);

            // The view may already be destroyed when the camera returns, so the UI update is
            // skipped if binding is null.
            FragmentBikeDetailsEditBinding ob = binding;
            if (ob != null) {
                ob.cancelButton.setEnabled(hasChanges());
                ob.saveButton.setEnabled(hasChanges());
                com.bumptech.glide.Glide.with(requireContext()).load(imageFile).centerCrop().into(ob.photoView);
            }
        }
    });
        this.imagePicker =  imagePicker;
    }

    /**
     * Returns true as soon as a photo is pending; otherwise it compares the bike's name with the
     * trimmed input. Example: name "Road" and input " Road " trim to equal strings, so the result
     * is false. String.valueOf turns a null Editable into the text "null", so with no binding the
     * comparison is against "null".
     */
    private final boolean hasChanges() {
        Editable name = null;
        if (imageFile != null) {
            return true;
        }
        Bike bike = this.bike;
        String name2 = bike != null ? bike.getName() : null;
        FragmentBikeDetailsEditBinding fragmentBikeDetailsEditBinding = this.binding;
        if (fragmentBikeDetailsEditBinding != null) {
            AppCompatEditText nameInput = fragmentBikeDetailsEditBinding.nameInput;
            if (nameInput != null) {
                name = nameInput.getText();
            }
        }
        return !Intrinsics.areEqual(name2, kotlin.text.StringsKt.trim(String.valueOf(name)).toString());
    }

    /**
     * Caps the name input's width at the divider's measured width; it is run from the global
     * layout listener added in onViewCreated.
     */
    private static final void syncMaxWidth(FragmentBikeDetailsEditBinding fragmentBikeDetailsEditBinding) {
        Intrinsics.checkNotNullParameter(fragmentBikeDetailsEditBinding, "$this_apply");
        // Set only on a change: setMaxWidth asks for another layout pass, which would call this again.
        if (fragmentBikeDetailsEditBinding.nameInput.getMaxWidth() != fragmentBikeDetailsEditBinding.divider.getMeasuredWidth())
            fragmentBikeDetailsEditBinding.nameInput.setMaxWidth(fragmentBikeDetailsEditBinding.divider.getMeasuredWidth());
    }

    /**
     * Slides the header action card down and hides it.
     */
    @Override
    public void showMenu() {
        FragmentBikeDetailsEditBinding fragmentBikeDetailsEditBinding = this.binding;
        if (fragmentBikeDetailsEditBinding != null) {
            new AnimationHelper().slideDownAndHide(requireActivity(), fragmentBikeDetailsEditBinding.actionBar.card);
        }
    }

    @Override
    public void onBikeTypeSelected(BikeType mType) {
        Intrinsics.checkNotNullParameter(mType, "mType");
        FragmentBikeDetailsEditBinding fragmentBikeDetailsEditBinding = this.binding;
        if (fragmentBikeDetailsEditBinding != null) {
            fragmentBikeDetailsEditBinding.setNickname(mType.getName());
        }
    }

    @Override
    public void pickFromGallery() {
        if (androidx.core.content.ContextCompat.checkSelfPermission(requireContext(), "android.permission.READ_EXTERNAL_STORAGE") != 0) {
            requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 3);
            return;
        }
        FragmentBikeDetailsEditBinding fragmentBikeDetailsEditBinding = this.binding;
        if (fragmentBikeDetailsEditBinding != null) {
            new AnimationHelper().slideDownAndHide(requireActivity(), fragmentBikeDetailsEditBinding.actionBar.card);
            startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 20);
        }
    }

    @Override
    public void showTitle(String imageUrl) {
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        this.imageFile = new File(imageUrl);
    }

    @Override
    public void showBike(Bike bike) {
        Intrinsics.checkNotNullParameter(bike, "bike");
        FeatureManager featureManager = FeatureManager.Companion.getInstance();
        BikeDashboardFeature bikeDashboardFeature;
        // A missing feature manager or feature counts as false, so in that case the activation
        // code is the field cleared.
        if ((featureManager == null || (bikeDashboardFeature = featureManager.getBikeDashboardFeature()) == null) ? false : bikeDashboardFeature.isShowActivationCode()) {
            bike.setFrameNumber((String) null);
        } else {
            bike.setActivationCode((String) null);
        }
        this.bike = bike;
        FragmentBikeDetailsEditBinding fragmentBikeDetailsEditBinding = this.binding;
        if (fragmentBikeDetailsEditBinding != null) {
            fragmentBikeDetailsEditBinding.setBike(bike);
        }

        // Possessive suffix for the owner's name: a bare apostrophe after a trailing 's'
        String str2 = "";
        if (!Intrinsics.areEqual("stella", "stella") && Intrinsics.areEqual(Locale.getDefault().getLanguage(), "en")) {
            BasicUser owningUser = bike.getOwningUser();
            boolean endsWithS = false;
            String displayName;
            Character lastChar;
            if (owningUser != null && (displayName = owningUser.getDisplayName()) != null
                    && (lastChar = kotlin.text.StringsKt.lastOrNull(displayName)) != null && lastChar.charValue() == 's') {
                endsWithS = true;
            }

            str2 = endsWithS ? "'" : "'s";
        }

        // The owner's display name plus the suffix fills the single placeholder of the subtitle
        // resource. StringBuilder appends a null name as the text "null".
        TextView textView = fragmentBikeDetailsEditBinding != null ? fragmentBikeDetailsEditBinding.statusText : null;
        if (textView != null) {
            StringCompanionObject yVar = StringCompanionObject.INSTANCE;
            String string = getString(R.string.bike_dashboard_subtitle_owner);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.bike_dashboard_subtitle_owner)");
            StringBuilder sb = new StringBuilder();
            BasicUser owningUser2 = bike.getOwningUser();
            String str3 = owningUser2 != null ? owningUser2.getDisplayName() : null;
            sb.append(str3);
            sb.append(str2);
            String format = String.format(string, Arrays.copyOf(new Object[]{sb.toString()}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
            textView.setText(format);
        }
    }

    @Override
    public boolean isValid(String data) {
        Intrinsics.checkNotNullParameter(data, "data");
        AppHelper instance2 = AppHelper.INSTANCE;
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        instance2.copyToClipboard(requireActivity, data);
        return true;
    }

    @Override
    public void takePhoto() {
        try {
            if (androidx.core.content.ContextCompat.checkSelfPermission(requireContext(), "android.permission.CAMERA") != 0) {
                requestPermissions(new String[]{"android.permission.CAMERA"}, 4);
                return;
            }
            AnimationHelper animationHelper = new AnimationHelper();
            FragmentActivity requireActivity = requireActivity();
            FragmentBikeDetailsEditBinding fragmentBikeDetailsEditBinding = this.binding;
            HeaderBinding headerBinding;
            CardView card;
            if (fragmentBikeDetailsEditBinding != null && (headerBinding = fragmentBikeDetailsEditBinding.actionBar) != null) {
                card = headerBinding.card;
            } else {
                card = null;
            }
            animationHelper.slideDownAndHide(requireActivity, card);
            if (androidx.core.content.ContextCompat.checkSelfPermission(requireContext(), "android.permission.CAMERA") != 0) {
                requestPermissions(new String[]{"android.permission.CAMERA"},4);
            } else {
                // createTempFile can throw IOException, which the catch rethrows without wrapping.
                File createTempFile = File.createTempFile("IMG_", ".jpg", requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES));
                Uri f = FileProvider.getUriForFile(requireContext(), requireContext().getPackageName() + ".provider", createTempFile);
                Intrinsics.checkNotNullExpressionValue(f, "getUriForFile(\n         \u2026his\n                    )");
                imageUri = f;
                imagePicker.launch(imageUri);
            }
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void popBackStack() {
        // Goes back by popping the activity's fragment back stack.
        requireActivity().getSupportFragmentManager().popBackStack();
    }

    @Override
    public void showOwnerOptions() {
        Bike bike = this.bike;
        if (bike == null ? false : bike.isOwner()) {
            FragmentBikeDetailsEditBinding fragmentBikeDetailsEditBinding = this.binding;
            if (fragmentBikeDetailsEditBinding != null) {
                this.hideKeyboard();
                fragmentBikeDetailsEditBinding.nameInput.clearFocus();
                new AnimationHelper().slideUpAndShow(requireActivity(), fragmentBikeDetailsEditBinding.actionBar.card);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (-1 == resultCode && requestCode == 20 && intent != null) {
            Uri data = intent.getData();
            if (data != null) {
                UriFileCopier.Companion companion2 = UriFileCopier.Companion;
                Context requireContext = requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                String filePath = companion2.getFilePath(requireContext, data);
                if (filePath != null) {
                    this.imageFile = new File(filePath);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Created here rather than with the view, so the same presenter outlives view recreation
        // until onDestroy detaches it.
        this.presenter = new BikeRegistrationPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with attachToParent false, because the returned root is attached by the
        // fragment manager.
        this.binding = FragmentBikeDetailsEditBinding.inflate(inflater, group, false);

        FragmentBikeDetailsEditBinding fragmentBikeDetailsEditBinding = this.binding;
        if (fragmentBikeDetailsEditBinding != null) {
            View root = fragmentBikeDetailsEditBinding.getRoot();
            if (root != null) {
                LevelUtil.Companion level = LevelUtil.Companion;
                FragmentActivity requireActivity = requireActivity();
                LevelUtil.Companion.setLevel(root, requireActivity, com.facebook.core.R.id.title, null, false, null);
            }
        }

        checkTroubleshooting();

        ViewDataBinding vb = this.binding;
        return vb != null ? vb.getRoot() : null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BasePresenter basePresenter = this.presenter;
        if (basePresenter != null) {
            basePresenter.detachView();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Analytics.INSTANCE.logEvent(EventType.BIKE_PROFILE_PICTURE_CHANGED, MapsKt.emptyMap());
        Integer firstResult = kotlin.collections.ArraysKt.firstOrNull(grantResults);
        if (firstResult != null && firstResult.intValue() == 0) {
            if (requestCode == 3) {
                pickFromGallery();
            } else if (requestCode == 4) {
                takePhoto();
            }
        }
    }

    @Override
    public void onViewCreated(final View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Analytics.INSTANCE.logScreenView("bike.details");

        final FragmentBikeDetailsEditBinding fragmentBikeDetailsEditBinding = this.binding;
        if (fragmentBikeDetailsEditBinding != null) {
            fragmentBikeDetailsEditBinding.setServiceType(this);
        }

        FragmentBikeDetailsEditBinding fragmentBikeDetailsEditBinding2 = this.binding;
        HeaderBinding headerBinding = fragmentBikeDetailsEditBinding2 != null ? fragmentBikeDetailsEditBinding2.actionBar : null;
        if (headerBinding != null) {
            headerBinding.setViewModel(this);
        }

        if (fragmentBikeDetailsEditBinding != null) {
            // Starts false; saveName sets it true when a rename is sent, and updateBike sets it
            // false again.
            fragmentBikeDetailsEditBinding.setEnabled(false);
        }

        if (fragmentBikeDetailsEditBinding != null) {
            fragmentBikeDetailsEditBinding.nameInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                    CharSequence text = fragmentBikeDetailsEditBinding.nameInput.getText();
                    if (text != null) {
                        if (kotlin.text.StringsKt.isBlank(text) || text.length() == 0) {
                            fragmentBikeDetailsEditBinding.cancelButton.setEnabled(false);
                            fragmentBikeDetailsEditBinding.saveButton.setEnabled(false);
                            return;
                        }
                    }

                    fragmentBikeDetailsEditBinding.cancelButton.setEnabled(BikeDetailsFragment.this.hasChanges());
                    fragmentBikeDetailsEditBinding.saveButton.setEnabled(BikeDetailsFragment.this.hasChanges());
                    Analytics.INSTANCE.logEvent(EventType.BIKE_NAME_CHANGED, MapsKt.emptyMap());
                }
            });
        }

        if (fragmentBikeDetailsEditBinding != null) {

            fragmentBikeDetailsEditBinding.vinSection.setListener(this);
            fragmentBikeDetailsEditBinding.nameSection.setListener(this);
            fragmentBikeDetailsEditBinding.footerSection.setListener(this);
            fragmentBikeDetailsEditBinding.serviceSection.setListener(this);
            fragmentBikeDetailsEditBinding.specSection.setListener(this);
            ViewTreeObserver viewTreeObserver = fragmentBikeDetailsEditBinding.getRoot().getViewTreeObserver();
            // This listener fires on every layout pass and is never removed, so syncMaxWidth's
            // check keeps it from looping.
            viewTreeObserver.addOnGlobalLayoutListener(() -> syncMaxWidth(fragmentBikeDetailsEditBinding));
        }

        BikeRegistrationPresenter bikeRegistrationPresenter = this.presenter;
        if (bikeRegistrationPresenter != null) {
            bikeRegistrationPresenter.attach(this);
        }

    }

    @Override
    public void updateBike(Bike bike) {
        FragmentBikeDetailsEditBinding fragmentBikeDetailsEditBinding = this.binding;
        if (fragmentBikeDetailsEditBinding != null) {
            fragmentBikeDetailsEditBinding.setEnabled(false);
        }
        BikeSelectionListener instance2 = BikeDashboardFragment.Companion.getCurrentDashboard();
        if (bike != null && instance2 != null) {
            instance2.onBikeSelected(bike);
        }
    }

    @Override
    public void saveName() {
        new ConnectivityCheckTask(new ConnectivityCheckTask.ResultListener() {
            @Override
            public void onResult(Boolean connected) {
                if (!Intrinsics.areEqual(connected, Boolean.TRUE)) {
                    FragmentActivity activity = BikeDetailsFragment.this.getActivity();
                    if (activity == null) {
                        return;
                    }
                    AppHelper.INSTANCE.showNoInternet(activity);
                    return;
                }
                FragmentBikeDetailsEditBinding fragmentBikeDetailsEditBinding = BikeDetailsFragment.this.binding;
                if (fragmentBikeDetailsEditBinding != null) {
                    fragmentBikeDetailsEditBinding.setEnabled(true);
                    Editable editable = fragmentBikeDetailsEditBinding.nameInput.getText();
                    if (editable != null) {
                        final BikeDetailsFragment fragment = BikeDetailsFragment.this;
                        // The rename is wrapped as a Function0 so runIfAllowed controls whether it
                        // executes.
                        fragment.runIfAllowed(new kotlin.jvm.functions.Function0() {
                            @Override
                            public Object invoke() {
                                save();
                                return kotlin.Unit.INSTANCE;
                            }

                            public final void save() {
                                BikeRegistrationPresenter presenter = fragment.presenter;
                                if (presenter != null) {
                                    presenter.renameBike(kotlin.text.StringsKt.trim(editable.toString()).toString(), fragment.imageFile);
                                }
                            }
                        });
                    }
                }

                // Hide the soft keyboard if a view currently has focus
                Activity activity = BikeDetailsFragment.this.getActivity();
                View currentFocus = activity != null ? activity.getCurrentFocus() : null;
                if (currentFocus != null) {
                    Activity activity1 = BikeDetailsFragment.this.getActivity();
                    Object systemService = activity1 != null ? activity1.getSystemService("input_method") : null;
                    InputMethodManager inputMethodManager = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
                    if (inputMethodManager != null) {
                        inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                    }
                }
            }
        });
    }

    @Override
    public void showDistance(Integer meters) {
        String string;
        if (meters != null) {
            int intValue = meters.intValue();
            Context requireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            FragmentBikeDetailsEditBinding fragmentBikeDetailsEditBinding = this.binding;
            if (fragmentBikeDetailsEditBinding == null) {
                return;
            }
            if (intValue == 0) {
                StringCompanionObject yVar = StringCompanionObject.INSTANCE;
                String string2 = requireContext.getString(R.string.view_health_dashboard_distance_formatter);
                Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.stri\u2026board_distance_formatter)");
                string = String.format(string2, Arrays.copyOf(new Object[]{Float.valueOf((float) intValue)}, 1));
            } else if (intValue >= 1000) {
                StringCompanionObject yVar2 = StringCompanionObject.INSTANCE;
                String string3 = requireContext.getString(R.string.distance_km);
                Intrinsics.checkNotNullExpressionValue(string3, "context.getString(R.string.distance_km)");
                // Float division keeps the fraction: 1250 / 1000 gives 1.25, not 1.
                String format = String.format(string3, Arrays.copyOf(new Object[]{Float.valueOf(((float) intValue) / 1000)}, 1));
                Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                fragmentBikeDetailsEditBinding.setDistance(format);
                return;
            } else {
                StringCompanionObject yVar3 = StringCompanionObject.INSTANCE;
                String string4 = requireContext.getString(R.string.distance_m);
                Intrinsics.checkNotNullExpressionValue(string4, "context.getString(R.string.distance_m)");
                string = String.format(string4, Arrays.copyOf(new Object[]{Float.valueOf((float) intValue)}, 1));
            }
            Intrinsics.checkNotNullExpressionValue(string, "format(format, *args)");
            fragmentBikeDetailsEditBinding.setDistance(string);
        } else {
            FragmentBikeDetailsEditBinding fragmentBikeDetailsEditBinding2 = this.binding;
            if (fragmentBikeDetailsEditBinding2 != null) {
                fragmentBikeDetailsEditBinding2.setDistance(null);
            }
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because the cast to T is erased, the original exception is thrown unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(e) so the
        // compiler sees the branch end.
        throw (T) thrown;
    }

    /**
     * The constructor taking a DefaultConstructorMarker just delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        public final BikeDetailsFragment create() {
            return new BikeDetailsFragment();
        }
    }
}
