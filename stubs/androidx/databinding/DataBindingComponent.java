package androidx.databinding;

/**
 * Stand-in for AndroidX data binding's DataBindingComponent (databinding-runtime is not served).
 * The app declares no instance binding adapters, so the component carries no getters: it is the
 * type bindings and mappers pass along.
 */
public interface DataBindingComponent {
}
