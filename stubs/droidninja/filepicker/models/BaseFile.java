package droidninja.filepicker.models;

/**
 * Stand-in for FilePicker's BaseFile model (com.droidninja:filepicker is not served): a picked
 * file's id, name and path; two are the same file when their paths are.
 */
public class BaseFile {
    private final int id;
    private final String name;
    private final String path;

    public BaseFile(int id, String name, String path) {
        this.id = id;
        this.name = name;
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BaseFile && (path == null ? ((BaseFile) o).path == null : path.equals(((BaseFile) o).path));
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
