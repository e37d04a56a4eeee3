/*
 * Applies a Bitmap transformation to Drawable resources. The drawable is converted to a bitmap
 * resource using Glide's BitmapPool and passed to the wrapped transformation. The result is then
 * wrapped back as a lazily created BitmapDrawable resource. Equality, the hash and the cache-key
 * digest all come from the wrapped transformation alone.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.security.MessageDigest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.DrawableToBitmapConverter;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;

public class DrawableTransformation implements Transformation<Drawable> {

    public final Transformation<Bitmap> wrapped;

    public final boolean isRequired;

    public DrawableTransformation(Transformation<Bitmap> wrapped, boolean isRequired) {
        this.wrapped = wrapped;
        this.isRequired = isRequired;
    }

    @Override
    public com.bumptech.glide.load.engine.Resource<Drawable> a(Context context, com.bumptech.glide.load.engine.Resource<Drawable> resource, int outWidth, int outHeight) {
        BitmapPool bitmapPool = Glide.with(context).d();

        Drawable drawable = resource.get();
        com.bumptech.glide.load.engine.Resource<Bitmap> bitmapResourceToTransform = DrawableToBitmapConverter.a(bitmapPool, drawable, outWidth, outHeight);

        // A drawable that cannot be converted throws an exception when isRequired is set;
        // otherwise it passes through untouched.
        if (bitmapResourceToTransform == null) {
            if (isRequired) {
                throw new IllegalArgumentException("Unable to convert " + drawable + " to a Bitmap");
            }
            return resource;
        }

        com.bumptech.glide.load.engine.Resource<Bitmap> transformedBitmapResource = wrapped.a(context, bitmapResourceToTransform, outWidth, outHeight);

        // When the wrapped transformation returns its input, the intermediate bitmap resource gets
        // a() and the original drawable resource is returned, so no new drawable is built.
        if (transformedBitmapResource.equals(bitmapResourceToTransform)) {
            transformedBitmapResource.a();
            return resource;
        }

        return toDrawableResource(context, transformedBitmapResource);
    }

    @Override
    public void a(MessageDigest messageDigest) {
        wrapped.a(messageDigest);
    }

    /**
     * isRequired is not compared, so two instances that wrap equal transformations are equal even
     * if only one of them throws on a drawable it cannot convert.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof DrawableTransformation) {
            DrawableTransformation other = (DrawableTransformation) o;
            return wrapped.equals(other.wrapped);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return wrapped.hashCode();
    }

    public final com.bumptech.glide.load.engine.Resource<Drawable> toDrawableResource(Context context, com.bumptech.glide.load.engine.Resource<Bitmap> bitmapResource) {
        return (com.bumptech.glide.load.engine.Resource<Drawable>) (com.bumptech.glide.load.engine.Resource) LazyBitmapDrawableResource.a(context.getResources(), bitmapResource);
    }

    public Transformation<BitmapDrawable> asBitmapDrawableTransformation() {
        // Unchecked cast: the same instance is reused for BitmapDrawable resources.
        return (Transformation<BitmapDrawable>) (Transformation) this;
    }
}
