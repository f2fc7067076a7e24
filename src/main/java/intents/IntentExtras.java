package intents;

import android.content.Intent;

import java.io.Serializable;

import solmenia.app.talrerix.model.DiseaseItem;

/**
 * Typed reads of intent extras with the getter that API 33 added.
 */
public final class IntentExtras {
    private IntentExtras() {}

    public static Serializable readDiseaseItem(Intent intent) {
        return intent.getSerializableExtra("diseaseItem", DiseaseItem.class);
    }
}
