// Stand-in for the shortened name of Firebase App Check's internal token provider interface.
package Y3;

public interface a_2 {
}
