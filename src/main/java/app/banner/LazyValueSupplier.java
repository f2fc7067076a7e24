package app.banner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The mode chooses what the activity supplies. Modes 0, 3, 6, 9, 12 and 15 give its default view
 * model factory. Modes 1, 4, 7, 10, 13 and 16 give its view model store. Every other value gives
 * its intent extras (the view model's default arguments).
 */
public final class LazyValueSupplier extends Lambda implements Function0 {

    public final int mode;
    public final androidx.activity.ComponentActivity source;

    public LazyValueSupplier(androidx.activity.ComponentActivity source, int mode) {
        super(0);
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
            case 3:
            case 6:
            case 9:
            case 12:
            case 15:
                return this.source.getDefaultViewModelProviderFactory();
            case 1:
            case 4:
            case 7:
            case 10:
            case 13:
            case 16:
                return this.source.getViewModelStore();
            case 2:
            case 5:
            case 8:
            case 11:
            case 14:
            default:
                return this.source.getIntent().getExtras();
        }
    }
}
