package app.banner;

import android.graphics.Bitmap;

import solmenia.app.talrerix.model.PlantItem;
import solmenia.app.talrerix.ui.activity.PlantDetailsActivity;
import app.cache.CacheStrategy;
import app.continuation.Resumable;
import app.core.UnitValue;
import app.executor.LoadExecutors;
import app.functions.Func2;
import app.jobs.Scope;
import app.suspend.SuspendBlock;
import app.target.BlockingTarget;

/**
 * Coroutine block that loads the selected plant's main image as a bitmap at HIGH priority, with
 * ImageLoadListener kind 1 attached.
 */
public final class PlantImageLoadJob extends SuspendBlock implements Func2 {
    public final PlantDetailsActivity activity;

    public PlantImageLoadJob(PlantDetailsActivity plantDetailsActivity, Resumable continuation) {
        super(2, continuation);
        this.activity = plantDetailsActivity;
    }

    @Override
    public final Resumable create(Object obj, Resumable continuation) {
        return new PlantImageLoadJob(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh job and runs its body right away, always returning Unit.
        PlantImageLoadJob plantImageLoadJob = (PlantImageLoadJob) create((Scope) obj, (Resumable) obj2);
        UnitValue unit = UnitValue.INSTANCE;
        plantImageLoadJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.google.android.gms.internal.play_billing.B_2.t(obj);
        PlantDetailsActivity plantDetailsActivity = this.activity;
        com.bumptech.glide.m_2 requestManager = com.bumptech.glide.b_2.b(plantDetailsActivity).d(plantDetailsActivity);
        requestManager.getClass();
        com.bumptech.glide.k_2 bitmapRequest = new com.bumptech.glide.k_2(requestManager.y, requestManager, Bitmap.class, requestManager.z).a(com.bumptech.glide.m_2.I);
        int defaultFlag = PlantDetailsActivity.defaultFlag;
        PlantItem plantItem = (PlantItem) plantDetailsActivity.getViewModel().selectedAlias.d();
        // The image is null when no plant is selected, and it is passed on as is.
        String image = plantItem != null ? plantItem.getImage() : null;
        com.bumptech.glide.k_2 listenedRequest = ((com.bumptech.glide.k_2) ((com.bumptech.glide.k_2) bitmapRequest.w(image).d(CacheStrategy.FOR_DETAILS)).i(com.bumptech.glide.g_2.HIGH)).q(new ImageLoadListener(plantDetailsActivity, 1));
        listenedRequest.getClass();
        // The result goes to a BlockingTarget that this method never reads. The outcome reaches
        // the activity only through the listener.
        BlockingTarget target = new BlockingTarget();
        listenedRequest.u(target, target, listenedRequest, LoadExecutors.DEFAULT);
        return UnitValue.INSTANCE;
    }
}
