// Stand-in for the data binding runtime's mapper: turns a layout (id or root tag) into its binding.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId);

    /**
     * The layout id for a root tag "layout/<name>_0", 0 when unknown.
     */
    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);

    /**
     * Mappers this one relies on (merged in by MergedDataBinderMapper).
     */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
