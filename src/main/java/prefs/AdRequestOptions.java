/*
 * Reads and writes the app's settings in the private "app_settings" preferences file. get picks a
 * typed getter from the class asked for, and putValue picks a typed setter from the value's
 * runtime class. Callers share one instance through the static field and create it on first use.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.singleton.AppContextHolder;

/**
 * The app's stored settings (shared preferences). A key never stored reads as false, 0 or "" by
 * the type asked for.
 */
public final class AdRequestOptions {
    /**
     * Null until a caller creates it; ContinuationTask checks for null and creates it before
     * reading.
     */
    public static AdRequestOptions instance;

    public final int kind;
    private final SharedPreferences preferences;

    public AdRequestOptions(int kind) {
        this.kind = kind;
        this.preferences = AppContextHolder.getContext().getSharedPreferences("app_settings", Context.MODE_PRIVATE);
    }

    public Object get(String key, Class<?> type) {
        if (type == Boolean.class || type == boolean.class) {
            return preferences.getBoolean(key, false);
        } else if (type == Integer.class || type == int.class) {
            return preferences.getInt(key, 0);
        } else if (type == Long.class || type == long.class) {
            return preferences.getLong(key, 0L);
        }
        // Any class not matched above, String included, falls through to the string getter.
        return preferences.getString(key, "");
    }

    public Object getValue(String key, Class<?> type) {
        return get(key, type);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void putValue(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Any other value, null included, is stored as its String.valueOf text, so null is
            // saved as "null".
            editor.putString(key, String.valueOf(value));
        }
        // apply writes to disk in the background, and a read right after it already sees the new
        // value.
        editor.apply();
    }
}
