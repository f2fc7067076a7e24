// Stand-in for the Firebase encoders' ValueEncoder (firebase-encoders is not served here); encode as its
// generics erase.
package com.google.firebase.encoders;

import java.io.IOException;

public interface ValueEncoder {
    void encode(Object obj, Object context) throws IOException;
}
