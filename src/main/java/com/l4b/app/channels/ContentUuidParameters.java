/*
 * Supplies Koin definition parameters lazily. invoke wraps the holder's current element in a
 * one-item parameter list, so the uuid is read when Koin resolves the view model, not when this
 * object is built.
 */
package com.l4b.app.channels;

import org.jetbrains.annotations.NotNull;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.parameter.DefinitionParametersKt;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

public final class ContentUuidParameters extends Lambda<DefinitionParameters> implements Function0<DefinitionParameters> {
    public final Ref.ObjectRef holder;

    @Override
    @NotNull
    public final DefinitionParameters invoke() {
        return DefinitionParametersKt.parametersOf(new Object[]{this.holder.element});
    }

    public ContentUuidParameters(Ref.ObjectRef holder) {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
        this.holder = holder;
    }
}
