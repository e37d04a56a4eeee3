package droidninja.filepicker.models;

/**
 * Stand-in for FilePicker's FileType model (com.droidninja:filepicker is not served): a kind of
 * document (its title), the file extensions it covers and its icon.
 */
public class FileType {
    private final String title;
    private final String[] extensions;
    private final int drawable;

    public FileType(String title, String[] extensions, int drawable) {
        this.title = title;
        this.extensions = extensions;
        this.drawable = drawable;
    }

}
