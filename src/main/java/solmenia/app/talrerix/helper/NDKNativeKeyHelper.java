/*
 * Loads the native "keys" library when the class first initializes, so that the native key getter
 * declared here can be resolved; the class also holds a shared settings holder and a static
 * instance field.
 */
package solmenia.app.talrerix.helper;

import config.AppSettingsHolder;

public final class NDKNativeKeyHelper {

    public static final AppSettingsHolder keys = new AppSettingsHolder();
    public static NDKNativeKeyHelper instance;

    static {
        System.loadLibrary("keys");
    }

    // Implemented in the native "keys" library.
    public final native String getGoogleLicenseKeyPurchase();
}
