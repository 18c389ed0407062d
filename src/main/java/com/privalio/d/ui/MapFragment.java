/*
 * Shows a floating button that opens a card listing map types. Picking a type closes the card,
 * switches the style of the linked map fragment and marks the choice in the list adapter. The map
 * fragment arrives through Companion.create, and the view binding and adapter are created in
 * onCreateView and onViewCreated. Each call to revealMapTypeMenu flips the card between open and
 * closed, so the add button and a map type selection both toggle it.
 */
package com.privalio.d.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.base.BaseFragment;
import com.privalio.binding.FragmentMapSwitcherBinding;
import com.privalio.history.adapter.MapTypeAdapter;
import com.privalio.filter.view.MapTypeListener;
import com.stella.stella.R;

public final class MapFragment extends BaseFragment<Object> implements MapTypeListener {
    /**
     * Companion.create is the way to build this fragment with its map link.
     */
    public static final Companion Companion = new Companion();
    private FragmentMapSwitcherBinding binding;
    private MapTypeAdapter listener;
    private BaseMapFragment<?> mapFragment;

    public static final class Companion {
        private Companion() {
        }

        /**
         * The map link is kept in a field, not in the argument bundle, so a fragment that the
         * system recreates has no map, and onMapTypeSelected then changes no style.
         */
        public final MapFragment create(BaseMapFragment<?> baseMapFragment) {
            MapFragment mapFragment = new MapFragment();
            MapFragment.setMapFragment(mapFragment, baseMapFragment);
            mapFragment.setArguments(new Bundle());
            return mapFragment;
        }
    }

    // Opens or closes the map type card with a circular reveal from its top-right corner
    private final void revealMapTypeMenu() {
        FragmentMapSwitcherBinding fragmentMapSwitcherBinding = this.binding;
        if (fragmentMapSwitcherBinding != null) {
            // Visibility 0 is View.VISIBLE, and any other state counts as closed, so this call
            // opens the card.
            boolean opening = fragmentMapSwitcherBinding.card.getVisibility() != 0;
            // The diagonal is the distance from the top-right corner to the bottom-left one, so a
            // circle of that radius covers the card. For example, 300 by 400 gives 500. A card not
            // yet laid out has size 0, and so a radius of 0.
            float hypot = (float) Math.hypot((double) fragmentMapSwitcherBinding.card.getWidth(), (double) fragmentMapSwitcherBinding.card.getHeight());
            float startRadius = opening ? 0.0f : hypot;
            if (!opening) {
                hypot = 0.0f;
            }
            FrameLayout frameLayout = fragmentMapSwitcherBinding.card;
            // Centred on (width, 0), opening grows the radius from 0 to the diagonal, and closing
            // shrinks it from the diagonal to 0.
            Animator createCircularReveal = ViewAnimationUtils.createCircularReveal(frameLayout, frameLayout.getWidth(), 0, startRadius, hypot);
            createCircularReveal.setInterpolator(new AccelerateDecelerateInterpolator());
            createCircularReveal.setDuration(250);
            if (opening) {
                // The card is made visible before the animation starts so the reveal plays on a
                // shown view.
                fragmentMapSwitcherBinding.card.setVisibility(0);
                fragmentMapSwitcherBinding.addButton.setRippleColor(ContextCompat.getColor(requireContext(), R.color.selectMapTypeBgColor));
                fragmentMapSwitcherBinding.addButton.hide();
            } else {
                // When closing, the card is hidden only after the shrink ends so the animation can
                // be seen. Visibility 4 is View.INVISIBLE, which keeps the card's size for the
                // next reveal.
                createCircularReveal.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        fragmentMapSwitcherBinding.addButton.show();
                        fragmentMapSwitcherBinding.card.setVisibility(4);
                    }
                });
            }
            createCircularReveal.start();
        }
    }

    public static final void setMapFragment(MapFragment mapFragment2, BaseMapFragment<?> baseMapFragment) {
        mapFragment2.mapFragment = baseMapFragment;
    }

    private static final void onAddButtonClick(MapFragment mapFragment2, View view) {
        // A click opens the card while it is closed and closes it while it is open.
        mapFragment2.revealMapTypeMenu();
    }

    @Override
    public void onMapTypeSelected(String mapType) {
        // Since the card is open when a type is picked, this toggle closes it.
        revealMapTypeMenu();
        BaseMapFragment<?> baseMapFragment = this.mapFragment;
        if (baseMapFragment != null) {
            // mapType must equal one of these resource strings to get its own style.
            if (getString(R.string.map_type_satellite).equals(mapType)) {
                baseMapFragment.setStyle(R.string.mapbox_style_satellite, true);
            } else if (getString(R.string.map_type_hybrid).equals(mapType)) {
                baseMapFragment.setStyle(R.string.mapbox_style_satellite_streets, true);
            } else if (getString(R.string.map_type_road_map).equals(mapType)) {
                // The road map is the default street style; unknown types get the same style.
                baseMapFragment.setStyle(R.string.mapbox_street_style, true);
            } else {
                baseMapFragment.setStyle(R.string.mapbox_street_style, true);
            }
        }
        MapTypeAdapter mapTypeAdapter = this.listener;
        if (mapTypeAdapter != null) {
            // Marks the selection in the list after the style change.
            mapTypeAdapter.selectMapType(mapType);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The root is not attached here; the fragment returns it and the framework attaches it.
        FragmentMapSwitcherBinding inflate = FragmentMapSwitcherBinding.inflate(layoutInflater, viewGroup, false);
        this.binding = inflate;
        if (inflate != null) {
            return inflate.getRoot();
        }
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Context requireContext = requireContext();
        // The adapter reports selections back through this fragment's MapTypeListener, and it is
        // kept in listener so onMapTypeSelected can mark the choice.
        MapTypeAdapter mapTypeAdapter = new MapTypeAdapter(requireContext, this);
        this.listener = mapTypeAdapter;
        FragmentMapSwitcherBinding fragmentMapSwitcherBinding = this.binding;
        if (fragmentMapSwitcherBinding != null) {
            RecyclerView recyclerView = fragmentMapSwitcherBinding.recyclerView;
            recyclerView.setAdapter(mapTypeAdapter);
            recyclerView.setHasFixedSize(true);
            Context context = recyclerView.getContext();
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            fragmentMapSwitcherBinding.addButton.setOnClickListener(clickedView -> onAddButtonClick(this, clickedView));
        }
        super.onViewCreated(view, bundle);
    }
}
