/*
 * Bridges the store's login section to LiveData for GoogleLoginFragment. newState posts any error,
 * and a true success flag, through postValue, so it may run off the main thread. The view model
 * subscribes when it is constructed and unsubscribes in onCleared. subscribeToState and
 * unsubscribeFromState let the fragment pause and resume updates in between.
 */
package com.privalio.component.login.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.privalio.core.AppReducer;
import com.privalio.state.JourneySection;

import org.rekotlin.StoreSubscriber;

public final class GoogleLoginViewModel extends ViewModel implements StoreSubscriber<JourneySection> {
    private final MutableLiveData<Throwable> errorData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> successData = new MutableLiveData<>();

    public GoogleLoginViewModel() {
        subscribeToState();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        unsubscribeFromState();
    }

    public final LiveData<Throwable> getErrorData() {
        return this.errorData;
    }

    public final LiveData<Boolean> getSuccessData() {
        return this.successData;
    }

    @Override
    public void newState(JourneySection state) {
        // Error and success are checked separately, so one state can post both.
        if (state.getError() != null) {
            this.errorData.postValue(state.getError());
        }
        // A false success posts nothing, so successData only ever holds true.
        if (state.isSuccess()) {
            this.successData.postValue(Boolean.TRUE);
        }
    }

    public final void subscribeToState() {
        // AppStateSelector narrows each update to the login section before newState sees it.
        AppReducer.getStore().subscribe(this, AppStateSelector.INSTANCE);
    }

    public final void unsubscribeFromState() {
        AppReducer.getStore().unsubscribe(this);
    }
}
