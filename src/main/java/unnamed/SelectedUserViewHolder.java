/*
 * RecyclerView row for a selected user shown as a chip. bind fills the title and a circular avatar
 * from a persona, and shows a remove control that passes the item to onRemoveListener. The theme
 * palette is resolved lazily from the Koin root scope through ColorPaletteProvider and handed to
 * the binding in the constructor. Glide loads the avatar with the placeholder and circle crop held
 * in requestOptions.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.l4b.app.repository.constant.AttachmentCategory;
import com.l4b.app.repository.models.Attachment;
import com.l4b.app.repository.models.Persona;
import com.latch.app.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class SelectedUserViewHolder extends RecyclerView.ViewHolder implements KoinComponent {
  /**
   * The Koin lookup is deferred until the first getColorPalette call, which happens in the
   * constructor.
   */
  public final Lazy colorPaletteLazy = LazyKt.lazy(
      new ColorPaletteProvider(getKoin().getScopeRegistry().getRootScope(), null, null));
  public final TextView titleView;
  public final ImageView avatarView;
  public RequestOptions requestOptions;
  public final RelativeLayout removeView;
  @Nullable
  public ClickListener<? super ChipItem> onRemoveListener;

  public final ThemeColorPalette getColorPalette() {
    Lazy lazy = colorPaletteLazy;
    // The KProperty is looked up only to follow the delegated-property pattern; the value comes
    // from the Lazy alone.
    KProperty property = delegatedProperties[0];
    return (ThemeColorPalette) lazy.getValue();
  }

  /**
   * Title, avatar and remove visibility are set on every path, so a recycled holder shows nothing
   * left over from its previous item.
   */
  public final void bind(@NotNull final ChipItem selectedUser) {
    String str;
    Persona profileAttachments;
    boolean z;
    CharSequence displayName;
    // The user's own persona wins over the persona attached to the item
    if (selectedUser.getUser() == null || selectedUser.getUser().getPersona() == null) {
      profileAttachments = selectedUser.getPersona();
    } else {
      profileAttachments = selectedUser.getUser().getPersona();
    }
    // With no persona, the title is set only when the user has a non-empty display name; otherwise
    // the text is cleared. The avatar falls back to the placeholder.
    if (profileAttachments == null) {
      TextView textView = titleView;
      // Example: a user with display name "Ann" and no persona gets the title "Ann"; a display
      // name of "" clears the title.
      if ((selectedUser.getUser() != null) && (displayName = selectedUser.getUser().getDisplayName())
              != null && displayName.length() != 0) {
        z = false;
      } else {
        z = true;
      }
      if (!z) {
        str = selectedUser.getUser() != null ? selectedUser.getUser().getDisplayName() : null;
        textView.setText(str);
      } else {
        textView.setText(null);
      }
      Glide.with(itemView)
          .load((Object) null)
          .apply(requestOptions)
          .into(avatarView);
    } else {

      // With a persona, the title is the persona's display name, taken as is.
      titleView.setText(profileAttachments.getDisplayName());

      final List attachments = profileAttachments.getAttachments();

      Object attachment = null;
      if (attachments != null) {
        // Uses the first ICON attachment. The Attachment object itself, not a URL, is the Glide
        // model; when none is found, attachment stays null.
        for (Object object : attachments) {
          if ((((Attachment) object).getCategory() == AttachmentCategory.ICON)) {
            attachment = object;
            break;
          }
        }
      }

      Glide.with(itemView)
          .load(attachment)
          .apply(requestOptions)
          .into(avatarView);
    }
    if (selectedUser.isRemovable() == true) {
      removeView.setVisibility(View.VISIBLE);
      // The handler captures this bind's item and reads the listener at click time, so a listener
      // set after binding is still used.
      removeView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          ClickListener<ChipItem> listener = getOnRemoveListener();
          if (listener != null) {
            listener.onClick(selectedUser);
          }
        }
      });
    } else {
      // When not removable, the view is hidden; a click listener from an earlier bind stays
      // attached but cannot be tapped while the view is gone.
      removeView.setVisibility(View.GONE);
    }
  }

  public final void setOnRemoveListener(@Nullable ClickListener<? super ChipItem> clickListener) {
    this.onRemoveListener = clickListener;
  }

  @Nullable
  public final ClickListener<ChipItem> getOnRemoveListener() {
    // Narrows the stored wildcard type so the listener can be called with a ChipItem; a
    // ClickListener of ? super ChipItem accepts any ChipItem.
    return (ClickListener<ChipItem>) onRemoveListener;
  }

  @Override
  @NotNull
  public Koin getKoin() {
    return KoinComponent.DefaultImpls.getKoin(this);
  }

  /**
   * Property metadata for colorPalette, built in the static block below; getColorPalette reads
   * index 0.
   */
  public static final KProperty[] delegatedProperties;

  static {
    PropertyReference1Impl property1Impl = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SelectedUserViewHolder.class),
            "colorPalette", "getColorPalette()Lcom/l4b/app/themeManager/ThemeColorPalette;");
    Reflection.property1(property1Impl);
    delegatedProperties = new KProperty[]{property1Impl};
  }

  /**
   * Views are found by id on the binding root. The palette is resolved and set on the binding
   * last, which is the first use of colorPaletteLazy.
   */
  public SelectedUserViewHolder(@NotNull SelectedUserBinding binding) {
    super(binding.getRoot());
    titleView = itemView.findViewById(R.id.tv_title);
    avatarView = itemView.findViewById(R.id.iv_avatar);
    removeView = itemView.findViewById(R.id.ryt_remove);
    BaseRequestOptions baseRequestOptions = new RequestOptions()
                  .placeholder(R.drawable.user_placeholder)
                  .transform(new CircleCrop());
    Intrinsics.checkExpressionValueIsNotNull(baseRequestOptions, "RequestOptions()\n       \u2026 .transform(CircleCrop())");
    this.requestOptions = (RequestOptions) baseRequestOptions;
    binding.setColorPalette(getColorPalette());
  }
}
