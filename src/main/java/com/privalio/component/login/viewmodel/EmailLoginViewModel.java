/*
 * Sends an email to the recovery service and reports the outcome as LiveData: success posts true,
 * and failure posts the error. The subscription is handed to the app middleware and not kept here,
 * and this class doesn't override onCleared, so clearing the view model does not dispose the
 * request.
 */
package com.privalio.component.login.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.privalio.core.AppReducer;
import com.privalio.repository.RecoveryService;

import io.reactivex.disposables.Disposable;

public final class EmailLoginViewModel extends ViewModel {
    private final MutableLiveData<Throwable> errorData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> successData = new MutableLiveData<>();

    /**
     * The service's string result is ignored; only success itself matters.
     */
    private static final void onLoginSuccess(EmailLoginViewModel viewModel, String result) {
        viewModel.successData.postValue(Boolean.TRUE);
    }

    private static final void onLoginError(EmailLoginViewModel viewModel, Throwable error) {
        viewModel.errorData.postValue(error);
    }

    public final LiveData<Boolean> getSuccessData() {
        return this.successData;
    }

    public final LiveData<Throwable> getErrorData() {
        return this.errorData;
    }

    public final void login(String email) {
        Disposable disposable = null;
        // A null email starts no request and posts neither value.
        if (email != null) {
            disposable = new RecoveryService().recoverUser2(email).subscribe(result -> onLoginSuccess(this, result), error -> onLoginError(this, error));
        }
        if (disposable != null) {
            // The middleware takes the disposable, so its lifetime is managed there.
            AppReducer.getMiddleware().add(disposable);
        }
    }
}
