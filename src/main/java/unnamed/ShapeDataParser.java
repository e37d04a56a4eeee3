/*
 * Reads one shape from JSON into a yt made of a start point, a closed flag and a list of rs
 * curves. There is one curve per vertex after the first, plus a closing curve when the shape is
 * closed. The shared instance a is passed to gv.a as the per-keyframe parser by
 * LottieAnimatableValueParser.g.
 */
package unnamed;

import android.graphics.PointF;
import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShapeDataParser implements yv<yt> {

    public static final ShapeDataParser a = new ShapeDataParser();

    @Override
    public yt a(JsonReader jsonReader, float scale) throws IOException {
        // The object may come wrapped in an array. The bracket is consumed here and again after
        // endObject, so both forms parse.
        if (jsonReader.peek() == JsonToken.BEGIN_ARRAY) {
            jsonReader.beginArray();
        }
        jsonReader.beginObject();
        boolean closed = false;

        List<PointF> pathPoints = null;
        List<PointF> inTangents = null;
        List<PointF> outTangents = null;
        while (jsonReader.hasNext()) {
            switch (jsonReader.nextName()) {
                case "c":
                    closed = jsonReader.nextBoolean();
                    break;
                case "v":
                    pathPoints = ev.e(jsonReader, scale);
                    break;
                case "i":
                    inTangents = ev.e(jsonReader, scale);
                    break;
                case "o":
                    outTangents = ev.e(jsonReader, scale);
                    break;
                // Unknown keys are skipped, so extra fields do not stop parsing.
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        if (jsonReader.peek() == JsonToken.END_ARRAY) {
            jsonReader.endArray();
        }

        // All three lists are required even when empty, and any missing key throws
        // IllegalArgumentException.
        if (pathPoints == null || inTangents == null || outTangents == null) {
            throw new IllegalArgumentException("Shape data was missing information.");
        }

        // An empty vertex list yields an open yt at (0,0) with no curves, whatever "c" said.
        if (pathPoints.isEmpty()) {
            return new yt(new PointF(), false, Collections.emptyList());
        }

        int length = pathPoints.size();
        PointF initialPoint = pathPoints.get(0);
        List<rs> curves = new ArrayList<>(length);
        // Curve i runs from vertex i-1 to vertex i. It uses the previous vertex's out tangent and
        // the current vertex's in tangent, each combined by dw.a with its vertex. Both tangent
        // lists need at least as many entries as pathPoints, or get throws
        // IndexOutOfBoundsException. With 3 vertices, this loop gives 2 curves.
        for (int i = 1; i < length; i++) {
            PointF vertex = pathPoints.get(i);
            PointF previousVertex = pathPoints.get(i - 1);
            PointF cp1 = outTangents.get(i - 1);
            PointF cp2 = inTangents.get(i);
            PointF shapeCp1 = dw.a(previousVertex, cp1);
            PointF shapeCp2 = dw.a(vertex, cp2);
            curves.add(new rs(shapeCp1, shapeCp2, vertex));
        }
        // Adds the wrap-around curve from the last vertex back to vertex 0, using the last out
        // tangent and the first in tangent. With 3 vertices, that makes a third curve.
        if (closed) {
            PointF vertex = pathPoints.get(0);
            PointF previousVertex = pathPoints.get(length - 1);
            PointF cp1 = outTangents.get(length - 1);
            PointF cp2 = inTangents.get(0);
            PointF shapeCp1 = dw.a(previousVertex, cp1);
            PointF shapeCp2 = dw.a(vertex, cp2);
            curves.add(new rs(shapeCp1, shapeCp2, vertex));
        }
        return new yt(initialPoint, closed, curves);
    }
}
