// Stand-in for the shortened name of Firebase components' ComponentFactory (b is create).
package c4;

public interface c_2 {
    Object b(j2.n_2 container);
}
