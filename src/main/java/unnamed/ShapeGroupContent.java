/*
 * Renders a group of Lottie shape contents as one unit. The first constructor turns each shape
 * model into a content and takes the first ShapeTransform as the group transform. The second hooks
 * that transform's animations into the layer and lets child WorkVisitors visit the child list.
 * draw, mapRect and getPath walk the children from last to first and apply the group transform on
 * top of the incoming matrix, while resolveKeyPath descends into children that resolve key paths.
 * The matrix, path and bounds fields are scratch state that those calls overwrite.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.ContentGroup;
import com.airbnb.lottie.animation.content.DrawingContent;
import com.airbnb.lottie.animation.keyframe.TransformKeyframeAnimation;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.value.LottieValueCallback;

public class ShapeGroupContent implements DrawingContent, ContentGroup.AnimationListener,
        KeyPathResolver {
    /**
     * Shared scratch matrix that draw, mapRect, getPath and getTransformMatrix all overwrite, so a
     * value returned from one call must not be kept across another.
     */
    public final Matrix matrix = new Matrix();
    public final Path path = new Path();
    public final RectF bounds = new RectF();
    public final String name;
    public final List<Content> contents;
    public final LottieDrawable drawable;
    public TransformKeyframeAnimation transform;
    /**
     * Built on the first getShapeChildren call and reused after that.
     */
    public List<DrawingContent> shapeChildren;

    public ShapeGroupContent(LottieDrawable lottieDrawable, BaseLayer baseLayer, ShapeGroup ShapeGroup) {
        this(lottieDrawable, baseLayer, ShapeGroup.getName(), createContents(lottieDrawable,
                baseLayer, ShapeGroup.getShapes()), findTransform(ShapeGroup.getShapes()));
    }

    public ShapeGroupContent(LottieDrawable lottieDrawable, BaseLayer baseLayer, String str, List<Content> list,
                       ShapeTransform animatableTransform) {
        this.name = str;
        this.drawable = lottieDrawable;
        this.contents = list;
        // Without a transform, the group draws with the incoming matrix and alpha unchanged.
        if (animatableTransform != null) {
            TransformKeyframeAnimation createAnimation = animatableTransform.createContent();
            this.transform = createAnimation;
            // Registering the animations with the layer and adding this as listener makes each
            // transform value change invalidate the drawable through onValueChanged.
            createAnimation.addAnimationsTo(baseLayer);
            this.transform.addUpdateListener(this);
        }
        // WorkVisitors are collected from last to first and then walked from the end, so they
        // visit in their original list order. Each one gets an iterator positioned after the last
        // child.
        List arrayList = new ArrayList();
        for (int size = list.size() - 1; size >= 0; size--) {
            Content baseTypes = (Content) list.get(size);
            if (baseTypes instanceof WorkVisitor) {
                arrayList.add((WorkVisitor) baseTypes);
            }
        }
        for (int index = arrayList.size() - 1; index >= 0; index--) {
            ((WorkVisitor) arrayList.get(index)).visit(list.listIterator(list.size()));
        }
    }

    public static List<Content> createContents(LottieDrawable lottieDrawable, BaseLayer baseLayer,
                                             List<ContentModel> list) {
        // Models whose toContent returns null are dropped, so contents can be shorter than the
        // model list.
        List<Content> arrayList = new ArrayList<>(list.size());
        for (int i = 0; i < list.size(); i++) {
            Content baseTypes = ((ContentModel) list.get(i)).toContent(lottieDrawable, baseLayer);
            if (baseTypes != null) {
                arrayList.add(baseTypes);
            }
        }
        return arrayList;
    }

    public static ShapeTransform findTransform(List<ContentModel> list) {
        // Only the first ShapeTransform counts, and null means the group has no transform.
        for (int i = 0; i < list.size(); i++) {
            ContentModel contentModel = (ContentModel) list.get(i);
            if (contentModel instanceof ShapeTransform) {
                return (ShapeTransform) contentModel;
            }
        }
        return null;
    }

    @Override
    public void onValueChanged() {
        this.drawable.invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas, Matrix matrix2, int i) {
        this.matrix.set(matrix2);
        TransformKeyframeAnimation transformAnimation = this.transform;
        if (transformAnimation != null) {
            this.matrix.preConcat(transformAnimation.getMatrix());
            // Opacity is a percentage that scales the parent alpha: opacity 50 with alpha 200
            // gives 0.5 × 200 / 255 × 255 = 100, truncated to an int.
            i = (int) ((((((float) ((Integer) this.transform.getOpacity().getCurrentValue()).intValue()) / 100.0f)
                    * ((float) i)) / 255.0f) * 255.0f);
        }
        // Children are drawn from last to first, so entries earlier in contents are painted on
        // top.
        for (int size = this.contents.size() - 1; size >= 0; size--) {
            Object baseTypes = this.contents.get(size);
            if (baseTypes instanceof DrawingContent) {
                ((DrawingContent) baseTypes).draw(canvas, this.matrix, i);
            }
        }
    }

    @Override
    public void mapRect(RectF rectF, Matrix matrix2) {
        this.matrix.set(matrix2);
        TransformKeyframeAnimation transformAnimation = this.transform;
        if (transformAnimation != null) {
            this.matrix.preConcat(transformAnimation.getMatrix());
        }
        // bounds is cleared before the children map into it. An empty rectF is replaced outright
        // by the child's bounds, so its zero origin never joins the union.
        this.bounds.set(0.0f, 0.0f, 0.0f, 0.0f);
        for (int size = this.contents.size() - 1; size >= 0; size--) {
            Content baseTypes = (Content) this.contents.get(size);
            if (baseTypes instanceof DrawingContent) {
                ((DrawingContent) baseTypes).mapRect(this.bounds, this.matrix);
                if (rectF.isEmpty()) {
                    rectF.set(this.bounds);
                } else {
                    rectF.set(Math.min(rectF.left, this.bounds.left), Math.min(rectF.top, this.bounds.top),
                            Math.max(rectF.right, this.bounds.right), Math.max(rectF.bottom, this.bounds.bottom));
                }
            }
        }
    }

    @Override
    public <T> void addValueCallback(T t, LottieValueCallback<T> lottieValueCallback) {
        // Only the group transform takes value callbacks here; with no transform, the callback is
        // dropped.
        TransformKeyframeAnimation transformAnimation = this.transform;
        if (transformAnimation != null) {
            transformAnimation.applyValueCallback(t, lottieValueCallback);
        }
    }

    @Override
    public void addContentsBefore(List<Content> list, List<Content> list2) {
        // Going from last to first, each child receives the outer list plus every later sibling
        // already added, and its earlier siblings as a subList of contents.
        List arrayList = new ArrayList(list.size() + this.contents.size());
        arrayList.addAll(list);
        for (int size = this.contents.size() - 1; size >= 0; size--) {
            Content baseTypes = (Content) this.contents.get(size);
            baseTypes.addContentsBefore(arrayList, this.contents.subList(0, size));
            arrayList.add(baseTypes);
        }
    }

    @Override
    public void resolveKeyPath(KeyPath keyPath, int i, List<KeyPath> list, KeyPath keyPath2) {
        if (keyPath.matches(getName(), i)) {
            // the root container adds no key of its own
            if (!"__container".equals(getName())) {
                // A non-root group adds its own name before checking for a full match. The root
                // still passes the key path on to its children below.
                keyPath2 = keyPath2.withKey(getName());
                if (keyPath.fullyMatches(getName(), i)) {
                    list.add(keyPath2.resolve((KeyPathResolver) this));
                }
            }
            if (keyPath.propagatesToChildren(getName(), i)) {
                // depthIncrement gives how many key levels this group used up, so children match
                // at the next depth.
                int childDepth = i + keyPath.depthIncrement(getName(), i);
                for (int j = 0; j < this.contents.size(); j++) {
                    Content baseTypes = (Content) this.contents.get(j);
                    if (baseTypes instanceof KeyPathResolver) {
                        ((KeyPathResolver) baseTypes).resolveKeyPath(keyPath, childDepth, list, keyPath2);
                    }
                }
            }
        }
    }

    public List<DrawingContent> getShapeChildren() {
        // The cache is filled in list order with only the DrawingContent children.
        if (this.shapeChildren == null) {
            this.shapeChildren = new ArrayList();
            for (int i = 0; i < this.contents.size(); i++) {
                Content baseTypes = (Content) this.contents.get(i);
                if (baseTypes instanceof DrawingContent) {
                    this.shapeChildren.add((DrawingContent) baseTypes);
                }
            }
        }
        return this.shapeChildren;
    }

    public Matrix getTransformMatrix() {
        // Returns the transform's own matrix when there is one; otherwise it resets the shared
        // scratch matrix to identity and returns it.
        TransformKeyframeAnimation transformAnimation = this.transform;
        if (transformAnimation != null) {
            return transformAnimation.getMatrix();
        }
        this.matrix.reset();
        return this.matrix;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public Path getPath() {
        // Only the group transform is applied, not any parent matrix, and the reused path is
        // rebuilt from empty on each call.
        this.matrix.reset();
        TransformKeyframeAnimation transformAnimation = this.transform;
        if (transformAnimation != null) {
            this.matrix.set(transformAnimation.getMatrix());
        }
        this.path.reset();
        for (int size = this.contents.size() - 1; size >= 0; size--) {
            Content baseTypes = (Content) this.contents.get(size);
            if (baseTypes instanceof DrawingContent) {
                this.path.addPath(((DrawingContent) baseTypes).getPath(), this.matrix);
            }
        }
        return this.path;
    }
}
