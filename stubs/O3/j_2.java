// Stand-in for the shortened name of FirebaseException.
package O3;

public class j_2 extends Exception {
    public j_2(String message) {
        super(message);
    }
}
