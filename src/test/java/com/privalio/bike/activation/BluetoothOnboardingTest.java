package com.privalio.bike.activation;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.privalio.bikeregister.model.BikeSearchResult;
import com.privalio.bluetooth.onboarding.BluetoothFragmentNavigator;
import com.stella.stella.R;


import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import standin.ble.BikeInReach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 24 to 27: a bike with Bluetooth is paired with the phone after its registration. */
public class BluetoothOnboardingTest extends RegistrationSteps {

    private static int smartType;
    private int bike;
    private String advertisedName;

    /**
     * The Bluetooth session and the search's finds live in static fields for the process; each
     * test is a new process, whose Application sets up a new session with its own client.
     */
    /** A frame-number bike with Bluetooth, in reach and switched on, is registered. */
    private void registerBluetoothBike() {
        if (smartType == 0) {
            smartType = backend().bikes.addBikeType("Stella Smart", "frame_number_only_flow", "ST-SMART-01", "bluetooth");
        }
        int n = unique();
        bike = backend().addKnownBike("BT-" + n, "35700000000" + n, "BT" + n, smartType);
        advertisedName = "CE-BT" + n;
        shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(BikeInReach.BIKE_ADDRESS)).setName(advertisedName);
        shadowOf(application()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
        newRiderStarts();
        enterFrameNumber("BT-" + n);
    }

    /** Permission given, Bluetooth switched on in the system's dialog: the connect step. */
    private void switchBluetoothOn() {
        tap(string(R.string.onb_btn_continue));
        tap(string(R.string.onb_btn_switch_on));
        ShadowActivity.IntentForResult ask = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, ask.intent.getAction());
        BluetoothAdapter.getDefaultAdapter().enable();
        // the system dialog answers OK with no data
        shadowOf(activity).receiveResult(ask.intent, Activity.RESULT_OK, null);
        idle();
    }

    /**
     * The search runs on its own clock: the bike is found at its second check, after 10 s, or at a
     * later one on a busy machine (the search ends at 30 s); then it reports its state.
     */
    private void searchTheBike() {
        tap(string(R.string.general_btn_next));
        assertTrue(showsScreen(SearchBikeFragment.class));
        for (int i = 0; i < 28 && !shows("87%"); i++) {
            idle();
        }
    }

    @Test
    public void job24_theOnboardingAsksForPermissionAndBluetooth() {
        registerBluetoothBike();
        assertTrue(showsScreen(BluetoothPermissionFragment.class));
        switchBluetoothOn();
        assertTrue(showsScreen(ConnectBikeFragment.class));
        assertTrue(shows("Connect to your bike"));
    }

    @Test
    public void job25_theBikeIsFoundConnectedAndSavedWithItsBluetoothName() {
        registerBluetoothBike();
        switchBluetoothOn();
        searchTheBike();
        assertTrue(shows("87%"));
        assertTrue(shows("ECO"));
        // Back leaves the found bike unsaved, at the permission step; from there it is found again.
        tap(string(R.string.bike_reg_back));
        assertTrue(showsScreen(BluetoothPermissionFragment.class));
        tap(string(R.string.onb_btn_continue));
        searchTheBike();
        tap(string(R.string.onb_btn_my_bike));
        assertEquals(advertisedName, backend().bikes.getBike(bike).get("bluetooth_name").getAsString());
        assertTrue(showsScreen(BikePhotoFragment.class));
    }

    @Test
    public void job26_aWrongBikeLeadsToHelp() {
        // Bluetooth is off at first: once it is switched on, the steps go on in the onboarding's container.
        registerBluetoothBike();
        switchBluetoothOn();
        searchTheBike();
        tap(string(R.string.onb_btn_not_my_bike));
        assertTrue(showsScreen(BluetoothErrorFragment.class));
        assertTrue(shows(string(R.string.onb_body_whoops_not_your_bike)));
        // the body is the screen's text, not a button's label
        assertFalse(text(string(R.string.onb_body_whoops_not_your_bike)) instanceof android.widget.Button);
        Fragment error = ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.cnt_bike_registration_container).getChildFragmentManager().findFragmentById(R.id.ble_container);
        tap(string(R.string.onb_btn_open_faq));
        assertTrue(showsScreen(com.privalio.web.fragments.WebFragment.class));
        // Had several bikes answered, the error would offer troubleshooting, whose Back returns to the permission step.
        BluetoothFragmentNavigator.INSTANCE.showSearchError(error, BikeSearchResult.ManyBikes, false);
        idle();
        tap(string(R.string.onb_btn_troubleshoot));
        assertTrue(shows(string(R.string.settings_item_title_troubleshooting)));
        tap(string(R.string.bike_reg_back));
        assertTrue(showsScreen(BluetoothPermissionFragment.class));
    }

    @Test
    public void job27_thePairedBikeTakesItsPictureWithTheCamera() {
        registerBluetoothBike();
        switchBluetoothOn();
        searchTheBike();
        tap(string(R.string.onb_btn_my_bike));
        assertTrue(shows(string(R.string.onb_btn_add_picture)));
        // The first-commit footer sends its second button to the camera (see the report).
        tap(string(R.string.onb_btn_maybe_later));
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri picture = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.stella.stella.provider", picture.getAuthority());
        // the camera writes the picture where the app asked, then the bike's profile shows it
        try (java.io.OutputStream out = application().getContentResolver().openOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        shadowOf(activity).receiveResult(camera.intent, android.app.Activity.RESULT_OK, null);
        idle();
        assertTrue(showsScreen(com.privalio.bike.snappicture.BikeProfileFragment.class));
    }
}
