/*
 * Shows one RecyclerView row per Attachment, each with an editable link field and a close icon,
 * and reports edits and taps through two optional listeners. The adapter and its inner
 * LinkViewHolder share the attachments list: the holder's text watcher writes the typed URL into
 * the Attachment at its adapter position and then calls LinkChangeListener, and a tap on the close
 * icon goes to AttachmentClickListener with that position. A null list shows no rows, and
 * setAttachments swaps the list and redraws. Each holder gets its colors from a ThemeColorPalette
 * that ColorPaletteProvider resolves from Koin's root scope.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.l4b.app.repository.models.Attachment;
import com.latch.app.R;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class AttachmentLinkAdapter extends RecyclerView.Adapter<AttachmentLinkAdapter.LinkViewHolder> {
    /**
     * Null means no data, so getItemCount returns 0 and getAttachment returns null. The holder's
     * text watcher changes the Attachment objects in this list in place, so callers holding the
     * same list see the edited URLs.
     */
    public ArrayList<Attachment> attachments;
    /**
     * Set by every onCreateViewHolder call, so it refers only to the row created most recently.
     */
    public AttachmentLinkViewHolderBinding binding;
    public LinkChangeListener changeListener;
    public AttachmentClickListener clickListener;

    public interface AttachmentClickListener {
        /**
         * position is the holder's adapter position at the time of the tap.
         */
        void onItemClick(@Nullable View view, int position);
    }

    public interface LinkChangeListener {
        /**
         * url is the whole current text of the row's field, not just the characters that changed.
         */
        void onLinkChanged(@NotNull String attachmentUuid, @Nullable String url);
    }

    public final class LinkViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, KoinComponent {
        /**
         * Table with one KProperty entry describing the lazily delegated colorPalette property;
         * getColorPalette reads entry 0.
         */
        public static final KProperty[] $$delegatedProperties;
        public final ImageView closeButton;

        @NotNull
        public final EditText linkNameField;
        /**
         * Resolves the ThemeColorPalette on its first getValue. The constructor calls
         * getColorPalette, so the lookup happens while the holder is being built.
         */
        public final Lazy colorPaletteLazy;

        static {
            KProperty[] properties = new KProperty[1];
            PropertyReference1Impl colorPaletteProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LinkViewHolder.class), "colorPalette",
                    "getColorPalette()Lcom/l4b/app/themeManager/ThemeColorPalette;");
            Reflection.property1(colorPaletteProperty);
            properties[0] = colorPaletteProperty;
            $$delegatedProperties = properties;
        }

        public LinkViewHolder(@NotNull AttachmentLinkViewHolderBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkParameterIsNotNull(binding, "binding");
            // Both views are looked up by id in the inflated row; a layout without iv_close or
            // et_link_name fails the not-null check.
            View closeView = this.itemView.findViewById(R.id.iv_close);
            Intrinsics.checkExpressionValueIsNotNull(closeView, "itemView.findViewById(R.id.iv_close)");
            this.closeButton = (ImageView) closeView;
            View linkNameView = this.itemView.findViewById(R.id.et_link_name);
            Intrinsics.checkExpressionValueIsNotNull(linkNameView, "itemView.findViewById(R.id.et_link_name)");
            this.linkNameField = (EditText) linkNameView;
            this.colorPaletteLazy = LazyKt.lazy(new ColorPaletteProvider(getKoin().getScopeRegistry().getRootScope(), null, null));
            // Hands the palette to the layout's data binding variable so the row's views can take
            // their colors from it.
            binding.setColorPalette(getColorPalette());
            this.closeButton.setClickable(true);
            // The holder handles taps on the close icon itself; see onClick.
            this.closeButton.setOnClickListener(this);
            this.linkNameField.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(@Nullable Editable editable) {
                }

                @Override
                public void beforeTextChanged(@Nullable CharSequence charSequence, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(@Nullable CharSequence charSequence, int start, int before, int count) {
                    // The watcher also fires when onBindViewHolder calls setText. The comparison
                    // below is what stops that bind from being reported as a user edit.
                    ArrayList attachmentList = AttachmentLinkAdapter.this.attachments;
                    Attachment attachment = null;
                    if (attachmentList != null) {
                        attachment = (Attachment) attachmentList.get(LinkViewHolder.this.getAdapterPosition());
                    }
                    // A null URL counts as "". Binding an attachment whose url is null sets empty
                    // text, "" equals "", and nothing is written or reported. Typing "a" into an
                    // empty field makes "" differ from "a", so the URL becomes "a" and the
                    // listener receives (uuid, "a").
                    if (attachment != null && !Intrinsics.areEqual((Object) (attachment.getUrl() != null ? attachment.getUrl() : ""), (Object) String.valueOf(charSequence))) {
                        ArrayList currentList = AttachmentLinkAdapter.this.attachments;
                        if (currentList != null) {
                            Attachment attachment2 = (Attachment) currentList.get(LinkViewHolder.this.getAdapterPosition());
                            if (attachment2 != null) {
                                // The item is read again at the current position, and its URL is
                                // taken from the field's text, which holds the same characters as
                                // charSequence at this point.
                                attachment2.setUrl(LinkViewHolder.this.getLinkNameField().getText().toString());
                            }
                        }
                        LinkChangeListener listener = AttachmentLinkAdapter.this.changeListener;
                        if (listener != null) {
                            listener.onLinkChanged(attachment.getUuid(), String.valueOf(charSequence));
                        }
                    }
                }
            });
        }

        public final ThemeColorPalette getColorPalette() {
            Lazy lazy = this.colorPaletteLazy;
            KProperty property = $$delegatedProperties[0];
            // The value comes from the Lazy, which creates it on the first call and returns the
            // cached instance on later calls.
            return (ThemeColorPalette) lazy.getValue();
        }

        @NotNull
        public final EditText getLinkNameField() {
            return this.linkNameField;
        }

        @Override
        @NotNull
        public Koin getKoin() {
            // Uses Koin's default global context, the same one whose root scope the constructor
            // uses to resolve the palette.
            return KoinComponent.DefaultImpls.getKoin(this);
        }

        @Override
        public void onClick(@Nullable View view) {
            // view is the close icon, because it is the only view that registers this holder as
            // its click listener.
            AttachmentClickListener listener = AttachmentLinkAdapter.this.clickListener;
            if (listener != null) {
                listener.onItemClick(view, getAdapterPosition());
            }
        }
    }

    public AttachmentLinkAdapter(@Nullable ArrayList<Attachment> attachments, @Nullable AttachmentClickListener attachmentClickListener, @Nullable LinkChangeListener linkChangeListener) {
        this.attachments = attachments;
        this.clickListener = attachmentClickListener;
        this.changeListener = linkChangeListener;
    }

    @Nullable
    public final Attachment getAttachment(int position) {
        // Throws IndexOutOfBoundsException for a position outside the list; returns null only when
        // the list itself is null.
        ArrayList<Attachment> attachmentList = this.attachments;
        if (attachmentList != null) {
            return attachmentList.get(position);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        ArrayList<Attachment> attachmentList = this.attachments;
        if (attachmentList == null) {
            return 0;
        }
        if (attachmentList != null) {
            return attachmentList.size();
        }
        Intrinsics.throwNpe();
        throw null;
    }

    @Override
    public void onBindViewHolder(@NotNull LinkViewHolder linkViewHolder, int position) {
        Intrinsics.checkParameterIsNotNull(linkViewHolder, "holder");
        linkViewHolder.getLinkNameField().requestFocus();
        EditText linkNameField = linkViewHolder.getLinkNameField();
        Attachment attachment = getAttachment(position);
        // setText runs the row's watcher. Because the new text equals the stored URL, the check in
        // onTextChanged skips both the write and the listener call.
        linkNameField.setText(attachment != null ? attachment.getUrl() : null);
    }

    @Override
    @NotNull
    public LinkViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int viewType) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // attachToParent is false because RecyclerView adds the row to the parent itself.
        ViewDataBinding viewDataBinding = androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.attachment_link_view_holder, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(viewDataBinding, "DataBindingUtil.inflate(…ew_holder, parent, false)");
        this.binding = (AttachmentLinkViewHolderBinding) viewDataBinding;
        AttachmentLinkViewHolderBinding currentBinding = this.binding;
        if (currentBinding != null) {
            return new LinkViewHolder(currentBinding);
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public final void setAttachments(@Nullable ArrayList<Attachment> attachments) {
        this.attachments = attachments;
        // Redraws every row. Later edits go into the items of the new list.
        notifyDataSetChanged();
    }

    @Nullable
    public final ArrayList<Attachment> removeAttachment(int position) {
        ArrayList<Attachment> attachmentList = this.attachments;
        if (attachmentList != null) {
            // Shifts later items down by one index and throws IndexOutOfBoundsException for a bad
            // position; the same list reference is returned, or null when there is no list.
            Attachment attachment = (Attachment) attachmentList.remove(position);
        }
        return this.attachments;
    }
}
