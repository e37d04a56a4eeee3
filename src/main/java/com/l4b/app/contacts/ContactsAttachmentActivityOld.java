/*
 * Displays a contact card stored in a local vCard file whose path arrives in the mediaPath extra,
 * with an optional photo loaded by Glide. onCreate wires the views and calls readContact, which
 * reads the file as UTF-8 and parses it. It then fills the name view and feeds the phone numbers
 * to ContactNumbersAdapter. The add menu item runs importVCard, which reads the file again and
 * asks for confirmation in showAddContactDialog before getContactUri passes the text to
 * ContactLookup. Further extras can mark the window secure and close the screen after a set number
 * of seconds.
 */
package com.l4b.app.contacts;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Contacts;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.latch.app.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.app.AlertDialog;
import unnamed.ContactLookup;
import unnamed.FileAccessException;
import com.bumptech.glide.Glide;
import unnamed.Logger2;
import unnamed.MenuHelper;
import com.bumptech.glide.request.RequestOptions;
import unnamed.VCardCollection;
import unnamed.VCardEntry;
import unnamed.VCardParser;
import unnamed.VCardProperty;

/**
 * Shows a downloaded vcard attachment.
 * Its phone numbers are displayed as a list.
 * It contains a button to add to the local device contact list.
 */

public class ContactsAttachmentActivityOld extends AppCompatActivity {
    public ImageView imageView;
    /**
     * Null when the launching intent lacks the mediaPath extra; readContact and importVCard both
     * check for null before opening the file.
     */
    public String mediaPath;
    public RecyclerView recyclerView;
    public TextView displayNameView;

    /**
     * Builds a ContactLookup from the raw vCard text and adds it through that class. The returned
     * id is appended to the People content URI. The dialog caller ignores the returned URI.
     */
    public final Uri getContactUri(Context ctx, String vCardString) {
        ContactLookup contactLookup = new ContactLookup(vCardString, null, null, null);

        long contactId = contactLookup.addToContacts(ctx, 0L, false);
        return ContentUris.withAppendedId(Contacts.People.CONTENT_URI, contactId);
    }

     public final void showAddContactDialog(final String vCardString) {
        AlertDialog.Builder adb;

        adb = new AlertDialog.Builder(this);

        adb.setTitle(getString(R.string.menu_add_contact));
        adb.setMessage(getString(R.string.import_contact_question));

        // On Yes, the contact is added with the application context and a fixed confirmation toast
        // is shown. The No button has a null listener, so it only dismisses the dialog.
        adb.setPositiveButton(getString(R.string.yes), (dialog, whichButton) -> {
            getContactUri(getApplicationContext(), vCardString);
            Toast.makeText(getApplicationContext(), "Contact added.", Toast.LENGTH_SHORT).show();

        });

        adb.setNegativeButton(getString(R.string.cancel), null);

        adb.create().show();
    }

    /**
     * Reads the whole file line by line and puts back a "\n" after each line, since readLine
     * strips line terminators and the parser needs the lines separated. A parse failure throws
     * FileAccessException naming the path. onCreate catches and logs it, so the progress view
     * stays visible and the list stays hidden.
     */
    @SuppressLint("NewApi")
    public void readContact() throws IOException, FileAccessException
    {
        VCardParser parser = new VCardParser();
        String vCardString;

        VCardCollection vcards = new VCardCollection();

        if (mediaPath != null) {
            String fileName = mediaPath;
            BufferedReader buf = new BufferedReader(new InputStreamReader(new FileInputStream(fileName),"UTF-8"));
            String line = null;
            StringBuilder stringBuilder = new StringBuilder();
            String ls = "\n";
            while ((line = buf.readLine()) != null) {
                stringBuilder.append(line);
                stringBuilder.append(ls);
            }
            buf.close();

            vCardString = stringBuilder.toString();

            if (!parser.parse(vCardString, "UTF-8", vcards)) {
                throw new FileAccessException("Could not parse vCard file: "+fileName);
            }

            List<VCardEntry> vcardList = vcards.entries;

            ArrayList<String> data = new ArrayList<>();
            // The number list is cleared and the name view is rewritten for each entry, so with
            // several cards in one file the screen shows the name and numbers of the last card
            // only.
            for(VCardEntry entry : vcardList){
                data.clear();
                String name = "";
                String surname = "";
                for(VCardProperty value : entry.properties){
                    // FN and LN default to empty strings, so a card with only FN "Ann" shows "Ann
                    // " with a trailing space.
                    if("FN".equals(value.name)) name = value.value;
                    if("LN".equals(value.name)) surname = value.value;
                    // Repeated TEL values within one card are listed once: two TEL lines with the
                    // same number give a single row.
                    if("TEL".equals(value.name) && !data.contains(value.value)) data.add(value.value);

                }
                displayNameView.setText(name + " " + surname);


            }

            // Reached only after a successful parse, so the progress view is hidden only then.
            findViewById(R.id.ll_progress_view).setVisibility(View.GONE);
            ContactNumbersAdapter adapter = new ContactNumbersAdapter(data);
            recyclerView.setAdapter(adapter);
            recyclerView.setVisibility(View.VISIBLE);

        } else{
            // Without a path, the error is logged and an error dialog is shown; the list and
            // progress views keep their layout defaults.
            Logger2.error("mediaPath of readContact returned a null value.");

            AlertDialog.Builder builder = new AlertDialog.Builder(ContactsAttachmentActivityOld.this);

            builder.setTitle(getString(R.string.error));
            builder.setMessage(getString(R.string.contact_not_available));

            builder.setPositiveButton(getString(R.string.ok), null);

            builder.create().show();
        }




    }



    /**
     * Returns quietly when the path is null, the file does not exist or it cannot be opened. An
     * IOException while reading is printed, and the text read up to that point is still offered
     * for import.
     */
    public final void importVCard() {
        Intent intent = new Intent();

        intent.setAction(Intent.ACTION_VIEW);

        if (mediaPath == null) return;
        File mFile = new File(mediaPath);
        if (mFile.exists()) {
            BufferedReader buf = null;
            try {
                buf = new BufferedReader(new InputStreamReader(new FileInputStream(mFile),"UTF-8"));
            } catch (UnsupportedEncodingException | FileNotFoundException e) {
                e.printStackTrace();
                return;
            }
            String line = null;
            StringBuilder stringBuilder = new StringBuilder();
            String ls = "\n";
            try {
                while ((line = buf.readLine()) != null) {
                    stringBuilder.append(line);
                    stringBuilder.append(ls);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                buf.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            String vCardString = stringBuilder.toString();
            showAddContactDialog(vCardString);


        }
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.contact_attachment_detail);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        displayNameView = (TextView) findViewById(R.id.tvContactDisplayName);
        imageView = (ImageView) findViewById(R.id.contactIV_contacts);
        // Initialize recycler view
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("vcf");

        // Configure the recycler view layout
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));


        mediaPath = getIntent().getStringExtra("mediaPath");
        String contact_image = getIntent().getStringExtra("contact_image");
        // Defaults: the window is not secure and -1 means no auto-close.
        Boolean extra_private_enabled = getIntent().getBooleanExtra("extra_private_enabled", false);
        int timeLeft = getIntent().getIntExtra("extra_time_left", -1);

        //use Glide library to download and display the image



        RequestOptions options = new RequestOptions().placeholder(R.drawable.user_placeholder);


        // The placeholder drawable shows until the contact image has loaded.
        Glide.with(this).load(contact_image).apply(options).into(imageView);

        try {

                // Runs on the main thread during onCreate, so the file read and the parse happen
                // before the screen is first drawn.
                readContact();

        } catch (FileAccessException | IOException e) {
            Logger2.error(e);
            e.printStackTrace();
        }

        if (extra_private_enabled) {
            WindowManager.LayoutParams attr = getWindow().getAttributes();
            // FLAG_SECURE keeps the window out of screenshots and off non-secure displays.
            attr.flags |= WindowManager.LayoutParams.FLAG_SECURE;
            getWindow().setAttributes(attr);
        }

        if (timeLeft != -1) {
            Handler handler = new Handler();
            // The extra is in seconds: a value of 15 schedules finish 15000 ms later on the main
            // thread's handler.
            handler.postDelayed(this::finish,timeLeft * 1000);
        }


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.activity_contact_attachment, menu);
        MenuHelper.styleMenu(menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Any other item, including the up arrow, closes the screen.
        if (item.getItemId() == R.id.menu_contact_add) {
            importVCard();
        } else {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Holds the list it was given by reference; each row binds one phone number string.
     */
    public class ContactNumbersAdapter extends RecyclerView.Adapter<ContactNumbersAdapter.NumberViewHolder> {
        public ArrayList<String> numbers;

        public ContactNumbersAdapter(ArrayList<String> data){
            numbers = data;
        }

        @Override
        public int getItemCount() {
            return numbers.size();
        }

        @Override
        public void onBindViewHolder(NumberViewHolder holder, int position) {
            String num = numbers.get(position);
            holder.bindNumber(num);
        }

        @Override
        public NumberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // attachToRoot must be false here, because RecyclerView attaches the row views itself.
            return new NumberViewHolder(inflater.inflate(R.layout.contact_number_list_item, parent, false));
        }

        public class NumberViewHolder extends RecyclerView.ViewHolder {

            public TextView numberText;

            public NumberViewHolder(View itemView) {
                super(itemView);
                numberText = (TextView) itemView.findViewById(R.id.mobile_number_text);
            }

            public void bindNumber(String number){
                numberText.setText(number);
            }
        }

    }
}
