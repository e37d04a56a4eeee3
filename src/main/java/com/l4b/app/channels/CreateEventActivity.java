/*
 * Lets the user fill in an event for a channel. Creation reads the channel id from saved state or
 * the intent and finishes when it is missing. It then binds five fields that share one text
 * watcher. Each edit invalidates the options menu, so onPrepareOptionsMenu shows the create item
 * only while anyFieldEmpty reports that every field has text.
 */
package com.l4b.app.channels;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.latch.app.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.MenuHelper;

public final class CreateEventActivity extends AppCompatActivity {



    public EditText eventTitleInput;
    public EditText descriptionInput;
    public TextView dateView;
    public TextView timeView;
    public TextView locationView;

    /**
     * Looks up the five views and attaches one shared watcher to each; a view that the layout
     * lacks is left null and simply gets no watcher.
     */
    public final void bindViews() {
        eventTitleInput = (EditText) findViewById(R.id.et_event_title);
        descriptionInput = (EditText) findViewById(R.id.et_description);
        dateView = (TextView) findViewById(R.id.tv_date_selected);
        timeView = (TextView) findViewById(R.id.tv_time_selected);
        locationView = (TextView) findViewById(R.id.tv_location_selected);
        TextWatcher textWatcher = new TextWatcher() {
            public void afterTextChanged(@Nullable Editable editable) {
                // Each edit in any field makes the framework call onPrepareOptionsMenu again,
                // which re-checks whether the create item should be visible.
                CreateEventActivity.this.invalidateOptionsMenu();
            }

            public void beforeTextChanged(@Nullable CharSequence charSequence, int start, int count, int after) {
            }

            public void onTextChanged(@Nullable CharSequence charSequence, int start, int before, int count) {
            }
        };
        if (eventTitleInput != null) {
            eventTitleInput.addTextChangedListener(textWatcher);
        }
        if (descriptionInput != null) {
            descriptionInput.addTextChangedListener(textWatcher);
        }
        if (dateView != null) {
            dateView.addTextChangedListener(textWatcher);
        }
        if (timeView != null) {
            timeView.addTextChangedListener(textWatcher);
        }
        if (locationView != null) {
            locationView.addTextChangedListener(textWatcher);
        }
    }

    /**
     * Checks title, description, date, time and location in that order and stops at the first
     * empty one; for example, title "Party" with an empty description returns true without reading
     * date, time or location.
     */
    public final boolean anyFieldEmpty() {
        EditText titleInput = eventTitleInput;
        // Stays true unless all five checks pass.
        boolean anyEmpty = true;
        CharSequence titleText;
        Boolean titleEmpty;
        if (titleInput != null && (titleText = titleInput.getText()) != null) {
            titleEmpty = titleText.length() == 0;
        } else {
            titleEmpty = null;
        }
        // A field whose view is null throws NullPointerException here instead of being treated as
        // empty; the same holds for the four checks below.
        if (titleEmpty == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        if (!titleEmpty) {
            EditText description = descriptionInput;
            CharSequence descriptionText;
            Boolean descriptionEmpty;
            if (description != null && (descriptionText = description.getText()) != null) {
                descriptionEmpty = descriptionText.length() == 0;
            } else {
                descriptionEmpty = null;
            }
            if (descriptionEmpty == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            if (!descriptionEmpty) {
                TextView date = dateView;
                CharSequence dateText;
                Boolean dateEmpty;
                if (date != null && (dateText = date.getText()) != null) {
                    dateEmpty = dateText.length() == 0;
                } else {
                    dateEmpty = null;
                }
                if (dateEmpty == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                if (!dateEmpty) {
                    TextView time = timeView;
                    CharSequence timeText;
                    Boolean timeEmpty;
                    if (time != null && (timeText = time.getText()) != null) {
                        timeEmpty = timeText.length() == 0;
                    } else {
                        timeEmpty = null;
                    }
                    if (timeEmpty == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    if (!timeEmpty) {
                        TextView location = locationView;
                        CharSequence locationText;
                        Boolean locationEmpty;
                        if (location != null && (locationText = location.getText()) != null) {
                            locationEmpty = locationText.length() == 0;
                        } else {
                            locationEmpty = null;
                        }
                        if (locationEmpty == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        if (!locationEmpty) {
                            // The only place the result becomes false, reached only when all five
                            // texts have a length above zero.
                            anyEmpty = false;
                        }
                    }
                }
            }
        }
        return anyEmpty;
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_event);


        ///////////////// Set toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.channel_create_event_toolbar_title);
        setSupportActionBar((Toolbar) toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        /////////////// Read channel id
        String channelUuid;
        // A value in saved state takes priority over the launching intent's extra under the same
        // key.
        if (savedInstanceState != null && savedInstanceState.containsKey("ARG_CHANNEL_UUID")) {
            channelUuid = savedInstanceState.getString("ARG_CHANNEL_UUID");
        } else {
            channelUuid = getIntent().getStringExtra("ARG_CHANNEL_UUID");
        }
        // finish() only schedules the close and does not return, so bindViews still runs on an
        // activity that is closing.
        if (channelUuid == null || channelUuid.length() == 0) {
            finish();
        }
        bindViews();
    }

    /**
     * Inflates the menu with the create action
     */
    public boolean onCreateOptionsMenu(@Nullable Menu menu) {
        // Visibility of the create item is not decided here; onPrepareOptionsMenu sets it
        // afterwards and again after each invalidation.
        getMenuInflater().inflate(R.menu.fragment_create_channel_last, menu);
        return super.onCreateOptionsMenu(menu);
    }

    public boolean onPrepareOptionsMenu(@NotNull Menu menu) {
        Intrinsics.checkParameterIsNotNull(menu, "menu");
        MenuItem findItem = menu.findItem(R.id.menu_create);
        Intrinsics.checkExpressionValueIsNotNull(findItem, "menu.findItem(R.id.menu_create)");
        // The create item shows only while no field is empty; on the first menu pass with all
        // fields blank it is hidden.
        findItem.setVisible(!anyFieldEmpty());
        MenuHelper.applyStyle(menu);
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Throws when the bundle is null and otherwise adds no entries of its own, so the channel id
     * is not written by this class.
     */
    public void onSaveInstanceState(@NotNull Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(bundle, "outState");
        super.onSaveInstanceState(bundle);
    }

    /**
     * Has no members besides its two constructors.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    static {
        new Companion(null);
    }



}
