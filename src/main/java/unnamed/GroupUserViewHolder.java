/*
 * Fills one member row from a ParticipantView and the viewer's own role on each bind, and installs
 * both click listeners again each time. The listeners read the three callback fields when tapped,
 * not when bound. A setter therefore takes effect even if it is called after bind, and a null
 * callback is simply skipped.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvobex.messenger.sdk.repository.constant.FMParticipantRole;
import com.l4b.app.repository.constant.AttachmentCategory;
import com.l4b.app.repository.models.Attachment;
import com.l4b.app.repository.models.Persona;
import com.l4b.app.rooms.RoomDetailViewModel;
import com.latch.app.R;

import org.koin.java.KoinJavaComponent;

/**
 * One participant row of a room's member list (GroupUserAdapter): avatar, name, email, the role
 * label of admins and owners, and a remove icon shown to an admin or owner for the other members.
 * A tap on the row goes to the click listener and the primary callback, a tap on the remove icon
 * to the secondary callback.
 */
public class GroupUserViewHolder extends RecyclerView.ViewHolder {
    private final Context context;
    private final GroupUserItemBinding binding;
    private ClickListener<? super RoomDetailViewModel.ParticipantView> callLogListener;
    private PositionCallback<? super RoomDetailViewModel.ParticipantView> primaryActionCallback;
    private PositionCallback<? super RoomDetailViewModel.ParticipantView> secondaryActionCallback;

    public GroupUserViewHolder(Context context, GroupUserItemBinding binding) {
        super(binding.getRoot());
        this.context = context;
        this.binding = binding;
        // The row's icons and labels take the theme's colours.
        binding.setColorPalette(KoinJavaComponent.get(ThemeColorPalette.class));
    }

    /**
     * Every view this method sets is set on each call, whatever the item, so a recycled holder
     * keeps none of its previous item's values in these views.
     */
    public void bind(final RoomDetailViewModel.ParticipantView item, FMParticipantRole currentRole) {
        Persona persona = item.getUserView().getPersona();
        // A participant without a persona gets null text in both fields and the placeholder
        // avatar.
        binding.titleText.setText(persona != null ? persona.getDisplayName() : null);
        binding.subtitleText.setText(persona != null ? persona.getEmailAddress() : null);
        FMParticipantRole role = item.getParticipant().getRole();
        boolean privileged = role == FMParticipantRole.ADMIN || role == FMParticipantRole.OWNER;
        binding.labelLayout1.setVisibility(privileged ? View.VISIBLE : View.GONE);
        // Set even while the label is hidden. Any role other than OWNER gets the admin text, which
        // only shows for ADMIN because the layout is GONE for other roles.
        binding.detailText.setText(role == FMParticipantRole.OWNER ? R.string.room_role_owner : R.string.room_role_admin);
        Attachment icon = null;
        // The first attachment with category ICON is used and later ones are ignored. A null
        // attachment list leads to the placeholder.
        if (persona != null && persona.getAttachments() != null) {
            for (Attachment attachment : persona.getAttachments()) {
                if (attachment.getCategory() == AttachmentCategory.ICON) {
                    icon = attachment;
                    break;
                }
            }
        }
        if (icon != null) {
            BitmapUtils.loadCircularImage(binding.avatarImage, icon, true, R.color.background_grey);
        } else {
            BitmapUtils.loadCircularImage(binding.avatarImage, R.drawable.user_placeholder, true, R.color.background_grey);
        }
        // The viewer must be ADMIN or OWNER and the row must not be their own. An ADMIN sees the
        // icon on other members' rows, and no one sees it on their own row.
        boolean canRemove = !item.getParticipant().isMe()
                && (currentRole == FMParticipantRole.ADMIN || currentRole == FMParticipantRole.OWNER);
        binding.imageIcon2.setVisibility(canRemove ? View.VISIBLE : View.GONE);
        binding.imageIcon2.setOnClickListener(v -> {
            if (secondaryActionCallback != null) {
                // The position is read at tap time, so it follows moves made since binding.
                // RecyclerView returns NO_POSITION (-1) when the item has been removed and layout
                // is still pending.
                secondaryActionCallback.onPosition(item, getAdapterPosition());
            }
        });
        itemView.setOnClickListener(v -> {
            if (callLogListener != null) {
                // The click listener runs before the primary callback, and both run when both are
                // set.
                callLogListener.onClick(item);
            }
            if (primaryActionCallback != null) {
                primaryActionCallback.onPosition(item, getAdapterPosition());
            }
        });
    }

    public void setCallLogListener(ClickListener<? super RoomDetailViewModel.ParticipantView> listener) {
        this.callLogListener = listener;
    }

    public void setPrimaryActionCallback(PositionCallback<? super RoomDetailViewModel.ParticipantView> callback) {
        this.primaryActionCallback = callback;
    }

    public void setSecondaryActionCallback(PositionCallback<? super RoomDetailViewModel.ParticipantView> callback) {
        this.secondaryActionCallback = callback;
    }
}
