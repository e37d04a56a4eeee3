/*
 * Binds handlers to the resume, pause and destroy events of whatever lifecycle it is added to,
 * keeping a channel id that may be null and is fixed at construction.
 */
package com.l4b.app.channels.observers;

import org.jetbrains.annotations.Nullable;

import androidx.lifecycle.Lifecycle;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public final class ChannelCommentsLifecycleObserver implements LifecycleObserver {

    public final String channelId;

    static {
        new Companion(null);
    }

    public ChannelCommentsLifecycleObserver(@Nullable String channelId) {
        this.channelId = channelId;
    }

    /**
     * Matched by the annotation's event, so it runs each time the observed owner resumes.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private final void openActivity() { }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private final void closeActivity() { }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private final void closeDestroy() { }

    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
