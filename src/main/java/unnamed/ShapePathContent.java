/*
 * Supplies a Lottie shape's path for drawing and rebuilds it lazily from a keyframe animation. The
 * constructor creates the path animation from the shape's modifier, registers it with the layer
 * and listens for its updates. Each update marks the cached Path stale and invalidates the
 * drawable, and the next getPath rebuilds it. setContents may attach a trim path, which is applied
 * during that rebuild.
 */
package unnamed;

import android.graphics.Path;

import java.util.List;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.DrawingContent;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.utils.Utils;

public class ShapePathContent implements DrawingContent, BaseKeyframeAnimation.AnimationListener {
    public final LottieDrawable drawable;
    public final Path path = new Path();
    public final BaseKeyframeAnimation<?, Path> pathAnimation;
    // True while the cached path matches the current animation value.
    public boolean pathValid;
    public TrimPathContent trimPath;

    public ShapePathContent(LottieDrawable lottieDrawable, BaseLayer baseLayer, NamedShapePath shapePath) {
        shapePath.getName();

        this.drawable = lottieDrawable;

        this.pathAnimation = shapePath.getModifier().createAnimation();
        baseLayer.addAnimation(this.pathAnimation);
        this.pathAnimation.addUpdateListener(this);
    }

    @Override
    public void onValueChanged() {
        this.invalidatePath();
    }

    public final void invalidatePath() {
        this.pathValid = false;
        // Requests a redraw so that the stale path is rebuilt on the next getPath.
        this.drawable.invalidateSelf();
    }

    @Override
    public Path getPath() {
        if (this.pathValid) {
            return this.path;
        }
        this.path.reset();

        Path value = pathAnimation.getValue();

        // Copies the animation value into the owned Path, so later changes here do not touch the
        // animation's own path.
        path.set(value);

        path.setFillType(Path.FillType.EVEN_ODD);

        Utils.applyTrimPath(path, trimPath);

        this.pathValid = true;

        return this.path;
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        for (int i = 0; i < contentsBefore.size(); ++i) {
            Content content = (Content)contentsBefore.get(i);
            // Only Simultaneously-mode trim paths listed before this shape are used. If several
            // match, the last one is kept, but each of them gets this as a listener.
            if (content instanceof TrimPathContent && (((TrimPathContent)content).getType() == ShapeTrimPath.TrimMode.Simultaneously)) {
                this.trimPath = (TrimPathContent)content;
                this.trimPath.addListener(this);
            }
        }

    }
}
