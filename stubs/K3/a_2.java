// Stand-in for the shortened name of the consent SDK's OnConsentFormDismissedListener.
package K3;

public interface a_2 {
    void a(G4.g_2 error);
}
