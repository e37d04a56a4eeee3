package unnamed;

/**
 * Stand-in for the link-preview library's result (not served; see OpenGraph): a page's address,
 * title, description and preview image address.
 */
public final class LinkPreview {
    private final String url;
    private String title;
    private String description;
    private String image;

    public LinkPreview(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImage() {
        return image;
    }

    public String getImageUrl() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
