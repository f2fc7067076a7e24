// Stand-in for the generated data-binding mapper: maps each layout id to its binding class (no compiler runs here).
package androidx.databinding;

import android.view.View;

import solmenia.app.talrerix.R;
import solmenia.app.talrerix.databinding.GuideContentBinding;
import solmenia.app.talrerix.databinding.PaywallBinding;

public class DataBinderMapperImpl {

    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (layoutId == R.layout.guide) {
            return new GuideContentBinding(component, view);
        }
        if (layoutId == R.layout.paywall) {
            return new PaywallBinding(component, view);
        }
        throw new IllegalArgumentException("No binding for layout " + view.getResources().getResourceName(layoutId) + " (tag " + tag + ")");
    }
}
