/*
 * Wraps a fixed Type as a Typed. getType passes it to a TypeUtils call and returns that same Type.
 */
package unnamed;

import java.lang.reflect.Type;

import org.apache.commons.lang3.reflect.TypeUtils;
import org.apache.commons.lang3.reflect.Typed;

public final class FixedTypeWrapper implements Typed {
    private final Type type;

    public FixedTypeWrapper(Type type) {
        this.type = type;
    }

    @Override
    public final Type getType() {
        Type type = this.type;
        TypeUtils.a(type);
        return type;
    }
}
