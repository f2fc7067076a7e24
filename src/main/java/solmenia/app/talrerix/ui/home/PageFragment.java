/*
 * Shows the current navigation destination's label, centred in a TextView built in code that
 * serves as the whole view.
 */
package solmenia.app.talrerix.ui.home;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

/** A drawer destination with no content of its own: it shows the destination's label. */
public final class PageFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView text = new TextView(inflater.getContext());
        text.setGravity(Gravity.CENTER);
        NavDestination destination = NavHostFragment.findNavController(this).getCurrentDestination();
        // With no current destination, the text is set to null and the view shows nothing.
        text.setText(destination != null ? destination.getLabel() : null);
        return text;
    }
}
