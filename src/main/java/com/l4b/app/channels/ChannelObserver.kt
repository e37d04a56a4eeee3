/*
 * Observes Channel values and calls Logger2.debug with a fixed message, but only when the emitted
 * channel is non-null.
 */
package com.l4b.app.channels

import androidx.lifecycle.Observer
import com.l4b.app.repository.models.Channel
import unnamed.Logger2

object ChannelObserver : Observer<Channel> {
    override fun onChanged(t: Channel?) {
        if (t != null) {
            Logger2.debug("initialChannel")
        }
    }

}
