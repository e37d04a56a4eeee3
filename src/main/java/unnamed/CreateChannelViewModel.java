/*
 * Collects form input for creating a channel and turns it into one CreateChannelPost that the
 * repository submits. Setters and addParty fill plain fields. buildPost copies those fields into
 * the post through applyFields, then adds a legal case or a legal deal depending on the channel
 * type. submitPost first chooses the publisher setting and then passes the built post to
 * ChannelRepository.createChannel. applyLegalCase and applyLegalDeal can also write the same
 * inputs into an existing Channel instead of the post.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.constant.AttachmentCategory;
import com.l4b.app.repository.constant.AttachmentType;
import com.l4b.app.repository.constant.ChannelAccessType;
import com.l4b.app.repository.constant.ChannelPostSetting;
import com.l4b.app.repository.constant.ChannelType;
import com.l4b.app.repository.constant.ChannelVisibilityType;
import com.l4b.app.repository.models.Attachment;
import com.l4b.app.repository.models.Channel;
import com.l4b.app.repository.models.ChannelHolder;
import com.l4b.app.repository.models.ChannelLegalCase;
import com.l4b.app.repository.models.ChannelLegalDeal;
import com.l4b.app.repository.models.ChannelSetting;
import com.l4b.app.repository.models.CreateChannelPost;
import com.l4b.app.repository.models.LegalParty;
import com.l4b.app.repository.models.User;
import com.l4b.app.repository.models.view.UserView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class CreateChannelViewModel extends ViewModel implements ValueMarker<Channel> {

    @NotNull
    public ChannelRepository repository;
    @NotNull
    public UserRepository userRepo;
    /**
     * Created once in the constructor and changed by every buildPost call, so any value a later
     * build does not overwrite, such as the visibility type, carries over from earlier builds.
     */
    public CreateChannelPost post;

    public String title;
    public ChannelAccessType accessType;
    public ChannelType channelType;
    public String description;
    public File iconFile;
    public File bannerFile;

    //legal
    public String caseNumber;
    public String courtName;
    public String materiality;
    public String responsibleUserUuid;
    /**
     * Null until addParty or addParties first runs; after that it holds distinct, non-empty names
     * in the order they were added.
     */
    public ArrayList<String> parties;
    public String currency;
    /**
     * Only Boolean.TRUE allows all posts; null and false both lead submitPost to choose admin-only
     * posting.
     */
    @Nullable
    public Boolean allowAllPosts;

    /**
     * Receives the user picked in setResponsibleUser so observers can display that user.
     */
    @NotNull
    public MutableLiveData<User> userLiveData;


    public CreateChannelViewModel(@NotNull ChannelRepository repository, @NotNull UserRepository userRepo) {
        super();
        Intrinsics.checkParameterIsNotNull(repository, "repository");
        Intrinsics.checkParameterIsNotNull(userRepo, "userRepo");
        new ChannelRepositoryWrapper(repository);
        this.repository = repository;
        this.userRepo = userRepo;
        this.post = new CreateChannelPost();
        this.userLiveData = new MutableLiveData();
    }

    /**
     * Builds a new list on each call, wrapping each name in a LegalParty in the same order; it
     * returns an empty list when no party was ever added.
     */
    public final ArrayList<LegalParty> getLegalParties() {
        ArrayList<LegalParty> legalParties = new ArrayList<>();
        Iterable<String> parties = this.parties;
        if (parties != null) {
            for (String party : parties) {
                legalParties.add(new LegalParty(party));
            }

            return legalParties;
        } else {
            return legalParties;
        }
    }

    public final void setAccessType(@Nullable ChannelAccessType accessType) {
        this.accessType = accessType;
    }

    public final void setChannelType(@Nullable ChannelType channelType) {
        this.channelType = channelType;
    }

    /**
     * With a null channel, this fills a new legal case, stores it on the post and clears any legal
     * deal, so the post carries at most one of the two. With a channel, it updates that channel's
     * legal case in place, or gives it a new one, and leaves the post untouched.
     */
    public final void applyLegalCase(@Nullable Channel channel) {
        ChannelLegalCase legal = channel != null ? channel.getLegalCase() : null;

        if (legal == null) {
            legal = new ChannelLegalCase();
        }

        legal.setCourtName(CreateChannelViewModel.this.courtName);
        legal.setCaseNumber(CreateChannelViewModel.this.caseNumber);
        legal.setCurrency(CreateChannelViewModel.this.currency);
        legal.setMateriality(CreateChannelViewModel.this.materiality);
        legal.setResponsibleUserUuid(CreateChannelViewModel.this.responsibleUserUuid);
        legal.setLegalParties(CreateChannelViewModel.this.getLegalParties());
        if(CreateChannelViewModel.this.responsibleUserUuid == null){
            legal.setResponsibleUserUuid(CreateChannelViewModel.this.responsibleUserUuid);
        }

        if (channel == null) {
            CreateChannelViewModel.this.post.setLegalCase(legal);
            CreateChannelViewModel.this.post.setLegalDeal((ChannelLegalDeal) null);
        } else {
            channel.setLegalCase(legal);
        }
    }

    public final void setResponsibleUser(@NotNull User user) {
        Intrinsics.checkParameterIsNotNull(user, "user");
        responsibleUserUuid = user.getUserUuid();
        // postValue hands the user to observers on the main thread later, while the uuid field
        // above is set at once.
        userLiveData.postValue(user);
    }

    public final void setBannerFile(@Nullable File bannerFile) {
        this.bannerFile = bannerFile;
    }

    public final void setAllowAllPosts(@Nullable Boolean allowAllPosts) {
        this.allowAllPosts = allowAllPosts;
    }

    public final void addParties(@NotNull List<String> parties) {
        Intrinsics.checkParameterIsNotNull(parties, "parties");
        // The list is created even when the input is empty, so getParties returns a non-null list
        // after any call.
        if (this.parties == null) {
            this.parties = new ArrayList();
        }

        // Each name goes through addParty, so duplicates and empty strings are dropped here as
        // well.
        for (String party : parties) {
            CreateChannelViewModel.this.addParty(party);
        }

    }

    /**
     * The order matters: applyFields sets the post's channel type first, and the checks below read
     * that type back from the post. Any other type leaves an earlier legal case or deal on the
     * post as it was.
     */
    public final CreateChannelPost buildPost() {
        this.applyFields();
        if (post.getChannelType() == ChannelType.LEGAL_CASE) {
                this.applyLegalCase((Channel)null);
        } else if (post.getChannelType() == ChannelType.LEGAL_DEAL) {
                this.applyLegalDeal((Channel)null);
        }

        return this.post;
    }


    public final void applyLegalDeal(@Nullable Channel channel) {
        ChannelLegalDeal legalDeal = channel != null ? channel.getLegalDeal() : null;
        if (legalDeal == null) {
            legalDeal = new ChannelLegalDeal();
        }

        // a deal reuses the inputs of a legal case for its own fields
        legalDeal.setCompanyDivision(CreateChannelViewModel.this.courtName);
        legalDeal.setDivisionResponsibility(CreateChannelViewModel.this.caseNumber);
        legalDeal.setCurrency(CreateChannelViewModel.this.currency);
        legalDeal.setDealValue(CreateChannelViewModel.this.materiality);
        legalDeal.setLegalParties(CreateChannelViewModel.this.getLegalParties());
        // A null uuid keeps whatever responsible user the deal already had, which matters when
        // updating an existing channel's deal.
        if (CreateChannelViewModel.this.responsibleUserUuid != null) {
            legalDeal.setResponsibleUserUuid(CreateChannelViewModel.this.responsibleUserUuid);
        }

        if (channel == null) {
            CreateChannelViewModel.this.post.setLegalDeal(legalDeal);
            CreateChannelViewModel.this.post.setLegalCase((ChannelLegalCase) null);
        } else {
            channel.setLegalDeal(legalDeal);
        }
    }

    public final void setIconFile(@Nullable File iconFile) {
        this.iconFile = iconFile;
    }

    public final void addParty(@NotNull String party) {
        Intrinsics.checkParameterIsNotNull(party, "party");
        if (this.parties == null) {
            this.parties = new ArrayList();
        }

        if (this.parties == null) {
            Intrinsics.throwNpe();
        }

        boolean shouldAdd;
        // Example: adding "A", then "A", then "" leaves ["A"], because the second "A" is already
        // present and "" has length zero.
        if(!this.parties.contains(party) &&
                party.length() > 0){
            shouldAdd = true;
        }else{
            shouldAdd = false;
        }

        if (shouldAdd) {
            ArrayList<String> currentParties = this.parties;
            if (currentParties != null) {
                currentParties.add(party);
            }
        }
    }

    @NotNull
    public final LiveData<Resource<ChannelHolder>> submitPost() {
        ChannelSetting channelSetting;
        // Intrinsics.areEqual compares without failing on null, so a null allowAllPosts takes the
        // else branch. Both branches change only an existing channel setting; if the post has
        // none, no publisher setting is applied.
        if (Intrinsics.areEqual(allowAllPosts, true)) {
            channelSetting = post.getChannelSetting();
            if (channelSetting != null) {
                channelSetting.setPublisherBrackets(ChannelPostSetting.ALL);
            }
        } else {
            channelSetting = post.getChannelSetting();
            if (channelSetting != null) {
                channelSetting.setPublisherBrackets(ChannelPostSetting.ADMIN);
            }
        }
        return this.repository.createChannel(buildPost());
    }

    @NotNull
    public final LiveData<Resource<Channel>> getChannel(@NotNull String channelUuid) {
        Intrinsics.checkParameterIsNotNull(channelUuid, "channelUuid");
        // The result goes straight to the caller and is not kept in this view model.
        return this.repository.fetchChannel(channelUuid);
    }

    @Nullable
    public final ChannelAccessType getAccessType() {
        return this.accessType;
    }

    @NotNull
    public final LiveData<Resource<UserView>> getUser(@NotNull String userUuid) {
        Intrinsics.checkParameterIsNotNull(userUuid, "userUuid");
        return this.userRepo.getUser(userUuid);
    }

    @Nullable
    public final String getChannelTypeValue() {
        String value;
        // A null channel type yields null instead of failing on getValue.
        if (this.channelType != null) {
            value = this.channelType.getValue();
        } else {
            value = null;
        }

        return value;
    }

    @Nullable
    public final File getBannerFile() {
        return this.bannerFile;
    }

    public final void setCaseNumber(@NotNull String caseNumber) {
        Intrinsics.checkParameterIsNotNull(caseNumber, "caseNumber");
        this.caseNumber = caseNumber;
    }

    @Nullable
    public final ArrayList<String> getParties() {
        return this.parties;
    }

    @Nullable
    public final String getDescription() {
        return this.description;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    @Nullable
    public final File getIconFile() {
        return this.iconFile;
    }

    @NotNull
    public final MutableLiveData<User> getUserLiveData() {
        return this.userLiveData;
    }

    public final void setCourtName(@NotNull String courtName) {
        Intrinsics.checkParameterIsNotNull(courtName, "courtName");
        this.courtName = courtName;
    }

    public final void applyFields() {
        // The list always has two entries, the icon first and the banner second, even when either
        // file is null; both come from the create methods below, marked for upload as images.
        ArrayList attachments = new ArrayList();
        attachments.add(CreateChannelViewModel.this.createIconAttachment());
        attachments.add(CreateChannelViewModel.this.createBannerAttachment());
        post.setTitle(CreateChannelViewModel.this.title);
        post.setDescription(CreateChannelViewModel.this.description);
        post.setChannelAccessType(CreateChannelViewModel.this.accessType);
        post.setChannelType(CreateChannelViewModel.this.channelType);
        post.setAttachments(attachments);
        // Only PRIVATE changes visibility; any other access type leaves whatever visibility the
        // post already had.
        if (post.getChannelAccessType() == ChannelAccessType.PRIVATE) {
            post.setVisibilityType(ChannelVisibilityType.INVISIBLE);
        }

    }

    public final void setCurrency(@NotNull String currency) {
        Intrinsics.checkParameterIsNotNull(currency, "currency");
        this.currency = currency;
    }

    public final Attachment createBannerAttachment() {
        Attachment bannerAttachment = new Attachment();
        bannerAttachment.setFile(this.bannerFile);
        bannerAttachment.setNeedToUpload(true);
        bannerAttachment.setAttachmentType(AttachmentType.IMAGE);
        bannerAttachment.setCategory(AttachmentCategory.BANNER);
        return bannerAttachment;
    }

    public final void setDescription(@NotNull String description) {
        Intrinsics.checkParameterIsNotNull(description, "description");
        this.description = description;
    }

    public final Attachment createIconAttachment() {
        Attachment iconAttachment = new Attachment();
        iconAttachment.setFile(this.iconFile);
        iconAttachment.setNeedToUpload(true);
        iconAttachment.setAttachmentType(AttachmentType.IMAGE);
        iconAttachment.setCategory(AttachmentCategory.ICON);
        return iconAttachment;
    }

    public final void setTitle(@NotNull String title) {
        Intrinsics.checkParameterIsNotNull(title, "title");
        this.title = title;
    }

    public final void setMateriality(@NotNull String materiality) {
        Intrinsics.checkParameterIsNotNull(materiality, "value");
        this.materiality = materiality;
    }

}
