/*
 * Records that the current user agreed to the privacy statement. The flag is set on the user read
 * from the store, and then the user is sent through AuthManager.updateUser on the io scheduler,
 * with the result observed on the main thread. Success posts a ValueHolder of true to agreedData;
 * failure sets the flag back to false and logs the error. When there is no current user, nothing
 * is sent or posted.
 */
package com.privalio.component.login.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.privalio.base.BikeViewModel;
import com.privalio.core.AppReducer;
import com.privalio.core.AppState;
import com.privalio.ctkit.sdk.data.User;
import com.privalio.repository.AuthManager;
import com.privalio.helpers.ValueHolder;

import timber.log.Timber;

public final class PrivacyAgreementViewModel extends BikeViewModel {
    /**
     * Each value is wrapped in a ValueHolder; only true is ever posted.
     */
    private final MutableLiveData<ValueHolder<Boolean>> agreedData = new MutableLiveData<>();

    private static final void onPrivacyAgreed(PrivacyAgreementViewModel viewModel, User user) {
        viewModel.agreedData.postValue(new ValueHolder<>(Boolean.TRUE));
    }

    /**
     * Logs the failure; the caller reverts the stored flag, and agreedData stays unset.
     */
    private static final void onPrivacyAgreementFailed(Throwable error) {
        Timber.e(error);
    }

    public final LiveData<ValueHolder<Boolean>> getAgreedData() {
        return this.agreedData;
    }

    public final void agreeToPrivacy() {
        User user;
        User currentUser = ((AppState) AppReducer.getStore().getState()).getUserState().getUser();
        if (currentUser != null) {
            // The flag is set before the request goes out; the error branch below clears it again.
            currentUser.setAgreedToPrivacyStatement(true);
            user = currentUser;
        } else {
            user = null;
        }
        if (user != null) {
            // The returned subscription is not stored, so nothing here cancels the request once it
            // has started.
            new AuthManager().updateUser(user).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(updatedUser -> onPrivacyAgreed(this, updatedUser), error -> {
                // Clears the flag again, so the user object is back to its state before the
                // attempt.
                user.setAgreedToPrivacyStatement(false);
                onPrivacyAgreementFailed(error);
            });
        }
    }
}
