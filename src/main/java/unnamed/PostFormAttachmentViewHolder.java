/*
 * Shows one attachment row and forwards two kinds of click to listeners set from outside. The
 * constructor looks up the four child views once. bind fills the text and icon and installs fresh
 * click handlers on each call. Row clicks report the attachment, and delete clicks report the
 * position passed to bind. The delete button is shown only for attachments whose enabled flag is
 * exactly true.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.latch.app.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import com.bumptech.glide.Glide;
import kotlin.jvm.internal.Intrinsics;

/**
 * Binds one ComposeAttachment row. Listeners are read when a click happens, not at bind time, so a
 * listener set or cleared after bind still applies.
 */
public class PostFormAttachmentViewHolder extends RecyclerView.ViewHolder {

    @Nullable
    public ClickListener<? super ComposeAttachment> attachmentListener;
    @Nullable public ClickListener<? super Integer> deleteListener;
    /**
     * Used only as the Glide request context when the icon is loaded.
     */
    public final Context context;
    public final TextView titleView;
    public final TextView descriptionView;
    public final ImageView deleteButton;
    @NotNull
    public final ImageView iconView;

    @Nullable
    public final ClickListener<ComposeAttachment> getAttachmentListener() {
        // Unchecked cast. Calling onClick(attachment) on it still fits the types, because the stored
        // listener accepts ComposeAttachment or any of its supertypes.
        return (ClickListener<ComposeAttachment>) attachmentListener;
    }

    /**
     * Expected to run each time the holder is reused for another row. It rewrites text, icon,
     * handlers and delete visibility, so no state is left over from the previous item.
     */
    public final void bind(@NotNull final ComposeAttachment attachment, final int position) {
        Intrinsics.checkParameterIsNotNull(attachment, "attachment");
        this.titleView.setText((CharSequence)attachment.getTitle());
        this.descriptionView.setText((CharSequence)attachment.getDescription());
        // Loads whatever getPriority() returns into the icon, with no placeholder set here.
        Glide.with(this.context).load(attachment.getPriority()).into((ImageView)this.iconView);
        // A new handler on every bind replaces the one from the last item. It captures this
        // attachment, so a recycled row never reports a stale item.
        this.itemView.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ClickListener<ComposeAttachment> listener = PostFormAttachmentViewHolder.this.getAttachmentListener();
                if (listener != null) {
                    listener.onClick(attachment);
                }

            }
        }));
        ImageView target;
        int visibility;
        // Compares against true with areEqual, so a null flag hides the delete button just as
        // false does.
        if (Intrinsics.areEqual(attachment.isEnabled(), true)) {
            this.deleteButton.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    ClickListener<Integer> listener = PostFormAttachmentViewHolder.this.getDeleteListener();
                    if (listener != null) {
                        // Reports the position captured when bind ran. If rows move without a
                        // rebind, that number can differ from the adapter's current position.
                        listener.onClick(position);
                    }

                }
            }));
            target = this.deleteButton;
            // 0 is View.VISIBLE and 8 is View.GONE, so a disabled row frees the button's layout
            // space.
            visibility = 0;
        } else {
            target = this.deleteButton;
            visibility = 8;
        }

        target.setVisibility(visibility);
    }

    public final void setAttachmentListener(@Nullable ClickListener<? super ComposeAttachment> listener) {
        this.attachmentListener = listener;
    }

    @Nullable
    public final ClickListener<Integer> getDeleteListener() {
        // The same unchecked cast as the attachment getter, which is sound for onClick(Integer)
        // because the stored listener accepts Integer or a supertype.
        return (ClickListener<Integer>) deleteListener;
    }

    public final void setDeleteListener(@Nullable ClickListener<? super Integer> listener) {
        this.deleteListener = listener;
    }

    public PostFormAttachmentViewHolder(@NotNull Context context, @NotNull View itemView) {
        super(itemView);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        this.context = context;
        View view = itemView.findViewById(R.id.iv_delete);
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.id.iv_delete)");
        this.deleteButton = (ImageView)view;
        view = itemView.findViewById(R.id.iv_icon);
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.id.iv_icon)");
        this.iconView = (ImageView)view;
        view = itemView.findViewById(R.id.tv_title);
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.id.tv_title)");
        this.titleView = (TextView)view;
        view = itemView.findViewById(R.id.tv_description);
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.id.tv_description)");
        this.descriptionView = (TextView)view;
    }

}
