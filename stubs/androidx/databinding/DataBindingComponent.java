package androidx.databinding;

/**
 * Stand-in for the data binding runtime's component interface: the app passes none.
 */
public interface DataBindingComponent {
}
