// Stand-in for the shortened name of the Firebase encoders' EncodingException.
package K4;

public final class b_2 extends RuntimeException {
    public b_2(String message) {
        super(message);
    }

    public b_2(String message, Exception cause) {
        super(message, cause);
    }
}
