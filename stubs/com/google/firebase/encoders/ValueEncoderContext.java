// Stand-in for the Firebase encoders' ValueEncoderContext (firebase-encoders is not served here): the add
// members the code implements.
package com.google.firebase.encoders;

import java.io.IOException;

public interface ValueEncoderContext {
    ValueEncoderContext add(String value) throws IOException;

    ValueEncoderContext add(boolean value) throws IOException;
}
