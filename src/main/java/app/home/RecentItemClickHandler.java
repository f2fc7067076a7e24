/*
 * Handles two HomeFragment events through one Function1, with kind choosing the body. Kind 0
 * receives a fresh list of recent items and pushes it into the fragment's recentAdapter. Any other
 * kind receives a clicked recent item and starts the matching details activity. Both paths return
 * Unit and read fragment state at call time, so recentAdapter must be assigned before a kind 0
 * call, or invoke throws UninitializedPropertyAccessException.
 */
package app.home;

import adapter.ItemAdapter;

import android.content.Intent;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;

import solmenia.app.talrerix.model.DiseaseItem;
import solmenia.app.talrerix.model.PlantItem;
import solmenia.app.talrerix.model.RecentDiseaseItem;
import solmenia.app.talrerix.model.RecentPlantItem;
import solmenia.app.talrerix.ui.activity.DiseaseDetailsActivity;
import solmenia.app.talrerix.ui.activity.PlantDetailsActivity;
import solmenia.app.talrerix.ui.home.HomeFragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class RecentItemClickHandler implements Function1 {
    public final HomeFragment fragment;
    public final int kind;

    public RecentItemClickHandler(HomeFragment homeFragment, int kind) {
        this.kind = kind;
        this.fragment = homeFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Replaces the recent items shown by the adapter.
                ArrayList arrayList = (ArrayList) obj;
                HomeFragment homeFragment = this.fragment;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                ItemAdapter itemAdapter = homeFragment.recentAdapter;
                // This is Kotlin's lateinit check: throwUninitializedPropertyAccessException
                // always throws, so the throw null below is never reached.
                if (itemAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("recentAdapter");
                    throw null;
                }
                Intrinsics.checkNotNull(arrayList);
                ArrayList arrayList2 = itemAdapter.items;
                // Clearing and refilling keeps the same list object the adapter reads, and
                // notifyDataSetChanged afterwards redraws every row.
                arrayList2.clear();
                arrayList2.addAll(arrayList);
                itemAdapter.notifyDataSetChanged();
                return Unit.INSTANCE;
            default:
                // Opens the details screen of a clicked recent item.
                Fragment fragmentItem = this.fragment;
                Intrinsics.checkNotNullParameter(fragmentItem, "this$0");
                Intrinsics.checkNotNullParameter(obj, "it");
                if (obj instanceof RecentPlantItem) {
                    RecentPlantItem recentPlantItem = (RecentPlantItem) obj;
                    // Both extras carry this copy. Its first element opens as the main plant, and
                    // the whole list, first element included, goes along as otherPlants. An empty
                    // plants list makes CollectionsKt.first throw NoSuchElementException.
                    ArrayList arrayList3 = new ArrayList(recentPlantItem.getPlants());
                    PlantItem plantItem = (PlantItem) CollectionsKt.first(arrayList3);
                    Intent intent = new Intent(fragmentItem.requireContext(), PlantDetailsActivity.class);
                    intent.putExtra("plantItem", plantItem);
                    intent.putExtra("otherPlants", arrayList3);
                    // filePath passes the recent item's image path on to the details screen.
                    intent.putExtra("filePath", recentPlantItem.getImagePath());
                    fragmentItem.startActivity(intent);
                } else if (obj instanceof RecentDiseaseItem) {
                    RecentDiseaseItem recentDiseaseItem = (RecentDiseaseItem) obj;
                    ArrayList arrayList4 = new ArrayList(recentDiseaseItem.getDiseases());
                    DiseaseItem diseaseItem = (DiseaseItem) CollectionsKt.first(arrayList4);
                    Intent intent2 = new Intent(fragmentItem.requireContext(), DiseaseDetailsActivity.class);
                    intent2.putExtra("diseaseItem", diseaseItem);
                    intent2.putExtra("otherDiseases", arrayList4);
                    intent2.putExtra("filePath", recentDiseaseItem.getImagePath());
                    fragmentItem.startActivity(intent2);
                }
                return Unit.INSTANCE;
        }
    }
}
