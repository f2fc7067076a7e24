// Stand-in for the Firebase proto encoder context (firebase-encoders-proto is not served here): its map-entry
// field descriptors, the key and the value.
package com.google.firebase.encoders.proto;

import com.google.firebase.encoders.FieldDescriptor;

public final class ProtobufDataEncoderContext {
    public static final FieldDescriptor MAP_KEY_DESC = FieldDescriptor.of("key");
    public static final FieldDescriptor MAP_VALUE_DESC = FieldDescriptor.of("value");

    private ProtobufDataEncoderContext() {}
}
