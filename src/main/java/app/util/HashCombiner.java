package app.util;

/**
 * The non-null check of an enum passed as its ordinal plus one.
 */
public final class HashCombiner {
    private HashCombiner() {}

    /**
     * value is an enum constant as its ordinal plus one; 0 stands for null, which a non-null parameter refuses.
     */
    public static void checkValue(int value, String name) {
        if (value == 0) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
