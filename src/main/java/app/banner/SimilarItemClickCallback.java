/*
 * Handles a tap on a similar item in a details screen by reopening the same activity on the chosen
 * item. Action 0 treats the host as DiseaseDetailsActivity holding DiseaseItem entries, and any
 * other value treats it as PlantDetailsActivity holding PlantItem entries. The tapped index picks
 * the item, and the rest of the list becomes the new list of others. The current image path from
 * the view model is carried over as filePath. The activity's own intent is changed and passed to
 * startActivity, so the new screen starts with the old extras plus these replaced keys.
 */
package app.banner;

import android.content.Intent;

import solmenia.app.talrerix.model.DiseaseItem;
import solmenia.app.talrerix.model.PlantItem;
import solmenia.app.talrerix.ui.activity.DiseaseDetailsActivity;
import solmenia.app.talrerix.ui.activity.PlantDetailsActivity;

import java.util.ArrayList;

import app.analytics.AnalyticsLogger;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class SimilarItemClickCallback implements Function1 {
    public final int action;
    /**
     * The full list, including the item that will be tapped. It is copied before removal and never
     * changed itself.
     */
    public final ArrayList items;
    /**
     * Cast to the concrete screen type for each action. Pairing action 0 with a plant screen, or
     * the other way round, throws ClassCastException.
     */
    public final BannerAdActivity activity;

    public SimilarItemClickCallback(ArrayList arrayList, BannerAdActivity baseActivity, int action) {
        this.action = action;
        this.items = arrayList;
        this.activity = baseActivity;
    }

    @Override // Function1
    public final Object invoke(Object value) {
        kotlin.Unit unit = Unit.INSTANCE;
        ArrayList arrayList = this.items;
        int action = this.action;
        BannerAdActivity baseActivity = this.activity;
        // The tapped index. An index outside the list throws from get before any extra is written.
        int intValue = ((Number) value).intValue();
        switch (action) {
            case 0:
                int diseaseFlag = DiseaseDetailsActivity.initialFlag;
                Intrinsics.checkNotNullParameter(arrayList, "$otherDiseases");
                DiseaseDetailsActivity diseaseDetailsActivity = (DiseaseDetailsActivity) baseActivity;
                Intrinsics.checkNotNullParameter(diseaseDetailsActivity, "this$0");
                Object selectedDisease = arrayList.get(intValue);
                Intrinsics.checkNotNullExpressionValue(selectedDisease, "get(...)");
                DiseaseItem diseaseItem = (DiseaseItem) selectedDisease;
                // Example: with [A, B, C] and index 1, B becomes the shown disease and [A, C] the
                // new others.
                ArrayList otherDiseases = new ArrayList(arrayList);
                // intValue is a primitive int, so this removes by position, not by matching an
                // object.
                otherDiseases.remove(intValue);
                diseaseDetailsActivity.getIntent().putExtra("diseaseItem", diseaseItem);
                diseaseDetailsActivity.getIntent().putExtra("otherDiseases", otherDiseases);
                Intent intent = diseaseDetailsActivity.getIntent();
                // A missing path becomes an empty string, so the filePath extra is always a
                // String.
                String diseaseFilePath = (String) diseaseDetailsActivity.getViewModel().loadingState.getValue();
                if (diseaseFilePath == null) {
                    diseaseFilePath = "";
                }
                intent.putExtra("filePath", diseaseFilePath);
                // The same Intent object is reused, so any earlier extras not overwritten above
                // also reach the new screen.
                diseaseDetailsActivity.startActivity(diseaseDetailsActivity.getIntent());
                AnalyticsLogger.logEvent("zz_tap_disease_look_like_item");
                return unit;
            default:
                int plantFlag = PlantDetailsActivity.defaultFlag;
                Intrinsics.checkNotNullParameter(arrayList, "$otherPlants");
                PlantDetailsActivity plantDetailsActivity = (PlantDetailsActivity) baseActivity;
                Intrinsics.checkNotNullParameter(plantDetailsActivity, "this$0");
                Object selectedPlant = arrayList.get(intValue);
                Intrinsics.checkNotNullExpressionValue(selectedPlant, "get(...)");
                PlantItem plantItem = (PlantItem) selectedPlant;
                ArrayList otherPlants = new ArrayList(arrayList);
                // Removes by position for the same reason as the disease branch; for [A, B, C]
                // with index 0, the others become [B, C].
                otherPlants.remove(intValue);
                plantDetailsActivity.getIntent().putExtra("plantItem", plantItem);
                plantDetailsActivity.getIntent().putExtra("otherPlants", otherPlants);
                Intent intent2 = plantDetailsActivity.getIntent();
                // The image path comes from a different LiveData than on the disease screen, and a
                // missing value again becomes an empty string.
                String plantFilePath = (String) plantDetailsActivity.getViewModel().plantLiveData.getValue();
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
