package com.privalio.component.troubleshooting.service.status.checks;

import android.content.Context;

import com.privalio.troubleshooting.items.source.StatusChecker;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.Task;

import kotlin.jvm.internal.Ref;

/**
 * Uses the Google Play API to check if there are any newer versions of the app available.
 */
public final class AppUpdateChecker implements StatusChecker {

    /**
     * Only UPDATE_AVAILABLE clears the flag. Any other availability state leaves it at its current
     * value.
     */
    private static final void markIfUpdateAvailable(Ref.BooleanRef isUpToDate, AppUpdateInfo appUpdateInfo) {
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            isUpToDate.element = false;
        }
    }

    @Override
    public io.reactivex.Observable<Boolean> checkAvailable(Context context) {
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(context);
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

        // A BooleanRef lets the success lambda change a flag that a captured local could not. It
        // starts true, meaning up to date.
        Ref.BooleanRef isUpToDate = new Ref.BooleanRef();
        isUpToDate.element = true;
        // Emits the flag once the update info task completes. It stays true unless the success
        // listener found an update.
        io.reactivex.Observable<Boolean> observable = io.reactivex.Observable.create(emitter -> {
            appUpdateInfoTask.addOnSuccessListener(it -> {
                markIfUpdateAvailable(isUpToDate, it);
                emitter.onNext(isUpToDate.element);
                emitter.onComplete();
            });
            appUpdateInfoTask.addOnFailureListener(e -> {
                emitter.onNext(isUpToDate.element);
                emitter.onComplete();
            });
        });
        return observable;
    }
}
