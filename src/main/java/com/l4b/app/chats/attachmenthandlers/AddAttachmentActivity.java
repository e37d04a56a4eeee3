/*
 * Collects up to ten picked images or videos, previews the selected one, and returns them to the
 * caller as a parcelable list. AttachmentPicker delivers each pick to attachmentListener, which
 * prepends it to attachments and thumbnailLayouts and inserts its thumbnail at child 1 of
 * attachmentsLayout, so the two lists share indexes and each view child sits one place higher
 * because the add button comes first. selectedIndex marks the attachment shown in the preview,
 * caption box and timer button, and highlightedIndex marks the thumbnail currently coloured, so
 * the old one can be greyed when the selection moves. Per-attachment listeners keep the caption
 * and expiry of the selected attachment in step with the controls. Crop results come back through
 * onActivityResult and replace the selected attachment's file and thumbnail in place, and the
 * compose button ends the screen with the list as its result.
 */
package com.l4b.app.chats.attachmenthandlers;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.l4b.app.analytics.AnalyticsHelper;
import com.l4b.app.attachments.Attachment;
import com.latch.app.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;

import unnamed.AppPreferences;
import unnamed.AttachmentCallback;
import unnamed.AttachmentPicker;
import unnamed.DateFormatter;
import unnamed.EmptyScreenHelper;
import unnamed.Logger2;
import unnamed.MenuHelper;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import com.bumptech.glide.Glide;

public class AddAttachmentActivity extends AppCompatActivity
{

	//Holds the list of times (in seconds) that messages can expire
	private final int[] expireTimes = {2, 5, 10, 30, 60, 3600, 86400};

	//List of attachments to display
	private final ArrayList<Attachment> attachments = new ArrayList<>();

	//Controls from the layout
	private AttachmentPicker mediaPicker;
	private Activity activity;
	private ImageView photoView;
	private EditText captionEditText;
	private ImageView playIcon;
	private LinearLayout attachmentsLayout;
	private RelativeLayout addButtonLayout;
	private ImageView timerButton;

	//Thumbnail layouts - nested inside attachmentsLayout
	private RelativeLayout newThumbnailLayout;
	/**
	 * Kept index-aligned with attachments: both are inserted at 0 for a new pick and removed at
	 * the same index, so thumbnailLayouts.get(i) is the row of attachments.get(i).
	 */
	private final ArrayList<RelativeLayout> thumbnailLayouts = new ArrayList<>();

	//Saves the selected Index of the attachments
	private int selectedIndex = -1;
	/**
	 * Index of the thumbnail whose card is coloured as selected, or -1 when none is; it is shifted
	 * whenever rows are inserted or removed ahead of it.
	 */
	private int highlightedIndex = -1;

	//Watches the caption of the selected attachment
	private TextWatcher capionWatcher = null;

	/**
	 * Expiry in seconds of the timer last chosen, 0 meaning none; it is one of the expireTimes
	 * values.
	 */
	private Integer expireTime = 0;
	/**
	 * Position in expireTimes of the current timer, or -1 for none; onAttachment copies it onto
	 * every newly added attachment, so a chosen timer carries over to later picks.
	 */
	private Integer expireIndex = -1;

	/**
	 * Set just before finish() so onPause skips writing the caption back while the screen is
	 * closing.
	 */
	private boolean finished = false;

	//Whether to show some sort of capture activity in the gallery before showing the one below
	private int captureType = -1;

	//Whether to close the activity and return the attachment after the first time it's added
	private boolean finishWhenAttached = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		activity = this;

		setContentView(R.layout.activity_add_attachment_1);

		//Set the soft input mode for keyboard
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		//Get the type from the intent
		try
		{
			// Any exception in these reads is logged and the defaults stay; getExtras() returns
			// null when the intent has no extras, which ends the block after captureType has
			// already been read.
			captureType = getIntent().getIntExtra("capture_type", -1);
			expireTime = getIntent().getExtras().getInt("expire_time_s", 0);
			finishWhenAttached = getIntent().getExtras().getBoolean("finish_when_attached", false);
		}
		catch (Exception e)
		{
			Logger2.error(e);
		}

		//Set up the media picker
		mediaPicker = new AttachmentPicker(activity, attachmentListener, savedInstanceState, 10);

		//Set up the controls
		photoView = (ImageView) findViewById(R.id.photo_view);
		playIcon = (ImageView) findViewById(R.id.iv_play);
		timerButton = (ImageView) findViewById(R.id.iv_private_message);
		captionEditText = (EditText) findViewById(R.id.edt_caption);
		// Caption and timer stay disabled until onAttachment receives the first attachment.
		captionEditText.setEnabled(false);
		timerButton.setEnabled(false);

		//Find thumbnails layout
		attachmentsLayout = (LinearLayout) findViewById(R.id.lyt_attachments);

		addButtonLayout = (RelativeLayout) findViewById(R.id.iv_attachment_1);
		findViewById(R.id.iv_plus).setVisibility(View.VISIBLE);
		// The add tile forwards its clicks to the picker, which reports picks through
		// attachmentListener.
		addButtonLayout.setOnClickListener(view -> mediaPicker.onClick(view));

		//Set text in the controls
		boolean updateIcon = true;

		// A preset expiry is used only when it matches an entry exactly; for example 60 gives
		// expireIndex 4 and the 1m icon, while 15 matches nothing, so expireIndex stays -1 and the
		// icon is left unchanged.
		if (expireTime >= 1)
		{
			//Search the list to find the index of the expire time
			updateIcon = false;

			for (int i = 0; i < expireTimes.length; i++)
				if (expireTimes[i] == expireTime)
				{
					expireIndex = i;
					updateIcon = true;
					break;
				}

			//if no match, the timer icon is left unchanged
		}

		// With no preset (0 or less) this runs with -1 and sets the default hint and icon.
		if (updateIcon)
			updateTimerIcon(expireIndex);

		// selectedIndex is always -1 at this point, so the preview starts hidden behind the empty
		// screen.
		if (selectedIndex == -1)
		{
			photoView.setVisibility(View.GONE);
			setEmptyScreenVisible(true);
		}

		//Kick off the options
		if (captureType != -1)
		{
			// A capture type from the intent opens that option straight away; otherwise the user
			// chooses from the picker's options.
			mediaPicker.onOptionSelected(captureType);
		}
		else
		{
			mediaPicker.showPickerOptions();
		}

		//Set up the attach button
		findViewById(R.id.fab_compose).setOnClickListener((v) -> {
			Intent resultIntent = new Intent();
			Bundle photoBundle = new Bundle();

			photoBundle.putParcelableArrayList("amazonAttachments", attachments);
			resultIntent.putExtra("RETURN_INTENT_DATA_GALLERY", photoBundle);
			// -1 is Activity.RESULT_OK; the attachments are nested in a Bundle under
			// "amazonAttachments", which the caller must unwrap from the
			// "RETURN_INTENT_DATA_GALLERY" extra.
			setResult(-1, resultIntent);
			finishActivity();
		});

		updateFabAndEmptyState();
	}

	/**
	 * Called again after each invalidateOptionsMenu, so the crop item follows the current
	 * selection.
	 */
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		if(attachments.size() > 0)
		{
			// Crop is offered only for an image; a video hides it.
			Attachment.AttachmentType2 type = attachments.get(selectedIndex).getType();

			switch (type)
			{
				case Image:
					menu.findItem(R.id.menu_crop).setVisible(true);
					break;
				case Video:
					menu.findItem(R.id.menu_crop).setVisible(false);
					break;
			}
		}
		else
		{
			menu.findItem(R.id.menu_crop).setVisible(false);
		}

		MenuHelper.applyMenuStyle(menu);

		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public void onResume()
	{
		//Update the action bar
		AnalyticsHelper.trackScreen(activity, AnalyticsHelper.AnalyticsScreen.TTAnalyticsScreenNameChatAttachmentCaption);

		Toolbar toolbar = (Toolbar) findViewById(R.id.tb_attachment_handler);
		toolbar.setTitle(getString(R.string.attachment_caption));
		setSupportActionBar(toolbar);

		if (getSupportActionBar() != null)
		{
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setDisplayShowHomeEnabled(true);
		}

		Drawable upArrow = toolbar.getNavigationIcon();

		//Update the up arrow color
		if (upArrow != null)
			upArrow.setColorFilter(ContextCompat.getColor(activity,
					R.color.background_grey), PorterDuff.Mode.SRC_ATOP);

		// Reloads the selected attachment from its file path into the preview on every resume.
		if(selectedIndex != -1)
		{
			Attachment a = attachments.get(selectedIndex);
			Glide.with(activity).load(a.getPath()).into(photoView);
		}

		super.onResume();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_attachment_handler, menu);

		// The icon is mutated before tinting so the colour filter stays on this menu's copy and
		// not on the shared drawable.
		Drawable autoDeleteDrawable = menu.findItem(R.id.menu_crop).getIcon();

		if (autoDeleteDrawable != null)
		{
			autoDeleteDrawable.mutate();
			autoDeleteDrawable.setColorFilter(ContextCompat.getColor(activity, R.color.secondary), PorterDuff.Mode.SRC_ATOP);
		}

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		int id = item.getItemId();

		//Return result
		if (id != R.id.menu_crop)
		{
			setResult(RESULT_CANCELED, new Intent());
			finishActivity();
		}
		else
		{
			cropSelectedImage();
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onPause() {

		//Save the caption of the selected attachment unless the activity is finishing
		if (!finished)
		{
			// Bounds check guards against a stale index; the caption is written into the same
			// Attachment object, so the set call keeps it in place.
			if(selectedIndex > -1 && selectedIndex < attachments.size())
			{
				Attachment a = attachments.get(selectedIndex);
				a.setCaption(captionEditText.getText().toString());
				attachments.set(selectedIndex, a);
			}
		}

		super.onPause();
	}

	@Override
	public void onBackPressed()
	{
		// Finishes without calling setResult, so the caller receives the Activity default result.
		finishActivity();
	}

	private void cropSelectedImage()
	{
		// Opens the crop screen on the selected file; its result returns to onActivityResult with
		// CROP_IMAGE_ACTIVITY_REQUEST_CODE.
		Attachment a = attachments.get(selectedIndex);

		CropImage.ActivityBuilder image = CropImage.activity(Uri.fromFile(new File(a.getPath())));
		image.setGuidelines(CropImageView.Guidelines.ON);
		image.start(this);
	}

	private void finishActivity()
	{
		finished = true;
		finish();
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		// Lets the picker store its state, which it reads back from savedInstanceState in
		// onCreate.
		mediaPicker.onSaveInstanceState(outState);

		super.onSaveInstanceState(outState);
	}

	/**
	 * The compose button is shown whenever at least one attachment exists, and the empty screen
	 * only when the list is empty.
	 */
	private void updateFabAndEmptyState()
	{
		FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab_compose);

		boolean visible = false;

		if (attachments.size() > 0)
		{
			fab.show();
		}
		else
		{
			visible = true;
			fab.hide();
		}

		setEmptyScreenVisible(visible);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{

		// Every result goes to the picker first; only the crop request code is handled here as
		// well.
		super.onActivityResult(requestCode, resultCode, data);

		//Handle the result from the media picker
		mediaPicker.onActivityResult(this, requestCode, resultCode, data);


		//handle activity results
		if ((requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE)) {

			CropImageView.CropResult result = CropImage.getActivityResult(data);

			if (resultCode == Activity.RESULT_OK) {

				Uri resultUri = result.getUri();

				File file = new File(resultUri.getPath());
				String path = file.getAbsolutePath();

				Attachment attachment = attachments.get(selectedIndex);

				// The attachment is taken out and later put back at selectedIndex, so list order
				// and the thumbnail alignment are unchanged.
				attachments.remove(selectedIndex);

				String oldPath = attachment.getPath();

				// Only files whose path contains "temp_TT" are deleted when replaced by the
				// cropped one.
				if (oldPath.contains("temp_TT"))
				{
					File oldFile = new File(oldPath);

					if (oldFile.exists())
					{
						oldFile.delete();
					}
				}

				// The cropped file is decoded through DateFormatter.decodeScaledBitmap with 499 by
				// 499 bounds, and the result is used for both the rewrite and the thumbnail.
				Bitmap resized = DateFormatter.decodeScaledBitmap(path, 499, 499);

				try
				{
					File tempFile = new File(path);
					// Overwrites the cropped file with the decoded bitmap as a quality 100 JPEG.
					FileOutputStream fos=new FileOutputStream(tempFile);
					resized.compress(Bitmap.CompressFormat.JPEG,100,fos);
					fos.close();

					attachment.setPath(path);
					scanMediaFile(path);
				}
				catch (IOException e)
				{
					e.printStackTrace();
					// If the file cannot be opened or written, the attachment still switches to the cropped
					// path and the path is still scanned.
					attachment.setPath(path);
					scanMediaFile(path);
				}

				// The thumbnail bitmap is replaced in both outcomes.
				attachment.setThumbnail(resized);

				//Find the thumbnail
				RelativeLayout layout = thumbnailLayouts.get(selectedIndex);

				// Like the attachment, the row is taken out and reinserted at selectedIndex.
				thumbnailLayouts.remove(selectedIndex);

				ImageView thumbnail = (ImageView) layout.findViewById(R.id.iv_attachment);

				// The preview and thumbnail are decoded from the rewritten file at full size, not
				// from the scaled bitmap.
				Bitmap bitmap = BitmapFactory.decodeFile(path);

				Glide
						.with(activity)
						.load(bitmap)
						.into(thumbnail);

				//Re-add the layout
				thumbnailLayouts.add(selectedIndex, layout);

				attachments.add(selectedIndex, attachment);

				photoView.setImageBitmap(bitmap);

			} else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
				Exception error = result.getError();
				Logger2.error(error);
			}

			// Runs after any crop result, including a cancelled one.
			updateFabAndEmptyState();
		}
	}

	/*-***********************-*/
	/*-       Listeners       -*/
	/*-***********************-*/

	//Called when a new attachment has been selected
	private final AttachmentCallback attachmentListener = new AttachmentCallback()
	{

		// Runs for each attachment the picker delivers, whether from the gallery or a capture.
		@Override
		public void onAttachment(Attachment attachment)
		{
			// setWidth stores the expiry seconds and setHeight the expireIndex position; later
			// code reads them back the same way.
			if(expireIndex != -1){
				attachment.setWidth(expireTimes[expireIndex]);
				attachment.setHeight(expireIndex);
			}

			//Check if the attachment exists already
			for (Attachment a : attachments)
			{
				// Path equality marks a duplicate, which is dropped before any state changes; the
				// other listeners also rely on paths being unique.
				if (a.getPath().equals(attachment.getPath()))
					return;
			}

			// New picks go to the front and become selected, e.g. after A then B the list is [B,
			// A] with selectedIndex 0.
			attachments.add(0, attachment);
			selectedIndex = 0;

			if(attachments.size() > 0)
			{
				photoView.setVisibility(View.VISIBLE);
				captionEditText.setEnabled(true);
				timerButton.setEnabled(true);
			}

			// At ten attachments the add tile is hidden, and the picker's limit falls to 10 minus
			// the count, e.g. 3 attached allows 7 more.
			if (attachments.size() == 10)
				addButtonLayout.setVisibility(View.GONE);

			if (mediaPicker != null)
				mediaPicker.setSelectionLimit(10 - attachments.size());

			//Add the attachment to the layout
			//Create the main layout
			newThumbnailLayout = new RelativeLayout(activity);
			// Each row holds two children: the tappable thumbnail at 0 and the inflated holder
			// with the remove button at 1.
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			newThumbnailLayout.setLayoutParams(params);

			//Add the image view
			RoundedImageView imageView = createThumbnailImage();
			imageView.setImageBitmap(attachment.getThumbnail());
			imageView.setOnClickListener(new ThumbnailClickListener(attachment));
			newThumbnailLayout.addView(imageView, 0);

			//Now add the rest of the template
			newThumbnailLayout.addView(createAttachmentView(newThumbnailLayout, attachment), 1);

			//Add the layout into the list
			thumbnailLayouts.add(0, newThumbnailLayout);
			// Every existing row moved down one, so the highlighted one did too; with A
			// highlighted at 0, adding B makes it 1, and highlightSelectedThumbnail then greys row
			// 1 and colours row 0.
			highlightedIndex++;

			// The old watcher is removed before setText so the new caption text is not written
			// into the previously selected attachment.
			if (capionWatcher != null)
				captionEditText.removeTextChangedListener(capionWatcher);

			captionEditText.setText(attachment.getCaption());
			capionWatcher = new AttachmentCaptionWatcher(attachment);
			captionEditText.addTextChangedListener(capionWatcher);

			updatePlayIcon(attachment);

			Glide
					.with(activity)
					.load(attachment.getPath())
					.into(photoView);

			// The timer button is rebound to the new selection so its clicks change this
			// attachment's expiry.
			timerButton.setOnClickListener(new TimerClickListener(attachment));

			// Index 1 places the row right after the add button, matching position 0 in
			// thumbnailLayouts.
			attachmentsLayout.addView(newThumbnailLayout, 1);

			invalidateOptionsMenu();
			updateFabAndEmptyState();
			// With finishWhenAttached the first pick goes straight back to the caller through the
			// compose button's handler.
			if(finishWhenAttached)
			{
				findViewById(R.id.fab_compose).callOnClick();
			}

			highlightSelectedThumbnail();
		}
	};

	/**
	 * Selects the tapped attachment by looking up its current index by path, since indexes shift
	 * as attachments are added and removed.
	 */
	private class ThumbnailClickListener implements View.OnClickListener
	{
		private final Attachment attachment;

		ThumbnailClickListener(Attachment attachment)
		{
			this.attachment = attachment;
		}

		@Override
		public void onClick(View view)
		{

			invalidateOptionsMenu();

			for (int i = 0; i < attachments.size(); i++)
			{
				if (attachments.get(i).getPath().equals(attachment.getPath()))
				{
					selectedIndex = i;
					break;
				}
			}

			highlightSelectedThumbnail();
			invalidateOptionsMenu();

			// The previous watcher is detached before setText, for the same reason as in
			// onAttachment.
			if (capionWatcher != null)
				captionEditText.removeTextChangedListener(capionWatcher);

			capionWatcher = new AttachmentCaptionWatcher(attachment);
			captionEditText.setText(attachment.getCaption());
			captionEditText.addTextChangedListener(capionWatcher);

			updatePlayIcon(attachment);

			photoView.setVisibility(View.VISIBLE);
			photoView.setImageBitmap(attachment.getThumbnail());

			timerButton.setOnClickListener(new TimerClickListener(attachment));
			// getHeight holds the stored expireIndex, so the icon and hint show this attachment's
			// own timer.
			updateTimerIcon(attachment.getHeight());
		}
	}

	/**
	 * Removes its attachment and row, then moves selection and highlight so they still point at
	 * the same attachments or at a valid neighbour.
	 */
	private class RemoveClickListener implements View.OnClickListener
	{
		private final Attachment attachment;

		RemoveClickListener(Attachment attachment)
		{
			this.attachment = attachment;
		}

		@Override
		public void onClick(View view)
		{
			switch (attachment.getType())
			{
				case Image:
					break;
				case Video:
					// Hides the preview's play icon when a video is removed; it is set again below
					// if another attachment stays selected.
					playIcon.setVisibility(View.GONE);
					break;
			}

			int i = 0;

			while (true)
			{
				//Not found - fall back to index 1
				if (i >= attachments.size())
				{
					i = 1;
					break;
				}

				if (attachments.get(i).getPath().equals(attachment.getPath()))
				{
					break;
				}

				i++;
			}

			// Kept because i is shifted below to address the view child rather than the list
			// entry.
			int removedIndex = i;
			thumbnailLayouts.remove(i);

			// After a removal fewer than ten rows remain, so the add tile comes back; e.g. list
			// index 2 is view child 3.
			if (thumbnailLayouts.size() < 10)
			{
				//The add button is the first child of the attachments layout
				i++;
				addButtonLayout.setVisibility(View.VISIBLE);
			}

			attachmentsLayout.removeViewAt(i);
			attachments.remove(attachment);

			// With nothing left the controls return to their startup state, and selectedIndex -1
			// skips the reselect block below.
			if (attachments.isEmpty())
			{
				captionEditText.setEnabled(false);
				timerButton.setEnabled(false);
				photoView.setImageDrawable(null);
				photoView.setVisibility(View.GONE);
				selectedIndex = -1;
			}

			// If the highlighted row was removed there is nothing to grey; a later row moves up
			// one.
			if (highlightedIndex == removedIndex)
				highlightedIndex = -1;
			else if (highlightedIndex > removedIndex)
				highlightedIndex--;

			boolean selectionRemoved = selectedIndex == removedIndex;

			// Example: with [C, B, A], removing index 0 while 2 is selected moves selectedIndex to
			// 1, still A; removing index 0 while 0 is selected keeps 0, so the next attachment
			// becomes selected and selectionRemoved reloads its caption and timer.
			if (selectedIndex > 0 && selectedIndex >= removedIndex)
				selectedIndex--;

			if (selectedIndex != -1)
			{
				Attachment attachment = attachments.get(selectedIndex);

				if (selectionRemoved)
				{
					if (capionWatcher != null)
						captionEditText.removeTextChangedListener(capionWatcher);

					captionEditText.setText(attachment.getCaption());
					capionWatcher = new AttachmentCaptionWatcher(attachment);
					captionEditText.addTextChangedListener(capionWatcher);

					timerButton.setOnClickListener(new TimerClickListener(attachment));
					updateTimerIcon(attachment.getHeight());
				}

				photoView.setImageBitmap(attachment.getThumbnail());
				updatePlayIcon(attachment);
				highlightSelectedThumbnail();
			}

			invalidateOptionsMenu();
			updateFabAndEmptyState();

			// Reopens picker slots, e.g. going from 10 to 9 attachments allows one more pick.
			if (mediaPicker != null)
				mediaPicker.setSelectionLimit(10 - attachments.size());
		}
	}

	/**
	 * Requires selectedIndex to be a valid row index; greys the row at highlightedIndex, colours
	 * the selected row, and records it as highlighted.
	 */
	private void highlightSelectedThumbnail()
	{
		int count = thumbnailLayouts.size();

		// With a single row the only card is the one about to be coloured, so no greying is
		// needed.
		if (highlightedIndex != -1 && count >= 2)
		{
			RelativeLayout layout = thumbnailLayouts.get(highlightedIndex);
			CardView cardView = (CardView) layout.findViewById(R.id.cv_attachment);
			cardView.setCardBackgroundColor(ContextCompat.getColor(this, R.color.background_grey));
		}

		RelativeLayout layout = thumbnailLayouts.get(selectedIndex);
		CardView cardView = (CardView) layout.findViewById(R.id.cv_attachment);
		cardView.setCardBackgroundColor(ContextCompat.getColor(this, R.color.secondary));

		highlightedIndex = selectedIndex;
	}

	/**
	 * Bound to one attachment and writes every edit of the caption box into it; only one watcher
	 * is attached at a time.
	 */
	private class AttachmentCaptionWatcher implements TextWatcher
	{
		private final Attachment attachment;

		AttachmentCaptionWatcher(Attachment attachment)
		{
			this.attachment = attachment;
		}

		@Override
		public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) { }

		@Override
		public void onTextChanged(CharSequence charSequence, int start, int before, int count) { }

		@Override
		public void afterTextChanged(Editable editable)
		{
			attachment.setCaption(editable.toString());
		}
	}

	/*-**********************-*/
	/*-       Helpers        -*/
	/*-**********************-*/

	private class TimerClickListener implements View.OnClickListener
	{
		private final Attachment attachment;

		TimerClickListener(Attachment attachment)
		{
			this.attachment = attachment;
		}

		@Override
		public void onClick(View v)
		{
			// getWidth holds the expiry seconds stored with this attachment, 0 or less when it has
			// none.
			expireTime = attachment.getWidth();

			// A click on an active timer clears it, both on the attachment and in the shared
			// fields used for later picks, instead of opening the picker.
			if(expireTime > 0)
			{
				attachment.setWidth(0);
				attachment.setHeight(-1);
				expireTime = 0;
				expireIndex = -1;
                updateTimerIcon(expireIndex);
			}
			else
			{
				LayoutInflater li = activity.getLayoutInflater();

				//Get the durationView
				final View durationView = li.inflate(R.layout.scheduled_chat_timer, null);

				final NumberPicker numberPicker = (NumberPicker) durationView.findViewById(R.id.numberPicker);
				// The wheel shows the secret_chat_times labels, and its value is the chosen
				// position in that array.
				numberPicker.setDisplayedValues(getResources().getStringArray(R.array.secret_chat_times));
				numberPicker.setMinValue(0);
				numberPicker.setMaxValue(getResources().getStringArray(R.array.secret_chat_times).length - 1);
				// The wheel stops at its ends instead of wrapping.
				numberPicker.setWrapSelectorWheel(false);

				tintPickerText(numberPicker);

				AlertDialog.Builder builder = new AlertDialog.Builder(activity, AppPreferences.instance.getAlertDialogStyle());
				builder.setView(durationView);

				// Choosing sets the shared expireIndex, so later picks get the same timer as well
				// as this attachment.
				builder.setPositiveButton(R.string.select, (dialog, which) -> {
					expireIndex = numberPicker.getValue();

					// Only positions 0 to 6 have entries in expireTimes; e.g. 5 gives 3600 seconds
					// and the 1h icon.
					if(expireIndex < 7)
					{
						expireTime = expireTimes[expireIndex];
						attachment.setWidth(expireTime);
						attachment.setHeight(expireIndex);
					}

					updateTimerIcon(expireIndex);
				});

				// Cancel leaves the attachment and the shared timer fields unchanged.
				builder.setNegativeButton(R.string.cancel, (dialog, which) -> { /* do nothing */ });

				AlertDialog alertDialog = builder.create();

				alertDialog.show();
			}
		}
	}

	/**
	 * Sets the NumberPicker's text colour through its EditText child and, by reflection, the
	 * private paint used for the wheel's other values; if reflection fails the error is logged and
	 * the picker keeps its default colours.
	 */
	private void tintPickerText(NumberPicker picker)
	{
		int textColor = ContextCompat.getColor(activity, R.color.text_primary);

		int count = picker.getChildCount();
		for (int i = 0; i < count; i++)
		{
			View child = picker.getChildAt(i);

			if (child instanceof EditText)
			{
				try
				{
					Field selectorWheelPaintField = picker.getClass()
							.getDeclaredField("mSelectorWheelPaint");
					selectorWheelPaintField.setAccessible(true);
					((Paint) selectorWheelPaintField.get(picker)).setColor(textColor);
					((EditText) child).setTextColor(textColor);
					picker.invalidate();
				}
				catch (Exception e)
				{
					Logger2.error(e);
				}
			}
		}
	}

	/**
	 * Drives the preview's play icon from the attachment type.
	 */
	private void updatePlayIcon(Attachment attachment)
	{
		switch (attachment.getType())
		{
			case Image:
				playIcon.setVisibility(View.GONE);
				break;
			case Video:
				playIcon.setVisibility(View.VISIBLE);
				break;
		}
	}

	private View createAttachmentView(ViewGroup viewGroup, Attachment attachment)
	{
		// Inflated without attaching to the row; the caller adds it as child 1.
		View view = LayoutInflater.from(activity).inflate(R.layout.attachment_media_view_holder, viewGroup, false);

		ImageView imageView = (ImageView) view.findViewById(R.id.iv_attachment);

		Glide
				.with(activity)
				.load(attachment.getThumbnail())
				.into(imageView);

		ImageView removeButton = (ImageView) view.findViewById(R.id.iv_close);
		removeButton.setVisibility(View.VISIBLE);
		// Each remove button is bound to its own attachment, not an index, because indexes change
		// as rows come and go.
		removeButton.setOnClickListener(new RemoveClickListener(attachment));

		//Show or hide the video-icon?
		switch(attachment.getType())
		{
			case Image:
				break;

			case Video:
				view.findViewById(R.id.iv_video_icon).setVisibility(View.VISIBLE);
				break;
		}

		return view;
	}

	/**
	 * The argument is a position in expireTimes, with -1 for no timer; -1 also restores the
	 * default caption hint.
	 */
	private void updateTimerIcon(int expireIndex)
	{
		switch(expireIndex)
		{
			case -1:
				captionEditText.setHint(getResources().getString(R.string.chat_attachment_hint));
				timerButton.setImageResource(R.drawable.composer_secret_icon);
				break;

			case 0:
				timerButton.setImageResource(R.drawable.composer_private_2s_icon);
				break;

			case 1:
				timerButton.setImageResource(R.drawable.composer_private_5s_icon);
				break;

			case 2:
				timerButton.setImageResource(R.drawable.composer_private_10s_icon);
				break;

			case 3:
				timerButton.setImageResource(R.drawable.composer_private_30s_icon);
				break;

			case 4:
				timerButton.setImageResource(R.drawable.composer_private_1m_icon);
				break;

			case 5:
				timerButton.setImageResource(R.drawable.composer_private_1h_icon);
				break;

			case 6:
				timerButton.setImageResource(R.drawable.composer_private_1d_icon);
				break;
		}

		// For any chosen timer the hint shows its label from secret_chat_times, and the choice is
		// reported to analytics.
		if(expireIndex >= 0)
		{
			String caption = getResources().getStringArray(R.array.secret_chat_times)[expireIndex];
			captionEditText.setHint(caption);
			AnalyticsHelper.trackEvent(activity, AnalyticsHelper.AnalyticsEvent.TTAnalyticsEventChatPrivateSelected, caption);
		}
	}

	private RoundedImageView createThumbnailImage()
	{
		//Create the layout parameters
		int imageSize = DateFormatter.dpToPx(activity, 50.0F);
		// The top margin of 38 is in raw pixels, while the size goes through dpToPx.
		int margin = DateFormatter.dpToPx(activity, 0.0F);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(imageSize, imageSize);
		layoutParams.setMargins(0, 38, margin, 0);

		//Create the view
		RoundedImageView imageView = new RoundedImageView(activity);
		imageView.setLayoutParams(layoutParams);
		imageView.setBorderColor(ContextCompat.getColor(activity, R.color.background_grey));
		imageView.setBorderWidth(R.dimen.riv_border_width);
		imageView.setCornerRadius(activity.getResources().getDimensionPixelSize(R.dimen.size_media_rounded_edge));
		imageView.setCropToPadding(true);
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

		return imageView;
	}

	/**
	 * Asks the media scanner to index the file so it shows up in the device's media store; the
	 * callback only logs the result.
	 */
	private void scanMediaFile(String path)
	{
		//Scan the file path we have
		MediaScannerConnection.scanFile(this,
				new String[] { path }, null,
				(path1, uri) -> {
					Logger2.debug("Scanned " + path1 + ":");
					Logger2.debug("-> uri=%s", uri);
				});
	}

	private void setEmptyScreenVisible(Boolean visible)
	{
		View emptyView = findViewById(R.id.empty_screen);
		int visibility = View.GONE;

		if (visible)
		{
			visibility = View.VISIBLE;
			emptyView.setVisibility(View.VISIBLE);
			EmptyScreenHelper emptyScreenHelper = new EmptyScreenHelper(this, emptyView);
			emptyScreenHelper.show(R.drawable.media_empty, R.string.empty_screen_no_media, null, null, null);
		}

		// Hiding skips the helper; showing fills the empty screen with the no-media image and
		// text.
		emptyView.setVisibility(visibility);
	}
}
