/*
 * Writes objects as JSON through an android.util.JsonWriter and serves as both the object and the
 * value context that Firebase encoders call back into. writeValue picks the output form from the
 * runtime type. Output from an ObjectEncoder or from the fallback encoder is wrapped in braces, so
 * those encoders only add fields. add(FieldDescriptor, …) writes a name and a value, while the
 * ValueEncoderContext adds write a bare value. One JsonWriter is shared by every nested call, so
 * encoders must write in document order.
 */
package json.encoder;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.proto.ProtoEnum;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class JsonEncoderContext implements ObjectEncoderContext, ValueEncoderContext {
    public final boolean active;
    /**
     * Looked up by exact runtime class through getClass(), so a subclass of a registered type is
     * not matched and goes on to the later checks.
     */
    public final Map<Class<?>, ObjectEncoder> objectEncoders;
    /**
     * Used for any non-enum object that has no registered encoder; it receives the object and this
     * context between beginObject and endObject.
     */
    public final ObjectEncoder fallbackEncoder;
    /**
     * When true, a null field is left out entirely, name included; when false it is written as
     * name: null.
     */
    public final boolean skipNulls;
    public final Map<Class<?>, ValueEncoder> valueEncoders;
    public final JsonWriter writer;

    /**
     * The caller's Writer is wrapped, and this class never flushes or closes it, so both stay with
     * the caller.
     */
    public JsonEncoderContext(Writer writer, HashMap objectEncoders, HashMap valueEncoders, MapEntryEncoder fallbackEncoder, boolean skipNulls) {
        this.active = true;
        this.writer = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.skipNulls = skipNulls;
    }

    @Override // ObjectEncoderContext
    public final ObjectEncoderContext add(FieldDescriptor descriptor, boolean value) throws IOException {
        String str = descriptor.getName();
        ensureActive();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(str);
        ensureActive();
        jsonWriter.value(value);
        return this;
    }

    @Override // ObjectEncoderContext
    public final ObjectEncoderContext add(FieldDescriptor descriptor, double value) throws IOException {
        String str = descriptor.getName();
        ensureActive();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(str);
        ensureActive();
        jsonWriter.value(value);
        return this;
    }

    @Override // ObjectEncoderContext
    public final ObjectEncoderContext add(FieldDescriptor descriptor, int value) throws IOException {
        String str = descriptor.getName();
        ensureActive();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(str);
        ensureActive();
        jsonWriter.value(value);
        return this;
    }

    @Override // ObjectEncoderContext
    public final ObjectEncoderContext add(FieldDescriptor descriptor, long value) throws IOException {
        String str = descriptor.getName();
        ensureActive();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(str);
        ensureActive();
        jsonWriter.value(value);
        return this;
    }

    @Override // ValueEncoderContext
    public final ValueEncoderContext add(String str) throws IOException {
        ensureActive();
        this.writer.value(str);
        return this;
    }

    @Override // ValueEncoderContext
    public final ValueEncoderContext add(boolean value) throws IOException {
        ensureActive();
        this.writer.value(value);
        return this;
    }

    /**
     * Unlike the primitive overloads, this path honours skipNulls and recurses through writeValue,
     * so a field value can be a nested object, list or map.
     */
    @Override // ObjectEncoderContext
    public final ObjectEncoderContext add(FieldDescriptor descriptor, Object obj) throws IOException {
        writeField(descriptor.getName(), obj);
        return this;
    }

    public final JsonEncoderContext writeField(String str, Object obj) throws IOException {
        if (!this.skipNulls) {
            ensureActive();
            this.writer.name(str);
            if (obj == null) {
                this.writer.nullValue();
            } else {
                writeValue(obj);
            }
        } else if (obj != null) {
            ensureActive();
            this.writer.name(str);
            writeValue(obj);
        }
        return this;
    }

    /**
     * Checks in this order: null, Number, array, Collection, Map, registered ObjectEncoder,
     * registered ValueEncoder, non-enum fallback, enum. The first match wins, so an encoder
     * registered for a Number, Collection or Map class is never consulted.
     */
    public final JsonEncoderContext writeValue(Object obj) throws IOException {
        JsonWriter jsonWriter = this.writer;
        if (obj == null) {
            jsonWriter.nullValue();
            return this;
        }
        if (obj instanceof Number) {
            jsonWriter.value((Number) obj);
            return this;
        }
        boolean isArray = obj.getClass().isArray();
        int i = 0;
        if (isArray) {
            if (obj instanceof byte[]) {
                byte[] bytes = (byte[]) obj;
                ensureActive();
                // Flag 2 is Base64.NO_WRAP, so no line breaks are added; bytes {1, 2, 3} become
                // the single string "AQID" rather than an array.
                String encoded = Base64.encodeToString(bytes, 2);
                jsonWriter.value(encoded);
                return this;
            }
            jsonWriter.beginArray();
            if (obj instanceof int[]) {
                int[] ints = (int[]) obj;
                int length = ints.length;
                while (i < length) {
                    jsonWriter.value(ints[i]);
                    i++;
                }
            } else if (obj instanceof long[]) {
                long[] longs = (long[]) obj;
                int length = longs.length;
                while (i < length) {
                    long value = longs[i];
                    ensureActive();
                    jsonWriter.value(value);
                    i++;
                }
            } else if (obj instanceof double[]) {
                double[] doubles = (double[]) obj;
                int length = doubles.length;
                while (i < length) {
                    jsonWriter.value(doubles[i]);
                    i++;
                }
            } else if (obj instanceof boolean[]) {
                boolean[] booleans = (boolean[]) obj;
                int length = booleans.length;
                while (i < length) {
                    jsonWriter.value(booleans[i]);
                    i++;
                }
            } else if (obj instanceof Number[]) {
                Number[] numbers = (Number[]) obj;
                int length = numbers.length;
                while (i < length) {
                    writeValue(numbers[i]);
                    i++;
                }
            } else {
                Object[] objects = (Object[]) obj;
                int length = objects.length;
                while (i < length) {
                    writeValue(objects[i]);
                    i++;
                }
            }
            jsonWriter.endArray();
            return this;
        }
        // Elements are written in iterator order, so a HashSet's order is unspecified; an empty
        // collection gives [].
        if (obj instanceof Collection) {
            Collection collection = (Collection) obj;
            jsonWriter.beginArray();
            Iterator it = collection.iterator();
            while (it.hasNext()) {
                writeValue(it.next());
            }
            jsonWriter.endArray();
            return this;
        }
        // Keys must be Strings. Any other key type fails with EncodingException naming the key and its class.
        // Values follow the skipNulls rule.
        if (obj instanceof Map) {
            Map map = (Map) obj;
            jsonWriter.beginObject();
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                Object key = entry.getKey();
                try {
                    writeField((String) key, entry.getValue());
                } catch (ClassCastException e) {
                    throw new EncodingException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", key, key.getClass()), e);
                }
            }
            jsonWriter.endObject();
            return this;
        }
        ObjectEncoder objectEncoder = this.objectEncoders.get(obj.getClass());
        if (objectEncoder != null) {
            jsonWriter.beginObject();
            objectEncoder.encode(obj, this);
            jsonWriter.endObject();
            return this;
        }
        // No braces are added here, so the ValueEncoder writes the value itself through this
        // context.
        ValueEncoder valueEncoder = this.valueEncoders.get(obj.getClass());
        if (valueEncoder != null) {
            valueEncoder.encode(obj, this);
            return this;
        }
        // The fallback also gets braces. MapEntryEncoder of kind 1 fills them with the entry's key
        // and value fields, and any other kind throws EncodingException naming the class.
        if (!(obj instanceof Enum)) {
            jsonWriter.beginObject();
            this.fallbackEncoder.encode(obj, this);
            jsonWriter.endObject();
            return this;
        }
        // Enums implementing ProtoEnum are written as its number, and other enums by name(). An enum
        // listed in either encoder map never reaches this point.
        if (obj instanceof ProtoEnum) {
            int number = ((ProtoEnum) obj).getNumber();
            ensureActive();
            jsonWriter.value(number);
            return this;
        }
        String name = ((Enum) obj).name();
        ensureActive();
        jsonWriter.value(name);
        return this;
    }

    /**
     * Called before most writes; active is final and set true by the constructor, so this returns
     * at once.
     */
    public final void ensureActive() {
        if (this.active) {
            return;
        }
        throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
    }
}
