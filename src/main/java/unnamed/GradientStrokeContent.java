/*
 * Strokes a path with a linear or radial gradient shader whose start point, end point and color
 * stops come from three keyframe animations. Each draw first measures the bounds, then builds or
 * reuses a shader, and then lets the base stroke content paint with it. Shaders are cached per
 * gradient type under a key built from the three animations' values quantized to cacheSteps.
 * Frames whose values round alike share one shader object.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import androidx.collection.LongSparseArray;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.BaseStrokeContent;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.content.GradientColor;
import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.model.layer.BaseLayer;

public class GradientStrokeContent extends BaseStrokeContent {
    /**
     * Keyed by getGradientHash widened to long; one map per gradient type, so the same key can
     * hold a linear and a radial shader.
     */
    public final LongSparseArray<LinearGradient> linearGradientCache = new LongSparseArray<>() ;
    public final LongSparseArray<RadialGradient> radialGradientCache  = new LongSparseArray<>() ;
    /**
     * Scratch rectangle filled at the start of each draw and read by both create methods when they
     * place gradient points.
     */
    public final RectF gradientBounds  = new RectF();
    public final String name;
    public final GradientType gradientType;
    public final int cacheSteps;
    public final BaseKeyframeAnimation<GradientColor, GradientColor> colorStopAnimation;
    public final BaseKeyframeAnimation<PointF, PointF> startPointAnimation;
    public final BaseKeyframeAnimation<PointF, PointF> endPointAnimation;


    public GradientStrokeContent(
            LottieDrawable drawable,
            BaseLayer layer,
            GradientStroke layerModel
    )  {
        super(
                drawable,
                layer,
                layerModel.getBlendMode().createAnimation(),
                layerModel.getMatteMode().createAnimation(),
                layerModel.getTimeStretch(),
                layerModel.getEffects(),
                layerModel.getParentLayer(),
                layerModel.getMaskList(),
                layerModel.getMatteLayer()
        );
        this.name = layerModel.getLayerName();
        this.gradientType = layerModel.getLayerType();

        // The float from drawable.f().c() divided by 32 and truncated; 320 gives 10 steps. Below
        // 32 it gives 0 steps, so every value rounds to 0 and the key is always 0, leaving one
        // cached shader per type.
        this.cacheSteps = (int) (drawable.f().c() / 32.0f);

        // Each of the three animations is created from the layer model, passed this content
        // through a(), and passed to the layer through a().
        this.colorStopAnimation = layerModel.getTransform().createAnimation();
        this.colorStopAnimation.a(this);
        layer.a(this.colorStopAnimation);


        this.startPointAnimation = layerModel.getOpacity().createAnimation();
        this.startPointAnimation.a(this);
        layer.a(this.startPointAnimation);

        this.endPointAnimation = layerModel.getRotation().createAnimation();
        this.endPointAnimation.a(this);
        layer.a(this.endPointAnimation);
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // Bounds must be computed before the shader is chosen, because both create methods read
        // gradientBounds to place their points.
        this.computeBounds(this.gradientBounds, parentMatrix);
        Paint paint;
        if (this.gradientType == GradientType.Linear) {
            paint = this.paint;
            paint.setShader((Shader)this.createLinearGradient());
        } else {
            paint = this.paint;
            paint.setShader((Shader)this.createRadialGradient());
        }
        // The base class draws the stroke with the paint that now carries the gradient shader.
        super.draw(canvas, parentMatrix, parentAlpha);
    }

    public final int getGradientHash() {
        // Each animation's e() value is scaled by cacheSteps and rounded. Values that round to the
        // same step share a key even if they differ slightly.
        int startPointProgress = Math.round(this.startPointAnimation.e() * (float)this.cacheSteps);
        int endPointProgress  = Math.round(this.endPointAnimation.e() * (float) this.cacheSteps);
        int colorStopProgress  = Math.round(this.colorStopAnimation.e() * (float)this.cacheSteps);
        // Each progress is a digit in base cacheSteps + 1, so distinct combinations give distinct
        // keys. For start 3, end 0 and color 2 with 10 steps: (3 * 11 + 0) * 11 + 2 = 365.
        int base = this.cacheSteps + 1;
        int hash  = startPointProgress;
        hash = hash * base + endPointProgress;
        hash = hash * base + colorStopProgress;
        return hash;
    }

    /**
     * On a cache miss, builds a clamped linear gradient and stores it under the current key. Later
     * frames with the same key return that object without rebuilding.
     */
    public final LinearGradient createLinearGradient()  {
        int gradientHash = this.getGradientHash();
        long hash = (long) gradientHash;
        LinearGradient value = this.linearGradientCache.a(hash);
        if (value != null) {
            return value;
        }
        PointF startPoint = this.startPointAnimation.g();
        PointF endPoint = this.endPointAnimation.g();
        final GradientColor color = this.colorStopAnimation.g();
        final int[] colors = (color).a();
        final float[] positions = (color).b();
        // Points are offsets from the center of the bounds, truncated to int: with left 10, width
        // 100 and startPoint.x 5, startX is 10 + 50 + 5 = 65.
        int startX = (int) (gradientBounds.left + gradientBounds.width() / 2.0f + startPoint.x);
        int startY = (int) (gradientBounds.top + gradientBounds.height() / 2.0f + startPoint.y);
        int endX = (int) (gradientBounds.left + gradientBounds.width() / 2.0f + endPoint.x);
        int endY = (int) (gradientBounds.top + gradientBounds.height() / 2.0f + endPoint.y);

        LinearGradient gradient = new LinearGradient(
                (float)startX,
                (float)startY,
                (float)endX,
                (float)endY,
                colors,
                positions,
                Shader.TileMode.CLAMP
        );
        this.linearGradientCache.c(hash, gradient);
        return gradient;
    }

    /**
     * Centers the radial gradient on the start point and uses the start-to-end distance as the
     * radius. Results are cached by key in the same way as the linear case.
     */
    public final RadialGradient createRadialGradient() {
        int gradientHash = this.getGradientHash();
        long hash = (long)gradientHash;
        RadialGradient cached = this.radialGradientCache.a(hash);
        if (cached != null) {
            return cached;
        }
        PointF startPoint = this.startPointAnimation.g();
        PointF endPoint = this.endPointAnimation.g();
        GradientColor currentGradientColor = this.colorStopAnimation.g();
        final int[] colors = currentGradientColor.a();
        final float[] positions = currentGradientColor.b();
        int startX = (int)(this.gradientBounds.left + this.gradientBounds.width() / 2.0F + startPoint.x);
        int startY = (int)(this.gradientBounds.top + this.gradientBounds.height() / 2.0F + startPoint.y);
        int endX = (int)(this.gradientBounds.left + this.gradientBounds.width() / 2.0F + endPoint.x);
        int endY = (int)(this.gradientBounds.top + this.gradientBounds.height() / 2.0F + endPoint.y);
        int dx = endX - startX;
        int dy = endY - startY;
        // With start (65, 40) and end (68, 44), dx is 3 and dy is 4, so the distance is 5.
        float distance = (float)Math.hypot((double)dx, (double)dy);
        // Integer points that coincide give zero distance, which the shader does not accept.
        float radius = Math.max(distance, 1.0f);
        RadialGradient gradient = new RadialGradient(
                (float)startX,
                (float)startY,
                (float)radius,
                colors,
                positions,
                Shader.TileMode.CLAMP
        );
        this.radialGradientCache.c(hash, gradient);
        return gradient;
    }

    @Override
    public String getName() {
        return this.name;
    }
}
