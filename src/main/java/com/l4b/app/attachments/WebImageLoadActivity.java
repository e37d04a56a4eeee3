/*
 * Lets the user search the web for images, lists the results, and saves a tapped image as a
 * private JPEG before returning a result to the caller. Submitting a query resets the paging
 * offset and clears the adapter. FetchImagesTask then calls fetchImageUrls off the UI thread,
 * which asks the Custom Search JSON API for eight results per page and posts each result's first
 * image URL to the adapter. When the last row is fully on screen, onScroll starts another fetch
 * until the offset reaches 64. Tapping a row runs SaveImageTask, which writes google_image.jpg and
 * finishes with RESULT_OK or RESULT_CANCELED.
 */
package com.l4b.app.attachments;

import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.latch.app.R;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import unnamed.DateFormatter;
import unnamed.Logger2;
import androidx.core.view.MenuItemCompat;
import com.bumptech.glide.request.RequestOptions;
import unnamed.SafeClickListener;
import com.bumptech.glide.Glide;

public class WebImageLoadActivity extends AppCompatActivity implements AbsListView.OnScrollListener 
{
	/**
	 * Backs imageListView; fetchImageUrls fills it only through runOnUiThread, and a new search
	 * clears it.
	 */
	public ImageAdapter adapter;
	/**
	 * Created in onCreate and handed to the adapter, so adapter.add and adapter.clear change this
	 * same list.
	 */
	public ArrayList<String> imageUrls;
	public String searchQuery;
	/**
	 * One-based result offset sent as the "start" parameter. Submit resets it to 1 and each fetch
	 * adds 8, giving 1, 9, 17 … 57; after the 57 page it is 65, so onScroll's limit of 64 allows
	 * eight pages.
	 */
	public int startIndex = 1;
	public ListView imageListView;		
	
	/**
	 * Installed on the toolbar SearchView in onCreateOptionsMenu.
	 */
	public final SearchView.OnQueryTextListener queryListener =  new SearchView.OnQueryTextListener() 
	{
		@Override
	    public boolean onQueryTextChange(String query) 
	    { 
	    	// The query is stored as typed; fetchImageUrls encodes it once when it builds the URL.
	    	searchQuery = query;
	    	return false;
	    }

		@Override
	    public boolean onQueryTextSubmit(String query) 
	    {
	    	// With no connection the list and offset are left as they were and only the dialog is
	    	// shown.
	    	if (DateFormatter.isNetworkAvailable(WebImageLoadActivity.this))
	    	{
	    		// The offset is reset and old rows cleared before the task starts, so the new
	    		// search begins at its first page.
	    		startIndex=1;
		    	adapter.clear();
		    	DateFormatter.hideKeyboard(WebImageLoadActivity.this);
		    	new FetchImagesTask().execute();
	    	}
	    	else
	     	{
	     		showNoInternetDialog();
	     	}
	    	return false;
	    }
	};
	
	/**
	 * Runs on FetchImagesTask's background thread and does blocking network I/O, so it must not be
	 * called on the UI thread.
	 */
	public final void fetchImageUrls()
	{
		try
		{
			List<NameValuePair> params = new ArrayList<>(6);
			params.add(new BasicNameValuePair("q", searchQuery));
			params.add(new BasicNameValuePair("imgSize", "medium"));
			params.add(new BasicNameValuePair("num", "8"));
			params.add(new BasicNameValuePair("start", Integer.toString(startIndex)));
			params.add(new BasicNameValuePair("fileType", "jpg"));
			params.add(new BasicNameValuePair("safe", "high"));
			params.add(new BasicNameValuePair("cx", "YOUR_SEARCH_ENGINE_ID"));
			// Encodes each name and value as UTF-8 and joins the pairs with '&'.
			String queryString = URLEncodedUtils.format(params, "utf-8");
			URL query = new URL("https://www.googleapis.com/customsearch/v1?"+queryString);
			// The offset advances before the request is opened, so a request that fails still
			// moves the next fetch on by one page.
			startIndex = startIndex + 8;
			URLConnection connection = query.openConnection();
			StringBuilder builder = new StringBuilder();
			BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
			String line;
			while( (line = reader.readLine()) != null )
				builder.append(line);
			JSONObject rootobj = new JSONObject(builder.toString());
			// getJSONArray throws when the response has no "items" array, for example when nothing
			// matched; that lands in the catch and adds no rows.
			JSONArray items = rootobj.getJSONArray("items");
			for(int i = 0; i < items.length(); ++i)
			{
				JSONObject resultObj = items.getJSONObject(i);
				// A result without "pagemap" or "cse_image" throws here, which ends the loop and
				// skips the rest of that page.
				JSONArray images = resultObj.getJSONObject("pagemap").getJSONArray("cse_image");
				if( images.length() > 0 )
				{
					// The list view reads the adapter's list on the UI thread, so the URL is added
					// there, and the add notifies it.
					final String src = images.getJSONObject(0).getString("src");
					runOnUiThread(() -> adapter.add(src));
				}
			}
		}
		catch(JSONException | IOException e)
		{
			// Failures are only logged; FetchImagesTask still reaches onPostExecute and dismisses
			// its dialog.
			e.printStackTrace();
		}		
	}
	
	/**
	 * Downloads the URL in params[0] and stores it as google_image.jpg in app-private storage. The
	 * Boolean it returns is true when any step failed.
	 */
	public class SaveImageTask extends AsyncTask<String,Void,Boolean> 
	{
		public ProgressDialog progressDialog;
		
		@Override
		public Boolean doInBackground(String...params)
		{
			String urlString = params[0];
			boolean error = false;
			Bitmap webImage = null;
			FileOutputStream imageFile = null;
			try
			{
				URL url = new URL(urlString);
				try (InputStream in = url.openConnection().getInputStream())
				{
					// decodeStream yields null when the bytes are not a decodable image.
					webImage = BitmapFactory.decodeStream(in);
				}
			}
			catch(IOException e) { e.printStackTrace(); }	
			try
			{
				// MODE_PRIVATE overwrites the file, so each save replaces the previous image.
				imageFile = openFileOutput("google_image.jpg", Context.MODE_PRIVATE);
				Bitmap alteredBitmap = Bitmap.createBitmap(webImage.getWidth(), webImage.getHeight(), webImage.getConfig());					
				Canvas canvas = new Canvas(alteredBitmap);
				// JPEG has no alpha channel, so the white fill puts any transparent pixels on a
				// white background rather than black.
				canvas.drawColor(Color.WHITE);
				canvas.drawBitmap(webImage, 0, 0, null);
				alteredBitmap.compress(Bitmap.CompressFormat.JPEG,100,imageFile); //attempts to create jpeg
			}
			catch(Exception e)
			{
				error = true;
				e.printStackTrace();
			}
			finally
			{
				try
				{
					// A failure while closing the file also counts as an error, because the JPEG
					// may not be fully written.
					if( imageFile != null )
						imageFile.close();
				}
				catch(IOException e)
				{
					e.printStackTrace();
					error = true;
				}
			}
			return error;
		}
				
		/**
		 * Runs on the UI thread and finishes the activity whatever the outcome, so the caller
		 * always gets a result.
		 */
		@Override
		public void onPostExecute(Boolean error) 
		{
		    super.onPostExecute(error);
		    Intent intent = new Intent();
		    progressDialog.dismiss();
		    if (error == true)
		    {
		    	setResult(RESULT_CANCELED,intent);
		    	intent.putExtra("error",true);
		    }
		    else
		    {
		    	setResult(RESULT_OK,intent);
		    }
		    finish();
		 }
		
		@Override
		public void onPreExecute() 
		{
			progressDialog = new ProgressDialog(WebImageLoadActivity.this);
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressDialog.setTitle(getString(R.string.please_wait));
			progressDialog.setMessage(getString(R.string.obtaining_image));
	        // The non-cancelable spinner blocks further taps while one image is being saved.
	        progressDialog.setCancelable(false);
	        progressDialog.show();
	        super.onPreExecute();
		}
	}
	
	/**
	 * Wraps fetchImageUrls so a spinner is shown during the request. The same task serves the
	 * first page and each page loaded by scrolling.
	 */
	public class FetchImagesTask extends AsyncTask<Void,Void,Void> 
	{
		public ProgressDialog progressDialog;
		
		@Override
		public Void doInBackground(Void...params)
		{
			fetchImageUrls();
			return null;
		}
		
		@Override
		public void onPostExecute(Void param) 
		{
		    super.onPostExecute(param);
		    DateFormatter.hideKeyboard(WebImageLoadActivity.this);
		    if (imageUrls != null)
		    {
		    	adapter.notifyDataSetChanged();
		    	// The scroll listener is attached only after a fetch completes, so onScroll cannot
		    	// request more pages before any search has run.
		    	imageListView.setOnScrollListener(WebImageLoadActivity.this);
		    }
		    progressDialog.dismiss();
		    // Moves focus off the SearchView onto the results.
		    imageListView.requestFocus();
		 }
		
		@Override
		public void onPreExecute() 
		{
			progressDialog = new ProgressDialog(WebImageLoadActivity.this);
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressDialog.setTitle(getString(R.string.please_wait));
			progressDialog.setMessage(getString(R.string.searching));
	        progressDialog.setCancelable(false);
	        progressDialog.show();
	        super.onPreExecute();
		}
	}
	
	/**
	 * Inflates web_image_view rows and binds each URL to its ImageView through Glide.
	 */
	public class ImageAdapter extends ArrayAdapter<String> 
	{
		public ImageAdapter(Context context, ArrayList<String> urls) 
		{
			super(context, R.layout.web_image_view, urls);
		}
		
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) 
		{
			// Get the data item for this position
			final String url = getItem(position);
			// Check if an existing view is being reused, otherwise inflate the view
			if (convertView == null) 
			{
				// A new row is inflated only when the list has no recycled view to reuse.
				convertView = LayoutInflater.from(getContext()).inflate(R.layout.web_image_view, parent, false);
			}
			// Lookup view for data population
			ImageView image = (ImageView) convertView.findViewById(R.id.iv_webimage);
			RequestOptions options = new RequestOptions()
					.placeholder(R.drawable.grey_placeholder);
			// Glide loads the image asynchronously and replaces any earlier request on a recycled
			// ImageView, so a reused row does not show the previous URL's image.
			Glide.with(WebImageLoadActivity.this)
			     .load(url)
			     .apply(options)
			     .into(image);
			// The click listener is set on every bind, so a recycled row saves the URL it shows
			// now.
			image.setOnClickListener(new SafeClickListener()
			{
				@Override
				public void onSafeClick(View view) 
				{
					new SaveImageTask().execute(url);
				}
				
			});
			return convertView;
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web_image_loader);		
	    Toolbar toolBar = (Toolbar) findViewById(R.id.toolbar);
	    toolBar.setTitle(getString(R.string.web_image_title));
	    setSupportActionBar(toolBar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		imageListView = (ListView) findViewById(R.id.lv_images);
		imageUrls = new ArrayList<String>();
		adapter = new ImageAdapter(this, imageUrls);	
		LinearLayout emptyContainer = (LinearLayout) findViewById (R.id.lyt_empty_list);
		TextView emptyCaption = (TextView) emptyContainer.findViewById(R.id.tv_caption);
		ImageView emptyIcon = (ImageView) emptyContainer.findViewById(R.id.img_icon);
		emptyIcon.setImageResource(R.drawable.empty_google_search);
		// The empty layout stays visible until the adapter holds at least one URL.
		imageListView.setEmptyView(emptyContainer);
		imageListView.setAdapter(adapter);
	}
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		getMenuInflater().inflate(R.menu.activity_web_image, menu);
		MenuItem searchItem = menu.findItem(R.id.action_search);
		Drawable drawable = searchItem.getIcon();
		if (drawable != null) 
		{
			// mutate gives this icon its own state, so the tint does not change other uses of the
			// same drawable.
			drawable.mutate();
			drawable.setColorFilter(ContextCompat.getColor(this,R.color.secondary), PorterDuff.Mode.SRC_ATOP);
		}
		SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
		SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
		// Connects the view to the searchable configuration of this activity's component.
		searchView.setSearchableInfo(
			searchManager.getSearchableInfo(getComponentName()));
		searchView.setOnQueryTextListener(queryListener);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
		switch(item.getItemId()) 
		{
			case android.R.id.home:
				// The Up button returns RESULT_CANCELED without saving anything.
				setResult(RESULT_CANCELED, new Intent());
				finish();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
	}
	
	@Override
    public void onScrollStateChanged(AbsListView view, int scrollState) 
    {
    }  

    /**
     * Loads the next page when the list's last row is fully visible.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) 
    {
    	try
    	{
    		if (imageUrls==null) return;        	
	        int count=imageUrls.size();
	        if (count==0) return;
	        int lastInScreen = imageListView.getLastVisiblePosition();
	        // Are we at the end of the list?
	        if(lastInScreen == imageListView.getAdapter().getCount()-1)
	        {
	            // The last child's bottom edge is at or above the list's height only when that row
	            // is fully on screen, not partly cut off.
	            int bottomPosition = imageListView.getChildAt(imageListView.getChildCount() - 1).getBottom();
	            int listHeight = imageListView.getHeight();
	            if(bottomPosition <= listHeight)
	            {
	            	// The limit stops paging after the page that starts at 57.
	            	if (startIndex < 64)
	            		new FetchImagesTask().execute();
	            }
	        }
    	} catch (NullPointerException e) { Logger2.logException(e); }
    }  

	
	/**
	 * The OK button has no listener, so it just closes the dialog.
	 */
	public final void showNoInternetDialog()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.contact_detail_no_internet_connection_title));
        builder.setMessage(getString(R.string.contact_detail_no_internet_connection_message));
        builder.setPositiveButton(getString(R.string.ok),null);
        builder.create().show();
    }
	
}
