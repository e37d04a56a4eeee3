/*
 * Base for a callable reference that records an optional bound receiver plus owner class, name and
 * signature, and resolves its reflected form on demand. Subclasses supply computeReflected, and
 * compute keeps that result in the transient delegate field, so later calls reuse it and a
 * deserialized copy starts empty and rebuilds it. getReflected treats a subclass that returns
 * itself as having no reflected form and throws ReflectionNotSupportedError.
 */
package unnamed;

import java.io.Serializable;

public abstract class CallableReference implements VarargFunction, Serializable {
    public transient VarargFunction delegate;
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final boolean topLevel;
    /**
     * Shared marker for an unbound reference; the no-argument constructor stores it, so
     * getBoundReceiver then returns this object rather than null.
     */
    public static final Object NO_RECEIVER = NoReceiver.getInstance();

    public Object getBoundReceiver() {
        return receiver;
    }

    public CallableReference() {
        this(NO_RECEIVER);
    }

    public CallableReference(Object receiver) {
        // Leaves owner, name and signature null, so getOwner returns null for references built
        // this way.
        this(receiver, null, null, null, false);
    }

    public CallableReference(Object receiver, Class owner, String name, String signature, boolean topLevel) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.topLevel = topLevel;
    }

    // Lazily computes the reflected callable and caches it.
    public VarargFunction compute() {
        VarargFunction result = delegate;
        if (result == null) {
            result = computeReflected();
            delegate = result;
        }
        return result;
    }

    public abstract VarargFunction computeReflected();

    public VarargFunction getReflected() {
        VarargFunction reflected = compute();
        // A reflected value identical to this reference means no separate reflected form exists.
        if (reflected != this) {
            return reflected;
        } else {
            throw new ReflectionNotSupportedError();
        }
    }

    public String getName() {
        return this.name;
    }

    public DeclarationContainer getOwner() {
        Class ownerClass = this.owner;
        if (ownerClass == null) {
            return null;
        } else {
            // topLevel picks between the two Reflection lookups for building the owner container.
            return this.topLevel ? Reflection.b(ownerClass) : Reflection.a(ownerClass);
        }
    }

    public String getSignature() {
        return this.signature;
    }

    // Marker used for references that have no bound receiver.
    public static class NoReceiver implements Serializable {
        public static final NoReceiver INSTANCE = new NoReceiver();

        public static NoReceiver getInstance() {
            return INSTANCE;
        }
    }
}
