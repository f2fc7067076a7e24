// Stand-in for the Firebase executor qualifier annotation @Background (firebase-annotations is not served here).
package com.google.firebase.annotations.concurrent;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Background {
}
