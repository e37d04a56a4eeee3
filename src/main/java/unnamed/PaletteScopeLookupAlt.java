package unnamed;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/**
 * Same lookup as PaletteScopeLookup: resolves ThemeColorPalette from the scope with the stored
 * qualifier and parameters. The view holder passes both as null.
 */
public final class PaletteScopeLookupAlt extends ob2 implements ha2 {

     public final org.koin.core.scope.Scope scope;
     public final Qualifier qualifier;
     public final ha2 resultSupplier;

    public PaletteScopeLookupAlt(Scope $receiver, Qualifier qualifier,ha2 _parameters){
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
        ha2 localResultSupplier = this.resultSupplier;
        Object localObject1 = localScope.get(xb2.a(ThemeColorPalette.class), localQualifier, localResultSupplier);

        return localObject1;
   }
}
