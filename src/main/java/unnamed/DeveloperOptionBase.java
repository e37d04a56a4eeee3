package unnamed;

import android.content.Context;

/**
 * One row of the developer screen (DeveloperActivity, ItemViewHolder): a title, a description
 * (by default the option's summary), what a tap does and what a long press does. Each returns true
 * when the row's description has to be shown again.
 */
public abstract class DeveloperOptionBase {

    /** Told the new value when an option changes it outside a tap (e.g. from a dialog). */
    public interface DescriptionListener {
        void onValueChanged(String value);
    }

    public final Context context;
    public final Context baseContext;
    public DescriptionListener listener;

    public DeveloperOptionBase(Context context) {
        this.context = context;
        this.baseContext = context;
    }

    public abstract String getTitle();

    public String getSummary() {
        return null;
    }

    public String getDescription() {
        return getSummary();
    }

    public void setDescriptionListener(DescriptionListener listener) {
        this.listener = listener;
    }

    /** A tap on the row. */
    public Boolean onClick() {
        return onSelected();
    }

    /** What the option does when picked; nothing by default. */
    public Boolean onSelected() {
        return false;
    }

    /** A long press on the row; nothing by default. */
    public Boolean onLongClick() {
        return false;
    }
}
