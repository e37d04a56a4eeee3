/*
 * A RecyclerView adapter that lists groups and tracks a multi-selection by group UUID. setGroups
 * stores the list, creates the selection on first use and refreshes everything. toggleSelection
 * adds or removes a UUID, and isSelected and getSelectedUuidsCsv read the selection. Holders are
 * built from an inflated data binding and get the current click listener. Calling isSelected or
 * toggleSelection before setGroups has created the selection throws NullPointerException.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.l4b.app.repository.models.Group;
import com.latch.app.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class GroupListAdapter extends RecyclerView.Adapter<GroupViewHolder> {

  public interface GroupClickListener<T> {
    void onGroupClick(@NotNull Group group, int position);
  }

  @NotNull public final Context context;
  public List<Group> groups;
  /**
   * Stays null until initSelection runs with groups set. It is kept across later setGroups calls,
   * so selected UUIDs survive a list replacement.
   */
  public ArrayList<String> selectedUuids;
  public GroupClickListener<Group> clickListener;
  /**
   * Holds only the most recently inflated binding.
   */
  public GroupItemBinding binding;

  public GroupListAdapter(@NotNull Context context) {
    Intrinsics.checkParameterIsNotNull(context, "context");
    this.context = context;
    Boolean bool = true;
  }

  @Nullable
  public final Boolean isSelected(@Nullable Group group) {
    // A null group looks up a null UUID, which gives false unless null was added. If there is no
    // selection list, this throws NullPointerException instead of returning null.
    Boolean selected;
    ArrayList<String> arrayList = selectedUuids;
    if (arrayList != null) {
      selected = CollectionsKt.contains(arrayList, group != null ? group.getGroupUuid() : null);
    } else {
      selected = null;
    }
    if (selected != null) {
      return selected;
    }
    Intrinsics.throwNpe();
    throw null;
  }

  @NotNull
  public final String getSelectedUuidsCsv() {
    // Joins the selected UUIDs with commas and no spaces, e.g. ["a", "b"] gives "a,b". A null or
    // empty selection gives "".
    String csv = "";
    ArrayList<String> arrayList = selectedUuids;
    String csvSoFar = "";
    if (arrayList != null) {
      Iterator<String> it = arrayList.iterator();
      while (true) {
        csv = csvSoFar;
        if (!it.hasNext()) {
          break;
        }
        String next = it.next();
        // The first entry is taken as it is, so the result never starts with a comma.
        if (csv.length() == 0) {
          csv = next;
        } else {
          csv = csv + ',' + next;
        }
        csvSoFar = csv;
      }
    }
    return csv;
  }

  @Override
  public void onBindViewHolder(@NotNull GroupViewHolder groupViewHolder, int position) {
    Intrinsics.checkParameterIsNotNull(groupViewHolder, "holder");
    // getItemCount reports 0 while groups is null, so a bind is not expected before setGroups.
    List<Group> list = this.groups;
    if (list != null) {
      groupViewHolder.bind(list.get(position));
    } else {
      Intrinsics.throwNpe();
      throw null;
    }
  }

  public final void setGroups(@NotNull List<Group> list) {
    Intrinsics.checkParameterIsNotNull(list, "groups");
    this.groups = list;
    // The selection is created only once. Later calls keep the selected UUIDs, even for groups
    // missing from the new list.
    if (this.selectedUuids == null) {
      initSelection();
    }
    // Full refresh with no diffing, so every visible row is rebound.
    notifyDataSetChanged();
  }

  public final void setClickListener(@NotNull GroupClickListener<Group> groupClickListener) {
    Intrinsics.checkParameterIsNotNull(groupClickListener, "clickListener");
    this.clickListener = groupClickListener;
  }

  public final void initSelection() {
    // With no groups, no list is created and the selection stays null.
    if (this.groups != null) {
      this.selectedUuids = new ArrayList<>();
    }
  }

  public final void toggleSelection(@NotNull Group group) {
    Intrinsics.checkParameterIsNotNull(group, "group");
    Boolean selected = null;
    ArrayList<String> arrayList = this.selectedUuids;
    if (arrayList != null) {
      selected = Boolean.valueOf(arrayList.contains(group.getGroupUuid()));
    }
    // A UUID that is present is removed, and one that is absent is added, so this path never
    // stores a duplicate. No adapter notification follows, so visible rows keep their old state
    // until they are rebound.
    if (selected == null) {
      Intrinsics.throwNpe();
      throw null;
    } else if (selected.booleanValue()) {
      ArrayList<String> arrayList2 = this.selectedUuids;
      if (arrayList2 != null) {
        arrayList2.remove(group.getGroupUuid());
      } else {
        Intrinsics.throwNpe();
        throw null;
      }
    } else {
      ArrayList<String> arrayList3 = this.selectedUuids;
      if (arrayList3 != null) {
        arrayList3.add(group.getGroupUuid());
      }
    }
  }

  @Override
  public int getItemCount() {
    List<Group> list = this.groups;
    if (list == null) {
      return 0;
    }
    if (list != null) {
      return list.size();
    }
    Intrinsics.throwNpe();
    throw null;
  }

  @Override
  @NotNull
  public GroupViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int viewType) {
    Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
    ViewDataBinding inflated = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.view_holder_user_group_list, viewGroup, false);
    Intrinsics.checkExpressionValueIsNotNull(inflated, "DataBindingUtil.inflate(…roup_list, parent, false)");
    // Overwritten on every inflation, so the field tracks only the latest row.
    this.binding = (GroupItemBinding) inflated;

    Context context2 = this.context;
    GroupItemBinding groupItemBinding = this.binding;
    if (groupItemBinding != null) {
      GroupViewHolder groupViewHolder = new GroupViewHolder(groupItemBinding, context2);
      // The listener is read when the holder is created. A later setClickListener call does not
      // reach holders that already exist.
      groupViewHolder.setListener(this.clickListener);
      return groupViewHolder;
    }
    Intrinsics.throwUninitializedPropertyAccessException("binding");
    throw null;
  }
}
