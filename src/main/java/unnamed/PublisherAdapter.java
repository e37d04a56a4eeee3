/*
 * RecyclerView adapter that shows ChannelPublisher rows, each with a name and type label, the
 * owner's icon loaded through Glide with a circle crop, and a selected-state marker. The chosen
 * item is kept in selectedItem and the holder now showing it in selectedHolder; bind compares each
 * row's item with selectedItem by reference and repairs selectedHolder when holders are recycled.
 * A row tap runs the click listener, hides the previous holder's marker through changeSelection,
 * then records the tapped holder and item. Items only grow, through addItems.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.l4b.app.repository.constant.AttachmentCategory;
import com.l4b.app.repository.models.Attachment;
import com.l4b.app.repository.models.Channel;
import com.l4b.app.repository.models.Persona;
import com.latch.app.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.scope.Scope;

/**
 * Shows publishers in a list with a single selection. The selection is tracked by item and view
 * holder, not by position.
 */
public final class PublisherAdapter extends RecyclerView.Adapter<PublisherAdapter.PublisherViewHolder> {
	@NotNull
	public List<ChannelPublisher> items;

    @NotNull
    public final List<ChannelPublisher> getItems() {
        return items;
    }

	@Nullable
	public ClickListener<? super ChannelPublisher> itemClickListener;

	public final void setItemClickListener(@Nullable ClickListener<? super ChannelPublisher> clickListener) {
		itemClickListener = clickListener;
	}

	/**
	 * Overwritten by every onCreateViewHolder, so it refers only to the binding of the most
	 * recently created row.
	 */
	public ViewHolderContentPublisherBinding binding;
	public final AppCompatActivity context;
	@Nullable
	public PublisherAdapter.PublisherViewHolder selectedHolder;
	@Nullable
	private ChannelPublisher selectedItem;

	public final void setSelectedHolder(@Nullable PublisherAdapter.PublisherViewHolder holder) {
		selectedHolder = holder;
	}

	@Override
	@NotNull
	public PublisherAdapter.PublisherViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
		Intrinsics.checkNotNullParameter(parent, "parent");
		ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), (int)R.layout.view_holder_content_publisher, parent, false);
		Intrinsics.checkNotNullExpressionValue(binding, "DataBindingUtil.inflate(…publisher, parent, false)");
		this.binding = (ViewHolderContentPublisherBinding) binding;
		PublisherViewHolder holder = new PublisherViewHolder(this.binding);
		// The listener is copied into the holder when it is created, so setItemClickListener only
		// reaches holders created afterwards.
		holder.setClickListener(itemClickListener);
		return holder;
	}

	@Override
	public void onBindViewHolder(@NotNull PublisherViewHolder holder, int position) {
		Intrinsics.checkNotNullParameter(holder, "holder");
		holder.bind(items.get(position));
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	public final void addItems(@NotNull List<ChannelPublisher> newList) {
		Intrinsics.checkNotNullParameter(newList, "newList");
		items.addAll(newList);
		// Appends rather than replaces; the full refresh rebinds every visible row, which redraws
		// each selection marker from selectedItem.
		notifyDataSetChanged();
	}

	/**
	 * Does nothing when no holder is selected or the tapped holder is already the selected one.
	 * Otherwise hides the old marker at once and asks for the old position to be rebound; the
	 * click handler sets selectedItem right after this call, so the rebind on the next layout pass
	 * finds the old item unselected.
	 */
	public final void changeSelection(PublisherAdapter.PublisherViewHolder holder) {
		if (selectedHolder != null && !Intrinsics.areEqual(selectedHolder, holder)) {
			if (selectedHolder != null) {
				ImageView selectedStateView = selectedHolder.getSelectedStateView();
				if (selectedStateView != null) {
					selectedStateView.setVisibility(8);
				}
			}

			RecyclerView.ViewHolder previousHolder = selectedHolder;
			Integer position = previousHolder != null ? Integer.valueOf(previousHolder.getAdapterPosition()) : null;
            if (position == null) {
                Intrinsics.throwNpe();
            }

            notifyItemChanged(position.intValue());
		}

	}

	public PublisherAdapter(@NotNull AppCompatActivity context) {
		super();
		Intrinsics.checkNotNullParameter(context, "context");

		this.context = context;
		this.items = new ArrayList<>();
	}

	public final class PublisherViewHolder extends RecyclerView.ViewHolder implements KoinComponent {
		public final ImageView iconView;
		public final TextView nameView;
		public final Lazy colorPalette$delegate;
		@Nullable
		public ClickListener<? super ChannelPublisher> clickListener;

		public final ThemeColorPalette getColorPalette() {
			return (ThemeColorPalette)this.colorPalette$delegate.getValue();
		}

		@Nullable
		public final ClickListener<ChannelPublisher> getClickListener() {
			return (ClickListener<ChannelPublisher>) clickListener;
		}

		public final void setClickListener(@Nullable ClickListener<? super ChannelPublisher> clickLis) {
			clickListener = clickLis;
		}

		@NotNull
		public final RequestOptions glideOptions;
		@NotNull
		public final ImageView selectedStateView;

		public final void bind(@NotNull final ChannelPublisher contentPostAsType) {
			Intrinsics.checkNotNullParameter(contentPostAsType, "contentPostAsType");
			// Reference comparison: an equal but distinct ChannelPublisher instance is not shown
			// as selected.
			boolean selected = contentPostAsType == PublisherAdapter.this.selectedItem;
			if (selected) {
				PublisherAdapter.this.setSelectedHolder(this);
			} else if (PublisherAdapter.this.selectedHolder == this) {
				PublisherAdapter.this.setSelectedHolder(null);
			}
			// 0 is View.VISIBLE, 8 is View.GONE.
			selectedStateView.setVisibility(selected ? 0 : 8);
			// Shows the name followed by the type label in parentheses, e.g. "News (Channel)".
			nameView.setText((CharSequence)(contentPostAsType.getName() + " (" + contentPostAsType.getTypeLabel() + ')'));
			// Only the first attachment with category ICON is used; with none, or with null
			// attachments, Glide is given a null model.
			Attachment icon = null;
			if (contentPostAsType.getOwner() instanceof Channel) {
				Iterable<Attachment> attachments = ((Channel)contentPostAsType.getOwner()).getAttachments();
				if (attachments != null) {
					for (Attachment attachment : attachments) {
						if (attachment.getCategory() == AttachmentCategory.ICON) {
							icon = attachment;
							break;
						}
					}
				}

				Intrinsics.checkNotNullExpressionValue(Glide.with(context).load(icon).apply((BaseRequestOptions)glideOptions).into(iconView), "Glide.with(context)\n    …            .into(ivIcon)");
			} else if (contentPostAsType.getOwner() instanceof Persona) {
				Iterable<Attachment> attachments = ((Persona)contentPostAsType.getOwner()).getAttachments();
				if (attachments != null) {
					for (Attachment attachment : attachments) {
						if (attachment.getCategory() == AttachmentCategory.ICON) {
							icon = attachment;
							break;
						}
					}
				}

				Intrinsics.checkNotNullExpressionValue(Glide.with(context).load(icon).apply((BaseRequestOptions)glideOptions).into(iconView), "Glide.with(context)\n    …            .into(ivIcon)");
			} else {
				// Owners other than Channel or Persona get no icon, and clearing cancels any load
				// left from the row's previous item.
				Glide.with(itemView).clear(iconView);
			}

			// A new listener is set on every bind so a click reports the item bound now, not one
			// from an earlier use of this recycled view.
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public final void onClick(View it) {
					ClickListener<ChannelPublisher> listener = PublisherViewHolder.this.getClickListener();
					if (listener != null) {
						listener.onClick(contentPostAsType);
					}

					// changeSelection must run while selectedHolder still points to the old row;
					// setting the new holder first would make it skip hiding the old marker.
					PublisherAdapter.this.changeSelection(PublisherViewHolder.this);
					PublisherAdapter.this.setSelectedHolder(PublisherViewHolder.this);
					PublisherAdapter.this.selectedItem = contentPostAsType;
					selectedStateView.setVisibility(0);
				}
			});
		}

		@NotNull
		public final ImageView getSelectedStateView() {
			return this.selectedStateView;
		}

		@Override
		@NotNull
		public Koin getKoin() {
			return KoinComponent.DefaultImpls.getKoin(this);
		}

		public PublisherViewHolder(@NotNull ViewHolderContentPublisherBinding binding) {
			super((View)binding.getRoot());
			Intrinsics.checkNotNullParameter(binding, "binding");
			View view = this.itemView.findViewById(R.id.tv_name);
			Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.tv_name)");
			this.nameView = (TextView)view;
			view = this.itemView.findViewById(R.id.iv_icon);
			Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.iv_icon)");
			this.iconView = (ImageView)view;
			view = this.itemView.findViewById(R.id.iv_selected_state);
			Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.iv_selected_state)");
			this.selectedStateView = (ImageView)view;
			Scope rootScope = getKoin().getScopeRegistry().getRootScope();
			// The palette is resolved from the Koin root scope on the first getColorPalette call,
			// which happens a few lines below when it is handed to the binding.
			this.colorPalette$delegate = LazyKt.lazy(new PublisherViewHolderThemePalette(rootScope, null, null));
			// Each holder builds its own options: a placeholder drawable while loading and a
			// circular crop of the loaded image.
			BaseRequestOptions options = (new RequestOptions()).placeholder(R.drawable.channel_profile_placeholder).transform(new CircleCrop());
			Intrinsics.checkNotNullExpressionValue(options, "RequestOptions()\n       \u2026 .transform(CircleCrop())");
			this.glideOptions = (RequestOptions)options;
			view = this.itemView;
			Intrinsics.checkNotNullExpressionValue(view, "itemView");
			view.setClickable(true);
			binding.setThemePalette(this.getColorPalette());
			binding.setContext(PublisherAdapter.this.context);
		}
	}
}
