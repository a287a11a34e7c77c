package androidx.databinding;

/**
 * What the data binding plugin generates for an app without binding adapters: an empty
 * component interface.
 */
public interface DataBindingComponent {
}
