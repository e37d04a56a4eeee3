/*
 * Exposes one content item to the UI. The content LiveData from the channel repository feeds four
 * MediatorLiveData values: three booleans and the first attachment, each updated by its own
 * observer. The boolean states start as false and change only on SUCCESS results; other statuses
 * leave the last value in place. The attachment chain runs once: after the first SUCCESS or ERROR
 * it stops listening to the content and forwards a repository attachment stream instead. The
 * ChatRepository actions are passed to a ContentRepositoryDelegate after null checks on their
 * arguments.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.l4b.app.repository.constant.ChannelMemberState;
import com.l4b.app.repository.constant.ContentActionType;
import com.l4b.app.repository.constant.Status;
import com.l4b.app.repository.constant.TaskState;
import com.l4b.app.repository.models.Attachment;
import com.l4b.app.repository.models.Content;
import com.l4b.app.repository.models.ContentActionHolder;
import com.l4b.app.repository.models.ContentFollowerHolder;
import com.l4b.app.repository.models.ReactionHolder;
import com.l4b.app.repository.models.TaskHolder;
import com.l4b.app.repository.models.view.ContentView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ContentViewModel extends ViewModel implements ChatRepository {


    /**
     * Source for every mediator below, fetched once in the constructor for contentId; assigning a
     * new stream here later would not rewire the mediators that already observe the old one.
     */
    @NotNull
    public LiveData<Resource<ContentView>> contentLiveData;
    /**
     * Receives every ChatRepository call this class forwards, and wraps the same ChannelRepository
     * instance that is stored in repository.
     */
    public final ContentRepositoryDelegate contentRepository;
    /**
     * True only while the loaded content's channel reports APPROVED membership.
     */
    @NotNull
    public MediatorLiveData<Boolean> membershipState;
    @NotNull
    public MediatorLiveData<Boolean> abuseReported;
    /**
     * True only when the loaded content reports following as exactly true; a null flag counts as
     * false.
     */
    @NotNull
    public MediatorLiveData<Boolean> following;
    /**
     * Starts as loading, then holds one of three things: the first attachment's resource, a
     * success with null data when there is no attachment, or the content's error.
     */
    @NotNull
    public MediatorLiveData<Resource<Attachment>> attachmentLiveData;
    @NotNull
    public ChannelRepository repository;
    @NotNull
    public WorkspaceRepository workspaceRepo;
    @NotNull
    public String contentId;

    public ContentViewModel(@NotNull ChannelRepository repositoryImpl,
            @NotNull WorkspaceRepository workspaceRepo,
            @NotNull String contentId) {
        super();

        // Each check throws at once on null, so the view model is never built with a missing
        // repository or id.
        Intrinsics.checkParameterIsNotNull(repositoryImpl, "repositoryImpl");
        Intrinsics.checkParameterIsNotNull(workspaceRepo, "workspaceRepo");
        Intrinsics.checkParameterIsNotNull(contentId, "contentId");


        this.contentRepository = new ContentRepositoryDelegate(repositoryImpl);
        this.repository = repositoryImpl;
        this.workspaceRepo = workspaceRepo;
        this.contentId = contentId;
        // The content stream is fetched before any mediator is wired, because every addSource call
        // below needs it.
        this.contentLiveData = this.repository.getContent(this.contentId);
        attachmentLiveData = new MediatorLiveData();


        membershipState = new MediatorLiveData();

        abuseReported = new MediatorLiveData();
        following = new MediatorLiveData();


        // Gives observers a false value before the content loads; postValue hands the value to the
        // main thread instead of setting it on the spot.
        membershipState.postValue(false);
        abuseReported.postValue(false);
        following.postValue(false);


        // A mediator only runs its sources while it has an active observer, so these flags keep
        // their defaults until the UI observes them.
        membershipState.addSource(this.contentLiveData,
                (Observer) (new Observer() {
                    @Override
                    public void onChanged(Object value) {
                        // The raw Observer callback casts to Resource and forwards to the typed
                        // overload below.
                        this.onChanged((Resource) value);
                    }

                    public final void onChanged(Resource tn) {
                        ContentViewModel viewModel = ContentViewModel.this;
                        // Loading and error emissions are ignored, so the last posted value stays.
                        if (tn != null && tn.status == Status.SUCCESS) {
                            ContentView contentView = (ContentView) tn.data;

                            // A missing content view or channel yields null, which the next check
                            // treats as not a member.
                            ChannelMemberState memberState =
                                    contentView != null && contentView
                                            .getChannel() != null ? contentView.getChannel()
                                            .getChannelMemberState() : null;

                            // Only APPROVED counts; any other state, null included, posts false.
                            if (memberState == ChannelMemberState.APPROVED) {
                                viewModel.getMembershipState().postValue(true);
                            } else {
                                viewModel.getMembershipState().postValue(false);
                            }
                        }
                    }
                }));

        abuseReported.addSource(contentLiveData, (Observer) (new Observer() {
            @Override
            public void onChanged(Object value) {
                this.onChanged((Resource) value);
            }

            public final void onChanged(Resource tn) {
                ContentViewModel viewModel = ContentViewModel.this;

                if (tn != null && tn.status == Status.SUCCESS) {
                    ContentView contentView = (ContentView) tn.data;

                    Content content = contentView != null ? contentView.getContent() : null;

                    viewModel.getAbuseReportedState().postValue(
                            Intrinsics.areEqual(content != null ? content.getAbuseReported() : null, false));
                }
            }
        }));

        following.addSource(contentLiveData, (Observer) (new Observer() {
            @Override
            public void onChanged(Object value) {
                this.onChanged((Resource) value);
            }

            public final void onChanged(Resource tn) {
                ContentViewModel viewModel = ContentViewModel.this;

                if (tn != null && tn.status == Status.SUCCESS) {
                    ContentView contentView = (ContentView) tn.data;

                    Content content = contentView != null ? contentView.getContent() : null;

                    // Intrinsics.areEqual against true maps null or false to false, so only a
                    // Boolean true gives true.
                    viewModel.getFollowingState().postValue(
                            Intrinsics.areEqual(content != null ? content.getFollowing() : null, true));
                }
            }
        }));


        // Loading is posted before wiring, so observers see progress until the content resolves.
        attachmentLiveData.postValue(Resource.loading(null));
        attachmentLiveData.addSource(
                this.contentLiveData, new Observer<Resource<ContentView>>() {
                    @Override
                    public void onChanged(final Resource<ContentView> tn) {
                        final ContentViewModel viewModel = ContentViewModel.this;
                        // A null resource or null status is ignored, as is any status other than
                        // SUCCESS and ERROR.
                        Status status = tn != null ? tn.status : null;
                        if (status != null) {
                            switch (status) {
                                case SUCCESS: {
                                    // Dropping the content source first means later content
                                    // refreshes never start a second attachment lookup.
                                    viewModel.getAttachmentLiveData()
                                            .removeSource(viewModel.getContentLiveData());
                                    ContentView contentView = tn.data;
                                    Content content;
                                    List<Attachment> attachments;
                                    Attachment attachment;
                                    String attUuid;
                                    // Walks the content, its attachment list and the first
                                    // element; a null at any step, or an empty list, leaves
                                    // attUuid null.
                                    if (contentView != null && (content = contentView.getContent()) != null
                                            && (attachments = content.getAttachments()) != null
                                            && (attachment = kotlin.collections.CollectionsKt.firstOrNull(attachments)) != null) {
                                        attUuid = attachment.getUuid();
                                    } else {
                                        attUuid = null;
                                    }
                                    MediatorLiveData<Resource<Attachment>> attachmentData = viewModel.getAttachmentLiveData();
                                    // Having no attachment is a successful result with null data,
                                    // not an error.
                                    if (attUuid == null) {
                                        attachmentData.postValue(Resource.success(null));
                                        break;
                                    }
                                    // Each emission of the repository stream for this content id
                                    // and attachment uuid is forwarded unchanged, loading and
                                    // error results included.
                                    attachmentData.addSource(viewModel.getRepository().uploadAttachment(viewModel.getContentId(), null, null, attUuid, null),
                                            new Observer() {
                                                @Override
                                                public void onChanged(Object attachmentResource) {
                                                    viewModel.getAttachmentLiveData().postValue((Resource<Attachment>) attachmentResource);
                                                }
                                            });
                                    break;
                                }

                                case ERROR:
                                    // An error also ends the chain; the message from the content
                                    // resource is passed on without data.
                                    viewModel.getAttachmentLiveData().removeSource(viewModel.getContentLiveData());
                                    viewModel.getAttachmentLiveData().postValue(Resource.error(tn.message, null));
                                    break;

                                default:
                                    break;
                            }
                        }


                    }
                });
    }

    @NotNull
    public final ChannelRepository getRepository() {
        return this.repository;
    }

    @NotNull
    public final MediatorLiveData<Boolean> getMembershipState() {
        return this.membershipState;
    }


    @NotNull
    public final MediatorLiveData<Resource<Attachment>> getAttachmentLiveData() {
        return this.attachmentLiveData;
    }

    @NotNull
    public final LiveData<Resource<ContentView>> getContentLiveData() {
        return this.contentLiveData;
    }


    @NotNull
    public final MediatorLiveData<Boolean> getAbuseReportedState() {
        return this.abuseReported;
    }

    @NotNull
    public final MediatorLiveData<Boolean> getFollowingState() {
        return this.following;
    }

    @NotNull
    public final String getContentId() {
        return this.contentId;
    }

    @Nullable
    public final String getWorkspaceId() {
        // Read from the workspace repository's cache, so it is null when no workspace is cached.
        return this.workspaceRepo.getCachedWorkspaceUuid();
    }

    @NotNull
    public final LiveData<String> getWorkspaceNameLiveData() {
        return this.workspaceRepo.observeWorkspaceName();
    }

    @Override
    @NotNull
    public LiveData<Resource<Void>> deleteContent(@NotNull String contentUuid) {
        // Each ChatRepository method below checks its non-null arguments and returns the
        // delegate's LiveData untouched.
        Intrinsics.checkParameterIsNotNull(contentUuid, "contentUuid");
        return this.contentRepository.deleteContent(contentUuid);
    }

    @Override
    @NotNull
    public LiveData<Resource<ReactionHolder>> reactToContent(@NotNull String contentUuid,
            @Nullable ContentActionType contentActionType) {
        Intrinsics.checkParameterIsNotNull(contentUuid, "contentUuid");
        // contentActionType may be null and is passed through unchecked.
        return this.contentRepository.reactToContent(contentUuid, contentActionType);
    }

    @Override
    @NotNull
    public LiveData<Resource<ContentActionHolder>> getContentAction(@NotNull String contentUuid) {
        Intrinsics.checkParameterIsNotNull(contentUuid, "contentUuid");
        return this.contentRepository.getContentAction(contentUuid);
    }

    @Override
    @NotNull
    public LiveData<Resource<ContentFollowerHolder>> getContentFollower(@NotNull String contentUuid) {
        Intrinsics.checkParameterIsNotNull(contentUuid, "contentUuid");
        return this.contentRepository.getContentFollower(contentUuid);
    }

    @Override
    @NotNull
    public LiveData<Resource<Void>> unfollowContent(@NotNull String contentUuid) {
        Intrinsics.checkParameterIsNotNull(contentUuid, "contentUuid");
        return this.contentRepository.unfollowContent(contentUuid);
    }

    @Override
    @NotNull
    public LiveData<Resource<TaskHolder>> updateTaskState(@NotNull String channelUuid, @NotNull String taskUuid,
            @NotNull TaskState taskState) {
        Intrinsics.checkParameterIsNotNull(channelUuid, "channelUuid");
        Intrinsics.checkParameterIsNotNull(taskUuid, "taskUuid");
        Intrinsics.checkParameterIsNotNull(taskState, "taskState");
        return this.contentRepository.updateTaskState(channelUuid, taskUuid, taskState);
    }

}
