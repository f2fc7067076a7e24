package app.appcheck;

import G4.g_2;

import com.google.firebase.components.Lazy;

public final class TokenStorage {

    public static final g_2 LOGGER =
            new g_2(TokenStorage.class.getSimpleName(), false);

    /**
     * Assigned by TokenManager after construction; null until then.
     */
    public Lazy storage;

    public TokenStorage() {
    }
}
