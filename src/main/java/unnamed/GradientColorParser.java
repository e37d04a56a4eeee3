/*
 * Parses a flat numeric JSON array into gradient color stops. Any trailing numbers are treated as
 * opacity stops that are folded into each color's alpha. The first colorPointCount*4 numbers are a
 * position, red, green and blue per stop, with channels given from 0 to 1. The remaining numbers
 * are position and opacity pairs. A colorPointCount of -1 means the count is inferred from the
 * array length. That inference overwrites the field, so later parses by the same instance reuse
 * the first inferred count.
 */
package unnamed;

import android.graphics.Color;
import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GradientColorParser implements yv<pt> {
  public int colorPointCount;

  public GradientColorParser(int colorPointCount) {
    this.colorPointCount = colorPointCount;
  }

  @Override
  public pt a(JsonReader reader, float scale) throws IOException {
    List<Float> array = new ArrayList<>();

    // Accepts either a bare sequence of numbers or one wrapped in an array.
    boolean inArray = reader.peek() == JsonToken.BEGIN_ARRAY;
    if (inArray) {
      reader.beginArray();
    }
    while (reader.hasNext()) {
      array.add((float) reader.nextDouble());
    }
    if (inArray) {
      reader.endArray();
    }
    if (colorPointCount == -1) {
      // Example: 10 numbers give 10/4 = 2 color stops, and the 2 numbers left over form one
      // opacity stop.
      colorPointCount = array.size() / 4;
    }
    int r = 0;
    int g = 0;
    int b = 0;

    float[] positions = new float[colorPointCount];
    int[] colors = new int[colorPointCount];
    // r and g carry across iterations and are combined into an opaque color on each blue entry.
    // For example, 0.5, 1, 0 gives argb(255, 127, 255, 0).
    for (int i = 0; i < colorPointCount * 4; i++) {
      int colorIndex = i / 4;
      double value = array.get(i);
      switch (i % 4) {
        case 0:
          positions[colorIndex] = (float) value;
          break;
        case 1:
          r = (int) (value * 255);
          break;
        case 2:
          g = (int) (value * 255);
          break;
        case 3:
          b = (int) (value * 255);
          colors[colorIndex] = Color.argb(255, r, g, b);
          break;
      }
    }

    pt gradientColor = new pt(positions, colors);
    addOpacityStopsToGradientIfNeeded(gradientColor, array);
    return gradientColor;
  }

  public final void addOpacityStopsToGradientIfNeeded(pt gradientColor, List<Float> array) {
    int startIndex = colorPointCount * 4;
    if (array.size() <= startIndex) {
      // No stops.
      return;
    }

    /*
      Opacity stops follow the color stops in the same array:
      [ stop positions (0 to 1), r, g, b, opacity positions (0 to 1), opacity]
      The color stop count * 4 marks where the color stops end and opacity stops begin.
    */
    int opacityStops = (array.size() - startIndex) / 2;
    double[] opacityPositions = new double[opacityStops];
    double[] opacities = new double[opacityStops];

    // Parity is tested on the absolute index i. Because startIndex is a multiple of 4, even i are
    // positions and odd i are opacities.
    for (int i = startIndex, j = 0; i < array.size(); i++) {
      if (i % 2 == 0) {
        opacityPositions[j] = array.get(i);
      } else {
        opacities[j] = array.get(i);
        j++;
      }
    }

    // Rewrites the alpha of each entry of gradientColor.a(), looking up with the matching entry of
    // b() and keeping red, green and blue.
    for (int i = 0; i < gradientColor.c(); i++) {
      int color = gradientColor.a()[i];
      int alpha = interpolateAlpha(gradientColor.b()[i], opacityPositions, opacities);
      gradientColor.a()[i] =
          Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }
  }

  public final int interpolateAlpha(double position, double[] positions, double[] opacities) {
    // The last opacity is the default when no later position reaches the lookup position. With a
    // single stop the loop never runs, so that stop's opacity applies everywhere.
    double alpha = opacities[opacities.length - 1];
    for (int i = 1; i < positions.length; i++) {
      double lastPosition = positions[i - 1];
      double currentPosition = positions[i];
      if (positions[i] >= position) {
        // Equal neighbouring positions give progress 0 instead of dividing by zero. For example,
        // positions 0 and 1 with lookup 0.25 give progress 0.25, which is clamped to 0..1 before
        // dw.a.
        double progress = currentPosition == lastPosition
            ? 0
            : (position - lastPosition) / (currentPosition - lastPosition);
        progress = Math.max(0, Math.min(1, progress));
        alpha = dw.a(opacities[i - 1], opacities[i], progress);
        break;
      }
    }

    // Opacity from 0..1 is scaled to 0..255 by truncation, so 0.5 gives 127.
    return (int) (alpha * 255);
  }
}
