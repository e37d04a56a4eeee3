/*
 * Lists user roles in a RecyclerView and reports which one was tapped. setData from
 * BindableAdapter swaps the stored list and redraws every row. Each row holder takes its
 * ThemeColorPalette from the Koin root scope when it is created and hands it to the data binding.
 * bind then sets the role name and a click listener that passes the row view and the role to
 * OnRoleSelectListener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.l4b.app.repository.models.UserRolesData;
import com.latch.app.R;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.scope.Scope;

public final class UserRolesAdapter extends RecyclerView.Adapter<UserRolesAdapter.UserRoleViewHolder> implements BindableAdapter<List<UserRolesData>> {
   @Nullable
   public List<UserRolesData> roles;
   public UserRolesAdapter.OnRoleSelectListener listener;
   /**
    * Holds only the most recently inflated binding, since each onCreateViewHolder overwrites it.
    */
   public UserRolesViewHolderBinding binding;

   public UserRolesAdapter(@NotNull UserRolesAdapter.OnRoleSelectListener roleSelectClickListener) {
      super();
      this.listener = roleSelectClickListener;
      this.roles = CollectionsKt.emptyList();
   }

   @Override
   public void setData(@NotNull List<UserRolesData> data) {
      // The caller's list is kept by reference, so later changes to it appear only after another
      // notify.
      this.roles = data;
      this.notifyDataSetChanged();
   }

   @Override
   public void onBindViewHolder(@NotNull UserRoleViewHolder viewHolder, int position) {
      List<UserRolesData> roles = this.roles;
      // A null list binds nothing, matching the zero count from getItemCount.
      if (roles == null) {
         return;
      }

      UserRolesData item = roles.get(position);
      viewHolder.bind(item);
   }

   @Override
   public int getItemCount() {
      List<UserRolesData> roles = this.roles;
      return roles != null ? roles.size() : 0;
   }

   @Override
   @NotNull
   public UserRoleViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.user_roles_view_holder, parent, false);
      this.binding = (UserRolesViewHolderBinding)inflated;
      return new UserRoleViewHolder(this.binding);
   }

   public final class UserRoleViewHolder extends RecyclerView.ViewHolder implements KoinComponent {
      @NotNull
      public final Lazy<ThemeColorPalette> paletteLazy;

      public UserRoleViewHolder(@NotNull UserRolesViewHolderBinding binding) {
         super(binding.getRoot());
         Scope rootScope = this.getKoin().getScopeRegistry().getRootScope();
         // The lazy holder resolves the palette once per holder; the null qualifier and parameters
         // ask for the default definition.
         this.paletteLazy = LazyKt.lazy(new ColorPaletteProvider(rootScope, null, null));
         // Reading the palette here forces the Koin lookup during construction rather than at the
         // first bind.
         binding.setColorPalette(this.getColorPalette());
      }

      @NotNull
      public final ThemeColorPalette getColorPalette() {
         return this.paletteLazy.getValue();
      }

      public final void bind(@Nullable final UserRolesData roleData) {
         // Views are looked up on each bind instead of through the binding.
         TextView tvRole = (TextView)this.itemView.findViewById(R.id.tv_user_role);
         ConstraintLayout rolesLayout = (ConstraintLayout)this.itemView.findViewById(R.id.cl_user_roles);
         // The listener is replaced on every bind so it reports the role currently shown in this
         // row, even when that role is null.
         rolesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
               UserRolesAdapter.this.listener.onRoleSelected(UserRoleViewHolder.this.itemView, roleData);
            }
         });
         // A null role clears the text.
         tvRole.setText(roleData != null ? roleData.getName() : null);
      }

      @Override
      @NotNull
      public Koin getKoin() {
         return KoinComponent.DefaultImpls.getKoin(this);
      }
   }

   public interface OnRoleSelectListener {
      void onRoleSelected(@Nullable View view, @Nullable UserRolesData role);
   }
}
