package app.util;

/**
 * Small shared helpers: string joining and the non-null check of an enum passed as its ordinal plus one.
 */
public final class HashCombiner {
    private HashCombiner() {}

    public static String join(String first, String separator, String second) {
        return first + separator + second;
    }

    /**
     * value is an enum constant as its ordinal plus one; 0 stands for null, which a non-null parameter refuses.
     */
    public static void checkValue(int value, String name) {
        if (value == 0) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
