/*
 * Holds one glyph's shape groups, character, width, style and font family; the size argument is
 * accepted but not stored. hash mixes the character, family and style with multiplier 31. hashCode
 * reuses it, so a key can be computed from those three values without an instance.
 */
package unnamed;

import java.util.List;

public class FontCharacter {
  public final List<ShapeGroup> shapes;
  public final char character;
  public final double width;
  public final String style;
  public final String fontFamily;

  public FontCharacter(
          List<ShapeGroup> shapes, char character, double size, double width, String style, String fontFamily) {
    this.shapes = shapes;
    this.character = character;
    this.width = width;
    this.style = style;
    this.fontFamily = fontFamily;
  }

  public static int hash(char character, String fontFamily, String style) {
    int result = character;
    // A null family or style throws NullPointerException here.
    result = 31 * result + fontFamily.hashCode();
    result = 31 * result + style.hashCode();
    return result;
  }

  public List<ShapeGroup> getShapes() {
    return shapes;
  }

  public double getWidth() {
    return width;
  }

  @Override
  public int hashCode() {
    return hash(character, fontFamily, style);
  }
}
