/*
 * Connects a login screen to the app store and AuthManager, reporting outcomes through LiveData.
 * Construction subscribes to the store's journey section, and login and requestLogin dispatch a
 * LoginAction. newState then turns each delivered section into a success flag or an error.
 * Registration runs as an RxJava chain on the io scheduler: it registers, updates the privacy
 * agreement, then logs in. Failures from both paths go to handleError.
 */
package com.privalio.component.login.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.privalio.component.login.model.LoginError
import com.privalio.ctkit.sdk.data.User
import com.privalio.model.enums.ErrorType
import com.privalio.model.errors.ApiError
import com.privalio.model.errors.ErrorMapper
import com.privalio.repository.AuthManager
import com.privalio.actions.DismissErrorAction
import com.privalio.redux.actions.LoginAction
import com.privalio.core.AppReducer
import com.privalio.state.JourneySection
import org.rekotlin.StoreSubscriber

class LoginViewModel : ViewModel(), StoreSubscriber<JourneySection> {
    /**
     * These are written only with postValue, which accepts calls from any thread, and outside code
     * sees them only as read-only LiveData.
     */
    private val loginError = MutableLiveData<LoginError>()
    private val loginSuccess = MutableLiveData<Boolean>()
    private val loading = MutableLiveData<Boolean>()

    init {
        this.subscribe()
    }

    override fun onCleared() {
        AppReducer.getStore().unsubscribe(this)
        super.onCleared()
    }

    fun login(userEmail: String, password: String) {
        // requestLogin dispatches the same action but leaves loading untouched.
        loading.postValue(true)
        AppReducer.getStore().dispatch(LoginAction(email = userEmail, password = password))
    }

    fun getLoginError(): LiveData<LoginError> {
        return loginError
    }

    fun getLoading(): LiveData<Boolean> {
        return loading
    }


    fun getLoginSuccess(): LiveData<Boolean> {
        return loginSuccess
    }

    fun requestLogin(userEmail: String, password: String) {
        AppReducer.getStore().dispatch(LoginAction(email = userEmail, password = password))
    }

    /**
     * An error in the state wins: handleError runs and isSuccess is not checked in that same
     * update.
     */
    override fun newState(state: JourneySection) {
        state.error?.let {
            handleError(it)
            return
        }
        // Only true is ever posted here, so a section with neither an error nor success changes
        // nothing.
        if (state.isSuccess) {
            loginSuccess.postValue(true)
        }
    }

    fun handleError(throwable: Throwable) {
        val apiError = ErrorMapper.mapError(throwable)
        loginError.postValue(
                if (apiError is ApiError) {
                    if (apiError.type == ErrorType.AUTH) {
                        // Wrong credentials: the error stays in the state, nothing is dismissed
                        loginError.postValue(LoginError.IncorrectUsernamePassword)
                        return
                    }
                    // The error body is read once, by the mapping above, so its result is reused.
                    apiError.let {
                        val apiError = it as ApiError
                        // For example, "api.error.406.username-already-taken" yields
                        // UsernameTaken, and any unlisted key yields CommunicationFail.
                        when (apiError.translationKey) {
                            "ctkit.error.no-internet" -> LoginError.NoInternet
                            "api.error.406.username-already-taken" -> LoginError.UsernameTaken
                            else -> LoginError.CommunicationFail
                        }
                    }
                } else {
                    // A throwable that the mapper does not turn into an ApiError is reported as
                    // wrong credentials, and the error is then dismissed.
                    LoginError.IncorrectUsernamePassword
                })

        AppReducer.getStore().dispatch(DismissErrorAction())
    }

    fun register(user: User, password: String) {
        val name = user.name
        val email = user.username
        // A missing name or username ends registration silently, with no LiveData posted.
        if (name == null || email == null) return

        // The Disposable is added to the store middleware rather than held here, so onCleared does
        // not dispose this chain.
        AuthManager().registerUser(name, email, password, true)
            .flatMap { user -> agreeAndLogin(email, password, user) }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                { user -> onRegisterSuccess(user) },
                { error -> onRegisterError(error) })
            ?.let { AppReducer.getMiddleware().add(it) }
    }

    /**
     * Called from init. skipRepeats compares with ==, so newState runs only when the section
     * differs from the last one.
     */
    fun subscribe() {
        // Only react to changes of the journey section
        AppReducer.getStore().subscribe(this) { appState ->
            appState.select { it.journeySection }.skipRepeats { oldState, newState -> oldState == newState }
        }
    }

//region Helper methods

    private fun agreeAndLogin(email: String, password: String, user: User) =
        user.also {
            it.agreedToPrivacyStatement = true
            AuthManager().updateUser(it)
        }.let {
            // The updated user is discarded, and the login result becomes the value that
            // onRegisterSuccess receives.
            AuthManager().loginWithPassword(email, password)
        }

    private fun onRegisterSuccess(user: User) {
        loginSuccess.postValue(true)
    }

    private fun onRegisterError(throwable: Throwable) {
        handleError(throwable)

    }

    //endregion


}
