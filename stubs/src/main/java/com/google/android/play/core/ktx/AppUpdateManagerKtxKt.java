// Stand-in for Play Core KTX (com.google.android.play:core-ktx, com.google.android.play.core.ktx),
// written from the app's callers: starting an update flow whose result comes back to a Fragment.
// The AppUpdateManager itself is the real Play Core 1.9.0 one.
package com.google.android.play.core.ktx;

import android.content.IntentSender;

import androidx.fragment.app.Fragment;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;

public final class AppUpdateManagerKtxKt {
    private AppUpdateManagerKtxKt() {
    }

    /**
     * Starts the update flow of the given type; the fragment's onActivityResult gets requestCode.
     * Returns whether the flow was started. Like the Kotlin original it declares no checked
     * exception, but a failure to send the intent is still thrown.
     */
    public static boolean startUpdateFlowForResult(AppUpdateManager appUpdateManager, AppUpdateInfo appUpdateInfo,
                                                   int appUpdateType, Fragment fragment, int requestCode) {
        try {
            return appUpdateManager.startUpdateFlowForResult(appUpdateInfo, appUpdateType,
                    fragment::startIntentSenderForResult, requestCode);
        } catch (IntentSender.SendIntentException e) {
            throw AppUpdateManagerKtxKt.<RuntimeException>sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
