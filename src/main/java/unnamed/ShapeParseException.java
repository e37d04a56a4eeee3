/*
 * A checked exception that carries only a message string.
 */
package unnamed;

public class ShapeParseException extends Exception {
    public ShapeParseException(String message) {
        super(message);
    }
}
