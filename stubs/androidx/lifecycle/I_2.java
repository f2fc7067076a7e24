// Stand-in for the shortened name of androidx.lifecycle.MutableLiveData; hands on to it.
package androidx.lifecycle;

public class I_2<T> extends MutableLiveData<T> {
    public I_2(T value) {
        super(value);
    }
}
