package unnamed;

/**
 * What a shared link points at, named by the first segment of its path
 * (https://<share host>/channels/<name>); UNKNOWN for anything else.
 */
public enum UrlTarget {
    UNKNOWN("unknown"),
    CHANNELS("channels");

    private final String value;

    UrlTarget(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
