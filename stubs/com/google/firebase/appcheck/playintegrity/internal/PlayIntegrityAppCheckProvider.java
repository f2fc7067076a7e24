// Stand-in for Firebase App Check's Play Integrity provider (App Check is not served here). It issues
// tokens made here: an attestation of this install, exchanged for a token whose payload carries
// the app id, the issue time and the expiry ("exp", seconds), valid for ttlSeconds. The steps run
// as the code chains them: Y4.a_2 attests, a4.c_2 kind 1 exchanges, kind 0 reads the answer, and
// A3.F_2 kind 27 makes the TokenRecord.
package com.google.firebase.appcheck.playintegrity.internal;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public final class PlayIntegrityAppCheckProvider {
    /** Token validity the exchange grants; tests may shorten it. */
    public static volatile long ttlSeconds = 3600;

    public final String appId;
    /** Executor of the exchange steps. */
    public final Executor liteExecutor;
    /** Executor of the attestation. */
    public final Executor blockingExecutor;
    /** How many tokens this provider has issued. */
    public final AtomicInteger issued = new AtomicInteger();
    private final String installSecret;

    public PlayIntegrityAppCheckProvider(String appId, Executor liteExecutor, Executor blockingExecutor) {
        this.appId = appId;
        this.liteExecutor = liteExecutor;
        this.blockingExecutor = blockingExecutor;
        byte[] secret = new byte[16];
        new SecureRandom().nextBytes(secret);
        this.installSecret = encode(secret);
    }

    /** The attestation of this install at a time. */
    public String attest(long nowMillis) {
        return appId + ":" + installSecret + ":" + nowMillis;
    }

    /** The exchange: an attestation of this install for a token answer {"token", "ttl"}. */
    public String exchange(String attestation) throws JSONException {
        String[] parts = attestation.split(":");
        if (parts.length != 3 || !parts[0].equals(appId) || !parts[1].equals(installSecret)) {
            throw new IllegalArgumentException("Attestation rejected");
        }
        long issuedAt = Long.parseLong(parts[2]) / 1000;
        long ttl = ttlSeconds;
        JSONObject payload = new JSONObject().put("sub", appId).put("iat", issuedAt).put("exp", issuedAt + ttl)
                .put("jti", issued.incrementAndGet() + "-" + installSecret);
        String token = encode("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + encode(payload.toString().getBytes(StandardCharsets.UTF_8)) + ".";
        return new JSONObject().put("token", token).put("ttl", ttl + "s").toString();
    }

    private static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
