/*
 * Zero-argument function that resolves a ThemeColorPalette from a Koin scope. The view holder
 * wraps it in a lazy delegate, so the lookup runs when the palette is first read and the result is
 * reused afterwards.
 */
package unnamed;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class PaletteScopeLookup extends Lambda implements Function0 {
     public final Scope scope;
     public final Qualifier qualifier;
     public final Function0 resultSupplier;


    public PaletteScopeLookup(Scope $receiver,Qualifier qualifier,Function0 _parameters){
        // super(0) declares a zero-argument function to the Kotlin runtime.
        super(0);
        this.scope=$receiver;
        this.qualifier=qualifier;
        this.resultSupplier=_parameters;
    }

    @Override
    public final Object invoke()
    {
        Scope localScope = this.scope;
        Qualifier localQualifier = this.qualifier;
        Function0 localResultSupplier = this.resultSupplier;

        // Scope.get looks up by class, qualifier and parameter supplier. The view holder passes
        // null for both, which selects the unqualified ThemeColorPalette definition without
        // parameters.
        Object localObject1 = localScope.get(Reflection.getOrCreateKotlinClass(ThemeColorPalette.class), localQualifier, localResultSupplier);

      return localObject1;
   }
}
