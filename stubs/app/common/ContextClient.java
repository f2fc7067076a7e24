// Stand-in for the context-bound library client that app.singleton.SingletonHolder creates once
// per process: it keeps the context it was made with and its flag.
package app.common;

import android.content.Context;

public final class ContextClient {
    public final Context context;
    public final boolean flag;

    public ContextClient(Context context, boolean flag) {
        this.context = context;
        this.flag = flag;
    }
}
