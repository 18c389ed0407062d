/*
 * Records the measured height of the bike list container into BikeListFragment after the first
 * global layout. It then unregisters itself, so it runs once.
 */
package com.privalio.bikes.fragment;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.privalio.binding.FragmentBikeSwitchBinding;

public final class BikeListLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final FragmentBikeSwitchBinding binding;
    final BikeListFragment fragment;

    BikeListLayoutListener(FragmentBikeSwitchBinding fragmentBikeSwitchBinding, BikeListFragment bikeListFragment) {
        this.binding = fragmentBikeSwitchBinding;
        this.fragment = bikeListFragment;
    }

    @Override
    public void onGlobalLayout() {
        ViewTreeObserver viewTreeObserver = binding.getRoot().getViewTreeObserver();
        if (viewTreeObserver != null) {
            // Removing the listener inside the callback keeps later layouts from overwriting the
            // height.
            viewTreeObserver.removeOnGlobalLayoutListener(this);
        }
        ViewGroup viewGroup = binding.containerLayout;
        // The measured height is valid here because layout has already finished.
        BikeListFragment.setRecyclerHeight(fragment, viewGroup.getMeasuredHeight());
    }
}
