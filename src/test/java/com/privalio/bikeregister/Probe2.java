package com.privalio.bikeregister;

import com.stella.stella.R;
import org.junit.Test;

public class Probe2 extends Probe {
    @Test
    public void probe() {
        backend().addUser("probe2@example.com", "secret1", "Probe");
        signIn("probe2@example.com", "secret1");
        org.robolectric.Shadows.shadowOf(application()).grantPermissions(android.Manifest.permission.CAMERA);
        launch();
        tap(R.id.startButton);
        tap("Tertiary button");
        dump();
    }
}
