/*
 * Looks up ThemeColorPalette for NotificationsChannelsActivity's lazy colorPalette delegate.
 * Holding the activity as ComponentCallbacks, it fetches Koin and its root scope only at invoke
 * time, so the activity's field initialiser does no lookup. Null qualifier and parameters from the
 * activity pick the default binding, which getColorPalette first triggers in onCreate.
 */
package com.l4b.app.profile;

import android.content.ComponentCallbacks;

import org.jetbrains.annotations.NotNull;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import unnamed.ThemeColorPalette;

public final class ChannelsColorPaletteProvider extends Lambda implements Function0 {
   public final ComponentCallbacks $this_inject;
   public final Qualifier $qualifier;
   public final Function0 $parameters;

   public ChannelsColorPaletteProvider(ComponentCallbacks $receiver, Qualifier qualifier, Function0 parameters) {
      super(0);
      this.$this_inject = $receiver;
      this.$qualifier = qualifier;
      this.$parameters = parameters;
   }

   @Override
   @NotNull
   public final Object invoke() {
      return ComponentCallbackExtKt.getKoin(this.$this_inject).getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ThemeColorPalette.class), $qualifier, $parameters);
   }
}
