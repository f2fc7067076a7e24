package app.banner;

import android.content.Intent;

import solmenia.app.talrerix.model.DiseaseItem;
import solmenia.app.talrerix.model.PlantItem;
import solmenia.app.talrerix.ui.activity.DiseaseDetailsActivity;
import solmenia.app.talrerix.ui.activity.PlantDetailsActivity;

import java.util.ArrayList;

import app.analytics.AnalyticsLogger;
import r6.l_2;
import h6.k_2;
import s6.i;

/**
 * Handles a tap on a look-alike item. Action 0 casts the activity to DiseaseDetailsActivity and
 * any other value to PlantDetailsActivity, so the action must match the activity passed in.
 */
public final class SimilarItemClickCallback implements l_2 {
    public final int action;
    public final ArrayList items;
    public final BannerAdActivity activity;

    public SimilarItemClickCallback(ArrayList arrayList, BannerAdActivity baseActivity, int action) {
        this.action = action;
        this.items = arrayList;
        this.activity = baseActivity;
    }

    @Override // r6.l_2
    public final Object invoke(Object value) {
        kotlin.Unit unit = k_2.a;
        ArrayList arrayList = this.items;
        int action = this.action;
        BannerAdActivity baseActivity = this.activity;
        // The value is the tapped index and must lie within items, or get throws.
        int intValue = ((Number) value).intValue();
        switch (action) {
            case 0:
                int diseaseFlag = DiseaseDetailsActivity.initialFlag;
                i.f("$otherDiseases", arrayList);
                DiseaseDetailsActivity diseaseDetailsActivity = (DiseaseDetailsActivity) baseActivity;
                i.f("this$0", diseaseDetailsActivity);
                Object selectedDisease = arrayList.get(intValue);
                i.e("get(...)", selectedDisease);
                DiseaseItem diseaseItem = (DiseaseItem) selectedDisease;
                // A copy without the tapped item. Tapping index 1 of [A, B, C] sends B as the item
                // and [A, C] as the others; items itself is not changed.
                ArrayList otherDiseases = new ArrayList(arrayList);
                otherDiseases.remove(intValue);
                // The current intent is edited in place and started again, so a new details screen
                // opens over this one, and this screen's own intent now holds the new extras too.
                diseaseDetailsActivity.getIntent().putExtra("diseaseItem", diseaseItem);
                diseaseDetailsActivity.getIntent().putExtra("otherDiseases", otherDiseases);
                Intent intent = diseaseDetailsActivity.getIntent();
                String diseaseFilePath = (String) diseaseDetailsActivity.getViewModel().loadingState.getValue();
                // A missing file path is sent as an empty string rather than left out.
                if (diseaseFilePath == null) {
                    diseaseFilePath = "";
                }
                intent.putExtra("filePath", diseaseFilePath);
                diseaseDetailsActivity.startActivity(diseaseDetailsActivity.getIntent());
                AnalyticsLogger.logEvent("zz_tap_disease_look_like_item");
                return unit;
            default:
                int plantFlag = PlantDetailsActivity.defaultFlag;
                i.f("$otherPlants", arrayList);
                PlantDetailsActivity plantDetailsActivity = (PlantDetailsActivity) baseActivity;
                i.f("this$0", plantDetailsActivity);
                Object selectedPlant = arrayList.get(intValue);
                i.e("get(...)", selectedPlant);
                PlantItem plantItem = (PlantItem) selectedPlant;
                // A copy without the tapped item. Tapping index 0 of [A, B] sends A as the item
                // and [B] as the others; items itself is not changed.
                ArrayList otherPlants = new ArrayList(arrayList);
                otherPlants.remove(intValue);
                plantDetailsActivity.getIntent().putExtra("plantItem", plantItem);
                plantDetailsActivity.getIntent().putExtra("otherPlants", otherPlants);
                Intent intent2 = plantDetailsActivity.getIntent();
                String plantFilePath = (String) plantDetailsActivity.getViewModel().plantLiveData.getValue();
                // A missing file path is sent as an empty string rather than left out.
                if (plantFilePath == null) {
                    plantFilePath = "";
                }
                intent2.putExtra("filePath", plantFilePath);
                plantDetailsActivity.startActivity(plantDetailsActivity.getIntent());
                AnalyticsLogger.logEvent("zz_tap_plant_look_like_item");
                return unit;
        }
    }
}
