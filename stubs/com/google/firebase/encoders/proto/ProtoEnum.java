// Stand-in for the Firebase encoders' ProtoEnum (firebase-encoders-proto is not served here).
package com.google.firebase.encoders.proto;

public interface ProtoEnum {
    int getNumber();
}
