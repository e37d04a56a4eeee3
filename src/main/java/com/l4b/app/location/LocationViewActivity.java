/*
 * Shows one location on a map with a titled marker whose icon is loaded from a URL. The location,
 * title and URL are read in onCreate, taken from saved state when present and otherwise from the
 * launch intent extras, and are written back to saved state under the same keys. onCreate sets up
 * the toolbar and requests the map asynchronously. onMapReady stores the map, pads it, asks for
 * location permissions, configures gestures and starts a Glide load whose target adds the marker
 * and animates the camera to it. The target reads the map through getMap when the load finishes,
 * so it sees the map stored in onMapReady. The menu shares the location or starts navigation to
 * it.
 */
package com.l4b.app.location;

import android.annotation.SuppressLint;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.PersistableBundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.l4b.app.analytics.AnalyticsHelper;
import com.latch.app.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import unnamed.ContextBuilderHolder;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.bumptech.glide.Glide;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.ListCallback;
import unnamed.ActivityLocationMapViewBinding;
import unnamed.LocationShareHelper;
import unnamed.Logger2;
import unnamed.MenuHelper;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import com.bumptech.glide.request.RequestOptions;
import kotlin.jvm.functions.Function0;
import unnamed.ThemeColorPalette;
import com.bumptech.glide.request.transition.Transition;

public final class LocationViewActivity extends AppCompatActivity implements OnMapReadyCallback {

   /**
    * Holds the property reference for colorPalette, filled in the static initializer at the end of
    * the class.
    */
   public static final KProperty[] $$kProperties;
   /**
    * Factory for the launch intents whose extras onCreate reads.
    */
   public static final LocationViewActivity.Companion Companion;
   /**
    * Assigned in onCreate; every read checks for null and throws if it is still unset.
    */
   public ActivityLocationMapViewBinding binding;
   /**
    * Set once in onCreate and never null afterwards; when neither saved state nor extras supply
    * one, it is a fresh Location with coordinates 0,0.
    */
   public Location location;
   /**
    * Null until onMapReady runs; MarkerIconTarget reads it through getMap when the icon load
    * finishes.
    */
   public GoogleMap map;
   /**
    * May be null when the intent has no extras, and "" when extras exist without the title key.
    */
   public String title;
   /**
    * Passed to Glide as the marker icon source; null and "" arise the same way as for title.
    */
   public String url;
   // Theme palette injected lazily from Koin
   public final Lazy colorPaletteLazy = LazyKt.lazy(new LocationViewActivity.ColorPaletteProvider(this, null, null));

   static {
      Companion = new LocationViewActivity.Companion((DefaultConstructorMarker)null);
   }

   /**
    * The first call runs ColorPaletteProvider through the lazy delegate; later calls return the
    * same palette instance.
    */
   public final ThemeColorPalette getColorPalette() {
      Lazy paletteLazy = this.colorPaletteLazy;
      KProperty property = $$kProperties[0];
      return (ThemeColorPalette)paletteLazy.getValue();
   }

   /**
    * Resolves the theme's actionBarSize in pixels, or -1 if the theme lacks it; recycle returns
    * the TypedArray to the platform pool.
    */
   public final int getActionBarSize() {
      TypedArray typedArray = this.obtainStyledAttributes(new int[]{R.attr.actionBarSize});
      int actionBarSize = typedArray.getDimensionPixelSize(0, -1);
      typedArray.recycle();
      return actionBarSize;
   }

   /**
    * Shows the marker's info window, then animates the camera to the marker's position at zoom 12;
    * the animation is skipped while map is null.
    */
   public final void moveCameraToMarker(Marker marker) {
      if (marker != null) {
         marker.showInfoWindow();
      }

      (new LatLngBounds.Builder()).include(marker != null ? marker.getPosition() : null);
      CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(marker != null ? marker.getPosition() : null, 12.0F);
      GoogleMap currentMap = this.map;
      if (currentMap != null) {
         currentMap.animateCamera(cameraUpdate);
      }

   }

   /**
    * The callback holds the given map, so a grant enables the my-location layer on that map; with
    * a null map a grant only logs.
    */
   public final void requestLocationPermission(GoogleMap googleMap) {
      ContextBuilderHolder.Builder requestBuilder = ContextBuilderHolder.create(this);
      requestBuilder.setPermissionListener2(new LocationViewActivity.PermissionCallback(googleMap));
      ContextBuilderHolder.Builder permissionBuilder = (ContextBuilderHolder.Builder)requestBuilder;
      permissionBuilder.setPermissions2("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
      ((ContextBuilderHolder.Builder)permissionBuilder).build();
   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      Location savedLocation = null;
      super.onCreate(savedInstanceState);
      // Inflates the layout through data binding; the binding is needed for setLifecycleOwner and
      // setPalette below.
      ViewDataBinding contentBinding = DataBindingUtil.setContentView(this, R.layout.activity_location_map_view);
      Intrinsics.checkExpressionValueIsNotNull(contentBinding, "DataBindingUtil.setConte…cation_map_view\n        )");
      this.binding = (ActivityLocationMapViewBinding)contentBinding;
      ActivityLocationMapViewBinding lifecycleBinding = this.binding;
      if (lifecycleBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      // A lifecycle owner lets LiveData bound in the layout update while the activity is active.
      lifecycleBinding.setLifecycleOwner(this);
      ActivityLocationMapViewBinding paletteBinding = this.binding;
      if (paletteBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      paletteBinding.setPalette(this.getColorPalette());
      // containsKey followed by a null value throws, so a saved location key must hold a Location.
      if (savedInstanceState != null && savedInstanceState.containsKey("ARG_LOCATION")) {
         Parcelable parcelable = savedInstanceState.getParcelable("ARG_LOCATION");
         if (parcelable == null) {
            Intrinsics.throwNpe();
         }

         savedLocation = (Location)parcelable;
      } else {
         Intent intent = this.getIntent();
         if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
               savedLocation = (Location)extras.getParcelable("ARG_LOCATION");
            }
         }

         if (savedLocation == null) {
            // Keeps location non-null so the marker, sharing and saving code can read it.
            savedLocation = new Location("");
         }
      }

      this.location = savedLocation;
      String savedTitle;
      // Saved state lacks ARG_TITLE when title was null at save time; in that case the intent is
      // consulted again.
      if (savedInstanceState != null && savedInstanceState.containsKey("ARG_TITLE")) {
         savedTitle = savedInstanceState.getString("ARG_TITLE");
      } else {
         Intent intent = this.getIntent();
         CharSequence extraTitle = null;
         if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
               // The "" default applies only when extras exist; an intent without extras leaves
               // the title null.
               extraTitle = (CharSequence)extras.getString("ARG_TITLE", "");
            }
         }

         savedTitle = (String)extraTitle;
      }

      this.title = savedTitle;
      String savedUrl;
      if (savedInstanceState != null && savedInstanceState.containsKey("ARG_URL")) {
         savedUrl = savedInstanceState.getString("ARG_URL");
      } else {
         Intent intent = this.getIntent();
         CharSequence extraUrl = null;
         if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
               extraUrl = (CharSequence)extras.getString("ARG_URL", "");
            }
         }

         savedUrl = (String)extraUrl;
      }

      this.url = savedUrl;
      // The toolbar must become the support action bar before the getSupportActionBar calls below
      // return it.
      this.setSupportActionBar((Toolbar)this.findViewById(R.id.toolbar));
      View geolocationView = this.findViewById(R.id.ryt_geolocation);
      Intrinsics.checkExpressionValueIsNotNull(geolocationView, "findViewById<View>(R.id.ryt_geolocation)");
      // Hidden here; onMapReady still reads this view's height for the map's bottom padding.
      geolocationView.setVisibility(View.GONE);
      ActionBar actionBar = this.getSupportActionBar();
      if (actionBar != null) {
         actionBar.setDisplayHomeAsUpEnabled(true);
      }

      actionBar = this.getSupportActionBar();
      if (actionBar != null) {
         actionBar.setDisplayShowHomeEnabled(true);
      }

      actionBar = this.getSupportActionBar();
      if (actionBar != null) {
         // Gives the toolbar the toolbar_location_overlay colour.
         actionBar.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.toolbar_location_overlay)));
      }

      ActionBar titleBar = this.getSupportActionBar();
      if (titleBar != null) {
         titleBar.setTitle(this.title);
      }

      // getMapAsync later calls onMapReady on this activity; if the fragment is not found, the map
      // and marker never appear.
      SupportMapFragment mapFragment = (SupportMapFragment)this.getSupportFragmentManager().findFragmentById(R.id.map);
      if (mapFragment != null) {
         mapFragment.getMapAsync(this);
      }

   }

   @Override
   public boolean onCreateOptionsMenu(@NotNull Menu menu) {
      Intrinsics.checkParameterIsNotNull(menu, "menu");
      this.getMenuInflater().inflate(R.menu.activity_location_view, menu);
      MenuHelper.a(menu);
      return true;
   }

   @Override
   public void onMapReady(@Nullable GoogleMap googleMap) {
      this.map = googleMap;
      GoogleMap currentMap = this.map;
      if (currentMap != null) {
         int actionBarSize = this.getActionBarSize();
         View geolocationView = this.findViewById(R.id.ryt_geolocation);
         Intrinsics.checkExpressionValueIsNotNull(geolocationView, "findViewById<View>(R.id.ryt_geolocation)");
         // Top padding equal to the action bar height keeps the map controls and camera center
         // clear of the toolbar.
         currentMap.setPadding(0, actionBarSize, 0, geolocationView.getHeight());
      }

      // Asked even when googleMap is null; the permission result then only logs.
      this.requestLocationPermission(this.map);
      currentMap = this.map;
      UiSettings uiSettings;
      if (currentMap != null) {
         uiSettings = currentMap.getUiSettings();
      } else {
         uiSettings = null;
      }

      if (uiSettings != null) {
         uiSettings.setCompassEnabled(true);
      }

      if (uiSettings != null) {
         uiSettings.setZoomControlsEnabled(true);
      }

      if (uiSettings != null) {
         // Rotation and tilt are disabled, keeping the map north-up and flat; compass and zoom
         // buttons stay on.
         uiSettings.setRotateGesturesEnabled(false);
      }

      if (uiSettings != null) {
         uiSettings.setTiltGesturesEnabled(false);
      }

      currentMap = this.map;
      if (currentMap != null) {
         // Removes any markers already on the map before the single location marker is built.
         currentMap.clear();
      }

      CharSequence markerTitle = this.title;
      // A null or empty title falls back to the onboarding_add_suburb_other_location string
      // resource.
      MarkerOptions markerOptions = (new MarkerOptions()).title(markerTitle == null || markerTitle.length() == 0 ? this.getString(R.string.onboarding_add_suburb_other_location) : this.title);
      Location latitudeSource = this.location;
      if (latitudeSource == null) {
         Intrinsics.throwUninitializedPropertyAccessException("location");
      }

      double latitude = latitudeSource.getLatitude();
      Location longitudeSource = this.location;
      if (longitudeSource == null) {
         Intrinsics.throwUninitializedPropertyAccessException("location");
      }

      LatLng position = new LatLng(latitude, longitudeSource.getLongitude());
      markerOptions.position(position);
      Resources resources = this.getResources();
      Intrinsics.checkExpressionValueIsNotNull(resources, "resources");
      // 40dp marker icon in pixels
      int iconSize = resources.getDisplayMetrics().densityDpi * 40 / 160;
      // Shows the placeholder while loading and scales the bitmap to fit a square of iconSize
      // pixels.
      BaseRequestOptions baseOptions = ((RequestOptions)(new RequestOptions()).placeholder(R.drawable.placeholder_marker).override(iconSize, iconSize)).fitCenter();
      Intrinsics.checkExpressionValueIsNotNull(baseOptions, "RequestOptions()\n       …             .fitCenter()");
      RequestOptions iconOptions = (RequestOptions)baseOptions;
      // Glide.with(this) ties the request to this activity's lifecycle; the marker is added only
      // in the target callbacks, so none appears until the load succeeds or fails.
      Glide.with(this).asBitmap().load(this.url).apply(iconOptions).into(new LocationViewActivity.MarkerIconTarget(this, markerOptions));
   }

   @Override
   public boolean onOptionsItemSelected(@NotNull MenuItem item) {
      Intrinsics.checkParameterIsNotNull(item, "item");
      int itemId = item.getItemId();
      if (itemId == android.R.id.home) {
         this.finish();
      } else if (itemId == R.id.menu_share) {
         Location shareLocation = this.location;
         if (shareLocation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("location");
         }

         LocationShareHelper.shareLocation(this, shareLocation);
      } else if (itemId == R.id.menu_start_navigation) {
         Location navigationLocation = this.location;
         if (navigationLocation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("location");
         }

         LocationShareHelper.startNavigation(this, navigationLocation);
      }

      return true;
   }

   @Override
   public void onResume() {
      // Reports the screen view to analytics before the base class resumes.
      AnalyticsHelper.trackScreen(this, AnalyticsHelper.AnalyticsScreen.TTAnalyticsScreenNameLocationView);
      super.onResume();
   }

   @Override
   public void onSaveInstanceState(@Nullable Bundle outState, @Nullable PersistableBundle outPersistentState) {
      if (outState != null) {
         Location currentLocation = this.location;
         if (currentLocation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("location");
         }

         outState.putParcelable("ARG_LOCATION", (Parcelable)currentLocation);
      }

      String value = this.title;
      if (value != null && outState != null) {
         outState.putString("ARG_TITLE", value);
      }

      value = this.url;
      if (value != null && outState != null) {
         outState.putString("ARG_URL", value);
      }

      super.onSaveInstanceState(outState, outPersistentState);
   }

   @Override
   public void onSaveInstanceState(@NotNull Bundle outState) {
      Location savedLocation = this.location;
      if (savedLocation == null) {
         Intrinsics.throwUninitializedPropertyAccessException("location");
      }

      outState.putParcelable("ARG_LOCATION", (Parcelable)savedLocation);
      if (this.title != null) {
         outState.putString("ARG_TITLE", this.title);
      }

      if (this.url != null) {
         outState.putString("ARG_URL", this.url);
      }

      super.onSaveInstanceState(outState);
   }

   /**
    * Static accessor that lets MarkerIconTarget read the map field.
    */
   public static final GoogleMap getMap(LocationViewActivity activity) {
      return activity.map;
   }

   /**
    * Static entry that lets MarkerIconTarget move the camera to the marker it added.
    */
   public static final void focusMarker(LocationViewActivity activity, Marker marker) {
      activity.moveCameraToMarker(marker);
   }

   static {
      // Builds the colorPalette property reference with its getter signature and stores it as
      // entry 0 of $$kProperties.
      PropertyReference1Impl colorPaletteProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LocationViewActivity.class), "colorPalette", "getColorPalette()Lcom/l4b/app/themeManager/ThemeColorPalette;");
      Reflection.property1(colorPaletteProperty);
      KProperty[] properties = new KProperty[]{colorPaletteProperty};
      $$kProperties = properties;
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      @NotNull
      public final Intent createIntent(@NotNull Context context, @Nullable Double latitude, @Nullable Double longitude, @Nullable String title, @Nullable String url) {
         Intrinsics.checkParameterIsNotNull(context, "context");
         Location location = new Location("selected");
         location.setLatitude(latitude != null?latitude.doubleValue():0.0D);
         location.setLongitude(longitude != null?longitude.doubleValue():0.0D);
         Intent intent = new Intent(context, LocationViewActivity.class);
         intent.putExtra("ARG_LOCATION", (Parcelable)location);
         if (title != null) {
            intent.putExtra("ARG_TITLE", title);
         }

         if (url != null) {
            intent.putExtra("ARG_URL", url);
         }

         return intent;
      }

      /**
       * Bit 8 of mask clears title and bit 16 clears url before delegating; for example, mask 24
       * clears both. Other bits have no effect.
       */
      public static Intent createIntent$default(LocationViewActivity.Companion companion, Context context, Double latitude, Double longitude, String title, String url, int mask, Object marker) {
         if ((mask & 8) != 0) {
            title = null;
         }

         if ((mask & 16) != 0) {
            url = null;
         }

         return companion.createIntent(context, latitude, longitude, title, url);
      }

      @NotNull
      public final Intent createIntent(@NotNull Context context, @NotNull Location location, @Nullable String title, @Nullable String url) {
         Intrinsics.checkParameterIsNotNull(context, "context");
         Intrinsics.checkParameterIsNotNull(location, "location");
         Intent intent = new Intent(context, LocationViewActivity.class);
         intent.putExtra("ARG_LOCATION", (Parcelable)location);
         if (title != null) {
            intent.putExtra("ARG_TITLE", title);
         }

         if (url != null) {
            intent.putExtra("ARG_URL", url);
         }

         return intent;
      }
   }

   // Adds the marker once its icon has loaded, or with the placeholder icon on failure
   static final class MarkerIconTarget extends SimpleTarget<Bitmap> {
      final LocationViewActivity activity;
      /**
       * Already carries the title and position set in onMapReady; only the icon is added here.
       */
      final MarkerOptions markerOptions;

      MarkerIconTarget(LocationViewActivity activity, MarkerOptions markerOptions) {
         this.activity = activity;
         this.markerOptions = markerOptions;
      }

      @Override
      public void onResourceReady(@NotNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
         Intrinsics.checkParameterIsNotNull(resource, "resource");
         // The map is read at callback time, so a null map means no marker is added and
         // focusMarker gets null.
         this.markerOptions.icon(BitmapDescriptorFactory.fromBitmap(resource));
         GoogleMap googleMap = LocationViewActivity.getMap(this.activity);
         Marker marker = null;
         if (googleMap != null) {
            marker = googleMap.addMarker(this.markerOptions);
         }

         LocationViewActivity.focusMarker(this.activity, marker);
      }

      @Override
      public void onLoadFailed(@Nullable Drawable drawable) {
         super.onLoadFailed(drawable);
         // Falls back to the same placeholder_marker drawable used while loading.
         this.markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.placeholder_marker));
         GoogleMap googleMap = LocationViewActivity.getMap(this.activity);
         Marker marker = null;
         if (googleMap != null) {
            marker = googleMap.addMarker(this.markerOptions);
         }

         LocationViewActivity.focusMarker(this.activity, marker);
      }
   }

   // Resolves the theme palette from Koin's root scope
   public static final class ColorPaletteProvider extends Lambda implements Function0 {
      /**
       * The activity itself, through which the Koin instance is located.
       */
      public final ComponentCallbacks callbacks;
      /**
       * Null when created in this activity, so the default ThemeColorPalette definition is
       * requested.
       */
      public final Qualifier qualifier;
      public final Function0 parameters;

      public ColorPaletteProvider(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
         super(0);
         this.callbacks = callbacks;
         this.qualifier = qualifier;
         this.parameters = parameters;
      }

      @Override
      @NotNull
      public final Object invoke() {
         // Looks up ThemeColorPalette in Koin's root scope using the stored qualifier and
         // parameters.
         return ComponentCallbackExtKt.getKoin(this.callbacks).getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ThemeColorPalette.class), this.qualifier, this.parameters);
      }
   }

   /**
    * By its log messages, onComplete handles a grant and onSuccess handles a denial, receiving the
    * denied permission names.
    */
   public static final class PermissionCallback implements ListCallback {
      public final GoogleMap map;

      public PermissionCallback(GoogleMap map) {
         this.map = map;
      }

      @Override
      @SuppressLint({"MissingPermission"})
      public void onComplete() {
         Logger2.c("Permission granted");
         GoogleMap googleMap = this.map;
         if (googleMap != null) {
            // Turns on the map's my-location layer; with a null map the grant only logs.
            googleMap.setMyLocationEnabled(true);
         }

      }

      @Override
      public void onSuccess(@NotNull List<String> deniedPermissions) {
         // Logs the denial only; the map keeps its my-location layer off.
         Intrinsics.checkParameterIsNotNull(deniedPermissions, "deniedPermissions");
         Logger2.c("Permission denied");
      }
   }
}
