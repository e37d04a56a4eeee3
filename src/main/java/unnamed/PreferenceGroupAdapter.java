/*
 * Turns a preference group tree into the flat list a RecyclerView shows. rebuildPreferences
 * detaches the previous entries and has flattenInto gather every descendant into allPreferences,
 * recording each distinct PreferenceViewType. flattenGroup then builds visiblePreferences,
 * skipping children whose y() is false and moving entries past a collapsible group's K() limit
 * behind an ExpandButton. If the preference manager supplies a comparator, the old and new visible
 * lists are diffed; otherwise the whole list is refreshed. b(Preference) redraws one row in place,
 * a(Preference) schedules a full rebuild on the handler, and view type numbers are indices into
 * viewTypes.
 */
package unnamed;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import androidx.core.view.ViewCompat;
import androidx.preference.ExpandButton;
import androidx.preference.PreferenceViewHolder;
import androidx.preference.R.styleable;
import androidx.recyclerview.widget.DiffUtil;

public class PreferenceGroupAdapter extends RecyclerView.Adapter<PreferenceViewHolder> implements Preference.b, PreferenceGroup.c {
    /**
     * Every collected descendant, including entries that are hidden or collapsed;
     * rebuildPreferences passes null to each one through a before replacing this list.
     */
    public List<Preference> allPreferences;
    /**
     * new Handler() binds to the looper of the constructing thread and throws if that thread has
     * none, so the adapter must be built on a looper thread.
     */
    public Handler handler;
    public PreferenceGroup rootGroup;
    /**
     * One shared instance, so removeCallbacks can drop a pending rebuild before a new one is
     * posted.
     */
    public Runnable updateRunnable = new Runnable() {
        @Override // java.lang.Runnable
        public void run() {
            PreferenceGroupAdapter.this.rebuildPreferences();
        }
    };
    /**
     * Rows actually shown; getItem, getItemCount and the binding methods all index into this list.
     */
    public List<Preference> visiblePreferences;
    /**
     * Entries are only ever appended, and a type's position is its view type number, so entries
     * must not be removed or reordered while holders exist.
     */
    public List<PreferenceViewType> viewTypes;

    /**
     * Key for view types: two preferences share a type only when class name, layout resource and
     * widget layout resource all match.
     */
    public static class PreferenceViewType {
        public String className;
        public int layoutResource;
        public int widgetLayoutResource;

        public PreferenceViewType(Preference preference) {
            this.className = preference.getClass().getName();
            this.layoutResource = preference.j();
            this.widgetLayoutResource = preference.s();
        }

        @Override // java.lang.Object
        public boolean equals(Object obj) {
            if (!(obj instanceof PreferenceViewType)) {
                return false;
            }
            PreferenceViewType preferenceViewType = (PreferenceViewType) obj;
            return this.layoutResource == preferenceViewType.layoutResource && this.widgetLayoutResource == preferenceViewType.widgetLayoutResource && TextUtils.equals(this.className, preferenceViewType.className);
        }

        @Override // java.lang.Object
        public int hashCode() {
            // Uses the 17/31 scheme (527 is 17*31) over the same three fields that equals
            // compares, so equal keys always hash equally.
            return ((((527 + this.layoutResource) * 31) + this.widgetLayoutResource) * 31) + this.className.hashCode();
        }
    }

    public PreferenceGroupAdapter(PreferenceGroup preferenceGroup) {
        this.rootGroup = preferenceGroup;
        this.handler = new Handler();
        this.rootGroup.a(this);
        this.allPreferences = new ArrayList();
        this.visiblePreferences = new ArrayList();
        this.viewTypes = new ArrayList();
        PreferenceGroup preferenceGroup2 = this.rootGroup;
        // Stable ids follow P() when the root is a PreferenceScreen and are on otherwise;
        // setHasStableIds must run before observers attach, and that holds here inside the
        // constructor.
        setHasStableIds(preferenceGroup2 instanceof PreferenceScreen ? ((PreferenceScreen) preferenceGroup2).P() : true);
        // Fills the lists immediately so item counts are valid before the first layout.
        rebuildPreferences();
    }

    /**
     * Returns null for out-of-range positions, yet getItemId, getItemViewType and onBindViewHolder
     * dereference the result directly, so they rely on valid positions.
     */
    public Preference getItem(int i) {
        if (i < 0 || i >= getItemCount()) {
            return null;
        }
        return this.visiblePreferences.get(i);
    }

    public void rebuildPreferences() {
        for (Preference preference : this.allPreferences) {
            preference.a((Preference.b) null);
        }
        int size = this.allPreferences.size();
        // The old size only sets the capacity of the fresh list; the previous list object is
        // replaced rather than cleared.
        this.allPreferences = new ArrayList(size);
        flattenInto(this.allPreferences, this.rootGroup);
        // Keeps the previous visible list in a local so the diff can compare old against new after
        // the field is reassigned.
        final List<Preference> list = this.visiblePreferences;
        final List<Preference> flattenGroup = flattenGroup(this.rootGroup);
        this.visiblePreferences = flattenGroup;
        PreferenceManager preferenceManager = this.rootGroup.n();
        if (preferenceManager == null || preferenceManager.getComparator() == null) {
            // Without a manager or comparator, the whole list is reported as changed, so no
            // per-item animations run.
            notifyDataSetChanged();
        } else {
            // Dispatch fine-grained updates by diffing the old and new visible lists.
            final PreferenceManager.PreferenceComparator comparator = preferenceManager.getComparator();
            DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int a() {
                    return flattenGroup.size();
                }

                @Override
                public int b() {
                    return list.size();
                }

                // Both index-pair callbacks take an old-list index first and a new-list index
                // second.
                @Override
                public boolean a(int i, int i2) {
                    return comparator.arePreferencesTheSame((Preference) list.get(i), (Preference) flattenGroup.get(i2));
                }

                @Override
                public boolean b(int i, int i2) {
                    return comparator.arePreferencesContentEqual((Preference) list.get(i), (Preference) flattenGroup.get(i2));
                }
            }).a(this);
        }
        // Runs only after visiblePreferences has been replaced and change notifications have been
        // sent.
        for (Preference preference2 : this.allPreferences) {
            preference2.a();
        }
    }

    @Override
    public void b(Preference preference) {
        // indexOf relies on equals, so a preference that is hidden or behind an expand button is
        // ignored; passing it as the payload allows a partial rebind.
        int indexOf = this.visiblePreferences.indexOf(preference);
        if (indexOf != -1) {
            notifyItemChanged(indexOf, preference);
        }
    }

    @Override
    public void a(Preference preference) {
        // Removing the pending callback before posting collapses several calls made before the
        // handler runs into a single rebuild.
        this.handler.removeCallbacks(this.updateRunnable);
        this.handler.post(this.updateRunnable);
    }

    /**
     * Counter i tracks items against the K() limit. Example with K() at 2 and children A, B, then
     * group G (N() true, not collapsible, with C and D), then E: A and B stay visible and bring i
     * to 2. G, C, D and E then go to the hidden list, leaving i at 5. Since 5 exceeds 2, an
     * ExpandButton holding G, C, D and E follows A and B.
     */
    public final List<Preference> flattenGroup(PreferenceGroup preferenceGroup) {
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        int count = preferenceGroup.M();
        int i = 0;
        for (int i2 = 0; i2 < count; i2++) {
            Preference child = preferenceGroup.g(i2);
            // Children whose y() is false are skipped and do not count toward the limit.
            if (child.y()) {
                if (!isCollapsible(preferenceGroup) || i < preferenceGroup.K()) {
                    arrayList.add(child);
                } else {
                    arrayList2.add(child);
                }
                // A group entry does not raise the counter itself; only leaves and entries
                // returned from a nested flatten do.
                if (!(child instanceof PreferenceGroup)) {
                    i++;
                } else {
                    PreferenceGroup preferenceGroup2 = (PreferenceGroup) child;
                    // When N() is false, only the group entry is listed; its children are not
                    // walked.
                    if (preferenceGroup2.N()) {
                        // Throws IllegalStateException when both the outer group and the nested
                        // group are collapsible.
                        if (!isCollapsible(preferenceGroup) || !isCollapsible(preferenceGroup2)) {
                            for (Preference preference : flattenGroup(preferenceGroup2)) {
                                if (!isCollapsible(preferenceGroup) || i < preferenceGroup.K()) {
                                    arrayList.add(preference);
                                } else {
                                    arrayList2.add(preference);
                                }
                                i++;
                            }
                        } else {
                            throw new IllegalStateException("Nesting an expandable group inside of another expandable group is not supported!");
                        }
                    } else {
                        continue;
                    }
                }
            }
        }
        // The button is added only when the count strictly exceeds K().
        if (isCollapsible(preferenceGroup) && i > preferenceGroup.K()) {
            arrayList.add(createExpandButton(preferenceGroup, arrayList2));
        }
        return arrayList;
    }

    public final ExpandButton createExpandButton(final PreferenceGroup preferenceGroup, List<Preference> list) {
        ExpandButton expandButton = new ExpandButton(preferenceGroup.c(), list, preferenceGroup.g());
        expandButton.a(new Preference.d() {
            @Override // androidx.preference.Preference.d
            public boolean a(Preference preference) {
                // The click handler passes Integer.MAX_VALUE to the group's h, the same value
                // isCollapsible treats as no limit. It then schedules a rebuild through
                // a(Preference) and calls the listener from L() when one exists; the click is
                // always reported as handled.
                preferenceGroup.h(Integer.MAX_VALUE);
                PreferenceGroupAdapter.this.a(preference);
                PreferenceGroup.b listener = preferenceGroup.L();
                if (listener == null) {
                    return true;
                }
                listener.a();
                return true;
            }
        });
        return expandButton;
    }

    public final boolean isCollapsible(PreferenceGroup preferenceGroup) {
        // Integer.MAX_VALUE marks a group with no item limit.
        return preferenceGroup.K() != Integer.MAX_VALUE;
    }

    /**
     * Walks the tree depth first, so each child is listed before its descendants; only groups
     * whose N() is true are descended into.
     */
    public final void flattenInto(List<Preference> list, PreferenceGroup preferenceGroup) {
        preferenceGroup.O();
        int count = preferenceGroup.M();
        for (int i = 0; i < count; i++) {
            Preference child = preferenceGroup.g(i);
            list.add(child);
            PreferenceViewType preferenceViewType = new PreferenceViewType(child);
            // contains uses PreferenceViewType.equals, so each distinct triple is recorded once.
            if (!this.viewTypes.contains(preferenceViewType)) {
                this.viewTypes.add(preferenceViewType);
            }
            if (child instanceof PreferenceGroup) {
                PreferenceGroup preferenceGroup2 = (PreferenceGroup) child;
                if (preferenceGroup2.N()) {
                    flattenInto(list, preferenceGroup2);
                }
            }
            child.a(this);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.g
    public long getItemId(int i) {
        if (!hasStableIds()) {
            // -1 is RecyclerView.NO_ID.
            return -1L;
        }
        return getItem(i).g();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.g
    public int getItemCount() {
        return this.visiblePreferences.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.g
    public int getItemViewType(int i) {
        // Builds a fresh key on each call; an unseen key is appended and its index becomes the
        // type, so with three known types it returns 3.
        PreferenceViewType preferenceViewType = new PreferenceViewType(getItem(i));
        int indexOf = this.viewTypes.indexOf(preferenceViewType);
        if (indexOf != -1) {
            return indexOf;
        }
        int size = this.viewTypes.size();
        this.viewTypes.add(preferenceViewType);
        return size;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.g
    public PreferenceViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type number is the index of the key stored by getItemViewType or flattenInto.
        PreferenceViewType preferenceViewType = this.viewTypes.get(i);
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        TypedArray obtainStyledAttributes = viewGroup.getContext().obtainStyledAttributes(null, styleable.BackgroundStyle);
        // Takes the theme's selectable background, falling back to the platform list selector; the
        // TypedArray is recycled once read.
        Drawable drawable = obtainStyledAttributes.getDrawable(styleable.BackgroundStyle_android_selectableItemBackground);
        if (drawable == null) {
            drawable = ColorStateListLoader.loadDrawable(viewGroup.getContext(), android.R.drawable.list_selector_background);
        }
        obtainStyledAttributes.recycle();
        View inflate = from.inflate(preferenceViewType.layoutResource, viewGroup, false);
        // The fallback background is applied only when the inflated layout defines none.
        if (inflate.getBackground() == null) {
            ViewCompat.setBackground(inflate, drawable);
        }
        ViewGroup viewGroup2 = (ViewGroup) inflate.findViewById(android.R.id.widget_frame);
        if (viewGroup2 != null) {
            int i2 = preferenceViewType.widgetLayoutResource;
            if (i2 != 0) {
                from.inflate(i2, viewGroup2);
            } else {
                // 8 is View.GONE, which hides the widget frame when the type has no widget layout.
                viewGroup2.setVisibility(8);
            }
        }
        return new PreferenceViewHolder(inflate);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.g
    public void onBindViewHolder(PreferenceViewHolder preferenceViewHolder, int i) {
        // Binding is left entirely to the preference for this position.
        getItem(i).a(preferenceViewHolder);
    }
}
