/* Stand-in for androidx.databinding's runtime (not served): the binding component type.
 * The app declares no binding adapters, so it has no methods. */
package androidx.databinding;

public interface DataBindingComponent {
}
