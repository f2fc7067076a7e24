package app.appcheck;

/**
 * An App Check token as the provider issued it: the token text, when it was received and how long
 * it stays valid.
 */
public final class TokenRecord {
    public final String token;
    public final long issuedAtMillis;
    public final long validityMillis;

    public TokenRecord(String token, long issuedAtMillis, long validityMillis) {
        this.token = token;
        this.issuedAtMillis = issuedAtMillis;
        this.validityMillis = validityMillis;
    }
}
