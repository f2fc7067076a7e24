package app.home;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;


public final class ViewModelLookup extends Lambda implements Function0 {
    public final Lazy owner;
    public final int kind;

    public ViewModelLookup(Lazy lazyOwner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = lazyOwner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ((ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
            default:
                ViewModelStoreOwner value = (ViewModelStoreOwner) this.owner.getValue();
                // The view model's default arguments (lifecycle 2.3 has no creation extras): owners
                // that are not fragments fall back to Bundle.EMPTY instead of failing a cast.
                Fragment factoryOwner = value instanceof Fragment ? (Fragment) value : null;
                return factoryOwner != null ? factoryOwner.getArguments() : Bundle.EMPTY;
        }
    }
}
