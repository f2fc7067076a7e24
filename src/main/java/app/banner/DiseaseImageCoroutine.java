/*
 * Coroutine body that starts a background bitmap load of the selected disease item's main image
 * through Glide. The result goes to an ImageLoadListener in mode 0. The coroutine does not wait
 * for the load, because submit() returns a future that is dropped, so success or failure reaches
 * only that listener. create and invoke follow the suspend lambda pattern: invoke builds a fresh
 * instance bound to the same activity and runs its body at once, returning Unit.
 */
package app.banner;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

import solmenia.app.talrerix.model.DiseaseItem;
import solmenia.app.talrerix.ui.activity.DiseaseDetailsActivity;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class DiseaseImageCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public final DiseaseDetailsActivity activity;

    public DiseaseImageCoroutine(DiseaseDetailsActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new DiseaseImageCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        DiseaseImageCoroutine coroutine = (DiseaseImageCoroutine) this.create((CoroutineScope) scope, (Continuation) continuation);
        kotlin.Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any work starts.
        ResultKt.throwOnFailure(result);
        DiseaseDetailsActivity activity = this.activity;

        RequestManager manager = Glide.with(activity);
        manager.getClass();
        RequestBuilder builder = manager.asBitmap();
        RequestBuilder bitmapBuilder = builder.apply(RequestOptions.decodeTypeOf(Bitmap.class));

        int classInit = DiseaseDetailsActivity.initialFlag;
        DiseaseItem item = (DiseaseItem) activity.getViewModel().selectedItem.getValue();
        // When no item is selected, a null model is passed through. Glide's disk cache is skipped
        // for this request, and HIGH priority orders it ahead of lower-priority queued requests.
        RequestBuilder<Bitmap> request = ((RequestBuilder) ((RequestBuilder) bitmapBuilder
                .load(item != null ? item.getImage() : null)
                .diskCacheStrategy(DiskCacheStrategy.NONE))
                .priority(Priority.HIGH))
                .listener(new ImageLoadListener(activity, 0));

        request.getClass();
        // submit() starts the load without a view target, so the listener is the only place the
        // result arrives.
        FutureTarget<Bitmap> future = request.submit();

        return Unit.INSTANCE;
    }
}
