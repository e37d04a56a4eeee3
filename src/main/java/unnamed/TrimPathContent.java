/*
 * Lottie content for a trim-path modifier. It creates keyframe animations for the start, end and
 * offset values, registers them on the owning layer and listens to all three. A change in any one
 * of them is forwarded to every listener added through addUpdateListener, and the getters expose
 * the animations and trim mode to callers.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.model.layer.BaseLayer;

public class TrimPathContent implements Content, BaseKeyframeAnimation.AnimationUpdateListener {

    public final ShapeTrimPath.TrimMode type;
    public final BaseKeyframeAnimation<?, Float> startAnimation;
    public final BaseKeyframeAnimation<?, Float> endAnimation;
    public final BaseKeyframeAnimation<?, Float> offsetAnimation;
    public final List<BaseKeyframeAnimation.AnimationUpdateListener> listeners = new ArrayList<>();

    public TrimPathContent(BaseLayer layer, ShapeTrimPath shapeModifier) {
        shapeModifier.validate();
        this.type = shapeModifier.getTrimMode();
        this.startAnimation = shapeModifier.getStart().createAnimation();
        this.endAnimation = shapeModifier.getEnd().createAnimation();
        this.offsetAnimation = shapeModifier.getOffset().createAnimation();

        // Adding the animations to the layer lets the layer drive their progress along with its
        // other animations.
        layer.addAnimation(startAnimation);
        layer.addAnimation(endAnimation);
        layer.addAnimation(offsetAnimation);

        startAnimation.addListener(this);
        endAnimation.addListener(this);
        offsetAnimation.addListener(this);
    }

    @Override
    public void onValueChanged() {
        // Listeners are notified in the order they were added, and a listener added twice is
        // notified twice.
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {

    }

    public ShapeTrimPath.TrimMode getType() {
        return type;
    }

    public void addUpdateListener(BaseKeyframeAnimation.AnimationUpdateListener listener) {
        listeners.add(listener);
    }

    public BaseKeyframeAnimation<?, Float> getStart() {
        return startAnimation;
    }

    public BaseKeyframeAnimation<?, Float> getEnd() {
        return endAnimation;
    }

    public BaseKeyframeAnimation<?, Float> getOffset() {
        return offsetAnimation;
    }
}
