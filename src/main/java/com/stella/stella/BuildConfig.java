package com.stella.stella;

/**
 * The build's constants, as the Android build would generate them for the "stella" flavour.
 */
public final class BuildConfig {
    public static final boolean DEBUG = true;
    public static final String APPLICATION_ID = "com.stella.stella";
    public static final String BUILD_TYPE = "debug";
    public static final String FLAVOR = "stella";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
}
