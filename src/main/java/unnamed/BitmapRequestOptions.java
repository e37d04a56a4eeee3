/*
 * Narrows Glide's RequestOptions so that each overridden builder method returns
 * BitmapRequestOptions, and chained calls keep this type without casts at the call site. Each
 * override delegates to the superclass and casts its result. The cast holds only while the
 * superclass returns this object or a copy of the same runtime class.
 */
package unnamed;

import android.graphics.Bitmap;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class BitmapRequestOptions extends RequestOptions implements Cloneable {

    @Override
    public BitmapRequestOptions F() {
        super.F();
        return this;
    }

    @Override
    public BitmapRequestOptions G() {
        return (BitmapRequestOptions) super.G();
    }

    @Override
    public BitmapRequestOptions H() {
        return (BitmapRequestOptions) super.H();
    }

    @Override
    public BitmapRequestOptions I() {
        return (BitmapRequestOptions) super.I();
    }

    @Override
    public BitmapRequestOptions a() {
        return (BitmapRequestOptions) super.a();
    }

    @Override
    public BitmapRequestOptions a(float sizeMultiplier) {
        return (BitmapRequestOptions) super.a(sizeMultiplier);
    }

    @Override
    public BitmapRequestOptions a(int width, int height) {
        return (BitmapRequestOptions) super.a(width, height);
    }

    @Override
    public BitmapRequestOptions a(Transformation<Bitmap> transformation) {
        return (BitmapRequestOptions) super.a(transformation);
    }

    @Override
    public BitmapRequestOptions a(DiskCacheStrategy strategy) {
        return (BitmapRequestOptions) super.a(strategy);
    }

    /**
     * Accepts options of any BaseRequestOptions type, but the result of applying them is still
     * cast to this class.
     */
    @Override
    public BitmapRequestOptions a(BaseRequestOptions<?> requestOptions) {
        return (BitmapRequestOptions) super.a(requestOptions);
    }

    @Override
    public BitmapRequestOptions a(Class<?> resClass) {
        return (BitmapRequestOptions) super.a(resClass);
    }

    @Override
    public BitmapRequestOptions a(DecodeFormat format) {
        return (BitmapRequestOptions) super.a(format);
    }

    @Override
    public BitmapRequestOptions a(Key key) {
        return (BitmapRequestOptions) super.a(key);
    }

    @Override
    public <Y> BitmapRequestOptions a(Option<Y> option, Y value) {
        return (BitmapRequestOptions) super.a(option, value);
    }

    @Override
    public BitmapRequestOptions a(Priority priority) {
        return (BitmapRequestOptions) super.a(priority);
    }

    @Override
    public BitmapRequestOptions a(boolean flag) {
        return (BitmapRequestOptions) super.a(flag);
    }

    @Override
    public BitmapRequestOptions b(int resourceId) {
        return (BitmapRequestOptions) super.b(resourceId);
    }

    @Override
    public BitmapRequestOptions b(boolean flag) {
        return (BitmapRequestOptions) super.b(flag);
    }

    @Override
    public BitmapRequestOptions c() {
        return (BitmapRequestOptions) super.c();
    }

    @Override
    public BitmapRequestOptions d() {
        return (BitmapRequestOptions) super.d();
    }

    @Override
    public BitmapRequestOptions e() {
        return (BitmapRequestOptions) super.e();
    }

    @Override
    public BitmapRequestOptions clone() {
        return (BitmapRequestOptions) super.clone();
    }
}
