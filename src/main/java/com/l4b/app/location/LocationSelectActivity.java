/*
 * Lets the user pick a point on a Google map and hands it back to the caller with its
 * reverse-geocoded address. The starting pick comes from saved state, else from intent extras.
 * Once the map is ready, the last known device location fills in when nothing was given, and map
 * clicks or the my-location button replace the pick. Each pick goes through setSelectedLocation
 * and showSelectedLocation, which redraw the single marker, geocode an address and refresh the
 * options menu. Done is visible only once a location exists and, when an address is required, one
 * was found; it returns both with RESULT_OK.
 */
package com.l4b.app.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnSuccessListener;
import com.latch.app.R;
import com.timqi.sectorprogressview.ColorfulRingProgressView;

import java.io.IOException;
import java.util.List;

import org.koin.java.KoinJavaComponent;

import unnamed.ActivityLocationMapViewBinding;
import unnamed.AddressFormatter;
import unnamed.AppPreferences;
import unnamed.LocationSerializer;
import unnamed.Logger2;
import unnamed.MenuHelper;
import unnamed.ThemeColorPalette;
import kotlin.Lazy;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.core.content.ContextCompat;
import unnamed.ContextBuilderHolder;
import unnamed.ListCallback;

public class LocationSelectActivity extends AppCompatActivity implements OnMapReadyCallback {
    /**
     * When true, Done stays hidden until geocoding yields an address for the current pick.
     */
    public Boolean requireAddress = false;
    public TextView geolocationText;
    /**
     * Formatted address of selectedLocation. It is cleared on each new pick and set by
     * updateAddress, and it is null while unknown or when no address could be formatted.
     */
    public String address;
    public LinearLayout locationLayout;
    public ColorfulRingProgressView loader;
    /**
     * Current pick, null until it is restored, passed in, clicked or taken from the last known
     * location.
     */
    public Location selectedLocation;
    /**
     * Set in onMapReady; showSelectedLocation uses it, so it must not be called before the map is
     * ready.
     */
    public GoogleMap map;
    public FusedLocationProviderClient locationClient;
    public ActivityLocationMapViewBinding binding;

    public Lazy<ThemeColorPalette> service = KoinJavaComponent.inject(ThemeColorPalette.class);

    public static Intent createIntent(Context ctx) {
        return createIntentWithLocation(ctx, null);
    }

    public static Intent createIntentWithLocation(Context ctx, Location location) {
        Intent intent = new Intent(ctx, LocationSelectActivity.class);

        if (location != null) {
            // Written under the same key that the Done result and the saved state use, so one
            // serializer format serves all three.
            intent.putExtra("INTENT_ARG_SELECTED_LOCATION", LocationSerializer.serialize(location));
        }

        return intent;
    }

    /**
     * A null requireAddress leaves the extra out, which onCreate reads as false.
     */
    public static Intent createIntentWithAddress(Context ctx, Location location, Boolean requireAddress) {
        Intent intent = new Intent(ctx, LocationSelectActivity.class);

        if (location != null) {
            intent.putExtra("INTENT_ARG_SELECTED_LOCATION", LocationSerializer.serialize(location));
        }

        if (requireAddress != null) {
            intent.putExtra("INTENT_ARG_REQUIRE_ADDRESS", requireAddress);
        }

        return intent;
    }

    /**
     * Precondition: the intent carries extras, as the intent built in onOptionsItemSelected for
     * Done does.
     */
    public static Location locationFromIntent(Intent intent) {
        return LocationSerializer.deserialize(intent.getExtras().getString("INTENT_ARG_SELECTED_LOCATION"));
    }

    /**
     * From API 28 the LocationManager answers directly. Older versions read the LOCATION_MODE
     * secure setting with a default of 0, which equals LOCATION_MODE_OFF, so a missing setting
     * counts as disabled.
     */
    public static Boolean isLocationEnabled2(Context context) {
        int locationMode = 0;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            return locationManager.isLocationEnabled();
        } else {
            return Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE,
                    locationMode) != Settings.Secure.LOCATION_MODE_OFF;
        }
    }

    /**
     * Asks the Geocoder synchronously for up to 10 results and joins them into one string. A null
     * result or an IOException shows the error text and leaves address null after
     * setSelectedLocation. It then swaps the loader for the address row that showSelectedLocation
     * hid.
     */
    public final void updateAddress(Location location) {
        Geocoder geocoder = new Geocoder(LocationSelectActivity.this);
        try {
            List<android.location.Address> addressList = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 10);
            address = AddressFormatter.Companion.format(addressList);
            if (address == null) {
                this.geolocationText.setText(getString(R.string.location_geolocation_error));
            } else {
                this.geolocationText.setText(address);
            }
        } catch (IOException e) {
            Logger2.error(e);
            this.geolocationText.setText(getString(R.string.location_geolocation_error));
        }
        // Re-runs onPrepareOptionsMenu so Done reflects the new address.
        invalidateOptionsMenu();

        this.loader.setVisibility(View.GONE);
        this.loader.stopAnimateIndeterminate();
        this.locationLayout.setVisibility(View.VISIBLE);
    }

    /**
     * On grant, the last known location seeds the selection when none was given or restored, and
     * the my-location layer is enabled.
     * On denial only a log line is written, and map clicks remain the only way to select a
     * location.
     */
    public final void requestLocationPermission(GoogleMap googleMap) {
        ContextBuilderHolder.Builder permissionBuilder = ContextBuilderHolder.create(this);
        permissionBuilder.setPermissionListener2(new ListCallback() {
            @Override
            public void onSuccess(List<String> deniedPermissions) {
                Logger2.debug("Permission denied");
            }

            @Override
            @SuppressLint("MissingPermission")
            public void onComplete() {
                locationClient.getLastLocation().addOnSuccessListener(LocationSelectActivity.this, location -> {
                    // Seeds the pick only when there is none, so a location from the intent, from
                    // saved state or from an earlier click is kept.
                    if (location != null && selectedLocation == null) {
                        setSelectedLocation(location);
                    }
                });
                Logger2.debug("Permission granted");

                googleMap.setMyLocationEnabled(true);
                // Returning true consumes the click, so the map does not recenter on its own. The
                // last fix is selected instead, or the current pick is redrawn when there is no
                // fix.
                map.setOnMyLocationButtonClickListener(() -> {
                    locationClient.getLastLocation().addOnSuccessListener(LocationSelectActivity.this,
                            location -> {
                                if (location != null) {
                                    setSelectedLocation(location);
                                    Logger2.debug("My location button click -> Select my current location");
                                } else {
                                    showSelectedLocation();
                                }
                            });
                    return true;
                });

                // With location services off, a dialog offers the settings screen. Otherwise the
                // current pick is redrawn; with no pick, that clears the map and leaves the loader
                // spinning until a location arrives.
                if (isLocationEnabled2(LocationSelectActivity.this)) {
                    showSelectedLocation();
                } else {
                    AlertDialog.Builder alertDialog2Builder = new AlertDialog.Builder(LocationSelectActivity.this, AppPreferences.INSTANCE.getDialogTheme());
                    alertDialog2Builder.setTitle(getString(R.string.gps_disabled));
                    alertDialog2Builder.setMessage(getResources().getString(R.string.gps_settings));
                    alertDialog2Builder.setPositiveButton(getString(R.string.ok), (dialog, which) -> {
                        openLocationSettings();
                    });
                    alertDialog2Builder.create().show();
                }
            }
        });
        permissionBuilder.setPermissions2(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        permissionBuilder.build();
    }

    /**
     * Copies only latitude and longitude into a new Location, so accuracy and time of a device fix
     * are dropped. Clearing address keeps Done hidden under requireAddress until geocoding
     * succeeds.
     */
    public final void setSelectedLocation(Location location) {
        selectedLocation = new Location("UserSelected");
        selectedLocation.setLatitude(location.getLatitude());
        selectedLocation.setLongitude(location.getLongitude());
        address = null;

        showSelectedLocation();
    }

    public final void checkLocationAccuracy() {
        // Modes below LOCATION_MODE_BATTERY_SAVING are off (0) and sensors only (1). For example,
        // mode 1 with no pick shows the dialog, while any existing pick suppresses it.
        if (getLocationMode() < Settings.Secure.LOCATION_MODE_BATTERY_SAVING && selectedLocation == null) {
            showLocationAccuracyDialog();
        }
    }

    /**
     * A missing setting is logged and reported as 0, which the accuracy check treats as off.
     */
    public final int getLocationMode() {
        try {
            return Settings.Secure.getInt(getContentResolver(), Settings.Secure.LOCATION_MODE);
        } catch (Settings.SettingNotFoundException e) {
            Logger2.error(e);
            return 0;
        }
    }

    /**
     * Reads actionBarSize from the theme and gives -1 if it is not defined. onMapReady uses it as
     * the map's top padding so that controls and camera targets sit below the toolbar.
     */
    public final int getActionBarHeight() {
        int actionBarHeight = 0;
        int[] abSzAttr = new int[]{R.attr.actionBarSize};
        TypedArray a = obtainStyledAttributes(abSzAttr);
        actionBarHeight = a.getDimensionPixelSize(0, -1);
        a.recycle();

        return actionBarHeight;
    }

    public final void openLocationSettings() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivity(intent);
    }

    /**
     * Not cancelable, so the user must choose between the settings screen and Cancel.
     */
    public final void showLocationAccuracyDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, AppPreferences.INSTANCE.getDialogTheme());
        builder.setTitle(getString(R.string.error));
        builder.setMessage(getString(R.string.channel_reporting_location_accuracy_error));
        builder.setPositiveButton(getString(R.string.open_location_settings), (dialog, which) -> {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivity(intent);
        });
        builder.setNegativeButton(getString(R.string.cancel), null);
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.show();

        invalidateOptionsMenu();
    }

    public final void showSelectedLocation() {
        checkLocationAccuracy();

        this.locationLayout.setVisibility(View.GONE);
        this.loader.setVisibility(View.VISIBLE);
        this.loader.animateIndeterminate();

        // Clearing first keeps at most one marker on the map.
        this.map.clear();
        MarkerOptions marker = new MarkerOptions();
        Location location;
        if ((location = selectedLocation) != null) {
            LatLng latLng = new LatLng(location.getLatitude(), selectedLocation.getLongitude());
            marker.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED));

            // The address lookup blocks until the Geocoder returns, and it finishes before the
            // marker is placed.
            updateAddress(selectedLocation);

            marker.position(latLng);
            this.map.addMarker(marker);
            // Zoom level 15 centres the camera on the pick.
            this.map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
            invalidateOptionsMenu();

            return;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (ActivityLocationMapViewBinding) DataBindingUtil.setContentView(this, R.layout.activity_location_map_view);
        binding.setPalette(service.getValue());

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.location_select_title);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            // The toolbar gets its own overlay colour; the map's top padding in onMapReady keeps
            // content clear of it.
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.toolbar_location_overlay)));
        }

        try {
            // 1) Use selected location from savedInstance
            // 2) Use selected location from intent
            // 3) No location, set selectedLocation when map is ready
            if (savedInstanceState != null) {
                selectedLocation = LocationSerializer.deserialize(savedInstanceState.getString("INTENT_ARG_SELECTED_LOCATION"));
                // getBoolean falls back to false when the key is absent.
                requireAddress = savedInstanceState.getBoolean("INTENT_ARG_REQUIRE_ADDRESS");
            } else {
                if (getIntent().hasExtra("INTENT_ARG_SELECTED_LOCATION")) {
                    selectedLocation = LocationSerializer.deserialize(getIntent().getExtras().getString("INTENT_ARG_SELECTED_LOCATION"));
                }
                requireAddress = getIntent().hasExtra("INTENT_ARG_REQUIRE_ADDRESS")
                        ? Boolean.valueOf(getIntent().getExtras().getBoolean("INTENT_ARG_REQUIRE_ADDRESS"))
                        : Boolean.valueOf(false);
            }
            // Location used to asscess current position
            locationClient = LocationServices.getFusedLocationProviderClient(this);
        } catch (Exception e) {
            // Any failure while restoring drops the pick, so onMapReady falls back to the last
            // known location.
            selectedLocation = null;
            Logger2.error(e);
        }

        geolocationText = findViewById(R.id.tv_geolocation);
        locationLayout = findViewById(R.id.lyt_location);
        loader = findViewById(R.id.geolocation_loader);
        // Both stay hidden until a location is shown: showSelectedLocation reveals the loader, and
        // updateAddress replaces it with the address row.
        locationLayout.setVisibility(View.GONE);
        loader.setVisibility(View.GONE);

        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map))
                .getMapAsync(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Done's visibility is decided later, in onPrepareOptionsMenu.
        this.getMenuInflater().inflate(R.menu.activity_location_select, menu);
        MenuHelper.applyStyle(menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onMapReady(final GoogleMap googleMap) {
        map = googleMap;
        // The bottom padding is the geolocation panel's height at this moment, which is 0 if the
        // panel has not been laid out yet.
        map.setPadding(0, getActionBarHeight(), 0, findViewById(R.id.ryt_geolocation).getHeight());

        UiSettings uiSettings = map.getUiSettings();
        uiSettings.setCompassEnabled(true);
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setTiltGesturesEnabled(false);

        // The grant callback may run later, after the click listener and the initial selection
        // below are already in place.
        requestLocationPermission(googleMap);

        map.setOnMapClickListener(latLng -> {
            Location location = new Location("UserSelected");
            location.setLatitude(latLng.latitude);
            location.setLongitude(latLng.longitude);
            setSelectedLocation(location);
            Logger2.debug("Click on map -> Select clicked location");
        });

        if (selectedLocation == null) {
            Logger2.debug("No initial location received from calling activity -> Ask for current location");
            // A null fix leaves the map empty until the user clicks or grants permission.
            locationClient.getLastLocation().addOnSuccessListener(this, new OnSuccessListener<android.location.Location>() {
                @Override
                public void onSuccess(android.location.Location currentLocation) {
                    if (currentLocation != null) {
                        setSelectedLocation(currentLocation);
                    }
                }
            });
        } else {
            Logger2.debug("Initial location received from calling activity");
            showSelectedLocation();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The superclass result is ignored and every item is reported as handled.
        super.onOptionsItemSelected(item);
        int id = item.getItemId();

        // Done sets the result and then finishes, as Home does. Home alone finishes without a
        // result, so the caller receives RESULT_CANCELED.
        if (id == R.id.menu_done) {
            Intent intent = new Intent();
            intent.putExtra("INTENT_ARG_SELECTED_LOCATION", LocationSerializer.serialize(selectedLocation));
            // Can be null when requireAddress is false, since Done is then shown without an
            // address.
            intent.putExtra("INTENT_ARG_SELECTED_ADDRESS", address);
            setResult(Activity.RESULT_OK, intent);
        }
        if (id == R.id.menu_done || id == android.R.id.home) {
            finish();
        }

        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // For example, with requireAddress true and a pick whose geocoding failed, address is null
        // and Done stays hidden.
        if (selectedLocation == null || (requireAddress && address == null)) {
            menu.findItem(R.id.menu_done).setVisible(false);
        } else {
            menu.findItem(R.id.menu_done).setVisible(true);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        try {
            // Uses the same keys that onCreate reads back when savedInstanceState is not null.
            savedInstanceState.putString("INTENT_ARG_SELECTED_LOCATION", LocationSerializer.serialize(selectedLocation));
            savedInstanceState.putBoolean("INTENT_ARG_REQUIRE_ADDRESS", requireAddress);
        } catch (Exception e) {
            Logger2.error(e);
            savedInstanceState = new Bundle();
        }
        super.onSaveInstanceState(savedInstanceState);
    }
}
