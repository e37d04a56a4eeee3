/*
 * Implements the initializer interface; the constructor only checks that the logger argument is
 * non-null and keeps no state.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class FirebaseSetup implements FirebaseInitializer {

    public FirebaseSetup(@NotNull EventLogger firebaseHelper) {
        Intrinsics.checkNotNullParameter(firebaseHelper, "firebaseHelper");
    }

}
