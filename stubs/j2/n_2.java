// Stand-in for the shortened name of Firebase components' ComponentContainer (d is get(Qualified)).
package j2;

public interface n_2 {
    Object d(c4.p_2 qualified);
}
