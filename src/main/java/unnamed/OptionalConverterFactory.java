/*
 * Converter factory that handles only Optional targets: for Optional of X it asks retrofit.b for a
 * converter of X and wraps it, turning a null result into Optional.empty(). Any other type gets
 * null.
 */
package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;

public final class OptionalConverterFactory extends zv2.a {
    public static final zv2.a INSTANCE = new OptionalConverterFactory();

    @Override
    public zv2<mk2, ?> a(Type type, Annotation[] annotations, mw2 retrofit) {
        if (zv2.a.a(type) != Optional.class) {
            return null;
        }
        zv2<mk2, Object> delegate =
                retrofit.b(
                        zv2.a.a(0, (ParameterizedType) type), annotations);
        return new OptionalConverter<>(delegate);
    }

    public static final class OptionalConverter<T> implements zv2<mk2, Optional<T>> {
        public final zv2<mk2, T> delegate;

        public OptionalConverter(zv2<mk2, T> delegate) {
            this.delegate = delegate;
        }

        @Override
        public Optional<T> convert(mk2 value) throws IOException {
            return Optional.ofNullable(delegate.convert(value));
        }
    }
}
