package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Declaration container backed by a Java class, which must never be null.
 */
public interface JavaClassContainer extends DeclarationContainer {

    @NotNull
    Class<?> getReferenceClass();
}
