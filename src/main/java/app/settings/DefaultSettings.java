/*
 * Optional API options that carry no fields, with one shared INSTANCE.
 */
package app.settings;

import com.google.android.gms.common.api.Api;

import java.util.Objects;

import java.util.Arrays;

public final class DefaultSettings implements Api.ApiOptions.Optional {

    public static final DefaultSettings INSTANCE = new DefaultSettings();

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof DefaultSettings)) return false;
        // Every comparison is null against null, so any two DefaultSettings instances are equal.
        return Objects.equals(null, null)
                && Objects.equals(null, null)
                && Objects.equals(null, null)
                && Objects.equals(null, null)
                && Objects.equals(null, null);
    }

    @Override
    public final int hashCode() {
        // Hashes a fixed array, so every instance returns the same value, which keeps hashCode
        // consistent with equals.
        return Arrays.hashCode(new Object[]{
                Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null
        });
    }
}
