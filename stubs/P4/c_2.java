// Stand-in for the shortened name of the lambda giving App Check's token store: the named
// SharedPreferences of the app, where the stored token lives across restarts.
package P4;

import android.content.Context;

import com.google.firebase.inject.Provider;

public final class c_2 implements Provider {
    public final int kind;
    public final Context context;
    public final String name;

    public c_2(int kind, Context context, String name) {
        this.kind = kind;
        this.context = context;
        this.name = name;
    }

    @Override
    public Object get() {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
