// Stand-in for the in-app review library's error codes: name and documentation anchor of each code.
package reviewerrors;

import java.util.HashMap;

public final class ReviewErrorCodes {
    public static final HashMap<Integer, String> names = new HashMap<>();
    public static final HashMap<Integer, String> anchors = new HashMap<>();

    static {
        names.put(-1, "Play Store app is either not installed or not the official version.");
        anchors.put(-1, "PLAY_STORE_NOT_FOUND");
        names.put(-2, "Call first requestReviewFlow to get the ReviewInfo.");
        anchors.put(-2, "INVALID_REQUEST");
        names.put(-100, "Retry with an exponential backoff. Consider filing a bug if fails consistently.");
        anchors.put(-100, "INTERNAL_ERROR");
    }

    private ReviewErrorCodes() {}
}
