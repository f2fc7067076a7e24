package app.banner;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import solmenia.app.talrerix.model.DiseaseItem;
import solmenia.app.talrerix.ui.activity.DiseaseDetailsActivity;

/**
 * Coroutine body that starts a high-priority Glide bitmap load of the disease item's image.
 * ImageLoadListener mode 0 receives the result or the failure.
 */
public final class DiseaseImageCoroutine extends l6.h_2 implements r6.p_2 {

    public final DiseaseDetailsActivity activity;

    public DiseaseImageCoroutine(DiseaseDetailsActivity activity, j6.d_2 continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final j6.d_2 create(Object value, j6.d_2 continuation) {
        return new DiseaseImageCoroutine(this.activity, continuation);
    }

    @Override
    public final Object e(Object scope, Object continuation) {
        // Builds a fresh instance and runs its body at once, returning the unit value without
        // suspending.
        DiseaseImageCoroutine coroutine = (DiseaseImageCoroutine) this.create((B6.x_2) scope, (j6.d_2) continuation);
        h6.k_2 unit = h6.k_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        com.google.android.gms.internal.play_billing.B_2.t(result);
        DiseaseDetailsActivity activity = this.activity;

        RequestManager manager = Glide.getRetriever(activity).get(activity);
        manager.getClass();
        RequestBuilder builder = new RequestBuilder(manager.glide, manager, Bitmap.class, manager.context);
        RequestBuilder bitmapBuilder = builder.apply(RequestManager.DECODE_TYPE_BITMAP);

        int classInit = DiseaseDetailsActivity.initialFlag;
        DiseaseItem item = (DiseaseItem) activity.getViewModel().diseaseItem.d();
        // When no item is loaded the model is null. Glide then reports a failed load, so the
        // listener's fallback path runs.
        RequestBuilder<Bitmap> request = ((RequestBuilder) ((RequestBuilder) bitmapBuilder
                .load(item != null ? item.getImage() : null)
                .diskCacheStrategy(q1.k_2.b))
                .priority(Priority.HIGH))
                .listener(new ImageLoadListener(activity, 0));

        request.getClass();
        // The target is a future, not a view. The bitmap reaches the screen only through the
        // listener.
        G1.e_2 future = new G1.e_2();
        request.into(future, future, request, K1.g_2.b);

        // Returns as soon as the request is started. The load itself completes later.
        return h6.k_2.a;
    }
}
