// Stand-in for App Check's Play Integrity challenge request (App Check is not served here): the attestation
// step holds one and reads none of it.
package com.google.firebase.appcheck.playintegrity.internal;

public final class GeneratePlayIntegrityChallengeRequest {
}
