/*
 * From the dealer card of a bike with no dealer, opens the dealer details and starts linking. It
 * taps a store's marker on the map with a real down and up touch, then presses the button on the
 * info card that opens. The details must then name that store, a tap on the card must write its id
 * to the bike on the backend, and a dealer passed in with its last flag set must hide the link
 * section.
 */
package com.privalio.dealer.select.ui;

import android.graphics.PointF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.privalio.activity.TwoBikeDashboard;
import com.privalio.binding.FragmentDealerDetailsBinding;
import com.privalio.binding.LayoutDealerInfoCardBinding;
import com.privalio.component.history.cards.DealerInfoFragment;
import com.privalio.ctkit.sdk.data.Dealer;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Job 35: the dealer card of a bike without a dealer, a dealer picked on the map, and linked. */
public class DealerLinkTest extends TwoBikeDashboard {

    @Test
    public void aDealerTappedOnTheMapIsLinkedToTheBike() {
        bikeTab("dealer35");
        tapOn("No dealer linked");
        FragmentDealerDetailsBinding details = DataBindingUtil.getBinding(shown(DealerDetailsFragment.class).requireView());
        details.linkSection.getRoot().performClick();
        idle();
        // a finger on the Amsterdam store's marker, then its card's button
        DealerSelectFragment map = shown(DealerSelectFragment.class);
        // The store's coordinates are projected to screen pixels so the touch lands on its marker
        // wherever the camera happens to be.
        PointF store = map.getMapboxMap().getProjection().toScreenLocation(new LatLng(52.3745, 4.8979));
        MapView view = first(map.requireView(), MapView.class);
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, store.x, store.y, 0));
        // The up event comes 50 ms after the down at the same coordinates, so the pair reads as a
        // tap rather than a drag.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, store.x, store.y, 0));
        idle();
        ((LayoutDealerInfoCardBinding) DataBindingUtil.getBinding(shown(DealerInfoFragment.class).requireView())).callButton.performClick();
        idle();
        // The binding is fetched again because the details fragment on screen now may be a new
        // instance.
        details = DataBindingUtil.getBinding(shown(DealerDetailsFragment.class).requireView());
        assertEquals("Stella Store Amsterdam", details.dealerNameText.getText().toString());
        details.dealerCard.performClick();
        idle();
        assertEquals(1, backend().bikes.getBike(cityBike).get("dealer_id").getAsInt());
        // a dealer the server marks fixed, handed over as the dealers' map does, is not the rider's to pick
        shown(DealerDetailsFragment.class).updateDealer(new Dealer(2, "Fixed store", "D1002", null, null, null, null, null, null, null, true));
        idle();
        assertEquals(View.GONE, details.linkSection.getRoot().getVisibility());
    }
}
