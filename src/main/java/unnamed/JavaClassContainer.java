/*
 * A declaration container that also exposes its underlying Java Class object.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.reflect.KDeclarationContainer;

public interface JavaClassContainer extends KDeclarationContainer {

    @NotNull
    Class<?> getReferenceClass();
}
