/*
 * Fills the merged outline of the drawing contents that follow it in a Lottie shape group with a
 * linear or radial gradient. The constructor builds color, opacity, start and end animations from
 * the GradientFill model, listens to each one and registers it with the layer, so layer progress
 * drives them and any change invalidates the drawable. setContents must run before draw to collect
 * the paths. draw merges those paths in parent space, takes a shader from a per-type cache keyed
 * by computeHash, then applies the parent matrix, an optional color filter and the combined alpha.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import java.util.ArrayList;
import java.util.List;
import androidx.collection.LongSparseArray;
import com.airbnb.lottie.L;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.DrawingContent;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ValueCallbackKeyframeAnimation;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.model.content.GradientColor;
import com.airbnb.lottie.model.content.GradientFill;
import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.value.LottieValueCallback;

public class GradientFillContent implements DrawingContent, BaseKeyframeAnimation.AnimationListener, ChannelConnection {
    /**
     * One cache per gradient type, keyed by computeHash. This class only adds entries, so there is
     * one shader per distinct key.
     */
    public final LongSparseArray<LinearGradient> linearCache = new LongSparseArray<>();
    public final LongSparseArray<RadialGradient> radialCache = new LongSparseArray<>();
    public final Matrix matrix = new Matrix();
    public final Path path = new Path();
    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG.
     */
    public final Paint paint = new Paint(1);
    public final RectF bounds = new RectF();
    /**
     * Filled by setContents; draw and mapRect merge these paths into path.
     */
    public final List<DrawingContent> contents = new ArrayList<>();
    public final GradientType gradientType;
    public final BaseKeyframeAnimation<GradientColor, GradientColor> colorStops;
    public final BaseKeyframeAnimation<PointF, PointF> startPoint;
    public final BaseKeyframeAnimation<PointF, PointF> endPoint;
    public final BaseLayer layer;
    public final int cacheSize;
    public final String name;

    /**
     * Stays null until setValueCallback registers a color-filter callback; draw then reads its
     * current value.
     */
    public BaseKeyframeAnimation<ColorFilter, ColorFilter> colorFilter;
    public final BaseKeyframeAnimation<Integer, Integer> opacity;
    public final LottieDrawable drawable;

    public GradientFillContent(LottieDrawable drawable, BaseLayer layer, GradientFill fill) {
        this.layer = layer;
        this.name = fill.getName();
        this.drawable = drawable;
        this.gradientType = fill.getGradientType();
        // Path.reset() in draw and mapRect keeps the fill type, so setting it once here is enough.
        this.path.setFillType(fill.getFillType());
        // Number of steps used to round the progress for cache keys. A bounds width of 320 gives
        // 10. A width under 32 gives 0, so every key is 0 and one shader is reused.
        this.cacheSize = (int)(drawable.getComposition().getBoundsWidth() / 32.0F);
        this.colorStops = fill.getGradientColor().createAnimation();
        // Listening makes onValueChanged fire when this value changes, and addAnimation lets the
        // layer push its progress in. The same two steps follow for opacity, start point and end
        // point.
        this.colorStops.addListener(this);
        layer.addAnimation(this.colorStops);
        this.opacity = fill.getOpacity().createAnimation();
        this.opacity.addListener(this);
        layer.addAnimation(this.opacity);
        this.startPoint = fill.getStartPoint().createAnimation();
        this.startPoint.addListener(this);
        layer.addAnimation(this.startPoint);
        this.endPoint = fill.getEndPoint().createAnimation();
        this.endPoint.addListener(this);
        layer.addAnimation(this.endPoint);
    }

    @Override
    public void onValueChanged() {
        // Any animated value change schedules a redraw of the whole drawable.
        this.drawable.invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        L.beginSection("GradientFillContent#draw");
        // path is shared with mapRect, so it is cleared first. Without the reset, each draw would
        // append the child paths again.
        this.path.reset();

        for(int i = 0; i < this.contents.size(); ++i) {
            // Each child path is transformed into parent space as it is added.
            this.path.addPath(((DrawingContent)this.contents.get(i)).getPath(), parentMatrix);
        }

        this.path.computeBounds(this.bounds, false);
        Shader shader;
        // Any type other than Linear is drawn as radial.
        if (this.gradientType == GradientType.Linear) {
            shader = this.createLinearGradient();
        } else {
            shader = this.createRadialGradient();
        }

        this.matrix.set(parentMatrix);
        // Cached shaders are reused across frames, so the local matrix is set again on every draw.
        // This maps the gradient points with the current parent matrix, the same way as the path.
        shader.setLocalMatrix(this.matrix);
        this.paint.setShader(shader);
        if (this.colorFilter != null) {
            // Applied only when a color-filter callback exists.
            this.paint.setColorFilter((ColorFilter)this.colorFilter.getCurrentValue());
        }

        // Opacity is a percentage combined with the parent alpha. For example, parentAlpha 255 and
        // opacity 50 give 255/255 * 50/100 * 255 = 127.5, which is cast down to 127.
        int alpha = (int)((float)parentAlpha / 255.0F * (float)(Integer)this.opacity.getCurrentValue() / 100.0F * 255.0F);
        // Clamping keeps out-of-range results inside 0..255. For example, opacity 120 with
        // parentAlpha 255 gives 306, which is set as 255.
        this.paint.setAlpha(MiscUtils.clamp(alpha, 0, 255));
        canvas.drawPath(this.path, this.paint);
        L.endSection("GradientFillContent#draw");
    }

    @Override
    public void mapRect(RectF outBounds, Matrix parentMatrix) {
        this.path.reset();

        for(int i = 0; i < this.contents.size(); ++i) {
            this.path.addPath(((DrawingContent)this.contents.get(i)).getPath(), parentMatrix);
        }

        this.path.computeBounds(outBounds, false);
        // The bounds grow by one pixel on each side: a left of 10 and a right of 50 become 9 and
        // 51.
        outBounds.set(outBounds.left - 1.0F, outBounds.top - 1.0F, outBounds.right + 1.0F, outBounds.bottom + 1.0F);
    }

    @Override
    public <T> void setValueCallback(T property, LottieValueCallback<T> callback) {
        // The property is compared by identity with DefaultValues.emptyColorFilter, and callbacks
        // for any other property are ignored here. A null callback removes the filter animation.
        if (property == DefaultValues.emptyColorFilter) {
            if (callback == null) {
                this.colorFilter = null;
            } else {
                this.colorFilter = new ValueCallbackKeyframeAnimation<>(callback);
                this.colorFilter.addListener(this);
                // Registered with the layer so the callback animation gets progress updates like
                // the other animations.
                this.layer.addAnimation(this.colorFilter);
            }
        }

    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        // contentsBefore is ignored. Only DrawingContent items from contentsAfter are appended to
        // contents; other items are skipped.
        for(int i = 0; i < contentsAfter.size(); ++i) {
            Content content = (Content)contentsAfter.get(i);
            if (content instanceof DrawingContent) {
                this.contents.add((DrawingContent)content);
            }
        }

    }

    @Override
    public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
        // MiscUtils does the matching and adds this content to accumulator when the key path
        // resolves to it.
        MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public String getName() {
        return this.name;
    }

    /**
     * Each progress is a digit in base cacheSize + 1, so distinct combinations give distinct keys.
     * For example, with cacheSize 10, start progress 0.5 and end progress 1.0 give
     * (5*11 + 10)*11 + 0 = 715. If all three terms are zero, the key is 0.
     */
    public final int computeHash() {
        // Each progress in 0..1 is scaled and rounded: 0.46 with cacheSize 10 gives round(4.6) =
        // 5.
        int startPointProgress = Math.round(this.startPoint.getProgress() * (float)this.cacheSize);
        int endPointProgress = Math.round(this.endPoint.getProgress() * (float)this.cacheSize);
        int colorProgress = Math.round(this.colorStops.getProgress() * (float)this.cacheSize);
        int base = this.cacheSize + 1;
        int hash = startPointProgress;
        hash = hash * base + endPointProgress;
        hash = hash * base + colorProgress;
        return hash;
    }

    public final LinearGradient createLinearGradient() {
        int hash = this.computeHash();
        long key = hash;
        // On a hit, the current start, end and color values are not read, so states whose progress
        // rounds to the same key share one shader.
        LinearGradient gradient = (LinearGradient)this.linearCache.get(key);
        if (gradient != null) {
            return gradient;
        } else {
            PointF startPoint = (PointF)this.startPoint.getCurrentValue();
            PointF endPoint = (PointF)this.endPoint.getCurrentValue();
            GradientColor gradientColor = (GradientColor)this.colorStops.getCurrentValue();
            int[] colors = gradientColor.getColors();
            float[] positions = gradientColor.getPositions();
            // CLAMP repeats the edge colors beyond the start and end points.
            LinearGradient gradient2 = new LinearGradient(startPoint.x, startPoint.y, endPoint.x, endPoint.y, colors, positions, Shader.TileMode.CLAMP);
            this.linearCache.put(key, gradient2);
            return gradient2;
        }
    }

    public final RadialGradient createRadialGradient() {
        int hash = this.computeHash();
        long key = hash;
        RadialGradient gradient = (RadialGradient)this.radialCache.get(key);
        if (gradient != null) {
            return gradient;
        } else {
            PointF startPoint = (PointF)this.startPoint.getCurrentValue();
            PointF endPoint = (PointF)this.endPoint.getCurrentValue();
            GradientColor gradientColor = (GradientColor)this.colorStops.getCurrentValue();
            int[] colors = gradientColor.getColors();
            float[] positions = gradientColor.getPositions();
            // The start point is the center of the radial gradient.
            float w = startPoint.x;
            float h = startPoint.y;
            // The radius is the distance from start to end: (0,0) to (3,4) gives 5. RadialGradient
            // throws IllegalArgumentException when the radius is 0 or less, so equal points get a
            // radius of 0.001 instead.
            float radius = Math.max((float)Math.hypot((double)(endPoint.x - w), (double)(endPoint.y - h)), 0.001F);
            RadialGradient gradient2 = new RadialGradient(w, h, radius, colors, positions, Shader.TileMode.CLAMP);
            this.radialCache.put(key, gradient2);
            return gradient2;
        }
    }
}
