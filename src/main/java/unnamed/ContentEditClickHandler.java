/*
 * Handles a click on a content item by opening an edit screen, but only for an involved user. The
 * user is involved as the content's author, as the responsible user of its task, or as an admin,
 * primary owner or secondary owner of its channel. Content tied to a task opens the task editor,
 * and other content opens the content editor. The current user's uuid is read once in the
 * constructor from the cached workspace detail, fetched through a Koin-provided repository, and
 * stays fixed for the handler's lifetime.
 */
package unnamed;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.l4b.app.channels.ChannelTaskEditActivity;
import com.l4b.app.channels.CreateContentActivity;
import com.l4b.app.repository.constant.ChannelFollowerRole;
import com.l4b.app.repository.models.Channel;
import com.l4b.app.repository.models.Content;
import com.l4b.app.repository.models.User;
import com.l4b.app.repository.models.entity.WorkspaceDetail;
import com.l4b.app.repository.models.view.ContentView;
import com.l4b.app.repository.models.view.TaskView;
import com.l4b.app.repository.models.view.UserView;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.scope.Scope;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class ContentEditClickHandler implements KoinComponent, ClickListener {

    @org.jetbrains.annotations.NotNull
    public final AppCompatActivity activity;
    /**
     * Null when no workspace detail is cached. In that case only the channel role can make the
     * user involved.
     */
    public final String currentUserUuid;
    public final Lazy workspaceReposLazy;
    public final WorkspaceRepository getWorkspaceRepos() {
        Lazy lazy = this.workspaceReposLazy;
        KProperty kProperty = properties[0];
        return (WorkspaceRepository) lazy.getValue();
    }

    /**
     * Holds the Kotlin property reference for workspaceRepos, filled once in the static block.
     */
    public static final KProperty[] properties;

    public final boolean isChannelOwnerOrAdmin(Channel channel) {
        // A null channel or a null role gives false.
        return (channel != null ? channel.getRole() : null) == ChannelFollowerRole.CHANNEL_ADMIN || (channel != null ? channel.getRole() : null) == ChannelFollowerRole.PRIMARY_OWNER || (channel != null ? channel.getRole() : null) == ChannelFollowerRole.SECONDARY_OWNER;
    }

    public final boolean isCurrentUserInvolved(ContentView contentView) {
        User user;
        Content content = contentView.getContent();
        String userUuid = content != null ? content.getUserUuid() : null;
        TaskView task = contentView.getTask();
        UserView responsibleUser = task != null ? task.getResponsibleUser() : null;
        if (responsibleUser != null) {
            user = responsibleUser.getUser();
        } else {
            user = null;
        }
        String userUuid2 = user != null ? user.getUserUuid() : null;
        // Example: the current user is "u1", the author is "u2" and the responsible user is "u1",
        // so the result is true. With a null current user, both uuid checks are skipped and only
        // the channel role decides.
        return (this.currentUserUuid != null && (Intrinsics.areEqual((Object) this.currentUserUuid, (Object) userUuid) || Intrinsics.areEqual((Object) this.currentUserUuid, (Object) userUuid2))) || isChannelOwnerOrAdmin(contentView.getChannel());
    }

    @Override
    public final void onClick(Object obj) {
        // Any object that is not a ContentView throws ClassCastException here.
        onContentClicked((ContentView) obj);
    }

    public void onContentClicked(@org.jetbrains.annotations.NotNull ContentView clickedObject) {
        Intrinsics.checkParameterIsNotNull(clickedObject, "clickedObject");
        Content content = clickedObject.getContent();
        String uuid;
        if (content != null) {
            uuid = content.getUuid();
        } else {
            uuid = null;
        }
        // Without a content uuid, or without a channel uuid below, the click does nothing.
        if (uuid != null) {
            Content content2 = clickedObject.getContent();
            String channelUuid;
            if (content2 != null) {
                channelUuid = content2.getChannelUuid();
            } else {
                channelUuid = null;
            }
            if (channelUuid != null) {
                content = clickedObject.getContent();
                String taskUuid = content != null ? content.getTaskUuid() : null;
                if (isCurrentUserInvolved(clickedObject)) {
                    Intent intent;
                    // A task uuid on the content chooses the task editor over the plain content
                    // editor.
                    if (taskUuid != null) {
                        intent = ChannelTaskEditActivity.Companion.createIntent(this.activity, channelUuid, taskUuid, this.currentUserUuid, uuid);
                    } else {
                        intent = CreateContentActivity.Companion.createEditIntent(this.activity, channelUuid, uuid, true);
                    }
                    this.activity.startActivity(intent);
                }
            }
        }
    }

    public ContentEditClickHandler(@org.jetbrains.annotations.NotNull AppCompatActivity context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.activity = context;
        Scope rootScope = this.getKoin().getScopeRegistry().getRootScope();
        // The lazy lookup is forced on the very next line. This means WorkspaceRepository must
        // already be registered in Koin's root scope before a handler is constructed.
        this.workspaceReposLazy = LazyKt.lazy(new WorkspaceRepositoryProvider(rootScope, null, null));
        WorkspaceDetail workspaceDetail = this.getWorkspaceRepos().getCachedWorkspaceDetail();
        this.currentUserUuid = workspaceDetail != null ? workspaceDetail.getUserUuid() : null;
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public final Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    static {
        KProperty[] kPropertyArr = new KProperty[1];
        PropertyReference1Impl propertyReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ContentEditClickHandler.class), "workspaceRepos", "getWorkspaceRepos()Lcom/l4b/app/repository/WorkspaceRepository;");
        Reflection.property1(propertyReference);
        kPropertyArr[0] = propertyReference;
        properties = kPropertyArr;
    }
}
