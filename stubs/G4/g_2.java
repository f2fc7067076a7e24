// Stand-in for the shortened name G4.g_2, which the first commit names as the consent SDK's
// FormError (the error a dismiss listener receives); no member of it is read there.
package G4;

public class g_2 {
}
