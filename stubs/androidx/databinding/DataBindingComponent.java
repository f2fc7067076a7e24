// Stand-in for the data-binding runtime (not served here): the component handed to bindings; no adapters are used.
package androidx.databinding;

public interface DataBindingComponent {
}
