// Stand-in for the shortened name of a data source the Mobile Ads SDK digests (a_4 is its size,
// c feeds count bytes from position into each digest).
package com.google.android.gms.internal.ads;

import java.io.IOException;
import java.security.MessageDigest;

public interface y3_2 {
    long a_4();

    void c(MessageDigest[] messageDigests, long position, int count) throws IOException;
}
