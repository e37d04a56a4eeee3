/*
 * Shows notifications by forwarding them to a ChannelRepository looked up from Koin's root scope.
 * The root scope is fetched in the constructor, but the repository itself is resolved only on the
 * first call to getChannelRepo, through a Kotlin lazy delegate, and that same instance is returned
 * on later calls. The $$delegatedProperties table holds the reflective reference for the delegated
 * channelRepo property.
 */
package unnamed;

import android.content.Context;

import com.l4b.app.repository.models.Notification;

import org.jetbrains.annotations.NotNull;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class ChannelNotificationHandler implements NotificationPresenter, KoinComponent {
    public static final KProperty[] $$delegatedProperties;
    public final Lazy channelRepo$delegate;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl channelRepoProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ChannelNotificationHandler.class), "channelRepo", "getChannelRepo()Lcom/l4b/app/repository/ChannelRepository;");
        Reflection.property1(channelRepoProperty);
        properties[0] = channelRepoProperty;
        $$delegatedProperties = properties;
    }

    @Override
    @NotNull
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }
    public final ChannelRepository getChannelRepo() {
        Lazy delegate = this.channelRepo$delegate;
        KProperty property = $$delegatedProperties[0];
        return (ChannelRepository)delegate.getValue();
    }
    @Override
    public void showNotification(@NotNull Notification notification) {
        // A null notification fails with an exception before the repository is resolved or
        // touched.
        Intrinsics.checkParameterIsNotNull(notification, "notification");
        this.getChannelRepo().showNotification(notification);
    }
    public ChannelNotificationHandler(@NotNull Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // A Koin instance must be available when this object is constructed, since the root scope
        // is fetched here and not on first use.
        Scope rootScope = getKoin().getScopeRegistry().getRootScope();
        this.channelRepo$delegate = LazyKt.lazy(new Function0() {
            @Override
            public final Object invoke() {
                Qualifier qualifier = null;
                Function0 parameters = null;
                // With no qualifier and no parameters, the root scope's plain ChannelRepository
                // definition is used.
                return rootScope.get(Reflection.getOrCreateKotlinClass(ChannelRepository.class), qualifier, parameters);
            }
        });

    }

}
