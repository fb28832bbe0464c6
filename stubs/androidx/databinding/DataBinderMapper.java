/* Stand-in for androidx.databinding's runtime (not served): turns a layout id plus its inflated
 * root into a binding, and answers the tag -> layout id and BR id -> name lookups. */
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    // Null when the mapper does not know layoutId.
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
                                                  int layoutId);

    // For layouts whose root is <merge>: one view per top-level child.
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
                                                  int layoutId);

    // 0 when the tag names no known layout.
    public abstract int getLayoutId(String tag);

    // Null when the BR id is unknown.
    public abstract String convertBrIdToString(int id);

    // Mappers of libraries this one builds on; MergedDataBinderMapper adds them too.
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
