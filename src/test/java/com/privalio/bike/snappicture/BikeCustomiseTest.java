/*
 * Registers an IMEI bike for a new rider, then adds its picture through the camera screen's
 * gallery button. A JPEG written to the cache directory is returned as the pick result. The test
 * checks that the bike profile shows and that the backend bike has an image_url.
 */
package com.privalio.bike.snappicture;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.privalio.bike.activation.RegistrationSteps;
import com.privalio.component.bikecustomise.activity.BikeCustomiseActivity;
import com.stella.stella.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 23: a newly registered bike gets its picture from the gallery, uploaded and saved on it. */
public class BikeCustomiseTest extends RegistrationSteps {

    @Test
    public void job23_aNewBikeGetsAPictureFromTheGallery() throws Exception {
        int n = unique();
        // 15 characters: n = 3 gives 361000000000003.
        String imei = String.format("3610000000%05d", n);
        int bike = backend().addKnownBike("PC-" + n, imei, "PC" + n, CONNECT_IMEI);
        newRiderStarts();
        enterFrameNumber("PC-" + n);
        tap(string(R.string.scan_frame_no_input_manually));
        type(R.id.imeiNoEdtTxtFirst, imei);
        tap(string(R.string.general_btn_next));
        assertTrue(activity instanceof BikeCustomiseActivity);
        assertTrue(showsScreen(SnapPictureFragment.class));

        tap(string(R.string.onb_btn_add_picture));
        assertTrue(showsScreen(CameraFragment.class));
        galleryButton().performClick();
        idle();
        ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
        // Other activities may have been started for a result first; they are skipped until the
        // GET_CONTENT one.
        while (gallery != null && !Intent.ACTION_GET_CONTENT.equals(gallery.intent.getAction())) {
            gallery = shadowOf(activity).getNextStartedActivityForResult();
        }
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        // Named by n, so each test writes its own file.
        File photo = new File(application().getCacheDir(), "bike" + n + ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // A file URI to the written JPEG is returned as the picked content.
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        idle();

        assertTrue(showsScreen(BikeProfileFragment.class));
        // The upload must have set image_url on the backend bike.
        assertFalse(backend().bikes.getBike(bike).get("image_url").isJsonNull());
    }

    /** The camera screen's right-hand button frame, the gallery (the left one switches the flash). */
    private View galleryButton() {
        // Scans the root children of every CameraFragment whose class is exactly FrameLayout, so
        // subclasses are skipped. It keeps the last match and returns null if there is none.
        View last = null;
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f instanceof CameraFragment) {
                ViewGroup root = (ViewGroup) f.requireView();
                for (int i = 0; i < root.getChildCount(); i++) {
                    if (root.getChildAt(i).getClass() == FrameLayout.class) {
                        last = root.getChildAt(i);
                    }
                }
            }
        }
        return last;
    }
}
