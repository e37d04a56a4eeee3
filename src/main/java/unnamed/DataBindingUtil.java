/*
 * Creates data-binding objects for layouts by handing views to a shared DataBinderMapper.
 * bindActivity sets the activity's content and binds the views under the content frame. inflate
 * either binds the single inflated view or, when inflating into a parent, binds only the children
 * that inflation appended, found by comparing child counts before and after. defaultComponent is
 * used by every overload that takes no component.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

public class DataBindingUtil {
    /**
     * Static and replaceable; every bind call in this class goes through it.
     */
    public static DataBinderMapper mapper = new DataBinderMapperImpl();

    public static DataBindingComponent defaultComponent = null;

    public static  <T extends ViewDataBinding> T bindActivity(Activity activity, int layoutId) {
        return bindActivity(activity, layoutId, defaultComponent);
    }

    public static  <T extends ViewDataBinding> T bindActivity(Activity activity, int layoutId, DataBindingComponent bindingComponent) {
        activity.setContentView(layoutId);
        View decorView = activity.getWindow().getDecorView();
        ViewGroup contentView = decorView.findViewById(android.R.id.content);
        // A start index of 0 treats every child of the content frame as part of this layout.
        return bindChildren(bindingComponent, contentView, 0, layoutId);
    }

    public static  <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View view, int layoutId) {
        return (T) mapper.getDataBinder(bindingComponent, view, layoutId);
    }

    public static  <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View[] roots, int layoutId) {
        return (T) mapper.getDataBinder(bindingComponent, roots, layoutId);
    }

    public static  <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, defaultComponent);
    }

    public static  <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent, DataBindingComponent bindingComponent) {
        // Only when attached to a parent can the new views be found among its children; otherwise
        // the inflated view itself is bound.
        final boolean useChildren = parent != null && attachToParent;
        // The child count before inflating marks where new views begin: a parent with 2 children
        // that gains 3 gives start 2, and the new views sit at 2, 3 and 4.
        final int startChildren = useChildren ? parent.getChildCount() : 0;
        final View view = inflater.inflate(layoutId, parent, attachToParent);
        if (useChildren) {
            return bindChildren(bindingComponent, parent, startChildren, layoutId);
        } else {
            return bind(bindingComponent, view, layoutId);
        }
    }

    public static  <T extends ViewDataBinding> T bindChildren(DataBindingComponent bindingComponent, ViewGroup parent, int startChildren, int layoutId) {
        final int endChildren = parent.getChildCount();
        final int childrenAdded = endChildren - startChildren;
        // One new child uses the single-view mapper call; any other count, including several
        // children, goes in as an array.
        if (childrenAdded == 1) {
            final View childView = parent.getChildAt(endChildren - 1);
            return bind(bindingComponent, childView, layoutId);
        } else {
            final View[] childViews = new View[childrenAdded];
            for (int i = 0; i < childrenAdded; i++) {
                // Children are copied in order from startChildren, so the array keeps their order
                // in the parent.
                childViews[i] = parent.getChildAt(i + startChildren);
            }
            return bind(bindingComponent, childViews, layoutId);
        }
    }
}
