package unnamed;

/**
 * A file that was found but could not be read as what it should hold (a vCard that does not parse).
 */
public class FileAccessException extends Exception {
    public FileAccessException(String message) {
        super(message);
    }
}
