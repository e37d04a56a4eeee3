/*
 * Turns a user uuid into three observable values for an avatar view: the persona's icon
 * attachment, the persona's display name and the flag resource for the user's country. loadUser
 * swaps which repository LiveData feeds the avatar MediatorLiveData. The observer attached there
 * posts to all three outputs when a result arrives. Only one user source is attached at a time,
 * tracked through currentUuid and userLiveData. Every value is sent with postValue, so observers
 * receive it later on the main thread.
 */
package unnamed;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.l4b.app.repository.constant.AttachmentCategory;
import com.l4b.app.repository.constant.Status;
import com.l4b.app.repository.models.Attachment;
import com.l4b.app.repository.models.Persona;
import com.l4b.app.repository.models.User;
import com.l4b.app.repository.models.view.UserView;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class UserAvatarViewModel extends ViewModel {

    @NotNull
    public final Context context;
    @NotNull
    public final UserRepository userRepo;
    /**
     * This is the only output with a source attached; countryCode and title are set from inside
     * its observer.
     */
    @NotNull
    public final MediatorLiveData<Attachment> avatar;
    @NotNull
    public final MutableLiveData<Integer> countryCode;
    @NotNull
    public final MutableLiveData<String> title;
    public String currentUuid;
    public LiveData<Resource<UserView>> userLiveData;

    public UserAvatarViewModel(@NotNull Context context, @NotNull UserRepository userRepo) {
        super();
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(userRepo, "userRepo");
        this.context = context;
        this.userRepo = userRepo;
        this.avatar = new MediatorLiveData();
        this.countryCode = new MutableLiveData();
        this.title = new MutableLiveData();
        // Starts with a null avatar, so observers receive a value before any user is loaded.
        this.avatar.postValue(null);
    }

    @NotNull
    public final Context getContext() {
        return this.context;
    }

    @NotNull
    public final MutableLiveData<Integer> getCountryCode() {
        return this.countryCode;
    }

    /**
     * currentUuid is updated before the previous userLiveData is removed from avatar and any new
     * one is fetched.
     */
    public final void loadUser(@Nullable String uuid) {
        // A repeated call with the same uuid, including null twice in a row, does nothing, so the
        // current source and its last values stay.
        if (!Intrinsics.areEqual(this.currentUuid, uuid)) {
            this.currentUuid = uuid;
            if (this.userLiveData != null) {
                MediatorLiveData avatarData = this.avatar;
                if (this.userLiveData == null) {
                    Intrinsics.throwNpe();
                }

                // Removing the old source first stops a late result for the previous user from
                // overwriting the new one.
                avatarData.removeSource((LiveData)this.userLiveData);
            }

            if (uuid == null) {
                // A null uuid clears only the avatar; the title and country code keep the previous
                // user's values.
                this.avatar.postValue(null);
            } else {
                Logger2.info("Get user with uuid , " + uuid);
                this.userLiveData = (LiveData)this.userRepo.getUser(uuid);
                MediatorLiveData avatarData = this.avatar;
                LiveData source = this.userLiveData;
                if (this.userLiveData == null) {
                    Intrinsics.throwNpe();
                }

                // MediatorLiveData observes an added source only while the mediator itself has
                // active observers, so this observer runs only while something observes the
                // avatar.
                avatarData.addSource(source, (Observer)(new Observer() {
                    @Override
                    public void onChanged(Object value) {
                        this.onChanged((Resource)value);
                    }

                    public final void onChanged(Resource<UserView> it) {
                        switch (it.status) {
                            // SUCCESS and ERROR are handled alike, using whatever data the
                            // resource carries; an error without data posts a null avatar and a
                            // null title.
                            case SUCCESS:
                            case ERROR: {
                                User user = null;
                                UserView userView = (UserView) it.data;
                                if (userView != null) {
                                    user = userView.getUser();
                                }


                                userView = (UserView) it.data;
                                Persona persona = null;
                                if (userView != null) {
                                    persona = userView.getPersona();
                                }

                                Integer countryCode = null;
                                // The country code is posted only when a user is present, so a
                                // result without a user leaves the earlier flag in place.
                                if (user != null) {
                                    countryCode = CountryResources.INSTANCE.getFlagResId(UserAvatarViewModel.this.getContext(),  user.getCountry());
                                    UserAvatarViewModel.this.getCountryCode().postValue(countryCode);
                                }
                                Attachment icon;
                                Iterable attachments;

                                // Picks the first attachment whose category is ICON. For example,
                                // with a banner followed by an icon, the loop passes the banner
                                // and stops on the icon; with no icon at all, it ends with null.
                                if (persona != null && (attachments = persona.getAttachments()) != null) {
                                    Iterator iterator = attachments.iterator();

                                    Object candidate;
                                    do {
                                        if (!iterator.hasNext()) {
                                            candidate = null;
                                            break;
                                        }

                                       candidate = iterator.next();
                                    } while (((Attachment) candidate).getCategory() != AttachmentCategory.ICON);

                                    icon = (Attachment) candidate;
                                } else {
                                    icon = null;
                                }

                                UserAvatarViewModel.this.getAvatar().postValue(icon);
                                UserAvatarViewModel.this.getTitle().postValue(persona != null ? persona.getDisplayName() : null);
                                break;
                            }
                            // A loading state changes no output, so the previous avatar and title
                            // stay until data arrives.
                            case LOADING:
                                Logger2.debug("Loading user");
                                break;
                            default:
                                break;
                        }

                    }
                }));
            }
        }

    }

    @NotNull
    public final MediatorLiveData<Attachment> getAvatar() {
        return this.avatar;
    }

    @NotNull
    public final MutableLiveData<String> getTitle() {
        return this.title;
    }

}
