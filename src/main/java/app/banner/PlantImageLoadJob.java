/*
 * A coroutine body that asks Glide to load the selected plant's main image as a bitmap for the
 * details activity. create copies the job with a new continuation, and invoke builds that copy and
 * runs its body at once. The body starts the request without suspending, so it finishes in one
 * step. ImageLoadListener of kind 1 handles the loaded bitmap or the failure.
 */
package app.banner;

import android.graphics.Bitmap;

import solmenia.app.talrerix.model.PlantItem;
import solmenia.app.talrerix.ui.activity.PlantDetailsActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PlantImageLoadJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PlantDetailsActivity activity;

    public PlantImageLoadJob(PlantDetailsActivity plantDetailsActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = plantDetailsActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PlantImageLoadJob(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PlantImageLoadJob plantImageLoadJob = (PlantImageLoadJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        plantImageLoadJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any Glide work starts.
        ResultKt.throwOnFailure(obj);
        PlantDetailsActivity plantDetailsActivity = this.activity;
        RequestManager requestManager = Glide.with(plantDetailsActivity);
        requestManager.getClass();
        RequestBuilder bitmapRequest = requestManager.asBitmap();
        int defaultFlag = PlantDetailsActivity.defaultFlag;
        PlantItem plantItem = (PlantItem) plantDetailsActivity.getViewModel().selectedPlant.getValue();
        // The image is read when the coroutine runs, not when it was created. A missing plant
        // gives a null model.
        String image = plantItem != null ? plantItem.getImage() : null;
        // DiskCacheStrategy.NONE keeps the bitmap out of Glide's disk cache, so each run fetches
        // the image again. HIGH priority puts it ahead of lower-priority Glide requests.
        RequestBuilder listenedRequest = ((RequestBuilder) ((RequestBuilder) bitmapRequest.load(image).diskCacheStrategy(DiskCacheStrategy.NONE)).priority(Priority.HIGH)).listener(new ImageLoadListener(plantDetailsActivity, 1));
        listenedRequest.getClass();
        // The result goes to a future target that this method never reads. The outcome reaches
        // the activity only through the listener.
        listenedRequest.submit();
        return Unit.INSTANCE;
    }
}
