package com.l4b.app.contacts;

import android.content.ComponentCallbacks;

import org.jetbrains.annotations.NotNull;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import unnamed.ContactsAnalytics;

/**
 * Supplier for the lazy contactAnalytics field in ContactDetailActivity. Each invoke resolves a
 * ContactsAnalytics from Koin's root scope, using the stored qualifier and parameter block (both null
 * there).
 */
public final class ContactAnalyticsLoader extends Lambda implements Function0 {
    public final ComponentCallbacks callbacks;
    public final Qualifier qualifier;
    public final Function0 block;

    public ContactAnalyticsLoader(ComponentCallbacks componentCallbacks, Qualifier qualifier, Function0 function0) {
        super(0);
        this.callbacks = componentCallbacks;
        this.qualifier = qualifier;
        this.block = function0;
    }

    @Override
    @NotNull
    public final Object invoke() {
        return ComponentCallbackExtKt.getKoin(this.callbacks).getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ContactsAnalytics.class), this.qualifier, this.block);
    }
}
