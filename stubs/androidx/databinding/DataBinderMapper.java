package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for AndroidX data binding's DataBinderMapper (databinding-runtime is not served): the
 * table from layout ids to binding classes that each module's generated mapper fills in.
 */
public abstract class DataBinderMapper {
    /** Binds a layout with one root view; null when the layout is not this mapper's. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    /** Binds a layout whose root is a merge (several root views); null when not this mapper's. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    /** The layout id for a root tag "layout/<name>_0"; 0 when unknown. */
    public abstract int getLayoutId(String tag);

    /** The variable name for a BR id; null when unknown. */
    public abstract String convertBrIdToString(int id);

    /** Mappers of the modules this one depends on; they are merged in with it. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
