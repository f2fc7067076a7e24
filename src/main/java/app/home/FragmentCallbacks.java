/*
 * Bundles four zero-argument callbacks into one Function0 class: kind picks which body invoke
 * runs, and owner and target hold that body's two inputs, cast differently per kind. Kind 0 yields
 * a ViewModelProvider.Factory, kind 1 yields the preferences DataStore file for a DataStoreName,
 * kind 2 passes one back-stack entry to EntryState.transitionEntry, and kind 3 marks every pending
 * transition complete when a fragment's view model is cleared. A wrong owner or target type shows
 * up only as a ClassCastException when invoke runs.
 */
package app.home;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.Unit;

import datastore.DataStoreName;

import flow.ValueFlow;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.File;

import navigation.BackStackEntry;
import navigation.EntryState;

public final class FragmentCallbacks extends Lambda implements Function0 {
    public final int kind;
    public final Object owner;
    public final Object target;

    /**
     * Kinds 0 and 1 can only be built here. Kind 0 needs a Fragment owner and a Lazy target whose
     * value is a ViewModelStoreOwner, and kind 1 needs a Context owner and a DataStoreName target.
     */
    public FragmentCallbacks(Object owner, int kind, Object target) {
        super(0);
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // Prefers the owner's own factory, falling back to the fragment's default one.
                ViewModelStoreOwner value = (ViewModelStoreOwner) ((Lazy) this.target).getValue();
                HasDefaultViewModelProviderFactory factoryOwner = value instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) value : null;
                ViewModelProvider.Factory factory = factoryOwner != null ? factoryOwner.getDefaultViewModelProviderFactory() : null;
                if (factory == null) {
                    factory = ((Fragment) this.owner).getDefaultViewModelProviderFactory();
                    Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
                }
                return factory;
            }
            case 1: {
                Context context = (Context) this.owner;
                Intrinsics.checkNotNullExpressionValue(context, "applicationContext");
                String name = ((DataStoreName) this.target).name;
                Intrinsics.checkNotNullParameter(name, "name");
                // For a name such as settings, the result is
                // <filesDir>/datastore/settings.preferences_pb under the application context's
                // files directory.
                String fileName = Intrinsics.stringPlus(name, ".preferences_pb");
                Intrinsics.checkNotNullParameter(fileName, "fileName");
                return new File(context.getApplicationContext().getFilesDir(), Intrinsics.stringPlus("datastore/", fileName));
            }
            case 2:
                ((EntryState) this.owner).transitionEntry((BackStackEntry) this.target);
                return Unit.INSTANCE;
            default:
                EntryState state = (EntryState) this.target;
                // Reads the flow's current value once and marks each entry in that snapshot.
                for (BackStackEntry entry : (Iterable<BackStackEntry>) ((ValueFlow) state.transitions.flow).getValue()) {
                    // Priority 2 is Log.VERBOSE, so the message is only built when verbose logging
                    // is enabled.
                    if (Log.isLoggable("FragmentManager", 2)) {
                        Log.v("FragmentNavigator", "Marking transition complete for entry " + entry + " due to fragment " + ((Fragment) this.owner) + " viewmodel being cleared");
                    }
                    state.markTransitionComplete(entry);
                }
        }
        return Unit.INSTANCE;
    }

    public FragmentCallbacks(Fragment fragment, BackStackEntry entry, EntryState state) {
        super(0);
        this.kind = 3;
        this.target = state;
        this.owner = fragment;
    }

    public FragmentCallbacks(EntryState state, BackStackEntry entry, boolean flag) {
        super(0);
        this.kind = 2;
        this.owner = state;
        this.target = entry;
    }
}
