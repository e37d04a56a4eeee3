package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.security.MessageDigest;

/**
 * Runs a Bitmap transformation on a Drawable by first turning the drawable into a bitmap resource.
 */
public class DrawableTransformation implements ay<Drawable> {

    public final ay<Bitmap> wrapped;

    public final boolean isRequired;

    public DrawableTransformation(ay<Bitmap> wrapped, boolean isRequired) {
        this.wrapped = wrapped;
        this.isRequired = isRequired;
    }

    @Override
    public qz<Drawable> a(Context context, qz<Drawable> resource, int outWidth, int outHeight) {
        zz bitmapPool = uw.a(context).d();

        Drawable drawable = resource.get();
        qz<Bitmap> bitmapResourceToTransform = q20.a(bitmapPool, drawable, outWidth, outHeight);

        // No bitmap form exists: a required transformation fails, an optional one passes the
        // drawable through unchanged.
        if (bitmapResourceToTransform == null) {
            if (isRequired) {
                throw new IllegalArgumentException("Unable to convert " + drawable + " to a Bitmap");
            }
            return resource;
        }

        qz<Bitmap> transformedBitmapResource = wrapped.a(context, bitmapResourceToTransform, outWidth, outHeight);

        // The wrapped step returned its own input, so a() is called on that intermediate bitmap
        // resource and the caller keeps its original drawable resource.
        if (transformedBitmapResource.equals(bitmapResourceToTransform)) {
            transformedBitmapResource.a();
            return resource;
        }

        return toDrawableResource(context, transformedBitmapResource);
    }

    @Override
    public void a(MessageDigest messageDigest) {
        // Only the wrapped transformation feeds the digest, matching equals and hashCode.
        wrapped.a(messageDigest);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof DrawableTransformation) {
            DrawableTransformation other = (DrawableTransformation) o;
            // isRequired is not compared, so instances differing only in it are equal and share a
            // hash code.
            return wrapped.equals(other.wrapped);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return wrapped.hashCode();
    }

    public final qz<Drawable> toDrawableResource(Context context, qz<Bitmap> bitmapResource) {
        return (qz<Drawable>) (qz) x20.a(context.getResources(), bitmapResource);
    }

    public ay<BitmapDrawable> asBitmapDrawableTransformation() {
        // Unchecked cast: the same instance is reused for BitmapDrawable resources.
        return (ay<BitmapDrawable>) (ay) this;
    }
}
