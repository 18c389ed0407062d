/*
 * Opens the bike details from the bike's name on the dashboard and checks renaming. A new name
 * must reach the backend record, and a blank one keeps save disabled and leaves the old name. The
 * photo menu must start a gallery pick.
 */
package com.privalio.bike.details;

import android.content.Intent;
import android.provider.MediaStore;
import android.widget.EditText;

import com.privalio.activity.TwoBikeDashboard;
import com.stella.stella.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Job 33: the bike's name and photo are edited from the bike dashboard; the name is saved on the server. */
public class BikeDetailsEditTest extends TwoBikeDashboard {

    @Test
    public void aNewNameIsSavedForTheBike() {
        bikeTab("rename");
        tapOn("City bike");
        BikeDetailsFragment edit = shown(BikeDetailsFragment.class);
        assertNotNull(edit);
        // The first EditText in the details view is taken as the name field.
        first(edit.requireView(), EditText.class).setText("Commuter");
        tap(string(com.stella.stella.R.string.bike_details_save));
        assertEquals("Commuter", backend().bikes.getBike(cityBike).get("name").getAsString());
    }

    @Test
    public void aBlankNameCannotBeSaved() {
        bikeTab("blankname");
        tapOn("City bike");
        first(shown(BikeDetailsFragment.class).requireView(), EditText.class).setText("   ");
        assertFalse(text(string(com.stella.stella.R.string.bike_details_save)).isEnabled());
        // The backend name stays as it was.
        assertEquals("City bike", backend().bikes.getBike(cityBike).get("name").getAsString());
    }

    @Test
    public void thePhotosMenuPicksAPhotoFromTheGallery() {
        bikeTab("photo");
        tapOn("City bike");
        // The storage read permission is granted before the photo view is tapped.
        shadowOf(application()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        tap(R.id.photoView);
        text(string(R.string.choose_photo)).performClick();
        // The pick is read from the application's list of started activities.
        Intent gallery = shadowOf(application()).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, gallery.getData());
    }
}
