package app.banner;

/**
 * Dismiss callback for the privacy options form. It ignores the error it receives and does
 * nothing.
 */
public final class ConsentFormNoOpListener implements K3.a_2 {

    public ConsentFormNoOpListener() {
        super();
    }

    @Override
    public final void a(G4.g_2 error) {
    }
}
