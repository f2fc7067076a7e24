/*
 * Holds a lazily created per-app store, which TokenManager's constructor assigns, plus a logger
 * shared by all instances.
 */
package app.appcheck;

import com.google.firebase.appcheck.internal.util.Logger;

import com.google.firebase.components.Lazy;

public final class TokenStorage {

    public static final Logger LOGGER =
            new Logger(TokenStorage.class.getSimpleName(), false);

    public Lazy storage;

    public TokenStorage() {
    }
}
