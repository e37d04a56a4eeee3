/*
 * Shows one location attachment in a list. The constructor finds the loader and title views and
 * resolves a ThemeColorPalette lazily through the Koin root scope, then gives it to the binding.
 * bind writes the attachment's address into the title, sets the loader's visibility and installs a
 * click listener. The listener opens LocationViewActivity with the attachment's latitude and
 * longitude.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.l4b.app.location.LocationViewActivity;
import com.l4b.app.repository.models.Attachment;
import com.l4b.app.repository.models.AttachmentMetaData;
import com.latch.app.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.scope.Scope;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class ChannelLocationAttachmentViewHolder extends RecyclerView.ViewHolder implements KoinComponent {

  public final Context context;
  public final View loaderView;
  public final TextView titleView;

  /**
   * Filled on the first getColorPalette call. The constructor makes that call, so the Koin lookup
   * happens while the holder is being built.
   */
  @NotNull public final Lazy colorPalette$delegate;
  public static final KProperty[] $$delegatedProperties;

  static {
    // Property metadata for the delegated colorPalette, with one entry. getColorPalette reads it
    // but never uses the value.
    KProperty[] properties = new KProperty[1];
    PropertyReference1Impl propertyReference = new PropertyReference1Impl(
        Reflection.getOrCreateKotlinClass(ChannelLocationAttachmentViewHolder.class), "colorPalette",
        "getColorPalette()Lcom/l4b/app/themeManager/ThemeColorPalette;");
    Reflection.property1(propertyReference);
    properties[0] = propertyReference;
    $$delegatedProperties = properties;
  }

  public ChannelLocationAttachmentViewHolder(@NotNull final Context context, @NotNull ViewHolderChannelLocationAttachmentBinding binding) {
    super(binding.getRoot());
    Intrinsics.checkParameterIsNotNull(context, "context");
    Intrinsics.checkParameterIsNotNull(binding, "binding");
    this.context = context;

    loaderView = binding.getRoot().findViewById(R.id.more_loader);
    Intrinsics.checkExpressionValueIsNotNull(loaderView, "binding.root.findViewById(R.id.more_loader)");

   View viewById = binding.getRoot()
        .findViewById(R.id.tv_title);
    Intrinsics.checkExpressionValueIsNotNull(viewById,"binding.root.findViewById(R.id.tv_title)");

    titleView = (TextView) viewById;

    // The root scope is taken once, and the lookup passes no qualifier and no parameter supplier
    // (null, null).
    final Scope rootScope = getKoin().getScopeRegistry().getRootScope();
    this.colorPalette$delegate = LazyKt.lazy(new ChannelLocationAttachmentColorPaletteProvider(rootScope, null, null));

    // Reading the palette here makes the lazy delegate resolve at once, so the binding always has
    // its palette before any bind call.
    binding.setColorPalette(getColorPalette());

  }

  @NotNull
  @Override
  public Koin getKoin() {
    return KoinComponent.DefaultImpls.getKoin(this);
  }

  @NotNull
  public final ThemeColorPalette getColorPalette() {
    Lazy lazy = this.colorPalette$delegate;
    KProperty kProperty = $$delegatedProperties[0];
    return (ThemeColorPalette) lazy.getValue();
  }

  public final void bind(@Nullable final Attachment attachment, boolean showLoader) {
    AttachmentMetaData metaData;
    // A missing attachment or missing metadata sets the title to null, which a TextView shows as
    // empty.
    titleView.setText(attachment != null && (metaData = attachment.getAttachmentMetaData()) != null
        ? metaData.getAddress() : null);
    // Each bind replaces the listener, and the new one captures this attachment, so a recycled
    // holder opens the item it was last bound to.
    itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        Double lat;
        Double lng = null;
        AttachmentMetaData attachmentMetaData;
        // Latitude and longitude are read separately, and either can stay null. Nulls are passed
        // on unchanged to the intent.
        if (attachment != null && (attachmentMetaData = attachment.getAttachmentMetaData()) != null) {
          lat = attachmentMetaData.getLat();
        }
        else{
          lat = null;
        }
        if (attachment != null) {
          AttachmentMetaData lngMetaData = attachment.getAttachmentMetaData();
          if (lngMetaData != null) {
            lng = lngMetaData.getLng();
          }

        }
        // In the Kotlin default-argument mask, 24 is bits 8 and 16, so the fourth and fifth
        // parameters take their defaults. The nulls passed in those slots are ignored.
        Intent intent = LocationViewActivity.Companion.createIntent$default(LocationViewActivity.Companion,
            context, lat, lng, null, null, 24, null);
        context.startActivity(intent);
      }
    });
    View loader = this.loaderView;
    // 0 is View.VISIBLE and 8 is View.GONE, so a hidden loader also gives up its layout space.
    int i = 0;
    if (!showLoader) {
      i = 8;
    }
    loader.setVisibility(i);
  }
}
