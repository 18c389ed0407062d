/*
 * Walks a rider without a bike through registration, where the bike type seeded with addKnownBike
 * picks the path. An IMEI type leads to the IMEI screen, a booklet type to the activation-code
 * screen, and a frame-only type straight to BikeCustomiseActivity. Each test takes a unique()
 * number for its frame number, IMEI and code. It then drives the screens through the inherited
 * helpers and checks the screen reached. Where the bike should or should not be claimed, it checks
 * the backend's user_id and claimed fields. Camera cases grant or deny the permission on the
 * shadow application before the scanner is opened.
 */
package com.privalio.bike.activation;

import com.privalio.component.bikecustomise.activity.BikeCustomiseActivity;
import com.stella.stella.R;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AlertDialog;

import java.lang.reflect.Field;

import me.dm7.barcodescanner.zbar.BarcodeFormat;
import me.dm7.barcodescanner.zbar.Result;
import me.dm7.barcodescanner.zbar.ZBarScannerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 15 to 20: a rider without a bike starts adding one and registers it. */
public class BikeRegistrationTest extends RegistrationSteps {

    @Test
    public void job15_aRiderWithoutABikeIsWelcomedAndStartsAddingOne() {
        newRiderStarts();
        assertTrue(showsScreen(BikeRegistrationWelcomeFragment.class));
        tap(R.id.startButton);
        assertTrue(showsScreen(RegisterBikeFragment.class));
        assertTrue(shows(string(R.string.scan_frame_no_title)));
    }

    @Test
    public void job16and18_aFrameNumberOfAnImeiBikeLeadsToTheImeiThatRegistersIt() {
        int n = unique();
        // %05d zero-pads n to five digits, so the ten fixed digits plus five give a 15-digit IMEI.
        // For example, 42 becomes "351000000000042".
        String imei = String.format("3510000000%05d", n);
        int bike = backend().addKnownBike("IM-" + n, imei, "CODE" + n, CONNECT_IMEI);
        newRiderStarts();
        enterFrameNumber("IM-" + n);
        assertTrue(showsScreen(ImeiFragment.class));
        tap(string(R.string.scan_frame_no_input_manually));
        type(R.id.imeiNoEdtTxtFirst, imei);
        tap(string(R.string.general_btn_next));
        assertTrue(activity instanceof BikeCustomiseActivity);
        // Registration must have written the rider's id into the bike and marked it claimed.
        assertEquals(user, backend().bikes.getBike(bike).get("user_id").getAsInt());
        assertTrue(backend().bikes.getBike(bike).get("claimed").getAsBoolean());
    }

    @Test
    public void job17_aScannedFrameNumberOfABookletBikeAsksForItsCode() throws Exception {
        int n = unique();
        backend().addKnownBike("SC-" + n, "35200000000" + n, "BK" + n, BOOKLET);
        // The permission is granted up front so the scan button opens the scanner without a
        // request.
        shadowOf(application()).grantPermissions(Manifest.permission.CAMERA);
        newRiderStarts();
        tap(R.id.startButton);
        tap(string(R.string.scan_your_frame));
        assertTrue(showsScreen(BikeCodeScanFragment.class));
        cameraReads("SC-" + n);
        assertTrue(showsScreen(ActivationCodeFragment2.class));
    }

    @Test
    public void cameraAccessGrantedInTheSettingsStartsTheScannerOnReturn() throws Exception {
        int n = unique();
        backend().addKnownBike("SG-" + n, "35210000000" + n, "SG" + n, BOOKLET);
        // The permission is denied, so tapping scan makes the app request it. The test answers
        // that request below.
        shadowOf(application()).denyPermissions(Manifest.permission.CAMERA);
        newRiderStarts();
        tap(R.id.startButton);
        tap(string(R.string.scan_your_frame));
        // the rider refuses the camera, and the rationale sends them to the system settings
        ShadowActivity.PermissionsRequest ask = shadowOf(activity).getLastRequestedPermission();
        // The denial is fed back using the request code and permissions the activity asked with,
        // as the system would.
        activity.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        AlertDialog rationale = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(rationale.isShowing());
        // The positive button of the rationale leads to the settings. Granting afterwards and
        // leaving and returning exercises the path that starts the scanner on resume.
        rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(application()).grantPermissions(Manifest.permission.CAMERA);
        leaveAndReturn();
        cameraReads("SG-" + n);
        assertTrue(showsScreen(ActivationCodeFragment2.class));
    }

    @Test
    public void job19_aFrameOnlyBikeIsRegisteredByItsFrameNumber() {
        int n = unique();
        int bike = backend().addKnownBike("FO-" + n, "35300000000" + n, "FO" + n, CLASSIC_FRAME_ONLY);
        newRiderStarts();
        enterFrameNumber("FO-" + n);
        assertTrue(activity instanceof BikeCustomiseActivity);
        assertEquals(user, backend().bikes.getBike(bike).get("user_id").getAsInt());
    }

    @Test
    public void job20_aBookletBikeIsRegisteredWithTheBookletCode() {
        int n = unique();
        int bike = backend().addKnownBike("BO-" + n, "35400000000" + n, "BOOK" + n, BOOKLET);
        newRiderStarts();
        enterFrameNumber("BO-" + n);
        assertTrue(showsScreen(ActivationCodeFragment2.class));
        type(R.id.codeInput, "BOOK" + n);
        tap(R.id.scanButton);
        assertTrue(activity instanceof BikeCustomiseActivity);
        assertEquals(user, backend().bikes.getBike(bike).get("user_id").getAsInt());
        assertTrue(backend().bikes.getBike(bike).get("claimed").getAsBoolean());
    }

    @Test
    public void aFrameNumberTheServerDoesNotKnowShowsTheSearchWarning() {
        newRiderStarts();
        enterFrameNumber("UNKNOWN-" + unique());
        assertTrue(showsScreen(FrameSearchWarningFragment.class));
        // trying again goes back to the frame number
        tap(string(R.string.no_connection_button));
        // Both conditions must hold: the warning is gone and the frame-number field is visible
        // again.
        assertTrue(!showsScreen(FrameSearchWarningFragment.class) && activity.findViewById(R.id.frameNoEdtTxt).isShown());
    }

    @Test
    public void anImeiTheServerRejectsShowsTheImeiErrorAndRegistersNothing() {
        int n = unique();
        String imei = String.format("3580000000%05d", n);
        int bike = backend().addKnownBike("WI-" + n, imei, "WI" + n, CONNECT_IMEI);
        newRiderStarts();
        enterFrameNumber("WI-" + n);
        tap(string(R.string.scan_frame_no_input_manually));
        // This keeps the first 14 digits and swaps the last for one that always differs. A
        // trailing 7 becomes 9, and a trailing 9 becomes 0.
        type(R.id.imeiNoEdtTxtFirst, imei.substring(0, 14) + (imei.endsWith("9") ? "0" : "9"));
        tap(string(R.string.general_btn_next));
        assertTrue(showsScreen(ImeiErrorFragment.class));
        // A user_id of 0 is how the backend shows the bike as still unassigned.
        assertEquals(0, backend().bikes.getBike(bike).get("user_id").getAsInt());
    }

    @Test
    public void theBookletCodeCannotBeSentEmptyAndAWrongOneRegistersNothing() {
        int n = unique();
        int bike = backend().addKnownBike("WB-" + n, "35900000000" + n, "GOOD" + n, BOOKLET);
        newRiderStarts();
        enterFrameNumber("WB-" + n);
        // Spaces alone must leave the send button disabled, so blank input counts as empty.
        type(R.id.codeInput, "   ");
        assertFalse(activity.findViewById(R.id.scanButton).isEnabled());
        // The padding spaces show that surrounding whitespace still lets the wrong code be sent.
        // The code then stays visible on the same screen.
        type(R.id.codeInput, " BAD" + n + " ");
        tap(R.id.scanButton);
        assertTrue(showsScreen(ActivationCodeFragment2.class));
        assertTrue(shows("BAD" + n));
        assertEquals(0, backend().bikes.getBike(bike).get("user_id").getAsInt());
    }

    /** The camera and ZBar's decoder are a device: what they read reaches the scanner's handler. */
    private void cameraReads(String code) throws Exception {
        ZBarScannerView scanner = activity.findViewById(R.id.scanner);
        // The private mResultHandler field holds the handler the app registered. Calling it
        // directly with a CODE128 result stands for a decode by the camera.
        Field handler = ZBarScannerView.class.getDeclaredField("mResultHandler");
        handler.setAccessible(true);
        Result result = new Result();
        result.setContents(code);
        result.setBarcodeFormat(BarcodeFormat.CODE128);
        ((ZBarScannerView.ResultHandler) handler.get(scanner)).handleResult(result);
        // Idling lets the work the handler posted, such as the screen change, run before the
        // assertions.
        idle();
    }
}
