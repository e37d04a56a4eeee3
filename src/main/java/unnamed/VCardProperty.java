package unnamed;

/**
 * One line of a vCard: its name (FN, N, TEL...) in upper case, without parameters, and its value.
 */
public class VCardProperty {
    public String name;
    public String value;

    public VCardProperty(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
