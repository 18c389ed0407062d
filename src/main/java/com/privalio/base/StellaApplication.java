/*
 * Starts the application. Firebase and the Facebook SDK are initialised before
 * BaseApplication.onCreate runs, and getEnvironment supplies the "stella" environment
 * configuration.
 */
package com.privalio.base;

import com.facebook.FacebookSdk;
import com.google.firebase.FirebaseApp;

/**
 * The app's Application: the "stella" flavour of BaseApplication, with its environment.
 */
public final class StellaApplication extends BaseApplication {

    private EnvironmentConfig environment;

    @Override
    public void onCreate() {
        // On a phone FirebaseInitProvider has done this before onCreate; then it hands back that app.
        FirebaseApp.initializeApp(this);
        // Likewise FacebookInitProvider, with the app id from the manifest.
        FacebookSdk.sdkInitialize(this);
        // Runs after both SDK calls, so any setup in BaseApplication.onCreate already finds them
        // initialised.
        super.onCreate();
    }

    @Override
    protected EnvironmentConfig getEnvironment() {
        // The config is created on the first call and reused, so every later caller gets the same
        // instance.
        if (environment == null) {
            environment = new StellaEnvironmentConfig(this);
        }
        return environment;
    }
}
