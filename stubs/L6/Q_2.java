// Stand-in for the shortened name of okhttp3.Response.Builder: f is its headers, a() is build().
package L6;

import okhttp3.Response;

public final class Q_2 {
    public final Response.Builder builder;
    public final HeaderEditor f;

    public Q_2(Response.Builder builder) {
        this.builder = builder;
        this.f = new HeaderEditor(builder::header, builder::removeHeader);
    }

    public S_2 a() {
        return new S_2(builder.build());
    }
}
