package app.home;

import androidx.lifecycle.k0_2;
import androidx.lifecycle.k_2;

import core.LazyValue;

import functions.NoArgFunction;

import internal.LambdaBase;

import viewmodel.ExtrasDefaults;

public final class ViewModelLookup extends LambdaBase implements NoArgFunction {
    public final LazyValue owner;
    public final int kind;

    public ViewModelLookup(LazyValue lazyOwner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = lazyOwner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ((k0_2) this.owner.getValue()).e();
            default:
                k0_2 value = (k0_2) this.owner.getValue();
                // Owners that are not k_2 fall back to ExtrasDefaults.EMPTY instead of failing a
                // cast.
                k_2 factoryOwner = value instanceof k_2 ? (k_2) value : null;
                return factoryOwner != null ? factoryOwner.d() : ExtrasDefaults.EMPTY;
        }
    }
}
