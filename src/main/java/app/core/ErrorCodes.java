package app.core;

public final class ErrorCodes {
    public static int code;
    /** Whether the raw server error text is shown instead of the generic message. */
    public static boolean showRawErrors;

    private ErrorCodes() {}

    public static boolean shouldShowRawErrors() {
        return showRawErrors;
    }
}
