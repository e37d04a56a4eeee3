/*
 * Lists log files from the app's log folder and from the folders returned by getSdkLogsPath and
 * getSipLogsPath, and lets the user check entries and then share or delete them. refreshList
 * rebuilds the list from disk according to filterMode, sorts it and binds it to a new
 * ListItemAdapter. The row click listener, setAllSelection, shareLogs and deleteSelected all read
 * or write the check flag kept in each entry's integers[1], where 1 means checked and -1
 * unchecked. Menu actions arriving through onOptionsItemSelected drive every change, and onCreate
 * must assign listView before the first refreshList.
 */
package com.l4b.app.logs;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.latch.app.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import androidx.appcompat.app.AlertDialog;
import unnamed.AppPreferences;
import unnamed.ListItemAdapter;
import unnamed.ListItemModel;
import unnamed.Logger2;
import unnamed.MenuHelper;
import unnamed.StorageDirectories;

/**
 * Activity to select, share and delete log files.
 */
public class ExportLogs extends AppCompatActivity
{
	/**
	 * A list row for one file: strings hold the name, the absolute path and the last-modified
	 * millis as text, and integers[1] holds the check flag, which starts at -1 (unchecked).
	 */
	public class LogFileItem extends ListItemModel.Item implements Comparable<LogFileItem>
	{
		//------------------------------------------
		/**
		 * Standard constructor.
		 */
		//------------------------------------------
		public LogFileItem(String[] strings, Integer[] integers)
		{
			super(strings, integers);
		}

		//------------------------------------------
		/**
		 * Needed to support sorting.
		 */
		//------------------------------------------
		@Override
		public int compareTo(LogFileItem rhs)
		{
			// Negates the text comparison of the last-modified strings, so Collections.sort puts
			// larger values first; for millisecond strings of equal length, the newest file comes
			// first.
			return toString().compareTo(rhs.toString()) * -1;
		}

		//------------------------------------------
		/**
		 * Needed to support sorting.
		 */
		//------------------------------------------
		@Override
		public String toString()
		{
			return strings[2] /* last modified date */;
		}
	}

	/**
	 * Chooses which folders refreshList scans; toggleFilter cycles through the values in the order
	 * link, zaark, all.
	 */
	public enum FilterMode
	{
		link,
		zaark,
		all
	}

	/**
	 * The list starts with only the app's own LOG- files.
	 */
	public FilterMode filterMode = FilterMode.link;

	public ListView listView;
	/**
	 * items holds the freshly scanned files for sorting, and entries holds the same objects as the
	 * adapter's backing list. The check flags written into entries are the ones that shareLogs and
	 * deleteSelected read.
	 */
	public ArrayList<LogFileItem> items;
	public ArrayList<ListItemModel.Item> entries;
	public ListItemAdapter adapter;

	//------------------------------------------
	/**
	 * Menu item callback. Cycles the filter between the app's logs, Zaark logs and both.
	 */
	//------------------------------------------
	public final void toggleFilter(MenuItem item)
	{
		// The next mode is chosen from the item's current title, compared without regard to case:
		// the app name goes to Zaark, Zaark to Both, and Both back to the app name. Any other
		// title leaves both the mode and the list unchanged.
		if (item.getTitle().toString().equalsIgnoreCase(getString(R.string.app_name)))
		{
			item.setTitle("Zaark");
			filterMode = FilterMode.zaark;
		}
		else if (item.getTitle().toString().equalsIgnoreCase("zaark"))
		{
			item.setTitle("Both");
			filterMode = FilterMode.all;
		}
		else if (item.getTitle().toString().equalsIgnoreCase("both"))
		{
			item.setTitle(getString(R.string.app_name));
			filterMode = FilterMode.link;
		}
		else
		{
			return;
		}
		refreshList();
	}

	//------------------------------------------
	/**
	 * Searches the passed directory and adds discovered files to the current list of log files.
	 * @param path       the path to search.
	 * @param includeAll whether to add all files instead of only those whose name starts with "LOG-".
	 */
	//------------------------------------------
	public final void loadLogFiles(String path, boolean includeAll)
	{
		File directory = new File(path);
		// listFiles returns null when the path is not a readable directory, and in that case
		// nothing is added.
		File[] files = directory.listFiles();

		if (files == null)
		{
			return;
		}
		try
		{
			LogFileItem item;
			for (File file : files)
			{
				// Each match is appended to items with no sorting or duplicate check; refreshList
				// sorts the list afterwards.
				if (includeAll || file.getName().startsWith("LOG-"))
				{
					item = new LogFileItem(
							new String[] { file.getName(), file.getAbsolutePath(), "" + file.lastModified() },
							new Integer[] { 0, -1 });
					items.add(item);
				}
			}
		}
		catch (Exception e)
		{
			Logger2.logError(e);
		}
	}

	//------------------------------------------
	/**
	 * Sets the check state of all entries in the list.
	 * @param option 1 to check all entries, -1 to uncheck them.
	 */
	//------------------------------------------
	public final void setAllSelection(int option)
	{
		int index = 0;

		for (ListItemModel.Item entry : entries)
		{
			// Only entries whose flag differs are written. ArrayList.set replaces an element
			// without a structural change, so it does not disturb the running for-each iterator.
			if (entry.integers[1] != option)
			{
				entry.integers[1] = option;
				entries.set(index, entry);
			}
			index += 1;
		}
		// Makes the adapter redraw every checkbox from the updated flags.
		adapter.notifyDataSetChanged();
	}

	//------------------------------------------
	/**
	 * Shares the selected log files, or shows an error if none could be added.
	 */
	//------------------------------------------
	public final void shareLogs()
	{
		// ACTION_SEND_MULTIPLE with a URI list under EXTRA_STREAM lets the chosen app attach every
		// checked file at once.
		Intent createEmailIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
		createEmailIntent.setType("text/plain");
		createEmailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.export_logs_email_subject));

		ArrayList<Uri> allUris = new ArrayList<>();

		for (ListItemModel.Item entry : entries)
		{
			if (entry.integers[1] == 1)
			{
				try
				{
					Uri uri;

					// Above API level 23, a FileProvider content URI under the given authority is
					// used; at older levels a plain file URI is used.
					if (android.os.Build.VERSION.SDK_INT>android.os.Build.VERSION_CODES.M)
					{
						File logFile = new File(entry.strings[1]);
						uri = androidx.core.content.FileProvider.getUriForFile(ExportLogs.this,
								"com.latch.app.fileprovider", logFile);
					}
					else
					{
						uri = Uri.fromFile(new File(entry.strings[1]));
					}
					allUris.add(uri);
				}
				catch (Exception e)
				{
					// A file that cannot be turned into a URI is logged and skipped, so the other
					// checked files are still shared.
					Logger2.logError("createShareLogsIntent");
				}
			}
		}

		// If nothing was checked, or every URI failed, the error dialog is shown instead of the
		// chooser.
		if (allUris.size() > 0)
		{
			// Append Uris to intent.
			createEmailIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, allUris);

			startActivityForResult(
					Intent.createChooser(createEmailIntent, getString(R.string.export_chat_sending_email)), 1);
		}
		else
		{
			showErrorDialog();
		}
	}

	//------------------------------------------
	/**
	 * Re-populates the current list of log files according to the current filter mode.
	 */
	//------------------------------------------
	public final void refreshList()
	{
		// The first call creates both lists; later calls clear them, which also drops every check
		// flag.
		if (items == null)
		{
			items = new ArrayList<>();
			entries = new ArrayList<>();
		}
		else
		{
			items.clear();
			entries.clear();
		}

		int views[][] = { { R.id.tv_item, 0, 1 }, { R.id.cb_edit, 3, 8 } };

		// The all case has no break, so it loads the app's LOG- files and then falls into zaark,
		// which adds every file from the SDK and SIP folders.
		switch (filterMode)
		{
		case link:
			loadLogFiles(StorageDirectories.getLogsPath(this), false);
			break;
		case all:
			loadLogFiles(StorageDirectories.getLogsPath(this), false);
		case zaark:
			loadLogFiles(StorageDirectories.getSdkLogsPath(), true);
			loadLogFiles(StorageDirectories.getSipLogsPath(), true);
			break;
		default:
			break;
		}

		// The list is sorted before copying, so entries and the adapter see the same order.
		Collections.sort(items);
		entries.addAll(items);

		// A fresh adapter over entries replaces the previous one on every refresh.
		adapter = new ListItemAdapter(this, R.layout.listview_child_checkbox, entries, views, null);
		listView.setAdapter(adapter);

		listView.setDivider(null);
		listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		listView.setOnItemClickListener((parent, view, position, id)->
		{
			// Toggles the row's checkbox and stores the new state in the entry at the same
			// position, so the flag matches what is drawn.
			CheckedTextView checkbox = view.findViewById(R.id.cb_edit);
			checkbox.toggle();
			ListItemModel.Item item = entries.get(position);
			item.integers[1] = checkbox.isChecked() ? 1 : -1;
			entries.set(position, item);
		});
	}

	//------------------------------------------
	/**
	 * Deletes all selected log files.
	 */
	//------------------------------------------
	public final void deleteSelected()
	{
		// Only checked entries are deleted. The refreshList that follows re-reads the folders, so
		// the list then matches what remains on disk.
		for (ListItemModel.Item entry : entries)
		{
			if (entry.integers[1] == 1)
			{
				File file = new File(entry.strings[1]);
				file.delete();
			}
		}
		refreshList();
	}

	public final void showErrorDialog()
	{
		// No dialog is shown while the activity is finishing, because its window may already be
		// going away.
		if (! isFinishing())
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(this,
					AppPreferences.instance.getAlertDialogStyle());
			builder.setTitle(getString(R.string.error));
			builder.setMessage(getString(R.string.menu_settings_export_chat_error));
			builder.setPositiveButton(getString(R.string.ok), null);
			builder.create().show();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.export_chat_activity);
		Toolbar toolbar = findViewById(R.id.tb_export_chat);
		toolbar.setTitle(R.string.menu_settings_export_logs_title);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);

		TextView description = findViewById(R.id.tv_description);
		description.setText(getString(R.string.menu_settings_export_logs_description));

		// listView must be found here before refreshList runs, since refreshList sets its adapter
		// and click listener.
		listView = findViewById(R.id.lv);
		refreshList();
	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu)
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_export_logs, menu);
		MenuHelper.applyMenuTheme(menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		int itemId = item.getItemId();
		if (itemId == R.id.menu_filter)
		{
			toggleFilter(item);
		}
		else if (itemId == R.id.menu_select_all)
		{
			setAllSelection(1);
		}
		else if (itemId == R.id.menu_unselect_all)
		{
			setAllSelection(-1);
		}
		else if (itemId == R.id.menu_message_delete)
		{
			deleteSelected();
		}
		else if (itemId == R.id.menu_done)
		{
			shareLogs();
		}
		else if (itemId == android.R.id.home)
		{
			finish();
		}

		// Every branch ends by returning the superclass result instead of returning true.
		return super.onOptionsItemSelected(item);
	}
}
