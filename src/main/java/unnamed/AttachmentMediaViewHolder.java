/*
 * Binds one AttachmentSelection into a RecyclerView row: the file is loaded into the thumbnail
 * through Glide with shared options, and a video badge is shown only for VIDEO attachments. Row
 * clicks go to attachmentListener with the attachment, and delete-button clicks go to
 * positionListener with the position given to bind. The listeners are read when a click happens,
 * so they can be set or swapped after bind. The theme palette comes lazily from the Koin root
 * scope through ThemePaletteResolver and is first read in the constructor.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.l4b.app.repository.constant.AttachmentType;
import com.latch.app.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.scope.Scope;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * ViewHolder for attachment items.
 * Responsible for the loading and display of the attachment, and for passing clicks on the item and on its
 * delete button to the listeners.
 */
public final class AttachmentMediaViewHolder 
   extends RecyclerView.ViewHolder implements KoinComponent {

	/**
	 * Kotlin property references for the lazily delegated palette, filled once in the static
	 * initializer.
	 */
	public static final KProperty[] $$delegatedProperties;
	/**
	 * Runs ThemePaletteResolver on the first getValue call and caches the palette after that.
	 */
	public final Lazy themePalette$delegate;
	public final Context context;
	public final ImageView attachmentView;
	public final ImageView videoIcon;
	public final ImageView deleteView;
	/**
	 * Built once per holder and applied on every bind, so each load uses the same placeholder,
	 * crop and size.
	 */
	public final RequestOptions glideOptions;
	@Nullable
	public ClickListener<? super AttachmentSelection> attachmentListener;
	@Nullable
	public ClickListener<? super Integer> positionListener;

	public AttachmentMediaViewHolder(@NotNull Context context,
                                @NotNull AttachmentMediaBinding binding) {
		super(binding.getRoot());

		this.context = context;
		attachmentView = (ImageView)this.itemView.findViewById(R.id.iv_attachment);
		videoIcon = (ImageView)this.itemView.findViewById(R.id.iv_video);
		deleteView = (ImageView)this.itemView.findViewById(R.id.iv_delete);

		// Palette lookup uses the root scope with no qualifier and no parameters.
		Scope rootScope = this.getKoin().getScopeRegistry().getRootScope();
		this.themePalette$delegate = LazyKt.lazy(new ThemePaletteResolver(rootScope, null, null));
		// The casts are needed because each Glide option call returns the wider BaseRequestOptions
		// type.
		RequestOptions placeholderOptions = (RequestOptions) new RequestOptions().placeholder(R.drawable.content_empty);
		RequestOptions transformedOptions = (RequestOptions) placeholderOptions.transform(new CenterCrop());
		// Asks Glide for a 128 by 128 pixel image instead of sizing it from the view's measured
		// bounds.
		BaseRequestOptions sizedOptions = transformedOptions.override(128, 128);
		this.glideOptions = (RequestOptions) sizedOptions;
		// This is the first read of the lazy delegate, so the Koin lookup happens during
		// construction.
		binding.setColorPalette(this.getThemePalette());
	}

	@Nullable
	public final ClickListener<AttachmentSelection> getAttachmentListener() {
		return (ClickListener<AttachmentSelection>)this.attachmentListener;
	}

	public final void bind(@NotNull final AttachmentSelection attachment, final int position) {
		// Holders are recycled, so clearing cancels any pending load on this view and keeps an
		// earlier attachment's image from staying or arriving late.
		if(attachment.getFile() == null) {
			Glide.with(context).clear(attachmentView);
		} else {
			// The file is turned into a string with String.valueOf and loaded as a string model.
			Glide.with(context)
				.load(String.valueOf(attachment.getFile()))
        .apply(glideOptions)
				.into(attachmentView);
		}

		if(attachment.getType() == AttachmentType.VIDEO) {
			videoIcon.setVisibility(View.VISIBLE);
		} else {
			// GONE is set explicitly because a recycled row may still show the badge from a VIDEO
			// item.
			videoIcon.setVisibility(View.GONE);
		}

		// Each bind replaces the row listener, so clicks report the attachment from the latest
		// bind.
		this.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View it) {
				ClickListener<AttachmentSelection> attachmentListener = AttachmentMediaViewHolder.this.getAttachmentListener();
				if(attachmentListener != null) {
					attachmentListener.onClick(attachment);
				}

			}
		});

        // Only Boolean TRUE hides the delete button; null or false shows it, and areEqual handles
        // the null case.
        if (Intrinsics.areEqual(attachment.getCancelled(), Boolean.valueOf(true))) {
			this.deleteView.setVisibility(View.GONE);
		} else {
			this.deleteView.setOnClickListener(new View.OnClickListener() {
				@Override
				public final void onClick(View it) {
					ClickListener<Integer> listener = AttachmentMediaViewHolder.this.getPositionListener();
					if(listener != null) {
						// Reports the position captured at bind time, which stays the same until
						// the row is bound again.
						listener.onClick(position);
					}

				}
			});
			this.deleteView.setVisibility(View.VISIBLE);
		}
	}

	public final void setAttachmentListener(@Nullable ClickListener<? super AttachmentSelection> listener) {
		this.attachmentListener = listener;
	}

	/**
	 * The first call runs the Koin lookup, and later calls return the cached palette.
	 */
	public final ThemeColorPalette getThemePalette() {
		Lazy delegate = this.themePalette$delegate;
		KProperty property = $$delegatedProperties[0];
		return (ThemeColorPalette)delegate.getValue();
	}

	public final void setPositionListener(@Nullable ClickListener<? super Integer> listener) {
		this.positionListener = listener;
	}

	@Nullable
	public final ClickListener<Integer> getPositionListener() {
		return (ClickListener<Integer>)this.positionListener;
	}

	@Override
	@NotNull
	public Koin getKoin() {
		// Uses the KoinComponent default, which returns the globally started Koin instance.
		return KoinComponent.DefaultImpls.getKoin(this);
	}

	static {
		// One entry, for the palette property, recorded under the name colorPalette with its JVM
		// getter signature.
		KProperty[] properties = new KProperty[1];
		PropertyReference1Impl colorPaletteProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AttachmentMediaViewHolder.class), "colorPalette", "getColorPalette()Lcom/l4b/app/themeManager/ThemeColorPalette;");
		Reflection.property1(colorPaletteProperty);
		properties[0] = colorPaletteProperty;
		$$delegatedProperties = properties;
	}
}
