/*
 * Supplies Koin definition parameters holding one channel uuid, built when Koin creates the view
 * model that needs them.
 */
package com.l4b.app.channels;

import org.jetbrains.annotations.NotNull;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.parameter.DefinitionParametersKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChannelSearchParametersFactory extends Lambda<DefinitionParameters> implements Function0<DefinitionParameters> {
    public final String channelUuid;

    public ChannelSearchParametersFactory(String channelUuid) {
        super(0);
        this.channelUuid = channelUuid;
    }

    @Override
    @NotNull
    public final DefinitionParameters invoke() {
        // The uuid is passed as given; the constructor does not check it for null.
        return DefinitionParametersKt.parametersOf(this.channelUuid);
    }
}
