package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.DisplayMetrics;

import com.theartofdev.edmodo.cropper.CropImageView;

import java.lang.ref.WeakReference;

/**
 * Task to load bitmap asynchronously from the UI thread to be used in the UI.<br>
 * <p>
 * When done, hands the result (bitmap or error) to {@link CropImageView#a(CropResult)}
 * if the view is still alive and the task was not cancelled.
 */
public final class BitmapLoadTask extends AsyncTask<Void, Void, BitmapLoadTask.CropResult>
{

	/**
	 * Use a WeakReference to ensure the ImageView can be garbage collected
	 */
	public final WeakReference<CropImageView> viewRef;

	/**
	 * The Android URI that this task is currently loading.
	 */
	public final Uri uri;

	/**
	 * The context of the crop image view widget used for loading of bitmap (not in UI thread).
	 */
	public final Context context;

	/**
	 * Requested width: the screen width, scaled down by the density on high-density screens.
	 */
	public final int reqWidth;

	/**
	 * Requested height: the screen height, scaled down by the density on high-density screens.
	 */
	public final int reqHeight;

	public BitmapLoadTask(CropImageView cropImageView, Uri uri)
	{
		this.uri = uri;
		viewRef = new WeakReference<>(cropImageView);
		context = cropImageView.getContext();

		DisplayMetrics metrics = cropImageView.getResources().getDisplayMetrics();
		// Only densities above 1 shrink the size. For example, at density 3 a 1080x1920 screen
		// requests 360x640.
		double densityAdj = metrics.density > 1 ? 1 / metrics.density : 1;

		reqWidth = (int) (densityAdj * metrics.widthPixels);
		reqHeight = (int) (densityAdj * metrics.heightPixels);
	}

	public Uri getUri()
	{
		return uri;
	}

	/**
	 * Decode image in background.
	 *
	 * @param params ignored
	 * @return the decoded bitmap data
	 */
	@Override
	public CropResult doInBackground(Void... params)
	{
		try
		{
			// Checked before and after decoding, so a cancel during the decode skips rotation. A
			// null result makes onPostExecute do nothing.
			if (!isCancelled())
			{

				BitmapHelper.DecodeResult decodeResult = BitmapHelper.decodeSampledBitmap(context, uri, reqWidth, reqHeight);

				if (!isCancelled())
				{

					BitmapHelper.RotateResult rotateResult = BitmapHelper.rotateBitmapByExif(decodeResult.bitmap, context, uri);

					return new CropResult(
							uri, rotateResult.bitmap, decodeResult.sampleSize, rotateResult.degrees);
				}
			}
			return null;
		}
		catch (Exception e)
		{
			return new CropResult(uri, e);
		}
	}

	/**
	 * Once complete, see if ImageView is still around and set bitmap.
	 *
	 * @param result the result of bitmap loading
	 */
	@Override
	public void onPostExecute(CropResult result)
	{
		// Null means the task was cancelled inside doInBackground.
		if (result != null)
		{
			boolean completeCalled = false;
			if (!isCancelled())
			{

				CropImageView cropImageView = viewRef.get();
				if (cropImageView != null)
				{

					completeCalled = true;
					cropImageView.a(result);
				}
			}
			// A bitmap handed to the view is not recycled here. Only one that no view received is
			// released.
			if (!completeCalled && result.bitmap != null)
			{
				// fast release of unused bitmap
				result.bitmap.recycle();
			}
		}
	}

	/**
	 * The result of BitmapLoadTask async loading.
	 */
	public static final class CropResult
	{

		/**
		 * The Android URI that this result is for.
		 */
		public final Uri uri;

		/**
		 * The loaded bitmap
		 */
		public final Bitmap bitmap;

		public final int imageWidth;

		public final int imageHeight;

		/**
		 * The error that occurred during async bitmap loading.
		 */
		public final Exception error;

		/**
		 * The loading path passes the sample size and the rotation degrees into these two slots.
		 */
		public CropResult(Uri uri, Bitmap bitmap, int imageWidth, int imageHeight)
		{
			this.uri = uri;
			this.bitmap = bitmap;
			this.imageWidth = imageWidth;
			this.imageHeight = imageHeight;
			error = null;
		}

		public CropResult(Uri bitmapUri, Exception error)
		{
			uri = bitmapUri;
			bitmap = null;
			imageWidth = 0;
			imageHeight = 0;
			this.error = error;
		}
	}
}
