// Stand-in for the shortened name of okhttp3.Request.Builder: c is its headers, a() is build().
package L6;

import okhttp3.Request;

public final class L {
    public final Request.Builder builder;
    public final HeaderEditor c;

    public L(Request.Builder builder) {
        this.builder = builder;
        this.c = new HeaderEditor(builder::header, builder::removeHeader);
    }

    public M_2 a() {
        return new M_2(builder.build());
    }
}
