// Stand-in for the shortened name of the Firebase encoders' ProtoEnum (a is getNumber).
package M4;

public interface f_2 {
    int a();
}
