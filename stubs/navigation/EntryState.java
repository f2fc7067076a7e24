// Stand-in for the shortened name of navigation's NavigatorState (navigation 2.4 and later; this build has 2.3.5):
// the back-stack entries whose transitions are under way.
package navigation;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import flow.ValueFlow;

public class EntryState {
    public final Transitions transitions = new Transitions();

    /** Marks the entry as in transition. */
    public void transitionEntry(BackStackEntry entry) {
        Set<BackStackEntry> next = new LinkedHashSet<>(transitions.entries());
        next.add(entry);
        transitions.flow.setValue(Collections.unmodifiableSet(next));
    }

    /** Ends the entry's transition. */
    public void markTransitionComplete(BackStackEntry entry) {
        Set<BackStackEntry> next = new LinkedHashSet<>(transitions.entries());
        next.remove(entry);
        transitions.flow.setValue(Collections.unmodifiableSet(next));
    }

    public static final class Transitions {
        public final ValueFlow flow = new ValueFlow(Collections.<BackStackEntry>emptySet());

        @SuppressWarnings("unchecked")
        Set<BackStackEntry> entries() {
            return (Set<BackStackEntry>) flow.getValue();
        }
    }
}
