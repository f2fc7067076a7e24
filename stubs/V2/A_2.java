// Stand-in for the shortened name of Play services' DefaultClock as App Check holds it: the code
// reads System.currentTimeMillis() itself, so the object is only held.
package V2;

public final class A_2 {
    public final int kind;

    public A_2(int kind) {
        this.kind = kind;
    }
}
