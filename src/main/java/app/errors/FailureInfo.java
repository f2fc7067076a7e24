package app.errors;

/**
 * The failure a FailureListener receives.
 */
public class FailureInfo extends Exception {
    public FailureInfo(String message) {
        super(message);
    }
}
