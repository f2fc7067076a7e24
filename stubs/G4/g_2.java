// Stand-in for the shortened name of Firebase App Check's Logger (a tag for android.util.Log).
package G4;

public final class g_2 {
    public final String tag;
    public final boolean enabled;

    public g_2(String tag, boolean enabled) {
        this.tag = tag;
        this.enabled = enabled;
    }
}
