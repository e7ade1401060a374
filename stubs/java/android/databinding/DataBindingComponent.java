/*
 * Stand-in for the DataBindingComponent interface that the data binding compiler generates. This
 * app declares no binding adapters that need an instance, so the component carries no members.
 */
package android.databinding;

public interface DataBindingComponent {
}
