// Stand-in for Firebase App Check's Logger (a tag for android.util.Log; App Check is not served here).
package com.google.firebase.appcheck.internal.util;

public final class Logger {
    public final String tag;
    public final boolean enabled;

    public Logger(String tag, boolean enabled) {
        this.tag = tag;
        this.enabled = enabled;
    }
}
