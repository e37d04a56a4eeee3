package com.l4b.app.channels.observers;

import org.jetbrains.annotations.Nullable;

import unnamed.if_;
import unnamed.kb2;
import unnamed.lf;
import unnamed.uf;

/**
 * Unlike ChannelLifecycleObserver, this observer accepts a null channel id.
 */
public final class ChannelCommentsLifecycleObserver implements lf {

    public final String channelId;

    static {
        // The Companion holds no state, so this instance is built and dropped.
        new Companion(null);
    }

    public ChannelCommentsLifecycleObserver(@Nullable String channelId) {
        this.channelId = channelId;
    }

    @uf(if_.a.ON_RESUME)
    private final void openActivity() { }

    @uf(if_.a.ON_PAUSE)
    private final void closeActivity() { }

    @uf(if_.a.ON_DESTROY)
    private final void closeDestroy() { }

    public static final class Companion {
        public Companion() {}

        public Companion(kb2 $constructor_marker) {
            this();
        }
    }
}
