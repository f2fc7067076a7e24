// Stand-in for the shortened name of a Google Play services API options marker interface.
package D2;

public interface b_2 {
}
