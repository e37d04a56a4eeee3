/*
 * Shows ChannelType rows and tracks which ones are picked, keyed by their reference strings.
 * setChannelTypes has to run first: it sets the data list and creates the selection list on its
 * first call. toggleSelection and isSelected then read and change that selection, and
 * getSelectedReferencesAsString joins it into one string. Each view holder gets the click listener
 * that is set at the moment the holder is created.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.l4b.app.repository.models.ChannelType;
import com.latch.app.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapter that outputs channel types from which users can select
 */
public final class ChannelTypeListAdapter extends RecyclerView.Adapter<ChannelTypeViewHolder> {

    @NotNull
    public Context context;
    /**
     * Null until setChannelTypes runs; after that it is the same list object the caller passed in,
     * not a copy.
     */
    public List<ChannelType> channelTypes;
    /**
     * Holds only the binding of the most recently created view holder, because each
     * onCreateViewHolder call overwrites it.
     */
    public BaseCardBinding binding;
    /**
     * List with references
     */
    public ArrayList<String> selectedReferences;

    /**
     * Click listener that returns channel type on click
     */
    public PositionCallback<ChannelType> clickListener;

    public ChannelTypeListAdapter(@NotNull Context mContext) {
        this.context = mContext;
        // Result is discarded
        Boolean.valueOf(true);
    }

    @Nullable
    public final Boolean isSelected(@NotNull ChannelType type) {
        // Throws through throwNpe when the selection list was never created, so setChannelTypes
        // must be called before this.
        ArrayList<String> arrayList = selectedReferences;
        Boolean bool = arrayList != null ? Boolean.valueOf(arrayList.contains(type.getReference())) : null;
        if (bool == null) {
            Intrinsics.throwNpe();
        }
        return bool;
    }

    @NotNull
    public final String getSelectedReferencesAsString() {
        // Joins the references in selection order with commas, so ["a", "b"] gives "a,b"; a
        // missing or empty selection gives an empty string.
        String str = "";
        ArrayList<String> arrayList = selectedReferences;
        if (arrayList != null) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                String str2 = (String) it.next();
                boolean z = true;
                if (str.length() == 0) {
                    z = false;
                }
                if (!z) {
                    str = str2;
                } else {
                    StringBuilder sb = new StringBuilder();
                    sb.append(str);
                    sb.append(",");
                    sb.append(str2);
                    str = sb.toString();
                }
            }
        }
        return str;
    }

    @Override
    public void onBindViewHolder(@NotNull ChannelTypeViewHolder channelTypeViewHolder, int i) {
        Intrinsics.checkParameterIsNotNull(channelTypeViewHolder, "holder");
        List<ChannelType> list = this.channelTypes;
        if (list == null) {
            Intrinsics.throwNpe();
        }
        // getItemCount reports 0 while channelTypes is null, so binding only happens once a list
        // has been set.
        channelTypeViewHolder.bind((ChannelType) list.get(i));
    }

    /**
     * Setting a new channelTypes list.
     * We also remove LEGAL_DEAL and LEGAL_CASE if they are present and put a single Legal type at the start instead
     */
    public final void setChannelTypes(@NotNull List<ChannelType> list) {
        Intrinsics.checkParameterIsNotNull(list, "channelTypes");
        // The legal case and legal deal entries are collected first and removed in a second pass,
        // so the list is never changed while it is being iterated.
        List<ChannelType> arrayList = new ArrayList<>();
        for (ChannelType obj : list) {
            boolean z = true;
            if (!Intrinsics.areEqual((Object) obj.getReference(), (Object) com.l4b.app.repository.constant.ChannelType.LEGAL_CASE.getValue())) {
                z = Intrinsics.areEqual((Object) obj.getReference(), (Object) com.l4b.app.repository.constant.ChannelType.LEGAL_DEAL.getValue());
            }
            if (z) {
                arrayList.add(obj);
            }
        }
        boolean z2 = false;
        for (ChannelType remove : arrayList) {
            // Changes the caller's list in place; an unmodifiable list would throw here or at the
            // add below.
            list.remove(remove);
            z2 = true;
        }
        // The Legal entry is added at index 0 only if something was removed, so [X, LEGAL_CASE,
        // LEGAL_DEAL] becomes [Legal, X].
        if (z2) {
            ChannelType channelType = new ChannelType();
            channelType.setReference(com.l4b.app.repository.constant.ChannelType.LEGAL.getValue());
            channelType.setName("Legal");
            list.add(0, channelType);
        }
        this.channelTypes = list;
        // The selection is created only once, so earlier selections survive later calls that
        // replace the list.
        if (this.selectedReferences == null) {
            initSelectedReferences();
        }
        // Calls a full refresh, because the list may have been replaced and reordered.
        notifyDataSetChanged();
    }

    public final void setClickListener(@NotNull PositionCallback<ChannelType> positionCallback) {
        Intrinsics.checkParameterIsNotNull(positionCallback, "clickListener");
        this.clickListener = positionCallback;
    }

    public final void initSelectedReferences() {
        // Does nothing while channelTypes is null; otherwise it replaces any current selection
        // with an empty one.
        if (this.channelTypes != null) {
            this.selectedReferences = new ArrayList<>();
        }
    }

    public final void toggleSelection(@NotNull ChannelType channelType) {
        Intrinsics.checkParameterIsNotNull(channelType, "type");
        // Like isSelected, this throws when the selection list does not exist yet.
        Boolean valueOf = this.selectedReferences != null ? Boolean.valueOf(selectedReferences.contains(channelType.getReference())) : null;
        if (valueOf == null) {
            Intrinsics.throwNpe();
        }
        // Removes the reference when it is present and adds it otherwise, so this method never
        // stores the same reference twice.
        if (valueOf.booleanValue()) {
            ArrayList<String> arrayList2 = this.selectedReferences;
            if (arrayList2 == null) {
                Intrinsics.throwNpe();
            }
            arrayList2.remove(channelType.getReference());
            return;
        }
        ArrayList<String> arrayList3 = this.selectedReferences;
        if (arrayList3 != null) {
            arrayList3.add(channelType.getReference());
        }
    }

    @Override
    public int getItemCount() {
        List<ChannelType> list = this.channelTypes;
        if (list == null) {
            return 0;
        }
        if (list == null) {
            Intrinsics.throwNpe();
        }
        return list.size();
    }

    @Override
    @NotNull
    public ChannelTypeViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int i) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // attachToParent is false because RecyclerView attaches the item view itself.
        ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.view_holder_channel_type, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "DataBindingUtil.inflate(\u2026nnel_type, parent, false)");
        this.binding = (BaseCardBinding) inflate;
        BaseCardBinding channelTypeItemBinding = this.binding;
        if (channelTypeItemBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        ChannelTypeViewHolder viewH = new ChannelTypeViewHolder(this.context, channelTypeItemBinding);
        // Passes the listener that is current at creation time; a listener set later does not
        // reach holders that already exist.
        viewH.setClickListener(this.clickListener);
        return viewH;
    }


    public interface PositionCallback<T> {
        void onPosition(@NotNull ChannelType channelType, int i);
    }


}
