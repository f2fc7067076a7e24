package solmenia.app.talrerix.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import solmenia.app.talrerix.R;

/**
 * Binding of the intro upgrade screen, which shows the paywall layout inflated on its own.
 */
public final class PaywallVariantBinding extends PaywallBinding {
    private PaywallVariantBinding(@NonNull View root) {
        super(null, root);
    }

    @NonNull
    public static PaywallVariantBinding inflate(@NonNull LayoutInflater inflater) {
        return new PaywallVariantBinding(inflater.inflate(R.layout.paywall, null, false));
    }
}
