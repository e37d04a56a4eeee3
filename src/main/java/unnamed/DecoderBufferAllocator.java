/*
 * Supplies bitmaps and byte or int arrays to a decoder and takes them back for reuse. Bitmaps
 * always go through bitmapPool. Arrays go through arrayPool when one is given; when arrayPool is
 * null, new arrays are allocated and returned arrays are simply dropped.
 */
package unnamed;

import android.graphics.Bitmap;

public final class DecoderBufferAllocator implements ix.a {
    public final zz bitmapPool;

    public final wz arrayPool;

    public DecoderBufferAllocator(zz bitmapPool, wz arrayPool) {
        this.bitmapPool = bitmapPool;
        this.arrayPool = arrayPool;
    }

    @Override
    public Bitmap a(int width, int height, Bitmap.Config config) {
        return bitmapPool.b(width, height, config);
    }

    @Override
    public void a(Bitmap bitmap) {
        bitmapPool.a(bitmap);
    }

    @Override
    public byte[] b(int size) {
        return arrayPool == null ? new byte[size] : arrayPool.b(size, byte[].class);
    }

    @Override
    public void a(byte[] bytes) {
        if (arrayPool == null) {
            return;
        }
        arrayPool.a(bytes);
    }

    @Override
    public int[] a(int size) {
        return arrayPool == null ? new int[size] : arrayPool.b(size, int[].class);
    }

    @Override
    public void a(int[] array) {
        if (arrayPool == null) {
            return;
        }
        arrayPool.a(array);
    }
}
