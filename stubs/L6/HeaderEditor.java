// Stand-in for okhttp3.Headers.Builder as a request or response builder's header field: f(name,
// value) sets a header, e(name) removes it, on OkHttp's real builder.
package L6;

import java.util.function.BiConsumer;
import java.util.function.Consumer;

public final class HeaderEditor {
    private final BiConsumer<String, String> set;
    private final Consumer<String> remove;

    public HeaderEditor(BiConsumer<String, String> set, Consumer<String> remove) {
        this.set = set;
        this.remove = remove;
    }

    public HeaderEditor f(String name, String value) {
        set.accept(name, value);
        return this;
    }

    public HeaderEditor e(String name) {
        remove.accept(name);
        return this;
    }
}
