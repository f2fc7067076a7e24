package json.encoder;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.ProtobufDataEncoderContext;

import java.io.IOException;
import java.util.Map;

// Kind 1 encodes a map entry; the other kinds report that no encoder exists for the value.
public final class MapEntryEncoder implements ObjectEncoder {
    public final int kind;

    public MapEntryEncoder(int kind) {
        this.kind = kind;
    }

    /**
     * A null obj fails in every kind, since even the error paths call obj.getClass().
     */
    @Override
    public final void encode(Object obj, Object context) throws IOException {
        switch (this.kind) {
            case 0:
                throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
            case 1:
                // Kind 1 needs a Map.Entry and an ObjectEncoderContext. The key goes before the value,
                // and each goes through add, so the context's null rule applies to both.
                Map.Entry<Object, Object> entry = (Map.Entry<Object, Object>) obj;
                ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
                encoderContext.add(ProtobufDataEncoderContext.MAP_KEY_DESC, entry.getKey());
                encoderContext.add(ProtobufDataEncoderContext.MAP_VALUE_DESC, entry.getValue());
                return;
            default:
                throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
        }
    }
}
