package solmenia.app.talrerix;

/** The data-binding field ids the bindings read (no data-binding compiler runs here). */
public class BR {
    public static final int _all = 0;
}
