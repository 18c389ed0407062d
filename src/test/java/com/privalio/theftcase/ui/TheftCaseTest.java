package com.privalio.theftcase.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.card.MaterialCardView;
import com.google.gson.JsonObject;
import com.privalio.binding.ColorPickerBinding;
import com.privalio.binding.FragmentSendTheftCaseBinding;
import com.privalio.binding.FragmentTheftcaseBikeFormBinding;
import com.privalio.binding.FragmentTheftcaseOnboardingOverviewBinding;
import com.privalio.binding.FragmentTheftcaseUserFormBinding;
import com.privalio.binding.ItemImageBinding;
import com.privalio.binding.PoliceReportBinding;
import com.privalio.core.AppReducer;

import com.privalio.activity.DashboardActivity;
import com.privalio.activity.MainActivity;
import com.privalio.start.StartedApp;
import com.privalio.theft.report.TheftReportState;
import com.stella.stella.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Date;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 53 to 58: reporting a stolen bike, and the theft case of a stolen bike. */
public class TheftCaseTest extends StartedApp {

    /**
     * Adds a fresh user with the password "secret1" that stolen and connectedOwner sign in with;
     * the bike's second number is "35000" followed by the absolute hash of the frame, so frames
     * with different hashes get different numbers.
     */
    private int bike(String email, String frame) {
        int user = backend().addUser(email, "secret1", "Owner");
        return backend().addBike(user, "City bike", frame, "35000" + Math.abs(frame.hashCode()), 2);
    }

    /**
     * Looks only at fragments of the activity's own support fragment manager, not at their
     * children; the cast fails if the current activity is not a FragmentActivity.
     */
    private boolean showing(Class<?> fragment) {
        return ((FragmentActivity) activity).getSupportFragmentManager().getFragments().stream().anyMatch(fragment::isInstance);
    }

    /** A stolen bike's owner starts the app: the case dashboard is the start. Returns the case's id. */
    private int stolen(String email, String frame) {
        // The case is added before sign-in and launch so the bike is already stolen when the app
        // starts.
        int theftCase = backend().addTheftCase(bike(email, frame));
        signIn(email, "secret1");
        launch();
        return theftCase;
    }

    /** The owner of a bike with connectivity starts the app; returns the bike's id. */
    private int connectedOwner(String email, String frame) {
        int bike = bike(email, frame);
        long now = System.currentTimeMillis();
        // The subscription runs from one day ago to 300 days ahead; the L literal keeps 300 *
        // 86_400_000 = 25,920,000,000 ms in long arithmetic, beyond the int range.
        backend().grantSubscription(bike, "connectivity", new Date(now - 86_400_000L), new Date(now + 300 * 86_400_000L));
        signIn(email, "secret1");
        launch();
        return bike;
    }

    @Test
    public void anOwnerWithConnectivityStartsAReport() {
        connectedOwner("reporter@example.com", "THF-5301");
        tap(R.id.navigation_more);
        // tapRow climbs from the matching text to the nearest parent with a click listener, which
        // is the row.
        tapRow("Bike recovery");
        assertTrue(showing(TheftCaseOnBoardingStartFragment.class));
        tap(R.id.startButton);
        assertTrue(showing(TheftCaseOnBoardingOverviewFragment.class));
        // The email shown here is the one the backend user was created with.
        assertTrue(shows("reporter@example.com"));
    }

    @Test
    public void theOwnerFormWithoutAPhoneNumberStaysIncomplete() {
        // The phone has a Dutch SIM, which the form takes as the owner's country.
        shadowOf(application().getSystemService(TelephonyManager.class)).setSimCountryIso("nl");
        connectedOwner("formfiller@example.com", "THF-5401");
        tap(R.id.navigation_more);
        tapRow("Bike recovery");
        tap(R.id.startButton);
        // The card's stroke colour reports the form's state and is read again after each save.
        MaterialCardView ownerCard = activity.findViewById(R.id.ownerCard);

        // With an empty phone number the card keeps the error border; the filled form at 440
        // switches it to the checkBox colour.
        fillOwnerForm("");
        assertEquals(activity.getColor(R.color.errorCardBorder), ownerCard.getStrokeColor());

        fillOwnerForm("0612345678");
        assertEquals(activity.getColor(R.color.checkBox), ownerCard.getStrokeColor());
        assertTrue(shows("0612345678"));
    }

    @Test
    public void theOwnerSendsAReportWithTwoPhotosOfTheBike() throws Exception {
        shadowOf(application().getSystemService(TelephonyManager.class)).setSimCountryIso("nl");
        // The SIM country fills the owner form, while the network country decides where the police
        // link at 495 leads.
        shadowOf(application().getSystemService(TelephonyManager.class)).setNetworkCountryIso("gr");
        shadowOf(application()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        int bike = connectedOwner("wizard@example.com", "THF-5402");
        // Runs after connectedOwner so that the store already holds the signed-in rider's first
        // bike.
        freshTheftReportState();
        tap(R.id.navigation_more);
        tapRow("Bike recovery");
        tap(R.id.startButton);
        fillOwnerForm("0612345678");
        // the bike form: a high frame, a colour and two photos from the gallery
        FragmentTheftcaseOnboardingOverviewBinding overview = DataBindingUtil.getBinding(fragmentView(TheftCaseOnBoardingOverviewFragment.class));
        overview.bikeCard.performClick();
        idle();
        FragmentTheftcaseBikeFormBinding form = DataBindingUtil.getBinding(fragmentView(BikeFormFragment.class));
        form.highFrameCard.performClick();
        // Measuring and laying out the list makes it bind its rows, so getChildAt returns a row.
        layOut(form.colorList);
        ((ColorPickerBinding) DataBindingUtil.getBinding(form.colorList.getChildAt(0))).card.performClick();
        for (int i = 0; i < 2; i++) {
            layOut(form.photoList);
            ((ItemImageBinding) DataBindingUtil.getBinding(form.photoList.getChildAt(form.photoList.getChildCount() - 1))).bikeImageCard.performClick();
            idle();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            idle();
            File photo = new File(application().getCacheDir(), "bike" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(photo)) {
                // A real 40 by 30 JPEG in the cache dir gives the returned URI a readable file.
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            // Answers the pending started-for-result activity with RESULT_OK and the file's URI,
            // as a picker would.
            shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().setData(Uri.fromFile(photo)));
            idle();
        }
        form.saveButton.performClick();
        idle();
        // the terms, agreed to, send the case; the police report step follows
        ((FragmentTheftcaseOnboardingOverviewBinding) DataBindingUtil.getBinding(fragmentView(TheftCaseOnBoardingOverviewFragment.class))).nextButtonCard.performClick();
        idle();
        FragmentSendTheftCaseBinding terms = DataBindingUtil.getBinding(fragmentView(TheftTermsFragment.class));
        // The terms' icon is tapped before the button that sends the case.
        terms.leftIcon.performClick();
        terms.button.performClick();
        idle();
        assertTrue(showing(TheftReportFragment.class));
        JsonObject sent = backend().services.getTheftCase(AppReducer.getStore().getState().getTheftCaseState().getTheftCase().getId());
        assertEquals(bike, sent.get("bike_id").getAsInt());
        // The high frame picked at 461 is sent as "male".
        assertEquals("male", sent.get("bike_frame_type").getAsString());
        assertEquals("0612345678", sent.get("owner_phone_number").getAsString());
        assertEquals(2, sent.getAsJsonArray("bike_images").size());
        // the police link leads to the police of the phone network's country
        ((PoliceReportBinding) DataBindingUtil.getBinding(fragmentView(TheftReportFragment.class))).nextButton.performClick();
        // Read straight from the shadow rather than through follow, so nothing is started from the
        // web intent.
        assertEquals("www.astynomia.gr", shadowOf(activity).getNextStartedActivity().getData().getHost());
    }

    /**
     * A phone's process makes TheftReportState at its first use, with the rider's first bike; this
     * test JVM made it once, in an earlier test, so it is made afresh here.
     */
    private static void freshTheftReportState() throws Exception {
        // the object's bike is a static final field, which only Unsafe writes again
        java.lang.reflect.Field bike = TheftReportState.class.getDeclaredField("bike");
        // theUnsafe is a private static field, reached by reflection.
        java.lang.reflect.Field theUnsafe = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
        theUnsafe.setAccessible(true);
        sun.misc.Unsafe unsafe = (sun.misc.Unsafe) theUnsafe.get(null);
        // staticFieldBase and staticFieldOffset locate the final static field's storage, and
        // putObject writes the first bike there.
        unsafe.putObject(unsafe.staticFieldBase(bike), unsafe.staticFieldOffset(bike),
                AppReducer.getStore().getState().getBikeState().getFirstBike());
        // Empties the photos and case left by an earlier test, so the two photos here are the only
        // ones sent.
        TheftReportState.INSTANCE.setPhotos(new ArrayList<>());
        TheftReportState.INSTANCE.setTheftCase(new com.privalio.ctkit.sdk.data.TheftCase());
    }

    /** Opens the owner form from the overview, fills the address and this phone number, and saves. */
    private void fillOwnerForm(String phone) {
        // Tapping the owner card opens the form on the overview.
        tap(R.id.ownerCard);
        FragmentTheftcaseUserFormBinding form = DataBindingUtil.getBinding(fragmentView(OwnerFormFragment.class));
        form.houseNumberField.setText("12");
        form.cityField.setText("Utrecht");
        form.postalCodeField.setText("3511 AX");
        form.phoneField.setText(phone);
        form.streetField.setText("Oudegracht");
        // The save row is found by its string resource text and tapped through its clickable
        // parent.
        tapRow(string(R.string.theft_form_save));
    }

    private View fragmentView(Class<?> type) {
        // A missing fragment fails the test with AssertionError; getView is null if the fragment
        // has no view yet.
        return ((FragmentActivity) activity).getSupportFragmentManager().getFragments().stream()
                .filter(type::isInstance).findFirst().orElseThrow(AssertionError::new).getView();
    }

    @Test
    public void aStolenBikeOpensOnItsCase() {
        stolen("robbed@example.com", "THF-5501");
        assertTrue(activity instanceof MainActivity);
        assertTrue(showing(TheftCaseFragment.class));
        assertTrue(shows("Theft Report Desk searches for your bike."));
        assertTrue(shows("Reported stolen"));
        assertTrue(shows("THF-5501"));
    }

    @Test
    public void theOwnerSharesTheCaseLink() {
        stolen("sharelink@example.com", "THF-5601");
        text(string(R.string.theft_case_share_link)).performClick();
        idle();
        Intent chooser = shadowOf(application()).getNextStartedActivity();
        // The chooser carries the share intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        String link = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(link.contains("/theft-case-link/"));
        // The shared link also shows on the case screen.
        assertTrue(shows(link));
    }

    @Test
    public void theOwnerAddsThePoliceReportNumberWhenThePartnerFilesNone() {
        int bike = bike("police@example.com", "THF-5602");
        com.google.gson.JsonObject theftCase = backend().services.getTheftCase(backend().addTheftCase(bike));
        com.google.gson.JsonObject partner = theftCase.getAsJsonObject("partner").deepCopy();
        partner.addProperty("files_theft_report", false);
        theftCase.add("partner", partner);
        signIn("police@example.com", "secret1");
        launch();
        tapRow(string(R.string.fill_police_report));
        EditText number = ((com.privalio.binding.PoliceReportBinding) androidx.databinding.DataBindingUtil.getBinding(((FragmentActivity) activity)
                .getSupportFragmentManager().getFragments().stream().filter(TheftReportFragment.class::isInstance).findFirst().get().requireView())).codeInput;
        number.setText("PV-2026-118");
        // The Done editor action sends the number without a separate button.
        number.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        idle();
        // The number is read back from the same record object that was edited above.
        assertEquals("PV-2026-118", theftCase.get("police_case_number").getAsString());
    }

    @Test
    public void theCaseShowsWhatTheOwnerCanDo() {
        stolen("nextsteps@example.com", "THF-5701");
        // This row leads to the recovery wall, where the delete card used by later tests sits.
        tapRow("What are the next steps?");
        assertTrue(showing(RecoveryWallFragment.class));
        assertTrue(shows("What can you do?"));
    }

    @Test
    public void theOwnerCancelsTheCaseAndAnswersTheSurvey() {
        int theftCase = stolen("found@example.com", "THF-5801");
        tapRow("What are the next steps?");
        tap(R.id.deleteCard);
        assertTrue(showing(RecoveryCancelFragment.class));
        tap(R.id.confirmCheck);
        tap(R.id.reasonCard);
        assertTrue(showing(TheftCancelSurveyFragment.class));
        // The case is cancelled on the backend as soon as a reason is chosen, before the survey is
        // answered.
        assertEquals("cancelled", backend().getTheftCase(theftCase).get("case_status").getAsString());

        tap(R.id.option2Card);
        // Submitting the survey starts the dashboard, which follow returns.
        assertTrue(tap(R.id.submitButton) instanceof DashboardActivity);
    }

    @Test
    public void withoutTheConfirmationTheCaseStaysOpen() {
        int theftCase = stolen("unsure@example.com", "THF-5802");
        tapRow("What are the next steps?");
        tap(R.id.deleteCard);
        // Without ticking confirmCheck, tapping the reason card leaves the cancel screen shown.
        tap(R.id.reasonCard);
        assertTrue(showing(RecoveryCancelFragment.class));
        // The case keeps its "reported" status on the backend.
        assertEquals("reported", backend().getTheftCase(theftCase).get("case_status").getAsString());
    }
}
