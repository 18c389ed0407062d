/*
 * Shows the user's geofences as a list card with a loading shimmer and an empty state. The
 * fragment owns one ArrayList, the adapter is built on it in onCreate, and onGeofencesLoaded
 * refills that same list and notifies the adapter. The presenter is bound on resume and answers
 * through onGeofencesLoaded, onComplete for the empty case, or onFailure, and each of these ends
 * loading. hideProgress, onLoadingDone and onItemSelected open geofence edit or overview screens
 * in the level container.
 */
package com.privalio.dashboard.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.transition.TransitionInflater;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.base.BaseFragment;
import com.privalio.binding.FragmentGeofencesCardBinding;
import com.privalio.binding.GenericItemBinding;
import com.privalio.ctkit.sdk.data.Geofence;
import com.privalio.geofence.adapters.GeofenceAdapter;
import com.privalio.d.presenter.callback.GeofenceListCallback;
import com.privalio.dashboard.presenter.GeofencePresenter;
import com.privalio.d.presenter.adapter.GeofenceViewHolder;
import com.privalio.geofence.edit.GeofenceEditFragment;
import com.privalio.geofence.edit.GeofenceOverviewFragment;
import com.privalio.geofence.view.ItemClickListener;
import com.privalio.geofence.view.ProgressView;
import com.privalio.level.LevelUtil;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.stella.stella.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GeofenceListFragment extends BaseFragment<Object> implements GeofenceListCallback, ProgressView, ItemClickListener {

    public static final Companion factory = new Companion(null);
    private FragmentGeofencesCardBinding binding;
    private GeofencePresenter presenter;
    private GeofenceAdapter adapter;
    /**
     * The adapter holds this same instance, so the list must be changed in place, never
     * reassigned.
     */
    private ArrayList<Geofence> geofences = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSharedElementEnterTransition(TransitionInflater.from(getContext())
                .inflateTransition(android.R.transition.slide_top));
        presenter = new GeofencePresenter();
        // Built once per fragment; this fragment is the row click listener, so taps arrive in
        // onItemSelected.
        adapter = new GeofenceAdapter(geofences, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = FragmentGeofencesCardBinding.inflate(inflater, container, false);
        return binding != null ? binding.getRoot() : null;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Orientation 1 is DividerItemDecoration.VERTICAL, which draws dividers between rows.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(requireContext(), 1);
        Drawable drawable = ContextCompat.getDrawable(requireContext(), R.drawable.dashboard_divider);
        // If the drawable cannot be loaded, the decoration keeps its default divider.
        if (drawable != null) {
            itemDecoration.setDrawable(drawable);
        }

        FragmentGeofencesCardBinding binding = this.binding;
        if (binding != null) {
            binding.setFragment(this);
        }

        GenericItemBinding item = binding != null ? binding.genericItem : null;
        if (item != null) {
            item.setItemModel(this);
        }

        if (binding != null) {
            // The list starts as non-empty and loading, so the shimmer shows until the presenter
            // answers.
            binding.setIsEmpty(false);
            setLoading(true);
            RecyclerView geofenceList = binding.geofenceList;
            // Row changes do not resize the RecyclerView itself, which lets it skip layout passes.
            geofenceList.setHasFixedSize(true);
            geofenceList.setLayoutManager(new LinearLayoutManager(geofenceList.getContext()));
            geofenceList.addItemDecoration(itemDecoration);
            geofenceList.setAdapter(adapter);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        setLoading(false);
        GeofencePresenter geofencePresenter = presenter;
        if (geofencePresenter != null) {
            geofencePresenter.detachView();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        setLoading(false);
        GeofencePresenter geofencePresenter = presenter;
        if (geofencePresenter != null) {
            geofencePresenter.detachView();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GeofencePresenter geofencePresenter = presenter;
        if (geofencePresenter != null) {
            geofencePresenter.detachView();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        GeofencePresenter geofencePresenter = presenter;
        if (geofencePresenter != null) {
            // The presenter is bound again on each resume, because onPause detaches it.
            geofencePresenter.bindView(this);

        }
    }


    /**
     * Sets the isLoading binding variable and starts or stops the shimmer to match, so both stay
     * in step.
     */
    public void setLoading(boolean isLoading) {
        FragmentGeofencesCardBinding dataBinding = binding;
        if(dataBinding != null) {
            dataBinding.setIsLoading(Boolean.valueOf(isLoading));
        }
        if (isLoading) {
            if (dataBinding != null) {
                ShimmerFrameLayout shimmerFrameLayout = dataBinding.shimmerLayout;
                if (shimmerFrameLayout != null) {
                    shimmerFrameLayout.startShimmer();
                }
            }
        } else {
            if (dataBinding != null) {
                ShimmerFrameLayout shimmerFrameLayout = dataBinding.shimmerLayout;
                if (shimmerFrameLayout != null) {
                    shimmerFrameLayout.stopShimmer();
                }
            }
        }
    }

    @Override
    public void onGeofencesLoaded(List<Geofence> geofences) {
        FragmentGeofencesCardBinding dataBinding = this.binding;
        if (dataBinding != null) {
            dataBinding.setIsEmpty(false);
        }
        // Clears and refills the shared list, then notifyDataSetChanged redraws every row from it.
        this.geofences.clear();
        this.geofences.addAll((ArrayList<Geofence>) geofences);
        RecyclerView.Adapter<GeofenceViewHolder> adapter = this.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        setLoading(false);
    }

    @Override
    public void onFailure(Throwable t) {
        t.printStackTrace();
        setLoading(false);
    }

    @Override
    public void hideProgress() {
        LevelUtil.Companion companion = LevelUtil.Companion;
        FragmentActivity requireActivity = requireActivity();
        // Opens the geofence editor with its default arguments.
        GeofenceEditFragment newInstance = GeofenceEditFragment.Factory.newInstance$default(GeofenceEditFragment.Factory, 0, null, 3, null);
        companion.navigateToFragment(requireActivity, newInstance,
                "com.privalio.component.geofence.fragment",
                null, R.id.level_container);
    }

    @Override
    public void onComplete() {
        FragmentGeofencesCardBinding dataBinding = this.binding;
        if (dataBinding != null) {
            // Marks the card empty so the layout can show its empty state.
            dataBinding.setIsEmpty(true);
        }
        setLoading(false);
    }

    @Override
    public void onLoadingDone() {
        LevelUtil.Companion companion = LevelUtil.Companion;
        FragmentActivity requireActivity = requireActivity();
        GeofenceOverviewFragment newInstance = GeofenceOverviewFragment.Companion.newInstance$default(GeofenceOverviewFragment.Companion, 0, 1, null);
        companion.navigateToFragment(requireActivity, newInstance,
                "com.privalio.GeofencesMapFragment",
                null, R.id.level_container);

    }

    @Override
    public void onItemSelected(int position) {
        LevelUtil.Companion companion = LevelUtil.Companion;
        FragmentActivity requireActivity = requireActivity();
        // The tapped row's position goes to the overview, which is opened under the same tag as
        // onLoadingDone.
        GeofenceOverviewFragment newInstance = GeofenceOverviewFragment.Companion.newInstance(position);
        companion.navigateToFragment(requireActivity, newInstance,
                "com.privalio.GeofencesMapFragment",
                null, R.id.level_container);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final GeofenceListFragment newInstance() {
            // Gets an empty arguments bundle.
            GeofenceListFragment fragment = new GeofenceListFragment();
            Bundle args = new Bundle();
            fragment.setArguments(args);
            return fragment;
        }
    }

}
