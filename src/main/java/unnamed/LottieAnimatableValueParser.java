/*
 * Static helpers that read one animated property from a JsonReader. Each one picks a per-keyframe
 * value parser and a float factor, either ew.a() or 1.0. It hands them to gv.a together with the
 * composition and wraps the returned keyframe list in the matching result type. The overloads of a
 * chain into one another, and c reuses the boolean overload.
 */
package unnamed;

import android.util.JsonReader;

import java.io.IOException;
import java.util.List;

public class LottieAnimatableValueParser {

    /**
     * When exclusive is true the factor is ew.a(); when it is false the factor is 1.0. c calls
     * this overload with true.
     */
    public static at a(JsonReader reader, tq composition, boolean exclusive) throws IOException {
        return new at(a(reader, exclusive ? ew.a() : 1.0F, composition, xu.a));
    }

    /**
     * validIndices goes into the av parser, not to gv.a.
     */
    public static bt a(JsonReader reader, tq composition, int validIndices) throws IOException {
        return new bt(a(reader, composition, new av(validIndices)));
    }

    public static <T> List<fw<T>> a(JsonReader reader, float elapsedValue, tq composition, yv<T> valueParser) throws IOException {
        return gv.a(reader, composition, elapsedValue, valueParser);
    }

    /**
     * Works like the overload above with the factor fixed at 1.0.
     */
    public static <T> List<fw<T>> a(JsonReader reader, tq composition, yv<T> valueParser) throws IOException {
        return gv.a(reader, composition, 1.0F, valueParser);
    }

    public static zs a(JsonReader reader, tq composition) throws IOException {
        return new zs(a(reader, composition, uu.a));
    }

    public static it b(JsonReader reader, tq composition) throws IOException {
        return new it(a(reader, composition, wu.a));
    }

    public static at c(JsonReader reader, tq composition) throws IOException {
        return a(reader, composition, true);
    }

    public static ct d(JsonReader reader, tq composition) throws IOException {
        return new ct(a(reader, composition, dv.a));
    }

    public static et e(JsonReader reader, tq composition) throws IOException {
        return new et(a(reader, ew.a(), composition, nv.a));
    }

    public static ft f(JsonReader reader, tq composition) throws IOException {
        return new ft(a(reader, composition, rv.a));
    }

    public static gt g(JsonReader reader, tq composition) throws IOException {
        // ShapeDataParser receives the ew.a() factor for every vertex list and tangent list it
        // reads.
        return new gt(a(reader, ew.a(), composition, ShapeDataParser.a));
    }
}
