// Stand-in for the shortened name of the data-binding runtime's DataBindingUtil: a is its mapper.
package androidx.databinding;

public final class g_2 {
    public static final DataBinderMapperImpl a = DataBindingUtil.sMapper;

    private g_2() {}
}
