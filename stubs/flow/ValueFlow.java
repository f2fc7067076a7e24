// Stand-in for the shortened name of kotlinx.coroutines' MutableStateFlow as navigation's NavigatorState holds it:
// a current value, replaced as a whole.
package flow;

public final class ValueFlow {
    private volatile Object value;

    public ValueFlow(Object initial) {
        value = initial;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object newValue) {
        value = newValue;
    }
}
