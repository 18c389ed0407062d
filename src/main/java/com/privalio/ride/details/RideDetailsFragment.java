/*
 * Shows one ride's details on a map screen. onViewCreated reads the ride id and DashboardScreen
 * from the arguments, asks RideDetailsViewModel to load the ride, and observes the ride, bike
 * features and locations LiveData. Ride and location updates that arrive while the fragment is
 * stopped are stored, flagged in hasPendingUpdate and replayed together in onStart. Binding a ride
 * fills the name, dates, durations, speed and distance, and picks a warning text from the error
 * mask bits; locations are reverse geocoded and drawn on the route overlay with the camera fitted
 * to them. The progress callbacks open the issues screen, or the summary screen for the ride's
 * owner only.
 */
package com.privalio.ride.details;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.privalio.analytics.Analytics;
import com.privalio.base.NavigationListener;
import com.privalio.binding.FragmentRideDetailsBinding;
import com.privalio.ctkit.sdk.data.BikeFeatures;
import com.privalio.ctkit.sdk.data.Location;
import com.privalio.ctkit.sdk.data.Ride;
import com.privalio.ctkit.sdk.data.User;
import com.privalio.helpers.AppHelper;
import com.privalio.helpers.BitFlags;
import com.privalio.helpers.MapGeometry;
import com.privalio.level.LevelUtil;
import com.privalio.repository.RideService;
import com.privalio.ride.details2.RideDetailsViewModel;
import com.privalio.ride.issues.RideIssuesFragment;
import com.privalio.ride.issues.RideSummaryFragment;
import com.privalio.ride.listener.PageListener;
import com.privalio.ride.listener.ProgressListener;
import com.privalio.ridelist.model.DashboardScreen;
import com.privalio.services.lastlocation.ReverseGeocoder;
import com.privalio.services.paag.location.update.LocationUpdater;
import com.privalio.d.ui.BaseMapFragment;
import com.privalio.d.ui.map.BaseMapOverlay;
import com.privalio.d.ui.map.LocationListener;
import com.privalio.d.ui.map.RideLineOverlay;
import com.privalio.util.views.AnimationHelper;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.stella.stella.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.joda.time.DateTime;
import org.joda.time.Seconds;

/**
 * The fragment is its own progress, page and navigation listener: onViewCreated registers it on
 * the binding, the content section and RideSummaryFragment.
 */
public final class RideDetailsFragment extends BaseMapFragment<Object> implements ProgressListener, PageListener, NavigationListener {
   public static final RideDetailsFragment.Companion Companion = new RideDetailsFragment.Companion(null);
   private FragmentRideDetailsBinding binding;
   private DashboardScreen fragmentType;
   /**
    * Set when ride or location data arrives while isPaused is true; onStart clears it after
    * replaying the stored data.
    */
   private boolean hasPendingUpdate;
   /**
    * True unless the features report nonConnected as Boolean.TRUE, so a null nonConnected also
    * gives true; onProgressEnd uses it to pick the restricted message variant.
    */
   private boolean isCk300;
   /**
    * Starts true, so observer callbacks that arrive before the first onStart are deferred; onStart
    * clears it and onStop sets it again.
    */
   private boolean isPaused;
   /**
    * Holds the latest route points; it is replaced by the list from the view model and read at
    * selection time by the callback installed in focusSelectedLocation.
    */
   private ArrayList<Location> locations;
   private Ride ride;
   private final Lazy viewModel;

   public RideDetailsFragment() {
      FragmentProvider fragmentProvider = new FragmentProvider(this);
      // Uses LazyThreadSafetyMode.NONE and wraps FragmentProvider, so the store owner is this
      // fragment; the store provider and the factory provider share this one lazy.
      Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(fragmentProvider));
      // The view model is only created on the first getViewModel call, using the store and factory
      // resolved from ownerLazy.
      this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RideDetailsViewModel.class), new ViewModelStoreProvider(ownerLazy), new ViewModelFactoryProvider(this, ownerLazy));
      this.locations = new ArrayList<>();
      this.isPaused = true;
   }

   /**
    * Gives the local SelectionCallback class read access to the private locations list.
    */
   public static final ArrayList access$getLocations$p(RideDetailsFragment fragment) {
      return fragment.locations;
   }

   /**
    * Sets titleText to full opacity when the user id equals the ride's userId, and to 0.4
    * otherwise. If both the user and the ride are null, areEqual(null, null) is true, so the title
    * stays at full opacity.
    */
   private final void updateOwnershipAlpha() {
      FragmentRideDetailsBinding binding = this.binding;
      if (binding != null) {
         User user = this.getViewModel().getUser();
         Integer userId = user != null ? Integer.valueOf(user.getId()) : null;
         Ride ride = this.ride;
         boolean isOwner = Intrinsics.areEqual(userId, ride != null ? Integer.valueOf(ride.getUserId()) : null);
         binding.titleText.setAlpha(isOwner ? 1.0F : 0.4F);
      }
   }

   /**
    * With no stored locations it draws a single point built from LocationUpdater's last known
    * position, if there is one. Otherwise it replaces the overlay items with the whole list.
    */
   private final void updateMapLocation() {
      RideLineOverlay overlay = this.getRouteComponent();
      if (overlay != null) {
         overlay.clear();
      }

      boolean empty = this.locations.isEmpty();
      Location location = null;
      if (empty) {
         android.location.Location lastLocation = LocationUpdater.instance.getLastLocation();
         if (lastLocation != null) {
            location = new Location(null, lastLocation.getLatitude(), lastLocation.getLongitude(), null, 0, 0, false);
         }

         if (location != null) {
            RideLineOverlay routeOverlay = this.getRouteComponent();
            if (routeOverlay != null) {
               routeOverlay.addLocation(location);
            }
         }
      } else {
         RideLineOverlay routeOverlay = this.getRouteComponent();
         if (routeOverlay != null) {
            routeOverlay.replaceItems(this.locations);
         }
      }

      // Runs even when nothing was drawn; in that case updateCameraBounds finds no bounds and
      // falls back to its default area.
      this.updateCameraBounds();
   }

   /**
    * Called once from onViewCreated; the observers are bound to the view lifecycle owner, so they
    * stop when the view is destroyed.
    */
   private final void observeViewModel() {
      this.getViewModel().getRide().observe(this.getViewLifecycleOwner(), ride -> onRideChanged(this, ride));
      this.getViewModel().getFeatures().observe(this.getViewLifecycleOwner(), features -> onBikeFeaturesChanged(this, features));
      this.observeLocations();
   }

   private static final void onRideChanged(RideDetailsFragment this$0, Ride ride) {
      // While stopped, keep the latest data and apply it in onStart()
      if (this$0.isPaused) {
         // While paused the ride is stored even when it is null, whereas the resumed path below
         // ignores a null ride.
         this$0.hasPendingUpdate = true;
         this$0.ride = ride;
         return;
      }

      if (ride == null) {
         return;
      }

      this$0.ride = ride;
      this$0.bindRide();
      this$0.updateOwnershipAlpha();
   }

   private static final void onBikeFeaturesChanged(RideDetailsFragment this$0, BikeFeatures features) {
      if (features == null) {
         return;
      }

      // Example: nonConnected true gives isCk300 false, while false or null gives true.
      this$0.isCk300 = !Intrinsics.areEqual(features.getNonConnected(), Boolean.TRUE);
   }

   private final void observeLocations() {
      this.getViewModel().getLocations().observe(this.getViewLifecycleOwner(), list -> onLocationsChanged(this, list));
   }

   /**
    * Mirrors onRideChanged: it defers the list while paused, ignores null otherwise, and applies a
    * non-null list immediately.
    */
   private static final void onLocationsChanged(RideDetailsFragment this$0, ArrayList<Location> list) {
      if (this$0.isPaused) {
         this$0.hasPendingUpdate = true;
         this$0.locations = list;
         return;
      }

      if (list == null) {
         return;
      }

      this$0.applyLocations(list);
   }

   private final RideDetailsViewModel getViewModel() {
      return (RideDetailsViewModel)this.viewModel.getValue();
   }

   /**
    * First resets the locality text to the unknown-location string. It then geocodes the first
    * route point, or the last known device location when the list is empty, through the view
    * model. The result comes back through getLocality2 into onLocationTextChanged. Finally it
    * stores the list and may focus the map.
    */
   private final void applyLocations(ArrayList<Location> list) {
      Context context = this.requireContext();
      ReverseGeocoder geocoder = new ReverseGeocoder(context);
      FragmentRideDetailsBinding binding = this.binding;
      if (binding != null) {
         binding.setRideDuration(this.getString(R.string.widget_location_unknown));
      }

      // Observed here rather than in observeViewModel, so the locality text is only watched once
      // locations are being applied.
      this.getViewModel().getLocality2().observe(this.getViewLifecycleOwner(), text -> onLocationTextChanged(this, text));
      RideDetailsViewModel viewModel;
      double latitude;
      double longitude;
      // An empty list with no last known location triggers no geocoding, so the unknown-location
      // text stays.
      if (list.isEmpty()) {
         android.location.Location lastLocation = LocationUpdater.instance.getLastLocation();
         if (lastLocation != null) {
            viewModel = this.getViewModel();
            latitude = lastLocation.getLatitude();
            longitude = lastLocation.getLongitude();
            viewModel.geocodeLocation(geocoder, latitude, longitude);
         }
      } else {
         viewModel = this.getViewModel();
         latitude = CollectionsKt.first(list).getLat();
         longitude = CollectionsKt.first(list).getLon();
         viewModel.geocodeLocation(geocoder, latitude, longitude);
      }

      this.locations = list;
      Ride ride = this.ride;
      // Focusing needs a loaded map style; if the style loads later, onStyleReady focuses instead.
      // A ride at or below 100 distanceTraveled is never focused here, and bindRide shows its
      // empty state below that same 100.
      if (ride != null && this.isStyleLoaded() && ride.getDistanceTraveled() > 100.0D) {
         this.focusSelectedLocation();
      }
   }

   private static final void onLocationTextChanged(RideDetailsFragment this$0, String text) {
      FragmentRideDetailsBinding binding = this$0.binding;
      if (binding != null) {
         binding.setRideDuration(text);
      }
   }

   /**
    * Does nothing until both the binding and the ride exist, so it is safe to call from both
    * onRideChanged and onStart.
    */
   private final void bindRide() {
      FragmentRideDetailsBinding binding = this.binding;
      if (binding != null) {
         Ride ride = this.ride;
         if (ride != null) {
            String rideName;
            if (ride.getName() == null) {
               // A ride without a name gets one from RideService.buildRideName, which is then
               // localized by AppHelper with the current context.
               String generatedName = new RideService().buildRideName(ride);
               AppHelper appHelper = AppHelper.INSTANCE;
               Context context = this.requireContext();
               rideName = appHelper.getLocalizedString(generatedName, context);
            } else {
               rideName = ride.getName();
            }

            binding.setRideName(rideName);
            double distanceTraveled = ride.getDistanceTraveled();
            boolean hasErrors = false;
            // Example: a distance of 99.5 sets showEmpty to true, while 100.0 sets it to false.
            binding.setShowEmpty(distanceTraveled < 100.0D);
            // With the map hidden, the loading state and warning text appear only when the error
            // mask has at least one set bit; with the map shown they always appear.
            if (!binding.isShowMap()) {
               Integer errorMask = ride.getErrorMask();
               if (errorMask != null) {
                  Collection errorBits = BitFlags.listSetBits(errorMask);
                  if (errorBits != null && !errorBits.isEmpty()) {
                     hasErrors = true;
                  }
               }

               if (hasErrors) {
                  binding.setShowLoading(true);
                  this.bindWarningText();
               }
            } else {
               binding.setShowLoading(true);
               this.bindWarningText();
            }

            Date startDate = ride.getStartDate();
            if (startDate != null) {
               AppHelper appHelper = AppHelper.INSTANCE;
               Context context = this.requireContext();
               // The start uses the dashboard date pattern and the end uses the widget pattern;
               // the two are joined with a hyphen into distanceText.
               String startText = appHelper.formatDate(context, R.string.date_pattern_dashboard, startDate);
               Date endDate = ride.getEndDate();
               String endText;
               if (endDate != null) {
                  Context endContext = this.requireContext();
                  endText = appHelper.formatDate(endContext, R.string.widget_date_pattern, endDate);
               } else {
                  endText = null;
               }

               String dateText = startText + "-" + endText;
               binding.distanceText.setText(dateText);
            }

            // Joda's DateTime treats a null argument as the current instant, so a missing start or
            // end date is measured from now.
            Seconds rideSeconds = Seconds.secondsBetween(new DateTime(ride.getStartDate()), new DateTime(ride.getEndDate()));
            Number activeTime = ride.getActiveTime();
            if (activeTime != null) {
               // Example: a 600 s ride with 598 s active differs by 2, which is below 3, so 600000
               // ms is shown; with 590 s active the difference is 10, so 590000 ms is shown.
               int activeSeconds = activeTime.intValue();
               // Within three seconds of the total duration, show the total duration instead
               binding.setStartAddress(rideSeconds.minus(activeSeconds).compareTo(Seconds.THREE) < 0
                       ? AppHelper.INSTANCE.formatDuration(rideSeconds.getSeconds() * 1000)
                       : AppHelper.INSTANCE.formatDuration(activeSeconds * 1000));
            }

            AppHelper appHelper = AppHelper.INSTANCE;
            // rideTitle always gets the total start-to-end duration in milliseconds.
            binding.setRideTitle(appHelper.formatDuration(rideSeconds.getSeconds() * 1000));
            binding.setEndAddress(String.valueOf(ride.getAverageSpeed()));
            // endAddress gets the raw average speed; the distance is divided by 1000 before
            // rounding, so 12345.0 becomes 12.345 before roundToTwoDecimals.
            binding.setRideDistance(String.valueOf(appHelper.roundToTwoDecimals(ride.getDistanceTraveled() / 1000)));
            binding.setStatsText(null);
         }
      }
   }

   /**
    * Appends a space and the learn-more string, then underlines only the appended part. Example:
    * with a 10-character base and a 10-character learn text, the span covers indexes 11 to 21.
    */
   private final SpannableString createLearnMoreText(String baseText) {
      String learnText = this.getString(R.string.track_ride_details_learn);
      SpannableString spannable = new SpannableString(baseText + ' ' + learnText);
      spannable.setSpan(new UnderlineSpan(), baseText.length() + 1, baseText.length() + learnText.length() + 1, 33);
      return spannable;
   }

   /**
    * Enables the compass, redraws the route and refits the camera. It then installs a callback on
    * the route overlay that reacts to a selected location id.
    */
   private final void focusSelectedLocation() {
      this.setCompassEnabled(true);
      this.updateMapLocation();
      BaseMapOverlay overlay = this.getRouteComponent();
      if (overlay != null) {
         // Centres the map on the location whose id was selected on the route
         final class SelectionCallback extends Lambda implements Function1 {
            SelectionCallback() {
               super(1);
            }

            /**
             * Takes the first location whose id equals the selected id; with no match nothing
             * happens. Otherwise the point is added to the symbol layer and the camera animates to
             * it over 400 ms.
             */
            public final void onLocationSelected(String id) {
               // The list is read when a selection happens, so the callback sees whichever list
               // was applied most recently, not the list at install time.
               Iterable allLocations = RideDetailsFragment.access$getLocations$p(RideDetailsFragment.this);
               ArrayList matches = new ArrayList<>();
               Iterator iterator = allLocations.iterator();
               while (iterator.hasNext()) {
                  Object element = iterator.next();
                  String locationId = ((Location)element).getId();
                  if (locationId != null && locationId.equals(id)) {
                     matches.add(element);
                  }
               }

               Location location = (Location)CollectionsKt.getOrNull(matches, 0);
               if (location != null) {
                  BaseMapFragment fragment = RideDetailsFragment.this;
                  LocationListener symbolComponent = fragment.getSymbolComponent();
                  if (symbolComponent != null) {
                     symbolComponent.addLocation(location);
                  }

                  CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLng(new LatLng(location.getLat(), location.getLon()));
                  MapboxMap mapboxMap = fragment.getMapboxMap();
                  if (mapboxMap != null) {
                     mapboxMap.animateCamera(cameraUpdate, 400);
                  }
               }
            }

            @Override
            public Object invoke(Object id) {
               this.onLocationSelected((String)id);
               return Unit.INSTANCE;
            }
         }
         overlay.setSelectionCallback(new SelectionCallback());
      }
   }

   /**
    * Chooses the warning text from the distance and from whether bits 1, 2 and 3 are listed in the
    * error mask. Only the plain short-ride text is shown without the learn-more suffix.
    */
   private final void bindWarningText() {
      Ride ride = this.ride;
      if (ride != null) {
         FragmentRideDetailsBinding binding = this.binding;
         if (binding != null) {
            boolean isShortRide = ride.getDistanceTraveled() < 100.0D;
            TextView warningView = binding.detailsSection.warningText;
            CharSequence warningText;
            resolved: {
               // Short rides without error bits only get the plain short-ride text
               if (isShortRide) {
                  // A null mask and a mask with no set bits both count as no errors for a short
                  // ride.
                  if (ride.getErrorMask() == null) {
                     warningText = this.getString(R.string.track_ride_details_short);
                     break resolved;
                  }

                  Integer errorMask = ride.getErrorMask();
                  ArrayList<Integer> errorBits;
                  if (errorMask != null && (errorBits = BitFlags.listSetBits(errorMask)) != null && errorBits.isEmpty()) {
                     warningText = this.getString(R.string.track_ride_details_short);
                     break resolved;
                  }
               }

               String message;
               chosen: {
                  // For short rides, bit 3 wins over bit 1, which wins over bit 2. A short ride
                  // with set bits but none of these falls through to the general checks below.
                  if (isShortRide) {
                     Integer errorMask = ride.getErrorMask();
                     ArrayList<Integer> errorBits;
                     if (errorMask != null && (errorBits = BitFlags.listSetBits(errorMask)) != null && errorBits.contains(3)) {
                        message = this.getString(R.string.track_ride_details_multi_short_gps_bluetooth);
                        break chosen;
                     }
                  }

                  if (isShortRide) {
                     Integer errorMask = ride.getErrorMask();
                     ArrayList<Integer> errorBits;
                     if (errorMask != null && (errorBits = BitFlags.listSetBits(errorMask)) != null && errorBits.contains(1)) {
                        message = this.getString(R.string.track_ride_details_multi_short_gps);
                        break chosen;
                     }
                  }

                  if (isShortRide) {
                     Integer errorMask = ride.getErrorMask();
                     ArrayList<Integer> errorBits;
                     if (errorMask != null && (errorBits = BitFlags.listSetBits(errorMask)) != null && errorBits.contains(2)) {
                        message = this.getString(R.string.track_ride_details_multi_short_bluetooth);
                        break chosen;
                     }
                  }

                  // General cases: bit 3 gives the combined GPS and Bluetooth text, otherwise bit
                  // 1 gives the GPS warning, then bit 2 the BLE warning, and anything else the
                  // combined text. Example: a 500-distance ride whose listed bits are 1 and 2 gets
                  // the GPS warning.
                  Integer errorMask = ride.getErrorMask();
                  ArrayList<Integer> errorBits;
                  boolean hasBit3 = errorMask != null && (errorBits = BitFlags.listSetBits(errorMask)) != null && errorBits.contains(3);
                  if (!hasBit3) {
                     Integer gpsErrorMask = ride.getErrorMask();
                     ArrayList<Integer> gpsErrorBits;
                     boolean hasGpsError = gpsErrorMask != null && (gpsErrorBits = BitFlags.listSetBits(gpsErrorMask)) != null && gpsErrorBits.contains(1);
                     if (hasGpsError) {
                        message = this.getString(R.string.track_ride_details_warning_gps);
                     } else {
                        Integer bleErrorMask = ride.getErrorMask();
                        boolean hasBleError = false;
                        if (bleErrorMask != null) {
                           ArrayList<Integer> bleErrorBits = BitFlags.listSetBits(bleErrorMask);
                           if (bleErrorBits != null && bleErrorBits.contains(2)) {
                              hasBleError = true;
                           }
                        }

                        if (hasBleError) {
                           message = this.getString(R.string.track_ride_details_warning_ble);
                        } else {
                           message = this.getString(R.string.track_ride_details_multi_gps_bluetooth);
                        }
                     }
                  } else {
                     message = this.getString(R.string.track_ride_details_multi_gps_bluetooth);
                  }
               }

               // Every message chosen in the block above gets the underlined learn-more suffix.
               warningText = this.createLearnMoreText(message);
            }

            warningView.setText(warningText);
         }
      }
   }

   /**
    * Fits the camera to the route overlay's computed bounds with 48 padding. When there is no
    * overlay or no bounds it uses MapGeometry's netherlandsBounds instead. Without a map, nothing
    * moves.
    */
   private final void updateCameraBounds() {
      RideLineOverlay overlay = this.getRouteComponent();
      LatLngBounds bounds;
      if (overlay != null) {
         bounds = overlay.computeBounds();
      } else {
         bounds = null;
      }

      LatLngBounds defaultBounds = MapGeometry.INSTANCE.netherlandsBounds();
      if (bounds != null) {
         MapboxMap mapboxMap = this.getMapboxMap();
         if (mapboxMap != null) {
            mapboxMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 48));
         }
      } else {
         MapboxMap mapboxMap = this.getMapboxMap();
         if (mapboxMap != null) {
            mapboxMap.moveCamera(CameraUpdateFactory.newLatLngBounds(defaultBounds, 48));
         }
      }
   }

   @Override
   public void popFragments() {
   }

   /**
    * Covers locations that arrived before the style loaded, since applyLocations only focuses once
    * isStyleLoaded is true.
    */
   @Override
   public void onStyleReady() {
      this.focusSelectedLocation();
   }

   /**
    * Opens RideIssuesFragment for the ride in level_container. No ride, or no attached activity,
    * means nothing happens.
    */
   @Override
   public void onProgressStart() {
      Ride ride = this.ride;
      if (ride != null) {
         // Short rides without any error bits have no warning to show
         if (ride.getDistanceTraveled() < 100.0D) {
            Integer errorMask = ride.getErrorMask();
            ArrayList<Integer> errorBits;
            boolean hasNoErrors = errorMask != null && (errorBits = BitFlags.listSetBits(errorMask)) != null && errorBits.isEmpty();
            if (hasNoErrors || ride.getErrorMask() == null) {
               return;
            }
         }

         FragmentActivity activity = this.getActivity();
         if (activity != null) {
            LevelUtil.Companion companion = LevelUtil.Companion;
            LevelUtil.Companion.navigateToFragment(activity, RideIssuesFragment.Companion.newInstance(false, ride.getId()), "com.privalio.component.phoneasgps.fragment.RideWarningFragment", null, R.id.level_container);
         }
      }
   }

   /**
    * Reloads details for the ride on the new page, passing true where the first load in
    * onViewCreated passes false.
    */
   @Override
   public void onPageChanged(int rideId) {
      this.getViewModel().loadRideDetails(rideId, true);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Inflates without attaching to the container; the fragment framework attaches the returned
      // root view.
      FragmentRideDetailsBinding binding = FragmentRideDetailsBinding.inflate(inflater, container, false);
      this.binding = binding;
      if (binding != null) {
         View root = binding.getRoot();
         if (root != null) {
            LevelUtil.Companion.setLevel(root, this.requireActivity(), null, null, false, null);
         }
      }

      ViewDataBinding dataBinding = this.binding;
      return dataBinding != null ? dataBinding.getRoot() : null;
   }

   /**
    * Logs a view_item analytics event; without a context, String.valueOf turns the null screen
    * class into the text "null".
    */
   @Override
   public void onResume() {
      super.onResume();
      Bundle bundle = new Bundle();
      bundle.putString("screen_name", "paag.rideDetails");
      Context context = this.getContext();
      PackageManager packageManager;
      Class screenClass;
      if (context != null && (packageManager = context.getPackageManager()) != null) {
         screenClass = packageManager.getClass();
      } else {
         screenClass = null;
      }

      bundle.putString("screen_class", String.valueOf(screenClass));
      Analytics.INSTANCE.getFirebaseAnalytics().logEvent("view_item", bundle);
   }

   /**
    * isPaused is cleared first, so later observer callbacks apply directly. Pending data is then
    * replayed in order: locations, then the ride binding, then the ownership alpha.
    */
   @Override
   public void onStart() {
      super.onStart();
      this.isPaused = false;
      if (this.hasPendingUpdate) {
         this.hasPendingUpdate = false;
         this.applyLocations(this.locations);
         this.bindRide();
         this.updateOwnershipAlpha();
      }
   }

   /**
    * From here on, ride and location updates are buffered until the next onStart.
    */
   @Override
   public void onStop() {
      super.onStop();
      this.isPaused = true;
   }

   /**
    * Reads DETAILS_RIDE_ID and FRAGMENT_TYPE, the keys Companion.newInstance writes. Without
    * arguments both stay null; with a bundle but no id key, getInt yields 0.
    */
   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      Analytics.INSTANCE.logScreenView("paag.rideRecap");
      Bundle arguments = this.getArguments();
      Integer rideId = arguments != null ? Integer.valueOf(arguments.getInt("DETAILS_RIDE_ID")) : null;
      Bundle typeArguments = this.getArguments();
      String typeName;
      DashboardScreen screen;
      if (typeArguments != null && (typeName = typeArguments.getString("FRAGMENT_TYPE")) != null) {
         // Enum.valueOf throws IllegalArgumentException unless the stored name matches a
         // DashboardScreen constant exactly.
         screen = DashboardScreen.valueOf(typeName);
      } else {
         screen = null;
      }

      this.fragmentType = screen;
      this.getViewModel().loadRideDetails(rideId, false);
      FragmentRideDetailsBinding binding = this.binding;
      if (binding != null) {
         binding.setRideState(this);
         binding.contentSection.setBackListener(this);
         RideSummaryFragment.Companion.setPageListener(this);
         this.setMapView(binding.mapView);
         // The empty state starts hidden until bindRide sets it from the ride distance.
         binding.setShowEmpty(false);
      }

      // Observing comes last, after the binding and map view are set up, because the callbacks
      // write into both.
      this.observeViewModel();
   }

   /**
    * Slides the toolbar container down and hides it; it does nothing when there is no binding.
    */
   @Override
   public void onBack() {
      FragmentRideDetailsBinding binding = this.binding;
      if (binding != null) {
         new AnimationHelper().slideDownAndHide(this.requireContext(), binding.contentSection.toolbarContainer);
      }
   }

   /**
    * Non-owners get the restricted message, in the ck300 or paag variant, with the toolbar slid
    * up. Owners navigate to RideSummaryFragment.
    */
   @Override
   public void onProgressEnd() {
      FragmentRideDetailsBinding binding = this.binding;
      if (binding != null) {
         User user = this.getViewModel().getUser();
         Integer userId = user != null ? Integer.valueOf(user.getId()) : null;
         Ride ride = this.ride;
         // Only the owner of the ride may open its summary
         if (!Intrinsics.areEqual(userId, ride != null ? Integer.valueOf(ride.getUserId()) : null)) {
            binding.setRestrictedMessage(this.getString(this.isCk300 ? R.string.edit_ride_restricted_floatr_description_ck300
                    : R.string.edit_ride_restricted_floatr_description_paag));
            new AnimationHelper().slideUpAndShow(this.requireContext(), binding.contentSection.toolbarContainer);
            return;
         }

         // Without a fragmentType from the arguments, even the owner gets no navigation.
         DashboardScreen screen = this.fragmentType;
         if (screen != null) {
            Ride currentRide = this.ride;
            if (currentRide != null) {
               LevelUtil.Companion companion = LevelUtil.Companion;
               FragmentActivity activity = this.requireActivity();
               LevelUtil.Companion.navigateToFragment(activity, RideSummaryFragment.Companion.newInstance(currentRide.getId(), screen, true), "com.privalio.component.phoneasgps.fragment.RideSummaryFragment", null, R.id.level_container);
            }
         }
      }
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }

      /**
       * Writes the ride id and the screen's toString under the keys onViewCreated reads.
       * fragmentType must be non-null, since toString is called on it.
       */
      public final RideDetailsFragment newInstance(int rideID, DashboardScreen fragmentType) {
         RideDetailsFragment fragment = new RideDetailsFragment();
         Bundle bundle = new Bundle();
         bundle.putInt("DETAILS_RIDE_ID", rideID);
         bundle.putString("FRAGMENT_TYPE", fragmentType.toString());
         fragment.setArguments(bundle);
         return fragment;
      }
   }
}
