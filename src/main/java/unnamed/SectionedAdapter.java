/*
 * Wraps another RecyclerView adapter and inserts section header rows between its items in a grid,
 * giving each header a full row. RecyclerView sees sectioned positions. setSections records where
 * each header lands, and toWrappedPosition maps the other positions back to the wrapped adapter by
 * subtracting the headers before them. Wrapped view types are shifted up by one so that type 0
 * marks headers. Any change the wrapped adapter reports refreshes this adapter in full, and while
 * the wrapped adapter is empty no rows are shown, headers included.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import org.koin.java.KoinJavaComponent;
import kotlin.Lazy;

public class SectionedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // SectionedAdapter uses 2 types of views: section headers and the items to be presented under each section.
    private static final int SECTION_TYPE = 0;

    public final Context context;

    /**
     * Kept in step with the wrapped adapter's item count by the observer below; while it is false,
     * getItemCount returns 0 even if sections exist.
     */
    public boolean hasItems=true;

    // Headers
    public int headerLayoutId;
    public int headerTextId;
    /**
     * Keyed by adjusted position, the sectioned position at which each header is shown.
     */
    public SparseArray<Section> sections;
    public Lazy<ThemeColorPalette> colorProvider;

    // Items
    public RecyclerView.Adapter wrappedAdapter;

    public RecyclerView recyclerView;
    public static class Section {
        public int position;
        public CharSequence title;
        /**
         * The section's wrapped position plus the number of headers placed before it, as set by
         * setSections.
         */
        public int adjustedPosition;
        public Section(int position, CharSequence title) {
            this.position = position;
            this.title = title;
        }
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public HeaderViewHolder(View view,int headerTextid) {
            super(view);
            this.titleView = (TextView) view.findViewById(headerTextid);
        }
    }

    public SectionedAdapter(Context context, int sectionHeaderLayoutId, int headerTextId, RecyclerView recyclerView, RecyclerView.Adapter baseAdapter) {
        sections = new SparseArray<>();
        colorProvider = KoinJavaComponent.inject(ThemeColorPalette.class);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        this.headerLayoutId=sectionHeaderLayoutId;
        this.headerTextId=headerTextId;

        this.wrappedAdapter = baseAdapter;
        hasItems=baseAdapter.getItemCount()>0;

        this.context = context;

        this.recyclerView = recyclerView;

        // Every wrapped change, including range updates, becomes notifyDataSetChanged, because
        // inserted or removed items shift the header positions and no finer-grained notification
        // is mapped across.
        wrappedAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                hasItems=getWrappedAdapter().getItemCount()>0;
                    notifyDataSetChanged();
            }
            @Override
            public void onItemRangeChanged(int start, int count) {
                hasItems=getWrappedAdapter().getItemCount()>0;
                    notifyDataSetChanged();
            }
            @Override
            public void onItemRangeInserted(int start, int count) {
                hasItems=getWrappedAdapter().getItemCount()>0;
                    notifyDataSetChanged();
            }
            @Override
            public void onItemRangeRemoved(int start, int count) {
                hasItems=getWrappedAdapter().getItemCount()>0;
                    notifyDataSetChanged();
            }
        });

        // The RecyclerView must already use a GridLayoutManager when this adapter is built, or
        // this cast fails.
        final GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // headers take the whole row
                return (isHeaderPosition(position)) ? layoutManager.getSpanCount() : 1;
            }
        });
    }

    public void setSections(Section[] secs) {
        sections.clear();
        // Sorts the caller's array in place by wrapped position, so that the offset below counts
        // the headers in order. For sections at wrapped positions 0 and 3, the headers land at 0
        // and 4, and wrapped item 3 then appears at position 5.
        Arrays.sort(secs, (o, o1) -> (o.position == o1.position) ? 0 : ((o.position < o1.position) ? -1 : 1));
        int offset = 0; // offset positions for the headers we're adding
        for (Section section : secs) {
            section.adjustedPosition = section.position + offset;
            sections.append(section.adjustedPosition, section);
            ++offset;
        }
        notifyDataSetChanged();
    }

    public boolean isHeaderPosition(int position) {
        return sections.get(position) != null;
    }

    public int toWrappedPosition(int sectionedPosition) {
        if (isHeaderPosition(sectionedPosition)) {
            return RecyclerView.NO_POSITION;
        }

        // Each header before the position lowers it by one, and the loop stops at the first header
        // past it because SparseArray keeps its keys ascending. In the example above, sectioned
        // position 5 passes the headers at 0 and 4 and maps to wrapped position 3.
        int offset = 0;
        for (int i = 0; i < sections.size(); ++i) {
            if (sections.valueAt(i).adjustedPosition > sectionedPosition) {
                break;
            }
            --offset;
        }
        return sectionedPosition + offset;
    }

    @Override
    public int getItemCount() {
        return (hasItems) ? sections.size() + wrappedAdapter.getItemCount() : 0;
    }

    @Override
    public long getItemId(int position) {
        // Header ids count down from Integer.MAX_VALUE by section index, so the first header gets
        // MAX_VALUE; item ids come from the wrapped adapter at the mapped position.
        return isHeaderPosition(position)
                ? Integer.MAX_VALUE - sections.indexOfKey(position)
                : wrappedAdapter.getItemId(toWrappedPosition(position));
    }

    @Override
    public int getItemViewType(int position) {
        // Wrapped types are raised by one so they can't equal SECTION_TYPE, and onCreateViewHolder
        // lowers them again before delegating.
        return isHeaderPosition(position)
                ? SECTION_TYPE
                : wrappedAdapter.getItemViewType(toWrappedPosition(position)) + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder sectionViewHolder, int position) {
        if (isHeaderPosition(position)) {
            HeaderViewHolder headerController = (HeaderViewHolder) sectionViewHolder;
            // The title color is read from the injected palette on every bind and parsed as a
            // color string; Color.parseColor throws on a string it can't parse.
            headerController.titleView.setText(sections.get(position).title);
            /* set colors*/
            headerController.titleView.setTextColor(Color.parseColor(colorProvider.getValue().getPrimaryHeadingColor()));
        } else {
            wrappedAdapter.onBindViewHolder(sectionViewHolder, toWrappedPosition(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == SECTION_TYPE) {
            final View holderView = LayoutInflater.from(context).inflate(headerLayoutId, parent, false);
            return new HeaderViewHolder(holderView,headerTextId);
        }
        return wrappedAdapter.onCreateViewHolder(parent, viewType - 1);
    }

    private RecyclerView.Adapter getWrappedAdapter() {
        return wrappedAdapter;
    }
}
