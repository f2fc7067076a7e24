/*
 * Consent form dismiss listener that ignores whatever FormError it receives and does nothing when
 * the form closes.
 */
package app.banner;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ConsentFormNoOpListener implements ConsentForm.OnConsentFormDismissedListener {

    public ConsentFormNoOpListener() {
        super();
    }

    @Override
    public final void onConsentFormDismissed(FormError error) {
    }
}
