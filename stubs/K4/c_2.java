// Stand-in for the shortened name of the Firebase encoders' FieldDescriptor (a is the field name).
package K4;

public final class c_2 {
    public final String a;

    public c_2(String a) {
        this.a = a;
    }
}
