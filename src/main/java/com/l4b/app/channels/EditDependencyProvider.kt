package com.l4b.app.channels

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import unnamed.ChannelsAnalytics

/**
 * Looks up ChannelsAnalytics in Koin's root scope on each invoke, passing the qualifier and
 * parameters through.
 */
class EditDependencyProvider(private val componentCallbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> DefinitionParameters)?) : Function0<ChannelsAnalytics?> {
    override fun invoke(): ChannelsAnalytics {
        return componentCallbacks.getKoin().get(ChannelsAnalytics::class, qualifier, parameters)
    }
}
