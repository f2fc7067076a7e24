// Stand-in for Firebase App Check's Clock and its DefaultClock (App Check is not served here); the code holds
// a DefaultClock and reads System.currentTimeMillis() itself.
package com.google.firebase.appcheck.internal.util;

public interface Clock {
    long currentTimeMillis();

    class DefaultClock implements Clock {
        @Override
        public long currentTimeMillis() {
            return System.currentTimeMillis();
        }
    }
}
