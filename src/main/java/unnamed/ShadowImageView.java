/*
 * Draws a circular ImageView with a filled background colour and a drop shadow. On API 21 and up
 * the shadow comes from platform elevation on a plain oval. Below that, a ShadowOvalShape draws a
 * radial-gradient ring and a software shadow layer, and the view is padded and measured larger by
 * shadowRadius on each side to make room. The view's animation start and end callbacks are
 * forwarded to an optional AnimationListener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import androidx.core.view.ViewCompat;

public class ShadowImageView extends ImageView {

    public int shadowRadius;

    public Animation.AnimationListener animationListener;

    public ShadowImageView(Context context, int background) {
        super(context);

        float density = getContext().getResources().getDisplayMetrics().density;
        // Offsets and radius are dp values converted to pixels and truncated; at density 2.0 the y
        // offset is 3 px and the radius 7 px.
        int shadowYOffset  = (int) (1.75f * density);
        int shadowXOffset = (int) (0.0f * density);
        shadowRadius = (int) (3.5f * density);

        ShapeDrawable circle;
        if (supportsElevation()) {
            circle = new ShapeDrawable(new OvalShape());
            ViewCompat.setElevation(this, 4 * density);
        }
        else {
            // Without elevation support the shadow is drawn by the shape and the view is padded for it
            ShadowOvalShape oval = new ShadowOvalShape(shadowRadius);
            circle = new ShapeDrawable(oval);
            // The software layer is needed because a shadow layer on a non-text paint is only
            // drawn without hardware acceleration on older platforms.
            setLayerType(View.LAYER_TYPE_SOFTWARE, circle.getPaint());
            circle.getPaint().setShadowLayer(shadowRadius, shadowXOffset, shadowYOffset, 0x1E000000);
            int padding = shadowRadius;
            setPadding(padding, padding, padding, padding);
        }
        circle.getPaint().setColor(background);
        ViewCompat.setBackground(this, circle);
    }

    public void setAnimationListener(Animation.AnimationListener listener) {
        animationListener = listener;
    }

    public final boolean supportsElevation() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    @Override
    public void onAnimationEnd() {
        super.onAnimationEnd();
        if (animationListener != null) {
            animationListener.onAnimationEnd(getAnimation());
        }
    }

    @Override
    public void onAnimationStart() {
        super.onAnimationStart();
        if (animationListener != null) {
            animationListener.onAnimationStart(getAnimation());
        }
    }

    public class ShadowOvalShape extends OvalShape {
        public RadialGradient shadowGradient;
        public Paint shadowPaint = new Paint();

        public ShadowOvalShape(int radius) {
            // Writes the outer view's shadowRadius, since the inner class has no radius field of
            // its own.
            shadowRadius = radius;
            RectF r = rect();
            // onResize recomputes the gradient once the shape's real size is known.
            updateGradient((int) r.width());
        }

        public final void updateGradient(int width) {
            int w = width / 2;

            shadowGradient = new RadialGradient(
                    w, w, shadowRadius,
                    new int[] { 0x3D000000, 0x00000000 }, null, Shader.TileMode.CLAMP);
            shadowPaint.setShader(shadowGradient);
        }

        @Override
        public void draw(Canvas canvas, Paint paint) {
            int viewWidth = ShadowImageView.this.getWidth();
            int viewHeight = ShadowImageView.this.getHeight();

            int w = viewWidth / 2;
            int h = viewHeight / 2;

            // The outer circle is filled with the gradient and the background circle is inset by
            // shadowRadius, so the gradient shows as a ring of that width. Example: a 100 px view
            // with radius 7 gives centre (50, 50), shadow radius 50 and fill radius 43.
            canvas.drawCircle(w, h, w, shadowPaint);
            canvas.drawCircle(w, h, w - shadowRadius, paint);
        }

        @Override
        public void onResize(float width, float height) {
            super.onResize(width, height);
            updateGradient((int) width);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (!supportsElevation()) {
            // Adds room for the shadow on both sides; a measured 40 by 40 with radius 7 becomes 54
            // by 54.
            setMeasuredDimension(getMeasuredWidth() + shadowRadius * 2, getMeasuredHeight() + shadowRadius * 2);
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        // Recolours the circular background instead of replacing it, so the shape and shadow stay;
        // any other kind of background is left unchanged.
        if (getBackground() instanceof ShapeDrawable) {
            ((ShapeDrawable) getBackground()).getPaint().setColor(color);
        }
    }
}
