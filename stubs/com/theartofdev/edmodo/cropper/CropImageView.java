/*
 * Setting a bitmap, a new view size or a new ratio refits the bitmap into imageRect and re-centres
 * the crop window. A touch picks a drag mode on down, and each move then shifts or resizes the
 * window within imageRect. getCropRect scales the window back into bitmap pixels.
 */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for Android-Image-Cropper's CropImageView (com.theartofdev.edmodo:android-image-cropper
 * is not served): shows a bitmap fitted into the view with a crop window over it (optionally held
 * to an aspect ratio, with rule-of-thirds guidelines). Dragging inside the window moves it,
 * dragging near a corner resizes it; getCroppedImage cuts that part out of the bitmap.
 */
public class CropImageView extends View {
    /** When the rule-of-thirds lines are drawn in the crop window. */
    public enum Guidelines {
        OFF,
        ON_TOUCH,
        ON
    }

    private static final float MIN_WINDOW_DP = 40f;
    private static final float TOUCH_SLOP_DP = 24f;

    private final Paint imagePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint shadePaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint guidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix imageMatrix = new Matrix();
    /** Where the bitmap is drawn, in view coordinates. */
    private final RectF imageRect = new RectF();
    /** The crop window, in view coordinates (always inside imageRect). */
    private final RectF window = new RectF();

    private Bitmap bitmap;
    private Guidelines guidelines = Guidelines.ON_TOUCH;
    private boolean fixAspectRatio;
    private int aspectRatioX = 1;
    private int aspectRatioY = 1;

    private int dragMode; // 0 none, 1 move, 2..5 corner (top-left, top-right, bottom-right, bottom-left)
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        shadePaint.setColor(0xAA000000);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
        borderPaint.setColor(Color.WHITE);
        guidePaint.setStyle(Paint.Style.STROKE);
        guidePaint.setStrokeWidth(density);
        guidePaint.setColor(0xAAFFFFFF);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        layoutImage();
        resetWindow();
        invalidate();
    }

    public void setGuidelines(Guidelines guidelines) {
        this.guidelines = guidelines;
        invalidate();
    }

    public void setFixedAspectRatio(boolean fixAspectRatio) {
        this.fixAspectRatio = fixAspectRatio;
        resetWindow();
        invalidate();
    }

    /**
     * Only the ratio is stored here, and fixAspectRatio stays as setFixedAspectRatio last left it.
     * The library's setAspectRatio also turns a fixed aspect ratio on.
     */
    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        if (aspectRatioX <= 0 || aspectRatioY <= 0) {
            throw new IllegalArgumentException("aspect ratio must be positive");
        }
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        resetWindow();
        invalidate();
    }

    /** The part of the bitmap under the crop window; null when there is no bitmap. */
    public Bitmap getCroppedImage() {
        if (bitmap == null) {
            return null;
        }
        Rect crop = getCropRect();
        return Bitmap.createBitmap(bitmap, crop.left, crop.top, crop.width(), crop.height());
    }

    /** The crop window in bitmap pixels. */
    public Rect getCropRect() {
        // With no bitmap set, this line throws NullPointerException. The library's getCropRect
        // returns null in that case.
        float scale = bitmap.getWidth() / imageRect.width();
        int left = clamp(Math.round((window.left - imageRect.left) * scale), 0, bitmap.getWidth() - 1);
        int top = clamp(Math.round((window.top - imageRect.top) * scale), 0, bitmap.getHeight() - 1);
        int right = clamp(Math.round((window.right - imageRect.left) * scale), left + 1, bitmap.getWidth());
        int bottom = clamp(Math.round((window.bottom - imageRect.top) * scale), top + 1, bitmap.getHeight());
        return new Rect(left, top, right, bottom);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutImage();
        resetWindow();
    }

    /** Fits the bitmap into the view, centred, keeping its proportions. */
    private void layoutImage() {
        imageRect.setEmpty();
        imageMatrix.reset();
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float availW = getWidth() - getPaddingLeft() - getPaddingRight();
        float availH = getHeight() - getPaddingTop() - getPaddingBottom();
        float scale = Math.min(availW / bitmap.getWidth(), availH / bitmap.getHeight());
        float w = bitmap.getWidth() * scale;
        float h = bitmap.getHeight() * scale;
        float left = getPaddingLeft() + (availW - w) / 2f;
        float top = getPaddingTop() + (availH - h) / 2f;
        imageRect.set(left, top, left + w, top + h);
        imageMatrix.setScale(scale, scale);
        imageMatrix.postTranslate(left, top);
    }

    /** The largest window of the aspect ratio (or 90% of the image when free), centred. */
    private void resetWindow() {
        if (imageRect.isEmpty()) {
            window.setEmpty();
            return;
        }
        float w;
        float h;
        if (fixAspectRatio) {
            float ratio = aspectRatioX / (float) aspectRatioY;
            w = imageRect.width();
            h = w / ratio;
            if (h > imageRect.height()) {
                h = imageRect.height();
                w = h * ratio;
            }
        } else {
            w = imageRect.width() * 0.9f;
            h = imageRect.height() * 0.9f;
        }
        float cx = imageRect.centerX();
        float cy = imageRect.centerY();
        window.set(cx - w / 2f, cy - h / 2f, cx + w / 2f, cy + h / 2f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, imageMatrix, imagePaint);
        canvas.drawRect(imageRect.left, imageRect.top, imageRect.right, window.top, shadePaint);
        canvas.drawRect(imageRect.left, window.bottom, imageRect.right, imageRect.bottom, shadePaint);
        canvas.drawRect(imageRect.left, window.top, window.left, window.bottom, shadePaint);
        canvas.drawRect(window.right, window.top, imageRect.right, window.bottom, shadePaint);
        if (guidelines == Guidelines.ON || (guidelines == Guidelines.ON_TOUCH && dragMode != 0)) {
            float dx = window.width() / 3f;
            float dy = window.height() / 3f;
            for (int i = 1; i <= 2; i++) {
                canvas.drawLine(window.left + dx * i, window.top, window.left + dx * i, window.bottom, guidePaint);
                canvas.drawLine(window.left, window.top + dy * i, window.right, window.top + dy * i, guidePaint);
            }
        }
        canvas.drawRect(window, borderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragMode = hitTest(x, y);
                lastX = x;
                lastY = y;
                invalidate();
                return dragMode != 0;
            case MotionEvent.ACTION_MOVE:
                if (dragMode == 1) {
                    moveWindow(x - lastX, y - lastY);
                } else if (dragMode >= 2) {
                    resizeWindow(x, y);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragMode = 0;
                invalidate();
                return true;
            default:
                return false;
        }
    }

    private int hitTest(float x, float y) {
        float slop = TOUCH_SLOP_DP * getResources().getDisplayMetrics().density;
        float[][] corners = {{window.left, window.top}, {window.right, window.top},
                {window.right, window.bottom}, {window.left, window.bottom}};
        for (int i = 0; i < corners.length; i++) {
            if (Math.abs(x - corners[i][0]) <= slop && Math.abs(y - corners[i][1]) <= slop) {
                return 2 + i;
            }
        }
        return window.contains(x, y) ? 1 : 0;
    }

    private void moveWindow(float dx, float dy) {
        dx = Math.max(imageRect.left - window.left, Math.min(imageRect.right - window.right, dx));
        dy = Math.max(imageRect.top - window.top, Math.min(imageRect.bottom - window.bottom, dy));
        window.offset(dx, dy);
    }

    /** Moves the dragged corner to (x, y); the opposite corner stays. */
    private void resizeWindow(float x, float y) {
        float min = MIN_WINDOW_DP * getResources().getDisplayMetrics().density;
        boolean left = dragMode == 2 || dragMode == 5;
        boolean top = dragMode == 2 || dragMode == 3;
        float anchorX = left ? window.right : window.left;
        float anchorY = top ? window.bottom : window.top;
        float limitX = left ? imageRect.left : imageRect.right;
        float limitY = top ? imageRect.top : imageRect.bottom;
        float w = Math.max(min, Math.min(Math.abs(anchorX - x), Math.abs(anchorX - limitX)));
        float h = Math.max(min, Math.min(Math.abs(anchorY - y), Math.abs(anchorY - limitY)));
        if (fixAspectRatio) {
            float ratio = aspectRatioX / (float) aspectRatioY;
            if (w / h > ratio) {
                w = h * ratio;
            } else {
                h = w / ratio;
            }
        }
        window.set(left ? anchorX - w : anchorX, top ? anchorY - h : anchorY,
                left ? anchorX : anchorX + w, top ? anchorY : anchorY + h);
        window.intersect(imageRect);
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    /** The outcome of a crop: the image cropped from, the cropped image's file, or the error. */
    public static class CropResult {
        /**
         * This result holds only the two URIs and the error. The library's CropResult also gives
         * the cropped bitmap, the crop rectangle and the rotation.
         */
        private final Uri originalUri;
        private final Uri uri;
        private final Exception error;

        CropResult(Uri originalUri, Uri uri, Exception error) {
            this.originalUri = originalUri;
            this.uri = uri;
            this.error = error;
        }

        /**
         * This getter is package-private here, while the library's CropResult makes getOriginalUri
         * public.
         */
        Uri getOriginalUri() {
            return originalUri;
        }

        /** The file the cropped image was saved to; null when cropping failed. */
        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }
    }
}
