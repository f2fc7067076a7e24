package app.banner;

import solmenia.app.talrerix.ui.activity.IdentifyActivity;

import java.util.ArrayList;

/**
 * Result callback for the identify screen. Mode 0 opens plant details and any other mode opens
 * disease details.
 */
public final class IdentifyResultHandler implements r6.l_2 {

    public final int mode;
    public final IdentifyActivity activity;

    public IdentifyResultHandler(IdentifyActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p) {
        kotlin.Unit unit = h6.k_2.a;
        IdentifyActivity act = this.activity;
        int flag = this.mode;

        ArrayList list = (ArrayList) p;
        switch (flag) {
            case 0: {
                int classInit = IdentifyActivity.initialFlag;
                s6.i.f("this$0", act);
                s6.i.c(list);
                // Empty results are dropped, and so are results that arrive while the screen is
                // not resumed. No details screen opens in either case.
                if (!list.isEmpty() && act.isResumed) {
                    act.openPlantDetails(list);
                }
                break;
            }
            default: {
                int classInit = IdentifyActivity.initialFlag;
                s6.i.f("this$0", act);
                s6.i.c(list);
                if (!list.isEmpty() && act.isResumed) {
                    act.openDiseaseDetails(list);
                }
                break;
            }
        }
        return unit;
    }
}
