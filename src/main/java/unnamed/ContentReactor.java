/*
 * Turns a reaction gesture on content into a reaction request and reports the outcome. onPosition
 * maps an action code to a ContentActionType, or to null when action 5 hits content that already
 * has reactions. performContentAction then sends the request through the repository and observes
 * the returned LiveData on the activity's lifecycle. Successes are reported to ChannelsAnalytics,
 * which is resolved lazily from Koin's root scope, and errors appear as a toast.
 */
package unnamed;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.l4b.app.repository.constant.ContentActionType;
import com.l4b.app.repository.constant.Status;
import com.l4b.app.repository.models.Content;
import com.l4b.app.repository.models.ReactionHolder;
import com.l4b.app.repository.models.Reactions;
import com.l4b.app.repository.models.view.ContentView;
import com.latch.app.R;

import java.util.Collection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.scope.Scope;
import androidx.lifecycle.Observer;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class ContentReactor implements PositionCallback<ContentView>, KoinComponent {
    /**
     * Kotlin property metadata for the lazily delegated channelsAnalytics property, filled once in
     * the static initializer.
     */
    public static final KProperty[] delegatedProperties;
    @NotNull
    public final AppCompatActivity activity;
    public final Lazy channelsAnalyticsLazy;
    public final ChatRepository contentActions;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ContentReactor.class),
                "channelsAnalytics", "getChannelsAnalytics()Lcom/l4b/app/analytics/ChannelsAnalytics;");
        Reflection.property1(reference);
        properties[0] = reference;
        delegatedProperties = properties;
    }

    public ContentReactor(@NotNull AppCompatActivity observer, @NotNull ChatRepository contentActions) {

        this.activity = observer;
        this.contentActions = contentActions;
        Scope rootScope = getKoin().getScopeRegistry().getRootScope();
        // The lazy defers the Koin lookup until getChannelsAnalytics is first called. Kotlin's
        // default lazy mode synchronizes that first lookup and caches the instance.
        channelsAnalyticsLazy = LazyKt.lazy(new ChannelsAnalyticsProvider(rootScope, null, null));
    }

    public final ChannelsAnalytics getChannelsAnalytics() {
        Lazy lazy = this.channelsAnalyticsLazy;
        KProperty property = delegatedProperties[0];
        return (ChannelsAnalytics) lazy.getValue();
    }

    @Override
    public void onPosition(@NotNull ContentView clickedObject, int action) {
        Collection<?> reactedWith;
        ContentActionType actionType = null;
        Intrinsics.checkNotNullParameter(clickedObject, "clickedObject");
        final Content content = clickedObject.getContent();

        if (content != null) {
            final String contentUuid = content.getUuid();
            if (contentUuid != null) {
                Reactions reactions = content.getReactions();
                // True only when reactions and its reactedWith collection are both present and
                // non-empty. The XOR with true negates the empty-or-missing test.
                boolean isReacted =  (reactions == null || (reactedWith = reactions.getReactedWith()) == null || reactedWith.isEmpty()) ^ true;
                // An action of -1 returns without any request or toast.
                if (action == -1) {
                    return;
                }

                // getAbuseReported is compared with true, so a null value counts as not reported.
                if (Intrinsics.areEqual(content.getAbuseReported(), true)) {
                    Toast.makeText(this.activity, R.string.channel_action_error_like, Toast.LENGTH_SHORT).show();
                } else if (isReacted && action == 5) {
                    this.performContentAction(contentUuid, (ContentActionType)null);
                } else {
                    switch(action) {
                        case 0:
                        case 5:
                            actionType = ContentActionType.LIKE;
                            break;
                        case 1:
                            actionType = ContentActionType.HEART;
                            break;
                        case 2:
                            actionType = ContentActionType.CONGRATS;
                            break;
                        case 3:
                            actionType = ContentActionType.HANDS_CLAP;
                            break;
                        case 4:
                            actionType = ContentActionType.THUMBS_DOWN;
                            break;
                        // Codes below -1 or above 5 send nothing.
                        default:
                            return;
                    }

                    this.performContentAction(contentUuid, actionType);
                }
            }

        }
    }

    public final void performContentAction(String contentUuid, ContentActionType type) {
        // Each call registers a new observer bound to the activity, which is removed when the
        // activity's lifecycle is destroyed. onChanged runs for every emitted resource.
        contentActions.reactToContent(contentUuid, type).observe(activity, new Observer<Resource<ReactionHolder>>() {
            @Override
            public final void onChanged(@Nullable Resource<ReactionHolder> resource) {
                Status status = null;
                if(resource!=null){
                    status = resource.status;
                }
                // A null resource or a null status is ignored.
                if(status!=null) {
                    switch (status) {
                        case SUCCESS:
                            // The type passed in decides the analytics event: a reaction type goes
                            // to onContentAction, and a null type goes to onConfirm.
                            if (type != null) {
                                ContentReactor.this.getChannelsAnalytics().onContentAction(type);
                            } else {
                                ContentReactor.this.getChannelsAnalytics().onConfirm();
                            }

                            Logger2.debug("Success content react");
                            break;
                        case ERROR:
                            Logger2.debug("Error content react");
                            Toast.makeText(activity, resource.message, Toast.LENGTH_SHORT).show();
                            break;
                        case LOADING:
                            Logger2.debug("Loading content react");
                    }
                }
            }
        });
    }

    @NotNull
    public final AppCompatActivity getActivity(){
        return activity;
    }

    @Override
    @NotNull
    public Koin getKoin() {
        // Uses KoinComponent's default Koin lookup, which the constructor relies on to reach the
        // root scope.
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
