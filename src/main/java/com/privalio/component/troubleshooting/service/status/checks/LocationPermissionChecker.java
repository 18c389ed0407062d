package com.privalio.component.troubleshooting.service.status.checks;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.a;

import com.privalio.troubleshooting.items.source.StatusChecker;

import f.c.m_2;

public final class LocationPermissionChecker implements StatusChecker {

    @Override
    public f.c.m_2<Boolean> checkAvailable(Context context) {
        f.c.m_2<Boolean> observable;
        // Only false when both fine and coarse location are denied. Either grant alone counts as
        // available.
        if ((a.a(context, android.Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) &&
                (a.a(context, android.Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED)) {
            observable = m_2.just(false);
        } else {
            observable = m_2.just(true);
        }
        return observable;
    }
}
