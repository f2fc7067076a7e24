package app.banner;

/**
 * The mode chooses which method of source supplies the value. Modes 0, 3, 6, 9, 12 and 15 call
 * c(). Modes 1, 4, 7, 10, 13 and 16 call e(). Every other value calls d().
 */
public final class LazyValueSupplier extends s6.j_2 implements r6.a_2 {

    public final int mode;
    public final c.m_2 source;

    public LazyValueSupplier(c.m_2 source, int mode) {
        super(0);
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Object c() {
        switch (this.mode) {
            case 0:
            case 3:
            case 6:
            case 9:
            case 12:
            case 15:
                return this.source.c();
            case 1:
            case 4:
            case 7:
            case 10:
            case 13:
            case 16:
                return this.source.e();
            case 2:
            case 5:
            case 8:
            case 11:
            case 14:
            default:
                return this.source.d();
        }
    }
}
