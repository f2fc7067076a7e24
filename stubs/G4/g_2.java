// Stand-in for the shortened name of Firebase App Check's Logger (a tag for android.util.Log); the consent
// listener names the same shortened class as its error type and reads no member of it.
package G4;

public final class g_2 {
    public final String tag;
    public final boolean enabled;

    public g_2(String tag, boolean enabled) {
        this.tag = tag;
        this.enabled = enabled;
    }
}
