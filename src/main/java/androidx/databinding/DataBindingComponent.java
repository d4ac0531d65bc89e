package androidx.databinding;

/**
 * The app's binding component, as the data-binding compiler writes it: none of its layouts uses
 * a binding adapter that needs an instance, so it declares nothing.
 */
public interface DataBindingComponent {
}
