/*
 * Shows one dealer's details for a bike and lets the user link the dealer, unlink it or open its
 * location on a map. A DealerLinkPresenter is created in onCreate, bound in onViewCreated and
 * detached in onDestroy, and it drives the screen through the BikeDealerView methods such as
 * showDealer, addBike, showBikeList and clearBikes. Those methods share the dealer field and the
 * flags on the data binding (dealerVisible, expanded, hasDealer, fixedDealer). The binding exists
 * only from onCreateView on, so each binding access is null-guarded. An embedded
 * DealerInfoFragment is placed in dealerInfoContainer by showDealerInfoFragment and removed by
 * clearBikes, both through the activity's fragment manager.
 */
package com.privalio.dealer.select.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.privalio.base.BaseFragment;
import com.privalio.binding.FragmentDealerDetailsBinding;
import com.privalio.component.history.cards.DealerInfoFragment;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.Dealer;
import com.privalio.ctkit.sdk.data.LatLong;
import com.privalio.bike.callbacks.BikeDealerView;
import com.privalio.bike.callbacks.DismissView;
import com.privalio.bike.callbacks.RetryView;
import com.privalio.dealer.select.presenter.DealerLinkPresenter;
import com.privalio.helpers.AppHelper;
import com.privalio.analytics.Analytics;
import com.privalio.analytics.EventType;
import com.privalio.level.LevelUtil;
import com.privalio.util.views.AnimationHelper;
import com.stella.stella.R;

import java.util.Arrays;
import java.util.Locale;

import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;

public final class DealerDetailsFragment extends BaseFragment<Object> implements BikeDealerView, DismissView, RetryView {
   /**
    * Single companion instance; its create() uses the no-argument constructor, so the dealer and
    * bike arrive later through updateDealer, showDealer and addBike.
    */
   public static final DealerDetailsFragment.Companion Companion = new DealerDetailsFragment.Companion(null);
   private AnimationHelper rowListener;
   /**
    * Current dealer: set by updateDealer and showDealer, cleared by onRetry and clearBikes, and
    * read by the map and link actions. Its city is rewritten in place on this same object.
    */
   private Dealer dealer;
   private Bike bike;
   /**
    * Null until onCreateView runs, which is why every use of it is guarded.
    */
   private FragmentDealerDetailsBinding binding;
   /**
    * Lives from onCreate to onDestroy, so it outlives any single view.
    */
   private DealerLinkPresenter presenter;

   /**
    * Does nothing without a dealer. It replaces whatever is in dealerInfoContainer with a new
    * DealerInfoFragment for this dealer. commitAllowingStateLoss lets the commit run even after
    * the activity has saved its state, where commit would throw. Mask 8 makes the fourth argument
    * take its default, so the null passed there is not used.
    */
   private final void showDealerInfoFragment() {
      Dealer currentDealer = this.dealer;
      if (currentDealer != null) {
         Analytics.INSTANCE.logEvent(EventType.PHONE_MAPS_OPENED, MapsKt.emptyMap());
         requireActivity().getSupportFragmentManager().beginTransaction()
               .replace(R.id.dealerInfoContainer,
                     DealerInfoFragment.DealerInfoCreator.newInstance$default(DealerInfoFragment.CREATOR, currentDealer, false, true, null, 8, null)).commitAllowingStateLoss();
      }

   }

   /**
    * No method in this class sets the flag back to false, so once fixed, the binding stays fixed
    * until it is recreated.
    */
   private final void showFixedDealer() {
      FragmentDealerDetailsBinding currentBinding = this.binding;
      if (currentBinding != null) {
         currentBinding.setFixedDealer(Boolean.TRUE);
      }

   }

   /**
    * Makes this fragment the callbacks of the binding and of its linkSection and dealerSection
    * includes, then shows the section expanded with the current dealer. Both onViewCreated and
    * updateDealer call it; before the view exists it does nothing.
    */
   private final void bindDealerView() {
      FragmentDealerDetailsBinding currentBinding = this.binding;
      if (currentBinding != null) {
         currentBinding.setCallbacks(this);
         currentBinding.linkSection.setCallbacks(this);
         currentBinding.dealerSection.setCallbacks(this);
         currentBinding.setDealerVisible(true);
         currentBinding.setExpanded(true);
         currentBinding.setDealer(this.dealer);
      }

   }

   /**
    * Stores the dealer, then normalizes its city in place: the city is lower-cased with the
    * device's default locale and its first letter capitalized, so "PARIS" becomes "Paris". A null
    * city becomes "". The fixed flag is set before the rebind.
    */
   public final void updateDealer(Dealer dealer) {
      this.dealer = dealer;
      String city;
      String formattedCity;
      if (dealer != null && (city = dealer.getCity()) != null) {
         Locale locale = Locale.getDefault();
         String lowerCity = city.toLowerCase(locale);
         formattedCity = StringsKt.capitalize(lowerCity);
      } else {
         formattedCity = null;
      }

      // A missing city, or one stored as the text "null", is shown as empty
      if (formattedCity != null && !Intrinsics.areEqual(formattedCity, "null")) {
         Dealer currentDealer = this.dealer;
         if (currentDealer != null) {
            currentDealer.setCity(formattedCity);
         }
      } else {
         Dealer currentDealer = this.dealer;
         if (currentDealer != null) {
            currentDealer.setCity("");
         }
      }

      // isFixed may return null; areEqual treats null the same as false, so only an explicit TRUE
      // counts as fixed.
      if (dealer != null ? Intrinsics.areEqual(dealer.isFixed(), Boolean.TRUE) : false) {
         this.showFixedDealer();
      }

      this.bindDealerView();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Created here rather than in onCreateView, so one presenter serves every view this fragment
      // creates.
      this.presenter = new DealerLinkPresenter();
      this.rowListener = new AnimationHelper();
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // attachToParent is false because the fragment manager attaches the returned root itself.
      FragmentDealerDetailsBinding inflated = FragmentDealerDetailsBinding.inflate(inflater, container, false);
      this.binding = inflated;
      if (inflated != null) {
         View root = inflated.getRoot();
         if (root != null) {
            // Arguments three to six are the defaults.
            LevelUtil.Companion.setLevel(root, this.requireActivity(), null, null, false, null);
         }
      }

      this.checkTroubleshooting();
      ViewDataBinding currentBinding = this.binding;
      View view;
      if (currentBinding != null) {
         view = currentBinding.getRoot();
      } else {
         view = null;
      }

      // Null only when the binding is null.
      return view;
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // Detaching here matches creation in onCreate; bindView may have run once per created view.
      DealerLinkPresenter currentPresenter = this.presenter;
      if (currentPresenter != null) {
         currentPresenter.detachView();
      }

   }

   @Override
   public void onError(Throwable error) {
      // Presenter errors are only printed; the screen does not change.
      error.printStackTrace();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // Logged each time a view is created, including recreation.
      Analytics.INSTANCE.logScreenView("location.dealerDetails");
      this.bindDealerView();
      DealerLinkPresenter currentPresenter = this.presenter;
      if (currentPresenter != null) {
         currentPresenter.bindView(this);
      }

   }

   /**
    * Replaces this screen with a fresh DealerSelectFragment in level_container, under the given
    * tag.
    */
   @Override
   public void dismiss() {
      LevelUtil.Companion levelUtil = LevelUtil.Companion;
      FragmentActivity activity = this.requireActivity();
      // Only the container is the default.
      LevelUtil.Companion.navigateToFragment(activity, DealerSelectFragment.Companion.newInstance(), "com.privalio.DealersMapFragment", 3, R.id.level_container);
   }

   /**
    * Both the unlink request and the clearing of the local dealer run inside runIfAllowed. The
    * binding still holds its dealer afterwards, because nothing here updates it.
    */
   @Override
   public void onRetry() {
      this.runIfAllowed(new Function0<Unit>() {
         @Override
         public Unit invoke() {
            DealerLinkPresenter currentPresenter = DealerDetailsFragment.this.presenter;
            if (currentPresenter != null) {
               currentPresenter.unlinkDealer();
            }

            DealerDetailsFragment.this.dealer = null;
            return Unit.INSTANCE;
         }
      });
   }

   /**
    * Logs the link event and collapses the section while keeping it visible. Without a binding,
    * nothing happens, and the event is not logged either.
    */
   @Override
   public void showBikeList() {
      FragmentDealerDetailsBinding currentBinding = this.binding;
      if (currentBinding != null) {
         Analytics.INSTANCE.logEvent(EventType.DEALER_LINKED, MapsKt.emptyMap());
         currentBinding.setDealerVisible(true);
         currentBinding.setExpanded(false);
      }

   }

   /**
    * There are three cases. If both the new and the stored dealer are null, the section is hidden
    * and the no-dealer screen is logged. If a new dealer is given, it is stored, embedded,
    * city-normalized and shown. If a null arrives while a dealer is already stored, nothing
    * changes.
    */
   @Override
   public void showDealer(Dealer newDealer) {
      if (newDealer == null && this.dealer == null) {
         FragmentDealerDetailsBinding currentBinding = this.binding;
         if (currentBinding != null) {
            currentBinding.setDealerVisible(false);
         }

         Analytics.INSTANCE.logScreenView("bike.withoutDealer");
      } else if (newDealer != null) {
         Analytics.INSTANCE.logScreenView("bike.withDealer");
         this.dealer = newDealer;
         // Must come after the field assignment, because showDealerInfoFragment reads the field
         // and not the parameter.
         this.showDealerInfoFragment();
         FragmentDealerDetailsBinding currentBinding = this.binding;
         if (currentBinding != null) {
            String formattedCity = null;
            String city = newDealer.getCity();
            if (city != null) {
               Locale locale = Locale.getDefault();
               String lowerCity = city.toLowerCase(locale);
               formattedCity = StringsKt.capitalize(lowerCity);
            }

            // A missing city, or one stored as the text "null", is shown as empty
            if (formattedCity != null && !Intrinsics.areEqual(formattedCity, "null")) {
               Dealer currentDealer = this.dealer;
               if (currentDealer != null) {
                  currentDealer.setCity(formattedCity);
               }
            } else {
               Dealer currentDealer = this.dealer;
               if (currentDealer != null) {
                  currentDealer.setCity("");
               }
            }

            currentBinding.setDealer(this.dealer);
            currentBinding.setHasDealer(true);
            currentBinding.setDealerVisible(true);
            // A fixed dealer is shown collapsed; any other dealer is shown expanded.
            currentBinding.setExpanded(!currentBinding.isFixedDealer());
         }
      }

   }

   /**
    * Toggles the expanded state, then reads it back to turn the arrow: 180 degrees when expanded,
    * 0 when collapsed.
    */
   @Override
   public void refresh() {
      FragmentDealerDetailsBinding currentBinding = this.binding;
      if (currentBinding != null) {
         currentBinding.setExpanded(!currentBinding.isExpanded());
         boolean expanded = currentBinding.isExpanded();
         currentBinding.dealerSection.expandArrow.setRotation(expanded ? 180.0F : 0.0F);
      }

   }

   /**
    * Takes one of two paths. With a binding that is not fixed and a dealer present, the dealer is
    * selected through the presenter and the section is hidden, inside runIfAllowed. Otherwise the
    * section is shown, and a dealer with a location opens a VIEW intent for a maps search on
    * "lat,lon", such as 41.3,2.1.
    */
   @Override
   public void hideBikeList() {
      FragmentDealerDetailsBinding currentBinding = this.binding;
      boolean canLink;
      if (currentBinding != null && !currentBinding.isFixedDealer() && this.dealer != null) {
         canLink = true;
      } else {
         canLink = false;
      }

      if (!canLink) {
         FragmentDealerDetailsBinding visibleBinding = this.binding;
         if (visibleBinding != null) {
            visibleBinding.setDealerVisible(true);
         }

         Dealer currentDealer = this.dealer;
         if (currentDealer != null) {
            LatLong location = currentDealer.getLocation();
            if (location != null) {
               StringBuilder builder = new StringBuilder();
               builder.append("https://www.google.com/maps/search/?api=1&query=");
               builder.append(location.getLat());
               builder.append(',');
               builder.append(location.getLon());
               String url = builder.toString();
               this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
            }
         }
      } else {
         this.runIfAllowed(new Function0<Unit>() {
            @Override
            public Unit invoke() {
               Dealer selectedDealer = DealerDetailsFragment.this.dealer;
               if (selectedDealer != null) {
                  DealerLinkPresenter currentPresenter = DealerDetailsFragment.this.presenter;
                  if (currentPresenter != null) {
                     currentPresenter.selectDealer(selectedDealer);
                  }
               }

               FragmentDealerDetailsBinding lambdaBinding = DealerDetailsFragment.this.binding;
               if (lambdaBinding != null) {
                  lambdaBinding.setDealerVisible(false);
               }

               return Unit.INSTANCE;
            }
         });
      }

   }

   /**
    * Returns the screen to its no-dealer state and removes the embedded info fragment from
    * dealerInfoContainer if one is there, undoing showDealerInfoFragment.
    */
   @Override
   public void clearBikes() {
      this.dealer = null;
      FragmentDealerDetailsBinding currentBinding = this.binding;
      if (currentBinding != null) {
         currentBinding.setDealer(null);
         currentBinding.setHasDealer(false);
         currentBinding.setExpanded(true);
      }

      FragmentManager supportFragmentManager = this.requireActivity().getSupportFragmentManager();
      Fragment fragment = supportFragmentManager.findFragmentById(R.id.dealerInfoContainer);
      if (fragment != null) {
         FragmentTransaction transaction = supportFragmentManager.beginTransaction().remove(fragment);
         if (transaction != null) {
            transaction.commitAllowingStateLoss();
         }
      }

   }

   /**
    * bike must not be null, because it is dereferenced before any guard. A bike the user does not
    * own forces fixed-dealer mode.
    */
   @Override
   public void addBike(Bike bike) {
      this.bike = bike;
      if (!bike.isOwner()) {
         this.showFixedDealer();
      }

      FragmentDealerDetailsBinding currentBinding = this.binding;
      if (currentBinding != null) {
         currentBinding.setBike(bike);
         String format = this.getString(R.string.link_with_dealer);
         // The bike's name is cut by AppHelper.truncate with a limit of 50 before it fills the
         // link_with_dealer format.
         Object[] args = new Object[]{AppHelper.INSTANCE.truncate(bike.getName(), 50)};
         String title = String.format(format, Arrays.copyOf(args, args.length));
         currentBinding.setLinkTitle(title);
      }

   }

   /**
    * The public constructor that takes a DefaultConstructorMarker only delegates to the private
    * one; the static Companion field uses it.
    */
   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public final DealerDetailsFragment create() {
         return new DealerDetailsFragment();
      }
   }
}
