/*
 * Resolves a UserRepository from the captured Koin scope each time invoke runs, using the stored
 * qualifier and parameter supplier. The zero-argument Function0 form lets it act as a deferred
 * factory with no caching.
 */
package unnamed;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class UserRepoProvider extends Lambda<UserRepository> implements Function0<UserRepository> {

    public final Scope scope;
    public final Qualifier qualifier;

    public final Function0 parameters;

    public UserRepoProvider(Scope scope, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.scope = scope;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final UserRepository invoke() {
        return (UserRepository) this.scope.get(Reflection.getOrCreateKotlinClass(UserRepository.class), this.qualifier, this.parameters);
    }
}
