package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the start, end and offset animations of a trim modifier and relays their changes to its
 * own listeners.
 */
public class TrimPathContent implements TreeNode, BaseAnimation.AnimationUpdateListener {

    public final ShapeModifier.TrimMode type;
    public final BaseAnimation<?, Float> startAnimation;
    public final BaseAnimation<?, Float> endAnimation;
    public final BaseAnimation<?, Float> offsetAnimation;
    public final List<BaseAnimation.AnimationUpdateListener> listeners = new ArrayList<>();

    /**
     * Registers each animation with the layer and subscribes to it. A change to any of the three
     * then reaches every listener added through addUpdateListener.
     */
    public TrimPathContent(BaseLayer layer, ShapeModifier shapeModifier) {
        shapeModifier.validate();
        this.type = shapeModifier.getTrimMode();
        this.startAnimation = shapeModifier.getStart().createAnimation();
        this.endAnimation = shapeModifier.getEnd().createAnimation();
        this.offsetAnimation = shapeModifier.getOffset().createAnimation();

        layer.addAnimation(startAnimation);
        layer.addAnimation(endAnimation);
        layer.addAnimation(offsetAnimation);

        startAnimation.addListener(this);
        endAnimation.addListener(this);
        offsetAnimation.addListener(this);
    }

    @Override
    public void onValueChanged() {
        // Size is re-read each pass, so listeners added during dispatch are called too.
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }

    /**
     * Trim content takes nothing from the contents around it.
     */
    @Override
    public void setContents(List<TreeNode> contentsBefore, List<TreeNode> contentsAfter) {

    }

    public ShapeModifier.TrimMode getType() {
        return type;
    }

    public void addUpdateListener(BaseAnimation.AnimationUpdateListener listener) {
        listeners.add(listener);
    }

    public BaseAnimation<?, Float> getStart() {
        return startAnimation;
    }

    public BaseAnimation<?, Float> getEnd() {
        return endAnimation;
    }

    public BaseAnimation<?, Float> getOffset() {
        return offsetAnimation;
    }
}
