/*
 * Maps the paywall layout's thirteen ID'd views into public fields once, at construction. The
 * static table numbers each id by its place in the ids array, and mapBindings fills a 14-slot
 * array with the root in slot 0. The private constructor then casts each slot into its field.
 * Nothing is observed, so the rebind methods do no work.
 */
package solmenia.app.talrerix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import solmenia.app.talrerix.R;

/**
 * Binding of the paywall layout (the upgrade screens): the views the screens read, found by id.
 * It has no variables, so a binding pass has nothing to update.
 */
public class PaywallBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        int[] ids = {R.id.layout_content, R.id.layout_close, R.id.btn_close, R.id.layout_reasons, R.id.view_padding,
                R.id.layout_buttons, R.id.layout_subscribe, R.id.btn_trial, R.id.textview_price_trial, R.id.btn_monthly,
                R.id.textview_price_monthly, R.id.btn_onetime, R.id.textview_price_onetime};
        // ids[i] gets slot i + 1, so layout_content gets 1 and textview_price_onetime gets 13,
        // matching bindings[1] to bindings[13] in the constructor. Reordering the array would
        // shift every cast below.
        for (int i = 0; i < ids.length; i++) {
            sViewsWithIds.put(ids[i], i + 1);
        }
    }

    @NonNull public final LinearLayout layoutContent;
    @NonNull public final LinearLayout layoutClose;
    @NonNull public final ImageView btnClose;
    @NonNull public final LinearLayout layoutReasons;
    @NonNull public final View viewPadding;
    @NonNull public final LinearLayout layoutButtons;
    @NonNull public final LinearLayout layoutSubscribe;
    @NonNull public final LinearLayout btnTrial;
    @NonNull public final TextView textviewPriceTrial;
    @NonNull public final LinearLayout btnMonthly;
    @NonNull public final TextView textviewPriceMonthly;
    @NonNull public final LinearLayout btnOnetime;
    @NonNull public final TextView textviewPriceOnetime;

    public PaywallBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 must be one more than the highest slot, 13, so that every mapped view fits in the
        // array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private PaywallBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots, since this binding registers no observables.
        super(bindingComponent, root, 0);
        layoutContent = (LinearLayout) bindings[1];
        layoutClose = (LinearLayout) bindings[2];
        btnClose = (ImageView) bindings[3];
        layoutReasons = (LinearLayout) bindings[4];
        viewPadding = (View) bindings[5];
        layoutButtons = (LinearLayout) bindings[6];
        layoutSubscribe = (LinearLayout) bindings[7];
        btnTrial = (LinearLayout) bindings[8];
        textviewPriceTrial = (TextView) bindings[9];
        btnMonthly = (LinearLayout) bindings[10];
        textviewPriceMonthly = (TextView) bindings[11];
        btnOnetime = (LinearLayout) bindings[12];
        textviewPriceOnetime = (TextView) bindings[13];
        // Tags the root so that the binding can be looked up later from the view.
        setRootTag(root);
    }

    /**
     * Requests no rebind, because there is nothing to bind.
     */
    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Never pending, so a pending-bindings check never leads to executeBindings.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
