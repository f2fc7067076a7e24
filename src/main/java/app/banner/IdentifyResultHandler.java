/*
 * Kotlin one-argument function that receives an identification result list and opens the matching
 * details screen on the identify activity. Mode 0 opens plant details; any other mode opens
 * disease details. The function always returns Unit.
 */
package app.banner;

import solmenia.app.talrerix.ui.activity.IdentifyActivity;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class IdentifyResultHandler implements Function1 {

    public final int mode;
    public final IdentifyActivity activity;

    public IdentifyResultHandler(IdentifyActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p) {
        kotlin.Unit unit = Unit.INSTANCE;
        IdentifyActivity act = this.activity;
        int flag = this.mode;

        // The argument is cast to ArrayList without a check; a null list fails the non-null check
        // that follows.
        ArrayList list = (ArrayList) p;
        switch (flag) {
            case 0: {
                int classInit = IdentifyActivity.initialFlag;
                Intrinsics.checkNotNullParameter(act, "this$0");
                Intrinsics.checkNotNull(list);
                // Empty results are ignored. Results that arrive while the activity is not resumed
                // are dropped rather than opening a screen.
                if (!list.isEmpty() && act.isResumed) {
                    act.openPlantDetails(list);
                }
                break;
            }
            default: {
                int classInit = IdentifyActivity.initialFlag;
                Intrinsics.checkNotNullParameter(act, "this$0");
                Intrinsics.checkNotNull(list);
                if (!list.isEmpty() && act.isResumed) {
                    act.openDiseaseDetails(list);
                }
                break;
            }
        }
        return unit;
    }
}
