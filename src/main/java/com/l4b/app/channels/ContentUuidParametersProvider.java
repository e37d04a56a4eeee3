/*
 * Supplies Koin definition parameters for the content view model: invoke wraps the stored content
 * id as the single parameter, building a new set each time it is called.
 */
package com.l4b.app.channels;

import org.jetbrains.annotations.NotNull;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.parameter.DefinitionParametersKt;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ContentUuidParametersProvider extends Lambda<DefinitionParameters>
        implements Function0<DefinitionParameters> {

    public final String $contentUuId;

    public ContentUuidParametersProvider(String $contentUuId) {
        super(0);
        this.$contentUuId = $contentUuId;
    }

    @Override
    @NotNull
    public final DefinitionParameters invoke() {
        return DefinitionParametersKt.parametersOf(new Object[] {this.$contentUuId});
    }

}
