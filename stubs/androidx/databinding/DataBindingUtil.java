package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for AndroidX data binding's DataBindingUtil (databinding-runtime is not served):
 * inflates a layout or sets it as an activity's content and hands its root view(s) to the app's
 * binder mapper, which builds the layout's binding class.
 *
 * The mapper is the class a data binding build generates as androidx.databinding.DataBinderMapperImpl
 * (a MergedDataBinderMapper that adds the app's own mapper); it is looked up by that name, so this
 * file compiles before the app's part exists. Without it no layout is known and binding gives null.
 */
public class DataBindingUtil {
    static final String GENERATED_MAPPER = "androidx.databinding.DataBinderMapperImpl";

    private static final DataBinderMapper sMapper = createMapper();

    private DataBindingUtil() {
    }

    private static DataBinderMapper createMapper() {
        MergedDataBinderMapper merged = new MergedDataBinderMapper();
        try {
            Class<?> generated = Class.forName(GENERATED_MAPPER);
            merged.addMapper((DataBinderMapper) generated.getDeclaredConstructor().newInstance());
        } catch (ClassNotFoundException e) {
            // No generated mapper in this build: nothing is bound.
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + GENERATED_MAPPER, e);
        }
        return merged;
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        // The app sets no default component, so every binding gets none.
        DataBindingComponent bindingComponent = null;
        boolean attaching = parent != null && attachToParent;
        int firstNew = attaching ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (attaching) {
            // inflate returned the parent: the layout's roots are the children it gained.
            return bindToAddedViews(bindingComponent, parent, firstNew, layoutId);
        }
        return bind(bindingComponent, view, layoutId);
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return bindToAddedViews(null, content, 0, layoutId);
    }

    /** The binding whose root is this view, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T getBinding(View view) {
        return (T) ViewDataBinding.getBinding(view);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root, int layoutId) {
        return (T) sMapper.getDataBinder(bindingComponent, root, layoutId);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View[] roots, int layoutId) {
        return (T) sMapper.getDataBinder(bindingComponent, roots, layoutId);
    }

    /** Binds the children parent gained from index firstNew on: one root, or several of a merge. */
    private static <T extends ViewDataBinding> T bindToAddedViews(DataBindingComponent component, ViewGroup parent,
            int firstNew, int layoutId) {
        int count = parent.getChildCount() - firstNew;
        if (count == 1) {
            return bind(component, parent.getChildAt(firstNew), layoutId);
        }
        View[] roots = new View[count];
        for (int i = 0; i < count; i++) {
            roots[i] = parent.getChildAt(firstNew + i);
        }
        return bind(component, roots, layoutId);
    }
}
