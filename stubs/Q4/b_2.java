// Stand-in for the shortened name of Firebase's components Provider: get() gives the value.
package Q4;

public interface b_2 {
    Object get();
}
