// Stand-in for Firebase App Check's InteropAppCheckTokenProvider (App Check is not served here): the code
// calls none of its members.
package com.google.firebase.appcheck.interop;

public interface InteropAppCheckTokenProvider {
}
