package app.core;

public final class ErrorCodes {
    public static int code;
    /**
     * Whether a failure's own message (a server's error text, or the app's own, such as err_no_plant)
     * is shown instead of the generic message: failures show their messages.
     */
    public static boolean showRawErrors = true;

    private ErrorCodes() {}

    public static boolean shouldShowRawErrors() {
        return showRawErrors;
    }
}
