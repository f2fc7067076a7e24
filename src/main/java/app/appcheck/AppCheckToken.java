/*
 * Immutable holder for a token string; the constructor and copyOf both throw on a null or empty
 * token, so value is never empty.
 */
package app.appcheck;

import com.google.android.gms.common.internal.Preconditions;

public final class AppCheckToken {
    public final String value;

    public AppCheckToken(String token) {
        Preconditions.checkNotEmpty(token);
        this.value = token;
    }

    public static AppCheckToken copyOf(TokenRecord tokenRecord) {
        Preconditions.checkNotNull(tokenRecord);
        return new AppCheckToken(tokenRecord.token);
    }
}
