/*
 * Renders a chat system message (a user joining, leaving or creating a room, or a room title or
 * description change) as a line of text plus a timestamp. bind decodes the message's JSON metadata
 * with Gson and looks up the user it names through the user repository. The text is built only
 * when that user's data arrives, through an observer tied to the view lifecycle owner. View
 * holders are reused, so bind first detaches the observer left by the previous message. The theme
 * palette is resolved lazily from the root Koin scope and handed to the binding at construction.
 */
package unnamed;

import kotlin.jvm.internal.Ref;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixvobex.messenger.sdk.repository.constant.FMSystemMessageType;
import com.ixvobex.messenger.sdk.repository.models.FMRoom;
import com.ixvobex.messenger.sdk.repository.models.FMSystemMessageMetaData;
import com.ixvobex.messenger.sdk.repository.models.entities.FMMessage;
import com.google.gson.Gson;
import com.google.gson.JsonPrimitive;
import com.l4b.app.repository.models.Persona;
import com.l4b.app.repository.models.view.UserView;
import com.latch.app.R;

import java.util.Date;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class RoomSystemMessageViewHolder extends MessageViewHolder {
    /**
     * Kotlin property metadata for colorPalette, created once when the class loads.
     */
    public static final KProperty[] PROPERTIES;
    @NotNull
    public final Lazy colorPalette;
    /**
     * Looked up once in the constructor from the item view by R.id.tv_message.
     */
    public TextView messageView;
    /**
     * Looked up once in the constructor from the item view by R.id.tv_time.
     */
    public TextView timeView;
    /**
     * Lookup and observer from the latest bind, kept so the next bind can detach them. Both are
     * null when the current message's metadata names no user.
     */
    private LiveData<Resource<UserView>> userLiveData;
    private Observer<Resource<UserView>> userObserver;

    static {
        PropertyReference1Impl colorPaletteProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RoomSystemMessageViewHolder.class), "colorPalette", "getColorPalette()Lcom/l4b/app/themeManager/ThemeColorPalette;");
        Reflection.property1(colorPaletteProperty);
        PROPERTIES = new KProperty[]{colorPaletteProperty};
    }

    public RoomSystemMessageViewHolder(@NotNull Context context, boolean showSenderName, @NotNull RoomSystemMessageBinding binding, @Nullable FMRoom fmRoom, @NotNull LifecycleOwner viewLifecycleOwnerValue) {
        // Java allows no statements before super(...), so the argument checks and the root view
        // lookup run in a static helper.
        super(context, showSenderName, checkedRoot(context, binding, viewLifecycleOwnerValue), viewLifecycleOwnerValue);
        // This lookup must come after super, because itemView is set by the superclass
        // constructor.
        View messageTextView = this.itemView.findViewById(R.id.tv_message);
        Intrinsics.checkExpressionValueIsNotNull(messageTextView, "itemView.findViewById(R.id.tv_message)");
        this.messageView = (TextView) messageTextView;
        View timeTextView = this.itemView.findViewById(R.id.tv_time);
        Intrinsics.checkExpressionValueIsNotNull(timeTextView, "itemView.findViewById(R.id.tv_time)");
        this.timeView = (TextView) timeTextView;
        this.colorPalette = LazyKt.lazy(new ColorPaletteGetter(getKoin().getScopeRegistry().getRootScope(), null, null));
        // Reading getColorPalette here forces the lazy, so the Koin lookup for ThemeColorPalette
        // runs while the holder is being built, not at bind time.
        binding.setColorPalette(getColorPalette());
    }

    // Checks the arguments and returns the binding's root view before the superclass constructor runs.
    private static View checkedRoot(Context context, RoomSystemMessageBinding binding, LifecycleOwner viewLifecycleOwnerValue) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(binding, "binding");
        Intrinsics.checkParameterIsNotNull(viewLifecycleOwnerValue, "viewLifecycleOwnerValue");
        View view = binding.getRoot();
        Intrinsics.checkExpressionValueIsNotNull(view, "binding.root");
        return view;
    }

    @Override
    public void bind(@NotNull FMMessage fmMessage, boolean isActive) {
        Intrinsics.checkParameterIsNotNull(fmMessage, "fmMessage");
        // The base class binds its part first; this method then sets only the message and time
        // text.
        super.bind(fmMessage, isActive);
        // The holder is recycled, so a lookup from an earlier message could otherwise still set
        // this row's text when it emits.
        if (userLiveData != null && userObserver != null) {
            userLiveData.removeObserver(userObserver);
        }
        userLiveData = null;
        userObserver = null;
        // A Ref holder lets the anonymous observer reassign the text. It starts empty and is
        // shared across emissions, so a type not handled below keeps whatever text was set before
        // (empty on the first emission).
        Ref.ObjectRef<String> text = new Ref.ObjectRef<>();
        text.element = "";
        Gson gson = new Gson();
        JsonPrimitive metadata = fmMessage.getMetadata();
        // The metadata is a JSON string held in a JsonPrimitive. Null metadata passes null to
        // Gson, which returns null, so no user lookup starts and this method leaves both views
        // untouched.
        FMSystemMessageMetaData fMSystemMessageMetaData = (FMSystemMessageMetaData) gson.fromJson(metadata != null ? metadata.getAsString() : null, FMSystemMessageMetaData.class);
        // Only metadata that names a user reaches the lookup, because every message text starts
        // with that user's display name.
        if (fMSystemMessageMetaData != null && fMSystemMessageMetaData.getUserThirdPartyIdentifier() != null) {
            UserRepository userRepo = getUserRepo();
            String userThirdPartyIdentifier = fMSystemMessageMetaData.getUserThirdPartyIdentifier();
            if (userThirdPartyIdentifier != null) {
                userLiveData = userRepo.getUser(userThirdPartyIdentifier);
                userObserver = new Observer<Resource<UserView>>() {
                    @Override
                    public final void onChanged(Resource<UserView> userResource) {
                        String displayName;
                        // An emission without data leaves both views as they are.
                        if (userResource.data != null) {
                            FMSystemMessageType systemMessageType = fMSystemMessageMetaData.getSystemMessageType();
                            // Gson leaves this null when the JSON type has no matching constant or
                            // is missing.
                            if (systemMessageType == null) {
                                text.element = "Unknown system message type";
                            } else {
                                switch (systemMessageType) {
                                    case USER_JOINED_ROOM:
                                        Ref.ObjectRef<String> valueHolder = text;
                                        StringBuilder sb = new StringBuilder();
                                        Persona persona = ((UserView) userResource.data).getPersona();
                                        // Falls back to "User" when the persona or its display
                                        // name is missing. Example: a display name X gives "X
                                        // Joined the room"; a missing persona gives "User Joined
                                        // the room".
                                        if (persona == null || (displayName = persona.getDisplayName()) == null) {
                                            displayName = "User";
                                        }
                                        sb.append(displayName);
                                        sb.append(" Joined the room");
                                        valueHolder.element = sb.toString();
                                        break;
                                    case USER_LEFT_ROOM:
                                        Ref.ObjectRef<String> valueHolder2 = text;
                                        StringBuilder sb2 = new StringBuilder();
                                        Persona persona2 = ((UserView) userResource.data).getPersona();
                                        if (persona2 == null || (displayName = persona2.getDisplayName()) == null) {
                                            displayName = "User";
                                        }
                                        sb2.append(displayName);
                                        sb2.append(" Left the room");
                                        valueHolder2.element = sb2.toString();
                                        break;
                                    case USER_CREATED_ROOM:
                                        Ref.ObjectRef<String> valueHolder3 = text;
                                        StringBuilder sb3 = new StringBuilder();
                                        Persona persona3 = ((UserView) userResource.data).getPersona();
                                        if (persona3 == null || (displayName = persona3.getDisplayName()) == null) {
                                            displayName = "User";
                                        }
                                        sb3.append(displayName);
                                        sb3.append(" Created the room");
                                        valueHolder3.element = sb3.toString();
                                        break;
                                    case ROOM_TITLE_UPDATE:
                                        Ref.ObjectRef<String> valueHolder4 = text;
                                        StringBuilder sb4 = new StringBuilder();
                                        Persona persona4 = ((UserView) userResource.data).getPersona();
                                        if (persona4 == null || (displayName = persona4.getDisplayName()) == null) {
                                            displayName = "User";
                                        }
                                        sb4.append(displayName);
                                        sb4.append(" Updated the room title to ");
                                        // The new title comes from the message metadata, not from
                                        // the looked-up user.
                                        sb4.append(fMSystemMessageMetaData.getRoomTitle());
                                        valueHolder4.element = sb4.toString();
                                        break;
                                    case ROOM_DESCRIPTION_UPDATE:
                                        Ref.ObjectRef<String> valueHolder5 = text;
                                        StringBuilder sb5 = new StringBuilder();
                                        Persona persona5 = ((UserView) userResource.data).getPersona();
                                        if (persona5 == null || (displayName = persona5.getDisplayName()) == null) {
                                            displayName = "User";
                                        }
                                        sb5.append(displayName);
                                        sb5.append(" Updated the room description to ");
                                        // The new description also comes from the metadata.
                                        sb5.append(fMSystemMessageMetaData.getRoomDescription());
                                        valueHolder5.element = sb5.toString();
                                        break;
                                }
                            }
                            // Set after every emission that has data, including the unknown-type
                            // case.
                            RoomSystemMessageViewHolder.this.getMessageView().setText((CharSequence)text.element);
                            // Without an insert time the time view is set to an empty string, so a
                            // recycled row does not show an earlier message's time.
                            if (fmMessage.getInsertedAt() != null) {
                                TextView timeView = RoomSystemMessageViewHolder.this.getTimeView();
                                Context itemContext = RoomSystemMessageViewHolder.this.getItemContext();
                                Date insertedAt = fmMessage.getInsertedAt();
                                if (insertedAt != null) {
                                    timeView.setText((CharSequence)DateFormatHelper.format(itemContext, insertedAt));
                                    return;
                                } else {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                            } else {
                                RoomSystemMessageViewHolder.this.getTimeView().setText((CharSequence)"");
                            }
                        }
                    }
                };
                // Bound to the view lifecycle owner, so LiveData also drops the observer when that
                // owner is destroyed, on top of the removal in the next bind.
                userLiveData.observe(getViewLifecycleOwner(), userObserver);
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }

    private final TextView getMessageView() {
        return this.messageView;
    }

    private final TextView getTimeView() {
        return this.timeView;
    }

    @NotNull
    public final ThemeColorPalette getColorPalette() {
        Lazy lazy = this.colorPalette;
        KProperty kProperty = PROPERTIES[0];
        return (ThemeColorPalette) lazy.getValue();
    }
}
