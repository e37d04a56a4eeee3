package unnamed;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Stand-in for the link-preview library's Open Graph reader (not served): fetches the page with
 * OkHttp and reads its og:title, og:description and og:image meta tags (the page's title element
 * when there is no og:title). Call off the main thread; a page that cannot be read gives null.
 */
public final class OpenGraph {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Pattern META = Pattern.compile("<meta\\s+[^>]*>", Pattern.CASE_INSENSITIVE);
    private static final Pattern ATTR = Pattern.compile("(property|name|content)\\s*=\\s*\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);
    private static final Pattern TITLE = Pattern.compile("<title[^>]*>([^<]*)</title>", Pattern.CASE_INSENSITIVE);

    private final String url;

    private OpenGraph(String url) {
        this.url = url;
    }

    /** Builds a reader for one page address. */
    public static final class OpenGraphBuilder {
        private final String url;

        public OpenGraphBuilder(String url) {
            this.url = url;
        }

        public OpenGraph build() {
            return new OpenGraph(url);
        }
    }

    /** The page's preview, or null when it cannot be fetched. */
    public LinkPreview fetch() {
        try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                return null;
            }
            return parse(url, body.string());
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }

    public LinkPreview getLinkPreview() {
        return fetch();
    }

    static LinkPreview parse(String url, String html) {
        LinkPreview preview = new LinkPreview(url);
        Matcher meta = META.matcher(html);
        while (meta.find()) {
            String key = null;
            String content = null;
            Matcher attr = ATTR.matcher(meta.group());
            while (attr.find()) {
                if (attr.group(1).equalsIgnoreCase("content")) {
                    content = attr.group(2);
                } else {
                    key = attr.group(2);
                }
            }
            if (key == null || content == null) {
                continue;
            }
            switch (key.toLowerCase()) {
                case "og:title":
                    preview.setTitle(content);
                    break;
                case "og:description":
                    preview.setDescription(content);
                    break;
                case "og:image":
                    preview.setImage(content);
                    break;
                default:
                    break;
            }
        }
        if (preview.getTitle() == null) {
            Matcher title = TITLE.matcher(html);
            if (title.find()) {
                preview.setTitle(title.group(1).trim());
            }
        }
        return preview;
    }
}
