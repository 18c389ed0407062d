/*
 * Lets the user photograph a bike and then opens the bike profile, either with the new photo or,
 * through a throttled action, with the image the bike already has. The current bike is read once
 * from the app store when the fragment is built. showServerError either asks for the camera
 * permission or, once it is granted, creates a temporary file, exposes it through a FileProvider
 * URI and launches the camera on it. The result callback copies that URI's content into a temp
 * file and hands its path to the profile screen. imageUri is saved and restored because the camera
 * result can arrive after the fragment has been rebuilt.
 */
package com.privalio.bike.activation;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.privalio.base.BaseFragment;
import com.privalio.base.MvpView;
import com.privalio.core.AppReducer;
import com.privalio.core.AppState;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.binding.DualButtonBinding;
import com.privalio.binding.NewAddPictureBinding;
import com.privalio.bluetooth.onboarding.BluetoothFragmentNavigator;
import com.privalio.bike.register.view.ErrorView;
import com.privalio.helpers.ThrottledAction;
import com.privalio.analytics.Analytics;
import com.privalio.util.views.SpannableFormatter;
import com.privalio.util.views.UriFileCopier;
import com.stella.stella.R;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BikePhotoFragment 
    extends BaseFragment<Object>
    implements MvpView, ErrorView {

    public static final class Factory {
        private Factory() {
        }

        public /* synthetic */ Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final BikePhotoFragment newInstance() {
            BikePhotoFragment bikePhotoFragment = new BikePhotoFragment();

            return bikePhotoFragment;
        }
    }

    public static final Factory Companion = new Factory(null);

    private Uri imageUri;
    private NewAddPictureBinding binding;
    /**
     * Read from the global store at construction; when there is no current bike it is null, and
     * neither path opens the profile.
     */
    private final Bike bike = ((AppState) AppReducer.getStore().getState()).getBikeState().getCurrentBike();
    /**
     * Registered in the constructor because AndroidX requires registration before the fragment is
     * created; the result reports whether the camera wrote the picture.
     */
    private final ActivityResultLauncher<Uri> cameraLauncher;

    public BikePhotoFragment() {
        BikePhotoFragment fragment = this;
        cameraLauncher = registerForActivityResult(new ActivityResultContracts.TakePicture(),
                success -> onPictureTaken(fragment, success));
    }

    /**
     * On success, copies the image behind imageUri into a temp file and, if a bike is known, opens
     * its profile with the file path and bike id. On failure or cancel it does nothing.
     */
    private static final void onPictureTaken(BikePhotoFragment fragment, boolean success) {
        if (success) {
            File file = new UriFileCopier().copyToTempFile(fragment.requireContext(), fragment.imageUri);

            Bike bike = fragment.bike;
            if (bike != null) {
                int id = bike.getId();
                BluetoothFragmentNavigator instance = BluetoothFragmentNavigator.INSTANCE;
                String path = file.toString();
                BluetoothFragmentNavigator.INSTANCE.showBikeProfile(fragment, false, path, id);
            }

        }
    }

    @Override
    public void showNetworkError() {
        // Opens the bike profile with the bike's existing image URL, run through a
        // ThrottledAction; nothing happens when there is no bike or no image URL.
        ThrottledAction action = new ThrottledAction(0, 1, null);
        action.runThrottled(() -> {
            Bike currentBike = getBike();

            if (currentBike != null) {
                String bikeImageUrl = currentBike.getBikeImageUrl();
                if (bikeImageUrl != null) {
                    BluetoothFragmentNavigator.INSTANCE.showBikeProfile(this, false, bikeImageUrl, currentBike.getId());
                }
            }
            // The block is a Kotlin function type, so it has to return Unit.
            return Unit.INSTANCE;
        });
    }

    /**
     * A result other than 0 (PERMISSION_GRANTED) asks for the camera permission with request code
     * 4; otherwise a capture starts.
     */
    @Override
    public void showServerError() {
        try {
            if (ContextCompat.checkSelfPermission(this.requireContext(), "android.permission.CAMERA") != 0) {
                requestPermissions(new String[]{"android.permission.CAMERA"}, 4);
            } else {
                // The file goes in the app's external Pictures folder and is exposed through the
                // package's ".provider" FileProvider authority so the camera app can write to it.
                // imageUri is set before launch so that onPictureTaken can read it.
                File file = File.createTempFile("IMG_", ".jpg", this.requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES));
                Uri uri = FileProvider.getUriForFile(this.requireContext(), this.requireContext().getPackageName() + ".provider", file);
                this.imageUri = uri;
                this.cameraLauncher.launch(uri);
            }
        } catch (Throwable thrown) {
            // createTempFile can throw a checked IOException, which is passed on unwrapped;
            // sneakyThrow never returns, so the throw keyword only marks this path as ending.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the pending capture URI after recreation, so a camera result that arrives then
        // still finds its file.
        if (savedInstanceState != null) {
            this.imageUri = savedInstanceState.getParcelable("imageUri");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("imageUri", this.imageUri);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = NewAddPictureBinding.inflate(inflater, container, false);
        View root;
        if (binding != null && (root = binding.getRoot()) != null) {
            return root;
        }
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Analytics.INSTANCE.logScreenView("bikeCreate.snapPicture");

        NewAddPictureBinding current = binding;
        DualButtonBinding footer;
        if (current != null) {
            // The header's dual buttons use this fragment as their action model.
            footer = current.header;
        } else {
            footer = null;
        }
        if (footer != null) {
            footer.setActionModel(this);
        }

        current = binding;
        TextView subtitle;
        if (current != null) {
            subtitle = current.subtitleText;
        } else {
            subtitle = null;
        }
        // The subtitle's colour markup is rendered in the brand colour.
        if (subtitle != null) {
            String title = getString(R.string.onb_title_add_picture);
            subtitle.setText(SpannableFormatter.parseColorMarkup(title,
                    ContextCompat.getColor(this.requireContext(), R.color.brand)));
        }

    }

    public final Bike getBike() {
        return this.bike;
    }

}
