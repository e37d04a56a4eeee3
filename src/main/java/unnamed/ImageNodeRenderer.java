/*
 * Renders an HTML img tag by handing it to the span factory registered for commonmark's Image node
 * and returning that factory's spans. The constructor takes the factory that turns tag attributes
 * into ImageAttributes, and create supplies a default one.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import org.commonmark.node.Image;

public class ImageNodeRenderer extends HtmlNodeRendererBase {

    public interface ImageAttributeFactory {
        ImageAttributes createAttributes(Map<String, String> attributes);
    }

    public final ImageAttributeFactory attributeFactory;

    public ImageNodeRenderer(ImageAttributeFactory attributeFactory) {
        this.attributeFactory = attributeFactory;
    }

    public static ImageNodeRenderer create() {
        return new ImageNodeRenderer(new ImageAttributeFactoryImpl(ServiceLocator.create()));
    }

    @Override
    public Collection<String> getSupportedTags() {
        return Collections.singleton("img");
    }

    @Override
    public Object render(RendererConfiguration configuration, RenderProperties props, Section section) {
        String source = section.getAttributes().get("src");
        // A null or empty src, or no factory registered for Image, yields null and no spans.
        if (TextUtils.isEmpty(source)) {
            return null;
        }
        NodeSpanFactory image = configuration.getSpansFactory().get(Image.class);
        if (image == null) {
            return null;
        }
        String destination = configuration.getDestinationProcessor().process(source);
        ImageAttributes attrs = this.attributeFactory.createAttributes(section.getAttributes());
        // The processed destination, the parsed attributes and a false link flag go into props
        // before getSpans, which is handed the same props.
        AttributeKeys.DESTINATION.set(props, destination);
        AttributeKeys.ATTRIBUTES.set(props, attrs);
        AttributeKeys.IS_LINK.set(props, false);
        return image.getSpans(configuration, props);
    }
}
