/*
 * Turns a call log into user details for display. loadUserForCallLog searches the user repository
 * by the log's phone number and attaches the result as a source of avatar. The observer then posts
 * the icon attachment (or null) to avatar, the persona display name to title, and a flag resource
 * to countryFlagResId. Title and countryFlagResId are written only from inside that observer, and
 * a MediatorLiveData observes its sources only while it has active observers, so the UI must
 * observe avatar for any of the three to be filled.
 */
package unnamed;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.l4b.app.repository.constant.AttachmentCategory;
import com.l4b.app.repository.models.Attachment;
import com.l4b.app.repository.models.CallLog;
import com.l4b.app.repository.models.Persona;
import com.l4b.app.repository.models.view.UserView;
import com.latch.app.R;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

/**
 * Looks up the user behind a call log's phone number and exposes its avatar, title and country flag.
 */
public final class CallLogUserViewModel extends ViewModel {

    public final UserRepository userRepository;

    @NotNull
    public final Context context;

    @NotNull
    public final MutableLiveData<Integer> countryFlagResId;

    @NotNull
    public final MediatorLiveData<Object> avatar;

    @NotNull
    public final MutableLiveData<String> title;

    /**
     * Id of the call log last searched for, so a repeated call with the same log keeps the current
     * search instead of starting another.
     */
    public Integer lastCallLogId;

    public LiveData<Resource<List<UserView>>> userLiveData;

    public CallLogUserViewModel(@NotNull Context context, @NotNull UserRepository userRepo) {
        this.context = context;
        this.userRepository = userRepo;
        avatar = new MediatorLiveData<>();
        title = new MutableLiveData<>();
        countryFlagResId = new MutableLiveData<>();
        // Posts null at once so the avatar starts empty; postValue delivers it on the main thread
        // later.
        avatar.postValue(null);
    }

    @NotNull
    public final Context getContext() {
        return this.context;
    }

    /**
     * Call this method with a callLog object to perform a user (or contact) lookup for the callLog.
     */
    public final void loadUserForCallLog(@NotNull CallLog callLog) {
        // Only reload when the call log differs from the last processed one
        if (lastCallLogId == null || lastCallLogId != callLog.getId()) {
            lastCallLogId = callLog.getId();

            // Detach the previous search so its late results cannot overwrite the fields for the
            // new call log.
            if(userLiveData!=null) {
                avatar.removeSource(userLiveData);
            }

            String phoneNumber = callLog.getNumber();
            Logger2.log("Get user with phone number, " + phoneNumber);

            // The phone number may be null or empty
            ArrayList<String> list = new ArrayList<>();
            if (!(phoneNumber == null || phoneNumber.length() == 0)) {
                list.add(phoneNumber);
            }
            // A missing number gives an empty list rather than a null entry, but the search is
            // still made.
            userLiveData = userRepository.searchUserViews(null, list);

            avatar.addSource(userLiveData, new Observer<Resource<List<UserView>>>() {
                @Override
                public void onChanged(final Resource<List<UserView>> it) {
                    Logger2.log("Get user for phone number, phoneNumber=" + phoneNumber + ",user=" + it);
                    List<UserView> users = it.data;
                    boolean emptyUsers = (users == null || users.isEmpty());

                    // No match: clear flag and avatar and show the localized placeholder title
                    // instead of a name.
                    if (emptyUsers) {
                        getCountryFlagResId().postValue(null);
                        getAvatar().postValue(null);
                        getTitle().postValue(getContext().getString(R.string.chat_placeholder_title));
                    } else {
                        // Only the first user in the result is used; of its persona's attachments,
                        // the first whose category is ICON becomes the avatar, or null if none is.
                        Persona persona = it.data.get(0).getPersona();
                        Iterable<Attachment> attachments = persona != null ? persona.getAttachments() : null;
                        Attachment icon = null;
                        if (attachments != null) {
                            for (Attachment attachment : attachments) {
                                if (attachment.getCategory() == AttachmentCategory.ICON) {
                                    icon = attachment;
                                    break;
                                }
                            }
                        }
                        getAvatar().postValue(icon);
                        Persona titlePersona = it.data.get(0).getPersona();
                        getTitle().postValue(titlePersona != null ? titlePersona.getDisplayName() : null);
                        // The flag is looked up from the first user's country, not from the
                        // persona.
                        Integer flag = CountryResources.INSTANCE.getFlagResId(getContext(), it.data.get(0).getUser().getCountry());
                        getCountryFlagResId().postValue(flag);
                    }
                }
            });

        }
    }

    @NotNull
    public final MutableLiveData<Integer> getCountryFlagResId() {
        return this.countryFlagResId;
    }

    @NotNull
    public final MediatorLiveData<Object> getAvatar() {
        return this.avatar;
    }

    @NotNull
    public final MutableLiveData<String> getTitle() {
        return this.title;
    }
}
