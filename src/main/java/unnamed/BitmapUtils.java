/*
 * Decodes images from a content Uri or a file at a reduced, power-of-two sample size and rotates
 * them by their EXIF orientation. It also writes a JPEG cache file, copies a fixed set of EXIF
 * tags between files, and draws circular or rounded-rectangle borders onto bitmaps. The decode
 * methods read bounds first, pass them to calculateInSampleSize, decode, and then apply the matrix
 * from getRotationMatrix. The load methods hand a source to Glide. In the target callback they
 * pass the bitmap through an add method, which forwards to its draw counterpart, and then wrap the
 * result in a RoundedBitmapDrawable for the ImageView.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.net.Uri;
import android.widget.ImageView;

import com.latch.app.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.exifinterface.media.ExifInterface;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

public class BitmapUtils
{

	/**
	 * Tag names that copyExif reads from the source and writes to the target; a tag missing from
	 * the source is skipped, so only values that are present are carried over.
	 */
	public static final String[] EXIF_TAGS =
			{
					"DateTime",
					"Flash",
					"FocalLength",
					"GPSAltitude",
					"GPSAltitudeRef",
					"GPSDateStamp",
					"GPSLatitude",
					"GPSLatitudeRef",
					"GPSLongitude",
					"GPSLongitudeRef",
					"GPSProcessingMethod",
					"GPSDateStamp",
					"Make",
					"Model",
					"WhiteBalance"
	};
	
	/**
	 * Maps the EXIF Orientation tag to a rotation in degrees: 6 gives 90, 3 gives 180 and 8 gives
	 * 270. Every other value, including 1 and the mirrored orientations, gives 0, so mirroring is
	 * never undone here.
	 */
	public static int exifToDegrees(int exifOrientation)
	{
		
		// EXIF orientation values of rotated images
		switch (exifOrientation)
		{
			case 6:
			
				return 90;
			
			case 3:
			
				return 180;
			
			case 8:
			
				return 270;
			
			default:
			
				return 0;
		}
	}
	
	/**
	 * Picks the largest power-of-two sample size that keeps both decoded dimensions at or above
	 * the requested ones, using the bounds that a bounds-only decode left in options. For a
	 * 4000x3000 image and a 1000x1000 request the halves are 2000x1500; at size 1 both halves stay
	 * at least 1000, so the size doubles to 2; at size 2 the height gives 750, so 2 is returned
	 * and the decode is 2000x1500.
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight)
	{
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;
		
		// An image already within the requested size on both sides keeps sample size 1.
		if (height > reqHeight || width > reqWidth)
		{
			
			// Working from the halves means the loop only doubles while the next, larger sample
			// size would still meet the request.
			final int halfHeight = height / 2;
			final int halfWidth = width / 2;
			
			while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth)
			{
				inSampleSize *= 2;
			}
		}
		
		return inSampleSize;
	}
	
	/**
	 * Decodes in two passes because the bounds pass consumes the stream: the first pass fills only
	 * outWidth and outHeight, and the second decodes pixels at the computed sample size. A Uri
	 * that cannot be opened throws FileNotFoundException to the caller.
	 */
	public static Bitmap decodeSampledBitmapFromUri(Context context, Uri data, int reqWidth, int reqHeight)
			throws FileNotFoundException
	{
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		
		InputStream boundsStream = context.getContentResolver().openInputStream(data);
		BitmapFactory.decodeStream(boundsStream, null, options);
		closeQuietly(boundsStream);
		
		options.inSampleSize = BitmapUtils.calculateInSampleSize(options, reqWidth, reqHeight);
		options.inJustDecodeBounds = false;
		
		InputStream pixelStream = context.getContentResolver().openInputStream(data);
		Bitmap croppedBitmap = BitmapFactory.decodeStream(pixelStream, null, options);
		closeQuietly(pixelStream);
		
		// Orientation is read from a third stream. A null matrix means EXIF could not be read, and
		// the bitmap is returned unrotated.
		Matrix m = getRotationMatrix(context, data);
		
		if (m == null)
			return croppedBitmap;
		
		// After a real decode, outWidth and outHeight hold the sampled size, so the whole bitmap
		// is copied through the rotation matrix with filtering on.
		return Bitmap.createBitmap(croppedBitmap, 0, 0, options.outWidth, options.outHeight, m, true);
	}
	
	/**
	 * Each add method forwards its arguments unchanged to the matching draw method.
	 */
	public static Bitmap addCircleBorder(Bitmap bitmap, Context context, int color)
	{
		return drawCircleBorder(bitmap, context, color);
	}

	public static Bitmap addRoundBorder(Bitmap bitmap, Context context, int color, int error)
	{
		return drawRoundBorder(bitmap, context, color, error);
	}

	public static Bitmap addRoundBorderWidth(Bitmap bitmap, Context context, int color, int error, int width_error)
	{
		return drawRoundBorderWidth(bitmap, context, color, error, width_error);
	}
	
	public static Bitmap addCircleBorderColor(Bitmap bitmap, String color)
	{
		return drawCircleBorderColor(bitmap, color);
	}
	
	/**
	 * Same two-pass decode as decodeSampledBitmapFromUri, but it reads the file path directly and
	 * gets EXIF through getRotationMatrix(String).
	 */
	public static Bitmap decodeSampledBitmapFromFile(File file, int reqWidth, int reqHeight)
	{
		// First decode with inJustDecodeBounds=true to check dimensions
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		
		BitmapFactory.decodeFile(file.getAbsolutePath(), options);
		
		options.inSampleSize = BitmapUtils.calculateInSampleSize(options, reqWidth, reqHeight);
		options.inJustDecodeBounds = false;
		
		Bitmap croppedBitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
		
		Matrix m = getRotationMatrix(file.getPath());
		
		// When EXIF cannot be read, the file is decoded a second time with the same options and
		// returned unrotated.
		if (m == null)
			return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
		
		return Bitmap.createBitmap(croppedBitmap, 0, 0, options.outWidth, options.outHeight, m, true);
	}
	
	/**
	 * Builds a rotation matrix from the file's EXIF Orientation tag; a missing tag defaults to 1,
	 * which maps to 0 degrees. Any exception while reading, such as an unreadable path, yields
	 * null, which callers treat as no rotation.
	 */
	public static Matrix getRotationMatrix(String path)
	{
		try
		{
			ExifInterface exif = new ExifInterface(path);
			int orientation = exif.getAttributeInt("Orientation", 1);
			
			float rotationInDegrees = exifToDegrees(orientation);
			
			Matrix matrix = new Matrix();
			
			if (orientation != 0f)
			{
				matrix.preRotate(rotationInDegrees);
			}
			
			return matrix;
		}
		catch (Exception e)
		{
			return null;
		}
	}
	
	/**
	 * Compresses the bitmap as JPEG at quality 100 into the cache file temp_thumbnail. The name is
	 * fixed, so each call overwrites the previous thumbnail and all callers share one file.
	 */
	public static File writeTempThumbnail(Bitmap bitmap, Context context) {
		try {
			File finalFile = new File(context.getCacheDir(), "temp_thumbnail");
			finalFile.createNewFile();
			
			// Convert bitmap to byte array
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
			byte[] bitmapData = bos.toByteArray();
			
			//write the bytes in file
			FileOutputStream fos = new FileOutputStream(finalFile);
			fos.write(bitmapData);
			fos.flush();
			fos.close();
			
			return finalFile;
		}
		catch (Throwable thrown) {
			// Any failure, including IOException, leaves as an unchecked throw through
			// sneakyThrow, so the method needs no throws clause.
			throw sneakyThrow(thrown);
		}
	}
	
	/**
	 * Loads source as a bitmap through Glide, center-cropped and with the user placeholder, then
	 * shows it as a circular drawable. When border is set, it first adds the 3 px ring from
	 * drawCircleBorder, using color as a ready ARGB value.
	 */
	public static <T> void loadCircularImage(ImageView imageView, T source, final boolean border, final int color) {

		RequestOptions options = (RequestOptions) (new RequestOptions()).placeholder(R.drawable.user_placeholder);
		options = options.transform(new CenterCrop());
		RequestBuilder<Bitmap> builder;

		// A null source loads the placeholder resource itself, so the request still has something
		// to show.
		if (source == null) {
			// thumbnail(0.75F) first shows a load at three quarters of the target size while the
			// full-size load completes.
			builder = (RequestBuilder<Bitmap>) Glide.with(imageView.getContext()).asBitmap().load(R.drawable.user_placeholder).apply(options).thumbnail(0.75F);
		} else {
			builder = (RequestBuilder<Bitmap>) Glide.with(imageView.getContext()).asBitmap().load(source).apply(options).thumbnail(0.75F);
		}

		BitmapImageViewTarget imageTarget = new BitmapImageViewTarget(imageView) {
			@Override
			public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
				// The border is drawn before wrapping, so setCircular clips the padded, bordered
				// bitmap rather than the raw image.
				RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(imageView.getContext().getResources(), border ? addCircleBorder(bitmap, imageView.getContext(), color) : bitmap);
				circularBitmapDrawable.setCircular(true);
				imageView.setImageDrawable(circularBitmapDrawable);
			}
		};
		builder.into(imageTarget);
	}
	
	/**
	 * Rounds the corners with radius error through Glide and, when border is set, draws a border
	 * with the same radius. Here color is a color resource id, resolved by drawRoundBorder.
	 */
	public static <T> void loadRoundedImage(ImageView imageView, T source, final boolean border, final int color, final int error, int placeholder) {
		RequestOptions options = (RequestOptions) (new RequestOptions()).placeholder(placeholder);
		options = options.transform(new RoundedCorners(error));
		
		Glide.with(imageView.getContext()).asBitmap().load(source).apply(options).into(new BitmapImageViewTarget(imageView) {
			@Override
			public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
				RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(imageView.getContext().getResources(), border ? addRoundBorder(bitmap, imageView.getContext(), color, error) : bitmap);
				imageView.setImageDrawable(circularBitmapDrawable);
			}
		});
	}

	/**
	 * Works like loadRoundedImage, with a chosen border width. With overlay and border both set, a
	 * second border in colorOverlay is drawn over the already bordered bitmap, which grows it by
	 * another 8 px. With overlay set but no border, the raw bitmap is shown. overlay is unboxed,
	 * so a null value throws NullPointerException.
	 */
	public static <T> void loadRoundedImageWithOverlay(ImageView imageView, T source, final boolean border, final int color, final int colorOverlay, final int error, int placeholder, int width_error, final Boolean overlay) {
		RequestOptions options = (RequestOptions) (new RequestOptions()).placeholder(placeholder);
		options = options.transform(new RoundedCorners(error));

		Glide.with(imageView.getContext()).asBitmap().load(source).apply(options).into(new BitmapImageViewTarget(imageView) {
			@Override
			public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
				RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(imageView.getContext().getResources(), border ? addRoundBorderWidth(bitmap, imageView.getContext(), color, error, width_error) : bitmap);

				if(overlay) {
					RoundedBitmapDrawable circularBitmapDrawableOverlay = RoundedBitmapDrawableFactory.create(imageView.getContext().getResources(), border ? addRoundBorderWidth(circularBitmapDrawable.getBitmap(), imageView.getContext(), colorOverlay, error, width_error) : bitmap);
					imageView.setImageDrawable(circularBitmapDrawableOverlay);
				}else {
					imageView.setImageDrawable(circularBitmapDrawable);
				}
			}
		});
	}
	
	/**
	 * Same flow as loadCircularImage, but the ring color is a string that drawCircleBorderColor
	 * parses.
	 */
	public static <T> void loadCircularImageColor(ImageView imageView, T source, final boolean border, final String color) {
		RequestOptions options = (RequestOptions) (new RequestOptions()).placeholder(R.drawable.user_placeholder);
		options = options.transform(new CenterCrop());
		RequestBuilder<Bitmap> builder;
		
		if (source == null) {
			builder = (RequestBuilder<Bitmap>) Glide.with(imageView.getContext()).asBitmap().load(R.drawable.user_placeholder).apply(options).thumbnail(0.75F);
		} else {
			builder = (RequestBuilder<Bitmap>) Glide.with(imageView.getContext()).asBitmap().load(source).apply(options).thumbnail(0.75F);
		}
		
		BitmapImageViewTarget imageTarget = new BitmapImageViewTarget(imageView) {
			@Override
			public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
				RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(imageView.getContext().getResources(), border ? addCircleBorderColor(bitmap, color) : bitmap);
				circularBitmapDrawable.setCircular(true);
				imageView.setImageDrawable(circularBitmapDrawable);
			}
		};
		builder.into(imageTarget);
	}
	
	/**
	 * Copies each tag in EXIF_TAGS that the source has onto the output file. It saves only when at
	 * least one tag was copied, so the output is not rewritten when the source has none. An
	 * IOException from either file is logged and not rethrown.
	 */
	public static void copyExif(String inPath, String outPath) {
		
		try {
			ExifInterface oldExif = new ExifInterface(inPath);
			ExifInterface newExif = new ExifInterface(outPath);
			
			boolean exifDataFound = false;
			
			String value = null;
			
			for (String attribute : EXIF_TAGS) {
				value = oldExif.getAttribute(attribute);
				
				if (value != null) {
					newExif.setAttribute(attribute, value);
					exifDataFound = true;
				}
			}
			
			if (exifDataFound) {
				newExif.saveAttributes();
			}
			
		}
		catch (IOException e) {
			Logger2.error("copyExif error: %s", e.getMessage());
		}
	}
	
	/**
	 * Returns a new bitmap 8 px wider and taller, with the image placed 4 px in. A filled circle
	 * is drawn as a mask, SRC_IN keeps bitmap pixels only inside the circle, and a 3 px ring is
	 * stroked on the same circle. For a 100x80 input the radius is min(50, 40) = 40, and the
	 * 108x88 output is centered at (54, 44).
	 */
	public static Bitmap drawCircleBorder(Bitmap bitmap, Context context, int color) {
		int bitmapWidth = bitmap.getWidth();
		int bitmapHeight = bitmap.getHeight();
		int bitmapRadius =
				Math.min(bitmapWidth / 2, bitmapHeight / 2);
		Bitmap roundedBitmap = Bitmap.createBitmap(bitmapWidth + 8, bitmapHeight + 8,
				Bitmap.Config.ARGB_8888);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		Canvas canvas = new Canvas(roundedBitmap);
		// Clearing to transparent makes everything outside the mask transparent after SRC_IN.
		canvas.drawARGB(0, 0, 0, 0);
		paint.setStyle(Paint.Style.FILL);
		
		canvas.drawCircle((bitmapWidth / 2) + 4, (bitmapHeight / 2) + 4, bitmapRadius, paint);
		
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, 4, 4, paint);
		
		// Resetting the xfermode lets the ring paint over the image normally instead of being
		// masked.
		paint.setXfermode(null);
		paint.setStyle(Paint.Style.STROKE);
		
		paint.setColor(color);
		paint.setStrokeWidth(3);
		canvas.drawCircle((bitmapWidth / 2) + 4, (bitmapHeight / 2) + 4, bitmapRadius, paint);
		return roundedBitmap;
	}

	/**
	 * error is the corner radius; color goes through ContextCompat.getColor, unlike
	 * drawCircleBorder.
	 */
	public static Bitmap drawRoundBorder(Bitmap bitmap, Context context, int color, int error) {
		int bitmapWidth = bitmap.getWidth();
		int bitmapHeight = bitmap.getHeight();
		Bitmap roundedBitmap = Bitmap.createBitmap(bitmapWidth + 8, bitmapHeight + 8,
				Bitmap.Config.ARGB_8888);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		Canvas canvas = new Canvas(roundedBitmap);
		canvas.drawARGB(0, 0, 0, 0);
		paint.setStyle(Paint.Style.FILL);
		
		// The mask and stroke rectangle run from 5 to size+5 inside the size+8 canvas, which
		// leaves 5 px before the rectangle and 3 px after it.
		RectF rect = new RectF(5, 5, bitmapWidth + 5, bitmapHeight + 5);
		// error is used as both the x and the y corner radius.
		canvas.drawRoundRect(rect, error, error, paint);

		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, 4, 4, paint);
		
		paint.setXfermode(null);
		paint.setStyle(Paint.Style.STROKE);

		paint.setColor(ContextCompat.getColor(context, color));
		paint.setStrokeWidth(3);

		canvas.drawRoundRect(new RectF(5, 5, bitmapWidth + 5, bitmapHeight + 5), error, error, paint);
		return roundedBitmap;
	}

	/**
	 * Same steps as drawRoundBorder, except that width_error sets the stroke width instead of a
	 * fixed 3.
	 */
	public static Bitmap drawRoundBorderWidth(Bitmap bitmap, Context context, int color, int error, int width_error) {
		int bitmapWidth = bitmap.getWidth();
		int bitmapHeight = bitmap.getHeight();
		Bitmap roundedBitmap = Bitmap.createBitmap(bitmapWidth + 8, bitmapHeight + 8,
				Bitmap.Config.ARGB_8888);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		Canvas canvas = new Canvas(roundedBitmap);
		canvas.drawARGB(0, 0, 0, 0);
		paint.setStyle(Paint.Style.FILL);

		RectF rect = new RectF(5, 5, bitmapWidth + 5, bitmapHeight + 5);
		canvas.drawRoundRect(rect, error, error, paint);

		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, 4, 4, paint);

		paint.setXfermode(null);
		paint.setStyle(Paint.Style.STROKE);

		paint.setColor(ContextCompat.getColor(context, color));
		// The stroke straddles the rectangle edge, so half of width_error lies outside it, where
		// the canvas has only 3 px to the right and at the bottom.
		paint.setStrokeWidth(width_error);

		canvas.drawRoundRect(new RectF(5, 5, bitmapWidth + 5, bitmapHeight + 5), error, error, paint);
		return roundedBitmap;
	}
	
	/**
	 * Same steps as drawCircleBorder, with the ring color parsed from a string.
	 */
	public static Bitmap drawCircleBorderColor(Bitmap bitmap, String color) {
		int bitmapWidth = bitmap.getWidth();
		int bitmapHeight = bitmap.getHeight();
		int bitmapRadius =
				Math.min(bitmapWidth / 2, bitmapHeight / 2);
		Bitmap roundedBitmap = Bitmap.createBitmap(bitmapWidth + 8, bitmapHeight + 8,
				Bitmap.Config.ARGB_8888);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		Canvas canvas = new Canvas(roundedBitmap);
		canvas.drawARGB(0, 0, 0, 0);
		paint.setStyle(Paint.Style.FILL);
		
		canvas.drawCircle((bitmapWidth / 2) + 4, (bitmapHeight / 2) + 4, bitmapRadius, paint);
		
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, 4, 4, paint);
		
		paint.setXfermode(null);
		paint.setStyle(Paint.Style.STROKE);
		
		// Color.parseColor accepts #RRGGBB, #AARRGGBB or a known color name, and throws
		// IllegalArgumentException for anything else.
		paint.setColor(Color.parseColor(color));
		paint.setStrokeWidth(3);
		canvas.drawCircle((bitmapWidth / 2) + 4, (bitmapHeight / 2) + 4, bitmapRadius, paint);
		return roundedBitmap;
	}

	/**
	 * Reads the orientation from a freshly opened stream of the Uri, because the streams used for
	 * decoding are already closed; a missing tag gives a 0-degree matrix. Any exception, including
	 * a Uri that cannot be opened, returns null.
	 */
	private static Matrix getRotationMatrix(Context context, Uri data) {
		InputStream in = null;
		try {
			in = context.getContentResolver().openInputStream(data);
			Matrix matrix = new Matrix();
			matrix.preRotate(exifToDegrees(new ExifInterface(in).getAttributeInt("Orientation", 1)));
			return matrix;
		}
		catch (Exception e) {
			return null;
		}
		finally {
			// This runs on every path, and closeQuietly accepts the null that is left when opening
			// failed.
			closeQuietly(in);
		}
	}

	/**
	 * Closes in, ignoring a null argument and any IOException from close.
	 */
	private static void closeQuietly(InputStream in) {
		if (in == null)
			return;
		try {
			in.close();
		}
		catch (IOException ignored) {
		}
	}

	// Rethrows any throwable without declaring checked exceptions
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// T is inferred as RuntimeException at the call site, so checked throwables pass through
		// unchecked. The RuntimeException return type lets callers write throw sneakyThrow(...) to
		// end a block.
		throw (T) thrown;
	}
}
