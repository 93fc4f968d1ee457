/*
 * Glue the data-binding compiler generates into every app that uses data binding; this project
 * builds without that compiler, so it is written by hand. The app uses no instance binding
 * adapters, so the component has no methods. The generated *BindingImpl classes and the
 * DataBinderMapper implementations take it as a parameter type.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
