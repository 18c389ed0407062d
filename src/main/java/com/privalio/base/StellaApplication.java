package com.privalio.base;

/**
 * The app's Application: the "stella" flavour of BaseApplication, with its environment.
 */
public final class StellaApplication extends BaseApplication {

    private EnvironmentConfig environment;

    @Override
    protected EnvironmentConfig getEnvironment() {
        if (environment == null) {
            environment = new StellaEnvironmentConfig(this);
        }
        return environment;
    }
}
