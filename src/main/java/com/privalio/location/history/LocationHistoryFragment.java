/*
 * A map screen for a bike's location history, with overlay layers for the bike, its range,
 * dealers, geofences and recorded locations, and floating cards in floatrContainer. A
 * FilterPresenter is attached in onViewCreated and detached in onDestroy; it delivers data through
 * the FilterView methods, and each show method stores its list and replaces the matching layer's
 * items. When the map style is ready, onStyleReady requests the first card and then wires the
 * layer callbacks, whose handlers look items up in the stored lists, move the camera and open
 * cards. Cards go through showCardOnce, and a back stack listener on the activity toggles map
 * gestures and the empty container as cards change.
 */
package com.privalio.location.history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.preference.PreferenceManager;

import com.privalio.ExtensionsKt;
import com.privalio.analytics.Analytics;
import com.privalio.base.BaseFragment;
import com.privalio.binding.FragmentLocationHistoryBinding;
import com.privalio.component.history.cards.ActionMessageFragment;
import com.privalio.component.history.cards.DealerInfoFragment;
import com.privalio.component.history.cards.LocationWelcomeFragment;
import com.privalio.component.history.cards.PromptFragment;
import com.privalio.component.history.cards.TripSelectionFragment;
import com.privalio.core.AppReducer;
import com.privalio.core.AppState;
import com.privalio.actions.HistoryOpenedEvent;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.Dealer;
import com.privalio.ctkit.sdk.data.Geofence;
import com.privalio.ctkit.sdk.data.LatLong;
import com.privalio.ctkit.sdk.data.Location;
import com.privalio.history.filter.FilterType;
import com.privalio.filter.presenter.FilterPresenter;
import com.privalio.filter.view.FilterView;
import com.privalio.d.ui.BaseMapFragment;
import com.privalio.d.ui.map.BaseMapOverlay;
import com.privalio.d.ui.map.BikeInfoWindowLayer;
import com.privalio.d.ui.map.BikeLocationLayer;
import com.privalio.d.ui.map.DealerLayer;
import com.privalio.d.ui.map.GeofenceMapLayer;
import com.privalio.d.ui.map.LocationLayer;
import com.privalio.d.ui.map.RangePolygonOverlay;
import com.privalio.location.range.RangeModel;
import com.privalio.level.LevelUtil;
import com.privalio.util.views.AnimationHelper;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.UiSettings;
import com.stella.stella.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LocationHistoryFragment extends BaseMapFragment<Object> implements FilterView, FragmentManager.OnBackStackChangedListener {

    public static final Companion Companion = new Companion(null);

    /**
     * Null until onCreateView inflates it, and every use below checks for null first.
     */
    private FragmentLocationHistoryBinding binding;
   /**
    * Created and attached in onViewCreated and detached in onDestroy; showInitialCard uses it to
    * apply the dealer filter.
    */
   private FilterPresenter overlayManager;
  
   private Bike bike;
   /**
    * The latest dealers and geofences from the presenter, kept so that selection callbacks can map
    * a tapped id back to an item; they start empty, so a lookup before any data arrives finds
    * nothing.
    */
   private List<Dealer> dealers;
   private List<Geofence> geofences;
   /**
    * The day being shown; it starts as the current time, and updateMapLayers redraws the bike's
    * last location only when this date is not before today.
    */
   private Date date;
  
  /**
   * Read from the HIGHLIGHT_DEALER argument in onCreateView; when it is set, the first card is the
   * dealer filter and showContent opens the bike's dealer instead of zooming.
   */
  private boolean highlightDealer;
 
    /**
     * Recorded locations from showRoutes, searched by id when a location on the map is selected.
     */
    private List<Location> locations;

    public LocationHistoryFragment() {
       locations = CollectionsKt.emptyList();
        // The bike is assigned only here, so it is a snapshot of the store at construction; a null
        // bike skips every path below that needs its last location.
        bike = ((AppState) AppReducer.getStore().getState()).getBikeState().getBike();
        dealers = CollectionsKt.emptyList();
        geofences = CollectionsKt.emptyList();
      date = new Date();
    }
    
    
    @Override
   public void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
        // Registered on the activity's manager, where the cards in floatrContainer are placed, so
        // card changes reach onBackStackChanged; onDestroy removes it again.
        requireActivity().getSupportFragmentManager().addOnBackStackChangedListener(this);
        AppReducer.getStore().dispatch(new HistoryOpenedEvent());
    }

   @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLocationHistoryBinding.inflate(inflater, container, false);
       Bundle arguments = getArguments();
        // Level 3 is passed to setLevel only when the arguments hold FROM_TS as true; otherwise
        // the level is null.
        Integer troubleshootingLevel = (arguments != null && arguments.getBoolean("FROM_TS")) ? Integer.valueOf(3) : null;
        Bundle arguments2 = getArguments();
        // A missing arguments bundle or a missing key leaves highlightDealer false.
        this.highlightDealer = arguments2 != null && arguments2.getBoolean("HIGHLIGHT_DEALER", false);
        checkTroubleshooting();
        ViewDataBinding viewDataBinding = this.binding;
        if (viewDataBinding != null) {
            final View root = viewDataBinding.getRoot();
            if (root != null) {

                final class PopHistoryCallback extends Lambda<Unit> implements Function0<Unit> {
                    PopHistoryCallback() {
                        super(0);
                    }

                    @Override
                    public Unit invoke() {
                        handle();
                        return Unit.INSTANCE;
                    }

                    public final void handle() {
                        // Flag 1 is POP_BACK_STACK_INCLUSIVE, so the entry named by this tag is
                        // popped together with every entry above it.
                        LocationHistoryFragment.this.requireActivity().getSupportFragmentManager().popBackStack("com.privalio.component.history.fragment", 1);
                    }
                }
                // The title id and the offset keep their defaults (null and false); the level and
                // callback are passed through as given.
                LevelUtil.Companion.setLevel(root, requireActivity(), null, troubleshootingLevel, false, new PopHistoryCallback());
            }
        }
        final ViewDataBinding viewDataBinding2 = this.binding;
        if (viewDataBinding2 != null) {
            return viewDataBinding2.getRoot();
        }
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with onCreate and onViewCreated: the back stack listener added there is removed
        // here, and the presenter attached there is detached.
        requireActivity().getSupportFragmentManager().removeOnBackStackChangedListener(this);

        FilterPresenter filterpresenter = this.overlayManager;
        if (filterpresenter != null) {
            filterpresenter.detachView();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
       Analytics.INSTANCE.logScreenView("location.history");
       // A new presenter is created each time the view is created, and it is attached before the
       // map view is handed to the base class.
       this.overlayManager = new FilterPresenter();
        FilterPresenter filterpresenter = this.overlayManager;
        if (filterpresenter != null) {
            filterpresenter.attachFilterView(this);
        }
        final FragmentLocationHistoryBinding fragmentLocationHistoryBinding = this.binding;
        if (fragmentLocationHistoryBinding != null) {
            // Exposes this fragment to the layout's data binding as its location variable.
            fragmentLocationHistoryBinding.setLocation(this);
        }
       FragmentLocationHistoryBinding fragmentLocationHistoryBinding2 = this.binding;
        super.setMapView(fragmentLocationHistoryBinding2 != null ? fragmentLocationHistoryBinding2.mapView : null);
        // The map fragment goes into mapSwitcherContainer; cards and layer callbacks are set up
        // later, in onStyleReady.
        super.addMapFragment(R.id.mapSwitcherContainer);
    }

    @Override
    public void setLoading(boolean loading) {
        FragmentLocationHistoryBinding fragmentLocationHistoryBinding = this.binding;
        if (fragmentLocationHistoryBinding != null) {
            // The loading state drives the binding's flagEnabled variable directly.
            fragmentLocationHistoryBinding.setFlagEnabled(loading);
        }
    }

   
    /**
     * Redraws the bike layers. It clears both the circle and line overlays, expands the info
     * window only when highlighted and selected are both true, and draws the bike's last location
     * again only for a date of today or later. For example, showDate with today passes (false,
     * true): the window stays collapsed and the bike is redrawn. A past date passes (true, false)
     * and leaves both overlays empty.
     */
    private final void updateMapLayers(boolean highlighted, boolean selected) {
        BaseMapOverlay circleComponent = getCircleComponent();
        if (circleComponent != null) {
            circleComponent.clear();
        }
        BaseMapOverlay lineComponent = getLineComponent();
        if (lineComponent != null) {
            lineComponent.clear();
        }
        BikeInfoWindowLayer circleComponent2 = getCircleComponent();
        if (circleComponent2 != null) {
            circleComponent2.setExpanded(highlighted && selected);
        }
        if (ExtensionsKt.isNotBeforeToday(this.date)) {
            Bike bike = this.bike;
            Location lastLocation = bike != null ? bike.getLastLocation() : null;
            if (lastLocation != null) {
                BikeInfoWindowLayer circleComponent3 = getCircleComponent();
                if (circleComponent3 != null) {
                    circleComponent3.update(lastLocation);
                }
            }
        }
    }

    /**
     * True only when the last location has a date earlier than today; a missing bike, location or
     * date gives false, so the trip selection card is still offered.
     */
    private boolean isBikeLocationStale() {
        Bike bike = this.bike;
        Location lastLocation = bike != null ? bike.getLastLocation() : null;
        Date locationDate = lastLocation != null ? lastLocation.getDate() : null;
        return locationDate != null && !ExtensionsKt.isNotBeforeToday(locationDate);
    }

    /**
     * Moves the camera to the dealer at zoom 12 when it has coordinates, then toggles the dealer
     * card. If a DealerInfoFragment already fills floatrContainer, it clears the dealer selection
     * and pops that card; otherwise it opens a new card for this dealer.
     */
    private final void showDealerDetails(Dealer dealer) {
        LatLong location = dealer.getLocation();
        if (location != null) {
           LatLng latLng = new LatLng(location.getLat(), location.getLon());
            final MapboxMap mapboxMap = getMapboxMap();
            if (mapboxMap != null) {
                mapboxMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 12.0));
            }
        }
        if (requireActivity().getSupportFragmentManager().findFragmentById(R.id.floatrContainer) instanceof DealerInfoFragment) {
            DealerLayer polygonComponent = getPolygonComponent();
            if (polygonComponent != null) {
                polygonComponent.clearSelection();
            }
            requireActivity().getSupportFragmentManager().popBackStack();
            return;
        }
        final DealerInfoFragment.DealerInfoCreator companion = DealerInfoFragment.CREATOR;
        // Mask 8 leaves the fourth parameter at its default; the dealer and the two true flags are
        // passed as given.
        showCardOnce(DealerInfoFragment.DealerInfoCreator.newInstance$default(companion, dealer, true, true, null, 8, null), "com.privalio.component.history.cards");
    }

    /**
     * Picks the first card once the map style is ready. It centers on the bike and redraws the
     * bike layers for the current date. It then applies the dealer filter, or shows the welcome
     * card while the hasSeenLocationWelcomePages preference is false, or else shows the trip
     * selection card unless the bike's location is from an earlier day.
     */
    private final void showInitialCard() {
        showError();
        updateMapLayers(!ExtensionsKt.isNotBeforeToday(this.date), ExtensionsKt.isNotBeforeToday(this.date));
        if (this.highlightDealer) {
            final FilterPresenter filterpresenter = this.overlayManager;
            if (filterpresenter != null) {
                // Mask 6 keeps the presenter's defaults for the second and third parameters, so
                // only the DEALER filter list is passed.
                FilterPresenter.applyFilters$default(filterpresenter, CollectionsKt.arrayListOf(new FilterType[] { FilterType.DEALER }), 0, null, 6, null);
            }
        } else {
            final BaseFragment fragment;
            if (!PreferenceManager.getDefaultSharedPreferences(requireContext()).getBoolean("hasSeenLocationWelcomePages", false) && !Intrinsics.areEqual("brandalpha", "brandbeta")) {
                fragment = LocationWelcomeFragment.Companion.newInstance();
            } else {
                // A bike location from an earlier day needs no trip selection card
                if (isBikeLocationStale()) {
                    return;
                }
                fragment = TripSelectionFragment.companion.newInstance();
            }
            // The card tag lets later popBackStack calls with the same tag remove this card.
            showCardOnce(fragment, "com.privalio.component.history.cards");
        }
       
    }

    /**
     * Connects map layer events to this fragment. It is called from onStyleReady after the first
     * card, and each layer is wired only when its getter returns non-null.
     */
    private final void setupCallbacks() {
       final RangePolygonOverlay iconComponent = getIconComponent();
        if (iconComponent != null) {
            final class BoundsCallback extends Lambda<Unit> implements Function0<Unit> {
                BoundsCallback() {
                    super(0);
                }

                @Override
                public Unit invoke() {
                    handle();
                    return Unit.INSTANCE;
                }

               
                public final void handle() {
                    // When the range overlay invokes its bounds callback, showContent runs, which
                    // either opens the bike's dealer or fits the camera.
                    LocationHistoryFragment.this.showContent();
                }
             
            }
            iconComponent.setBoundsCallback(new BoundsCallback());
        }
        final DealerLayer polygonComponent = getPolygonComponent();
        if (polygonComponent != null) {
            final class DealerSelectListener extends Lambda<Unit> implements Function1<Integer, Unit> {
                DealerSelectListener() {
                    super(1);
                }

                @Override
                public Unit invoke(Integer id) {
                    handle(id);
                    return Unit.INSTANCE;
                }

              
                /**
                 * Takes the first dealer whose id equals the selected id; a null or unknown id
                 * matches nothing and no card opens. For example, id 7 with dealers 3 and 7 opens
                 * the card for dealer 7.
                 */
                public final void handle(Integer id) {
                    final Iterable<Dealer> dealers2 = LocationHistoryFragment.this.dealers;
                    final List<Dealer> matching = new ArrayList<>();
                    for (final Dealer dealer : dealers2) {
                        final boolean matches = id != null && dealer.getId() == id;
                        if (matches) {
                            matching.add(dealer);
                        }
                    }
                    final Dealer dealer2 = CollectionsKt.getOrNull(matching, 0);
                    if (dealer2 != null) {
                       LocationHistoryFragment.this.showDealerDetails(dealer2);
                    }
                }
            }
            polygonComponent.setSelectionCallback(new DealerSelectListener());
        }
        final GeofenceMapLayer locationComponent = getLocationComponent();
        if (locationComponent != null) {
            final class GeofenceSelectListener extends Lambda<Unit> implements Function1<Integer, Unit> {
                GeofenceSelectListener() {
                    super(1);
                }

                @Override
                public Unit invoke(Integer id) {
                    handle(id);
                    return Unit.INSTANCE;
                }

                /**
                 * Ignores a null id. Otherwise it builds a message card that names the selected
                 * geofence, with an R.string.view button whose action opens that geofence's
                 * overview.
                 */
                public final void handle(Integer id) {
                		if (id != null) {
                    // An open message card is popped first, inclusive of the entry tagged with the
                    // card tag, because showCardOnce skips a card whose class is already added.
                    if (LocationHistoryFragment.this.requireActivity().getSupportFragmentManager().findFragmentById(R.id.floatrContainer) instanceof ActionMessageFragment) {
                        LocationHistoryFragment.this.requireActivity().getSupportFragmentManager().popBackStack("com.privalio.component.history.cards", 1);
                    }
                    final Iterable<Geofence> geofences2 = LocationHistoryFragment.this.geofences;
                    final List<Geofence> matching = new ArrayList<>();
                    for (final Geofence next : geofences2) {
                        if (id == next.getId()) {
                            matching.add(next);
                        }
                    }
                    Geofence element = CollectionsKt.getOrNull(matching, 0);
                    String name;
                    if (element != null) {
                        name = element.getName();
                    }
                    else {
                        name = null;
                    }
                    // An unknown id leaves the name empty, so the formatted message is still
                    // built, with an empty name.
                    if (name == null) {
                        name = "";
                    }
                    final String string = getString(R.string.view);
                    final String template = getString(R.string.geofence_name_micro_floatr);
                    final Object[] format = { name };
                    name = String.format(template, Arrays.copyOf(format, format.length));
                    final ActionMessageFragment.Companion companion = ActionMessageFragment.companion;
                    final String s = name;
                    final String s2 = string;
                    final Integer id2 = id;
                  
                    // The id is carried into GeofenceMapAction, which uses it when the card's
                    // button is tapped.
                    final ActionMessageFragment newInstance = companion.newInstance(s, s2, new GeofenceMapAction(LocationHistoryFragment.this, id2));
                    final String s3 = "com.privalio.component.history.cards";
                    showCardOnce(newInstance, s3);
                }
              }
            }
            locationComponent.setSelectionCallback(new GeofenceSelectListener());
        }
        final LocationLayer clusterComponent = getClusterComponent();
        if (clusterComponent != null) {
            final class LocationSelectListener extends Lambda<Unit> implements Function1<String, Unit> {
                LocationSelectListener() {
                    super(1);
                }

                @Override
                public Unit invoke(String token) {
                    handle(token);
                    return Unit.INSTANCE;
                }

                /**
                 * Handles a tapped recorded location by its id token: it collapses the bike info
                 * window, selects the location on the layer and recenters the camera on it over
                 * 400 ms.
                 */
                public final void handle(String token) {
                   
                   Object obj = null;
                    Bike bike = LocationHistoryFragment.this.bike;
                    Location lastLocation;
                    // Selecting the bike's own last location changes nothing
                    if (Intrinsics.areEqual(token, (bike == null || (lastLocation = bike.getLastLocation()) == null) ? null : lastLocation.getId())) {
                        // When the bike has no last location, the token is compared against null,
                        // so a null token also returns here.
                        return;
                    }
                    // Passing (true, false) keeps the info window collapsed and clears the bike
                    // overlays before the new selection is shown.
                    LocationHistoryFragment.this.updateMapLayers(true, false);
                    LocationLayer layer = getClusterComponent();
                    if (layer != null) {
                        layer.selectLocation(token);
                    }
                    // Finds the first location whose id equals the token; if none matches, obj
                    // stays null and the camera does not move.
                    Iterator<Location> iterator = LocationHistoryFragment.this.locations.iterator();
                    while (true) {
                        if (iterator.hasNext()) {
                          Location next = iterator.next();
                          if (Intrinsics.areEqual(next.getId(), token)) {
                               obj = next;
                               break;
                           } else {
                               continue;
                           }
                        } else {
                           break;
                        }
                    }
                    Location location = (Location) obj;
                    if (location != null) {
                  
                       LatLng latLng = new LatLng(location.getLat(), location.getLon());
                        MapboxMap mapboxMap = LocationHistoryFragment.this.getMapboxMap();
                        if (mapboxMap != null) {
                            mapboxMap.animateCamera(CameraUpdateFactory.newLatLng(latLng), 400);
                        }
                        
                      
                    }
                }
                
            }
            clusterComponent.setSelectionCallback(new LocationSelectListener());
        }
        final LocationLayer clusterComponent2 = getClusterComponent();
        if (clusterComponent2 != null) {
            final class RefreshListener extends Lambda<Unit> implements Function0<Unit> {
                RefreshListener() {
                    super(0);
                }

                @Override
                public Unit invoke() {
                    handle();
                    return Unit.INSTANCE;
                }

               
                public final void handle() {
                    // Reads the date field at refresh time, so a date set later through showDate
                    // applies to the next refresh.
                    LocationHistoryFragment.this.updateMapLayers(!ExtensionsKt.isNotBeforeToday(date), ExtensionsKt.isNotBeforeToday(date));
                  
                }
              
            }
            clusterComponent2.setOnRefreshListener(new RefreshListener());
        }
    }

    /**
     * Ties map interaction to card state. When visible is true, gestures are enabled and
     * emptyContainer is VISIBLE (0); otherwise gestures are off and the container is GONE (8).
     * Without a binding, only the gesture part runs.
     */
    private final void setMapLayerVisible(boolean visible) {
        MapboxMap mapboxMap = getMapboxMap();
        if (mapboxMap != null) {
           UiSettings uiSettings = mapboxMap.getUiSettings();
            if (uiSettings != null) {
                uiSettings.setAllGesturesEnabled(visible);
            }
        }
        FragmentLocationHistoryBinding fragmentLocationHistoryBinding = this.binding;
        FrameLayout frameLayout = fragmentLocationHistoryBinding != null ? fragmentLocationHistoryBinding.emptyContainer : null;
        if (frameLayout == null) {
            return;
        }
        frameLayout.setVisibility(visible ? 0 : 8);
    }

    
   
    @Override
    public void clearFilterList() {
        // Delegates entirely to detachComponents from the base class.
        detachComponents();
    }

    @Override
    public void showContent() {
        // With highlightDealer set, the dealer whose id equals the bike's dealerId is opened
        // instead of zooming; if the bike, its dealerId or a matching dealer is missing, it falls
        // through to the zoom.
        if (this.highlightDealer) {
            final Iterator<Dealer> iterator = this.dealers.iterator();
            Dealer next = null;
            // Look for the dealer of the bike
            while (iterator.hasNext()) {
                final Dealer dealer = iterator.next();
                final Bike bike = this.bike;
                if (bike != null) {
                    final int id = dealer.getId();
                    final Integer dealerId = bike.getDealerId();
                    if (dealerId != null && id == dealerId) {
                        next = dealer;
                        break;
                    }
                }
            }
            final Dealer dealer2 = next;
            if (dealer2 != null) {
                this.showDealerDetails(dealer2);
                return;
            }
        }
        // Fits the camera to the circle overlay only, with 80 and 30.0 passed as given.
        zoomToFit(true, 80, 30.0, CollectionsKt.arrayListOf(new BaseMapOverlay[] { getCircleComponent() }));
    }

    
  
    @Override
    public void showDate(Date date) {
        // The date is stored before the redraw, so the refresh listener and later redraws use the
        // same date.
        this.date = date;
        this.updateMapLayers(!ExtensionsKt.isNotBeforeToday(date), ExtensionsKt.isNotBeforeToday(this.date));
    }

    

    @Override
    public void showDealers(List<Dealer> dealers) {
        // The list is stored before the layer is refreshed, so dealer taps are looked up in the
        // same items the layer shows.
        this.dealers = dealers;
        final DealerLayer dealerLayer = this.getPolygonComponent();
        if (dealerLayer != null) {
            dealerLayer.replaceItems(dealers);
        }
    }

    @Override
    public void showError() {
        // Centers the bike location overlay on the bike's last location and does nothing when
        // there is none; showInitialCard calls it for this centering.
        Location lastLocation;
        final Bike bike = this.bike;
        if (bike != null) {
            lastLocation = bike.getLastLocation();
        }
        else {
            lastLocation = null;
        }
        if (lastLocation != null) {
            final BikeLocationLayer lineComponent = this.getLineComponent();
            if (lineComponent != null) {
                lineComponent.centerOn(lastLocation);
            }
        }
    }

    @Override
    public void showGeofences(List<Geofence> geofences) {
        // Stored for the geofence selection callback, which looks tapped ids up in this list.
        this.geofences = geofences;
       final GeofenceMapLayer locationComponent = this.getLocationComponent();
        if (locationComponent != null) {
            locationComponent.replaceItems(geofences);
        }
    }

    @Override
    public void onBackStackChanged() {
        super.onBackStackChanged();
        // isAdded guards requireActivity, which throws when the fragment has no activity.
        if (this.isAdded()) {
            final Fragment currentCard = this.requireActivity().getSupportFragmentManager().findFragmentById(R.id.floatrContainer);
            // The map stays interactive while a prompt card, a message card or no card is shown;
            // any other card, such as trip selection or dealer info, turns gestures off and hides
            // emptyContainer.
            this.setMapLayerVisible(currentCard instanceof PromptFragment || currentCard instanceof ActionMessageFragment || currentCard == null);
            // An empty container means every card was popped, so the dealer highlight is cleared
            // along with them.
            if (currentCard == null) {
                final DealerLayer dealerLayer = this.getPolygonComponent();
                if (dealerLayer != null) {
                    dealerLayer.clearSelection();
                }
            }
        }
    }

    @Override
    public void onStyleReady() {
        // The first card is requested before the layer callbacks are wired.
        this.showInitialCard();
        this.setupCallbacks();
    }

    @Override
    public void showMultipleFilters() {
        PromptFragment.Companion companion = PromptFragment.companion;
        showCardOnce(companion.newInstance(), "com.privalio.component.history.cards");
    }

    @Override
    public void showRange(int range) {
        final Bike bike = this.bike;
        Location lastLocation = bike != null ? bike.getLastLocation() : null;
        if (lastLocation != null) {
            final RangePolygonOverlay iconComponent = this.getIconComponent();
            if (iconComponent != null) {
                final class NoRangeCallback extends Lambda<Unit> implements Function0<Unit> {
                    NoRangeCallback() {
                        super(0);
                    }

                    @Override
                    public Unit invoke() {
                        handle();
                        return Unit.INSTANCE;
                    }

                    

                    public final void handle() {
                        LocationHistoryFragment.this.showSingleFilter(FilterType.RANGE);
                    }
              
                }
                iconComponent.update(new RangeModel(lastLocation, range * 1000, new NoRangeCallback()));
            }
        }
    }

    @Override
    public void showRoutes(List<Location> locations) {
        // Stored for the location selection callback, which searches it by id.
        this.locations = locations;
        final LocationLayer clusterComponent = this.getClusterComponent();
        if (clusterComponent != null) {
            clusterComponent.replaceItems(locations);
        }
    }

    /**
     * Adds the card to floatrContainer under the given tag, unless an added fragment of the same
     * class is already in the activity's manager; tags are not compared. For example, hideLoading
     * does nothing while a TripSelectionFragment is shown, and nothing at all happens while this
     * fragment is not added.
     */
    public void showCardOnce(Fragment fragment, String tag) {
        if (this.isAdded()) {
            final List<Fragment> fragments = this.requireActivity().getSupportFragmentManager().getFragments();
            // Only show the card when no fragment of the same class is added yet
            boolean notShown = true;
            final Iterator<Fragment> iterator = fragments.iterator();
            while (iterator.hasNext()) {
                final Fragment next = iterator.next();
                if (next.isAdded() && Intrinsics.areEqual(next.getClass(), fragment.getClass())) {
                    notShown = false;
                    break;
                }
            }
            if (notShown) {
               final AnimationHelper animationHelper = new AnimationHelper();
                final FragmentActivity requireActivity = this.requireActivity();
                animationHelper.replaceFloatingFragment(requireActivity, R.id.floatrContainer, fragment, tag);
            }
        }
    }

    @Override
    public void showSingleFilter(FilterType singleFilter) {
        final String message;
        switch (singleFilter) {
            case ROUTE: {
                final String string = this.getString(R.string.no_route_found);
                final Object[] format = new Object[1];
                final Bike bike = this.bike;
                String name;
                if (bike != null) {
                    name = bike.getName();
                }
                else {
                    name = null;
                }
                if (name == null) {
                    name = "";
                }
                format[0] = name;
                message = String.format(string, Arrays.copyOf(format, format.length));
                break;
            }
            case DEALER: {
                message = this.getString(R.string.no_dealer_found);
                break;
            }
            case RANGE: {
                message = this.getString(R.string.no_range);
                break;
            }
            case GEOFENCE: {
                message = this.getString(R.string.no_geofence_found);
                break;
            }
            default: {
                // Reached only by a FilterType constant outside these four cases; a null filter
                // throws NullPointerException at the switch instead.
                throw new NoWhenBranchMatchedException();
            }
        }
        final ActionMessageFragment.Companion companion = ActionMessageFragment.companion;
        final String string = this.getString(R.string.filter);

        final class TripSelectionAction extends Lambda<Unit> implements Function0<Unit> {
            TripSelectionAction() {
                super(0);
            }

            @Override
            public Unit invoke() {
                handle();
                return Unit.INSTANCE;
            }

            /**
             * Replaces the card directly, without the class check that showCardOnce applies.
             */
            public final void handle() {
                final AnimationHelper animationHelper = new AnimationHelper();
                final FragmentActivity requireActivity = LocationHistoryFragment.this.requireActivity();
                animationHelper.replaceFloatingFragment(requireActivity, R.id.floatrContainer, TripSelectionFragment.companion.newInstance(), "com.privalio.component.history.cards");
            }
           
        }
        final ActionMessageFragment newInstance = companion.newInstance(message, string, new TripSelectionAction());
        final String cardTag = "com.privalio.component.history.cards";
       showCardOnce(newInstance, cardTag);
    }

    @Override
    public void hideLoading() {
        // When loading finishes, the trip selection card is requested, subject to the class check
        // in showCardOnce.
        final TripSelectionFragment.Companion companion = TripSelectionFragment.companion;
        final TripSelectionFragment newInstance = companion.newInstance();
        final String cardTag = "com.privalio.component.history.cards";
        showCardOnce(newInstance, cardTag);
    }

    public static final class Companion
    {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Fills in defaults by bit: bit 1 sets fromTroubleshooting to false and bit 2 sets
         * highlightDealer to false. For example, mask 2 with (true, true) yields newInstance(true,
         * false). The marker is ignored.
         */
        public static LocationHistoryFragment newInstance$default(Companion companion, boolean fromTroubleshooting, boolean highlightDealer, int mask, Object marker) {
            return companion.newInstance((mask & 1) != 0 ? false : fromTroubleshooting, (mask & 2) != 0 ? false : highlightDealer);
        }

        /**
         * Stores both flags in the arguments bundle under FROM_TS and HIGHLIGHT_DEALER, which
         * onCreateView reads back.
         */
        public final LocationHistoryFragment newInstance(boolean fromTroubleshooting, boolean highlightDealer) {
            final LocationHistoryFragment locationHistoryFragment = new LocationHistoryFragment();
            final Bundle arguments = new Bundle();
            arguments.putBoolean("FROM_TS", fromTroubleshooting);
            arguments.putBoolean("HIGHLIGHT_DEALER", highlightDealer);
            locationHistoryFragment.setArguments(arguments);
            return locationHistoryFragment;
        }
    }
}
