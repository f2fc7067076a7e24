package json.encoder;

import java.io.IOException;
import java.util.Map;

// Kind 1 encodes a map entry; the other kinds report that no encoder exists for the value.
public final class MapEntryEncoder implements K4.d_2 {
    public final int kind;

    public MapEntryEncoder(int kind) {
        this.kind = kind;
    }

    /**
     * A null obj fails in every kind, since even the error paths call obj.getClass().
     */
    @Override
    public final void a(Object obj, Object context) throws IOException {
        switch (this.kind) {
            case 0:
                throw new K4.b_2("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
            case 1:
                // Kind 1 needs a Map.Entry and a K4.e_2 context. The key goes before the value,
                // and each goes through g, so the context's null rule applies to both.
                Map.Entry<Object, Object> entry = (Map.Entry<Object, Object>) obj;
                K4.e_2 encoderContext = (K4.e_2) context;
                encoderContext.g(N4.e_2.g, entry.getKey());
                encoderContext.g(N4.e_2.h, entry.getValue());
                return;
            default:
                throw new K4.b_2("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
        }
    }
}
