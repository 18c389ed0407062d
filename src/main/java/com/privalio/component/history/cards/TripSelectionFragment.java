/*
 * Shows a list of trip filter options with a date row, lets the user pick filters and a date, then
 * dispatches a LoadTrips action to the app store. The date starts from the store's
 * location-history filter state and can be replaced through DatePickerFragment, whose callback
 * updates date and sets dateSelected. onCreateView inflates the binding and builds the
 * FilterMenuAdapter from the current date and dateSelected, so the adapter sees them as they are
 * at view creation. onRowClosed compares the number of selected options with maxSelectable to
 * enable the apply button and switch warning styling. onLoaded collects the selected filter types,
 * the selected bike id and the date into LoadTrips, then pops the back stack.
 */
package com.privalio.component.history.cards;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.base.BaseFragment;
import com.privalio.binding.LocationHistoryFilterMenuBinding;
import com.privalio.core.AppReducer;
import com.privalio.core.AppState;
import com.privalio.actions.LoadTrips;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.history.filter.FilterType;
import com.privalio.history.adapter.FilterMenuAdapter;
import com.privalio.map.model.MapFilter;
import com.privalio.filter.view.FilterLoadListener;
import com.privalio.filter.view.FilterRowActions;
import com.privalio.util.views.AnimationHelper;
import com.stella.stella.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TripSelectionFragment extends BaseFragment<Object> implements FilterLoadListener, FilterRowActions {

    public static final Companion companion = new Companion(null);
    /**
     * Created in setupRecyclerView; null before onCreateView, and the methods that read it check
     * for that.
     */
    private FilterMenuAdapter adapter;
    // Largest number of filters that may be selected at once.
    private int maxSelectable;
    private LocationHistoryFilterMenuBinding binding;
    /**
     * Set to true by the date picker callback; only a later setupRecyclerView call passes the new
     * value to the adapter.
     */
    private boolean dateSelected;
    /**
     * Read from the store once, when the fragment is constructed; it may be null.
     */
    private Date date = ((AppState) AppReducer.getStore().getState()).getLocationHistoryFilterState().getSelectedDate();

    public TripSelectionFragment() {
        // With a limit of 2, two selected filters pass isWithinLimit and three fail it.
        maxSelectable = 2;
    }

    public static final void setDateSelected(TripSelectionFragment tripSelectionFragment, boolean flag) {
        tripSelectionFragment.dateSelected = flag;
    }


    /**
     * Builds a new adapter each time it runs, capturing date and dateSelected at that moment. It
     * needs the binding, so it must run after inflation; without a binding the adapter is still
     * created but never attached.
     */
    public final void setupRecyclerView() {
        // The value 1 is DividerItemDecoration.VERTICAL, which draws dividers between rows of a
        // vertical list.
        androidx.recyclerview.widget.DividerItemDecoration dividerItemDecoration = new androidx.recyclerview.widget.DividerItemDecoration(requireContext(), 1);
        Drawable drawable = ContextCompat.getDrawable(this.requireContext(), R.drawable.dashboard_divider);
        // If the drawable cannot be loaded, the decoration keeps its default divider.
        if (drawable != null) {
            dividerItemDecoration.setDrawable(drawable);
        }

        Context context = requireContext();

        adapter = new FilterMenuAdapter(context, this, this.date, dateSelected);

        RecyclerView filterListContainer;
        LocationHistoryFilterMenuBinding value = binding;
        if (value != null) {
            filterListContainer = value.filterList;
            if (filterListContainer != null) {
                RecyclerView recyclerView = filterListContainer;
                recyclerView.setHasFixedSize(true);
                Context recyclerContext = requireContext();
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerContext));
                recyclerView.addItemDecoration(dividerItemDecoration);
                recyclerView.setAdapter(adapter);
            }
        }
    }

    public final void setDate(Date date) {
        this.date = date;
    }

    /**
     * Does nothing but close the menu when there is no adapter or option list. Otherwise it keeps
     * the selected options, drops any with a null filter type, and builds LoadTrips from those
     * types, the bike id and date.
     */
    @Override
    public void onLoaded() {
        if (adapter != null) {
            Iterable<?> iterable = adapter.getFilterOptions();
            if (iterable != null) {
                List<MapFilter> checkedItem = new ArrayList<>();
                for (Object obj : iterable) {
                    MapFilter mapFilter = (MapFilter) obj;
                    if (mapFilter.isSelected()) {
                        checkedItem.add(mapFilter);
                    }
                }
                List<FilterType> itemTypes = new ArrayList<>();
                for (Object obj : checkedItem) {
                    FilterType filterType = ((MapFilter) obj).getFilterType();
                    if (filterType != null) {
                        itemTypes.add(filterType);
                    }
                }
                Bike bike = ((AppState) AppReducer.getStore().getState()).getBikeState().getSelectedBike();
                // With no selected bike the id sent is 0.
                int bikeId = bike != null ? bike.getId() : 0;
                LoadTrips loadTripsAction = new LoadTrips(itemTypes, bikeId, this.date);
                AppReducer.getStore().dispatch(loadTripsAction);
            }
        }
        // requireActivity throws once the fragment is detached, so the pop is skipped then.
        if (isAdded()) {
            requireActivity().getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * Opens the date picker only when a selected bike has a creation date, which becomes the
     * picker's minimum; otherwise nothing happens.
     */
    @Override
    public void onRowOpened() {
        Bike bike = ((AppState) AppReducer.getStore().getState()).getBikeState().getSelectedBike();
        Date bikeCreationDate = bike != null ? bike.getCreationDate() : null;
        if (bikeCreationDate != null) {
            Date currentDate = date;
            // Keeps the current date when the picker returns none.
            Function1<Date, Unit> callback = selectedDate -> {
                setDate(selectedDate == null ? getDate() : selectedDate);
                setDateSelected(this, true);
                return Unit.INSTANCE;
            };
            // The current date is captured before the picker opens and becomes its preselected
            // date.
            DatePickerFragment newInstance = DatePickerFragment.companion.newInstance(currentDate, bikeCreationDate, callback);
            if (newInstance != null) {
                AnimationHelper animationHelper = new AnimationHelper();
                FragmentActivity requireActivity = requireActivity();
                animationHelper.replaceFloatingFragment(requireActivity, R.id.floatrContainer, newInstance, "com.privalio.component.history.cards");
            }
        }
    }

    /**
     * Updates the menu from the current selection. For example, two selected options are within
     * the limit, so apply is enabled, the title turns dark and the warning container is hidden;
     * three disable apply, color the title with the warning color and show the container.
     */
    @Override
    public void onRowClosed() {
        LocationHistoryFilterMenuBinding value = binding;
        if (value != null) {
            // A null adapter gives a null list, which counts as zero selections and so passes.
            boolean checkFilterLimitSelectedQantity = isWithinLimit(adapter != null ? adapter.getFilterOptions() : null);
            value.applyButton.setEnabled(checkFilterLimitSelectedQantity);
            value.filterTitle.setTextColor(ContextCompat.getColor(requireContext(), checkFilterLimitSelectedQantity ? R.color.dark : R.color.radiusColorWarning));
            value.filterContainer.setVisibility(checkFilterLimitSelectedQantity ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = LocationHistoryFilterMenuBinding.inflate(inflater, container, false);
        // Runs right after inflation because setupRecyclerView reads the binding's list.
        setupRecyclerView();
        ViewDataBinding binding = this.binding;
        View view = null;
        if (binding != null) {
            view = binding.getRoot();
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LocationHistoryFilterMenuBinding value = binding;
        if (value != null) {
            // Binds this fragment as the layout's filter listener, so the layout's events reach
            // onLoaded and the row callbacks.
            value.setFilterState(this);
        }
    }

    public final Date getDate() {
        return date;
    }

    /**
     * Counts the options marked selected and compares the count with maxSelectable, inclusive; a
     * null or empty list counts zero and returns true.
     */
    public final boolean isWithinLimit(List<MapFilter> list) {
        int selectionCount = 0;
        if (list != null) {
            List<MapFilter> selected = new ArrayList<>();
            for (MapFilter item : list) {
                if (item.isSelected()) {
                    selected.add(item);
                }
            }
            selectionCount = selected.size();
        }
        return selectionCount <= this.maxSelectable;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Starts with an empty argument bundle; the date comes from the store instead.
         */
        public final TripSelectionFragment newInstance() {
            TripSelectionFragment tripSelectionFragment = new TripSelectionFragment();
            tripSelectionFragment.setArguments(new Bundle());
            return tripSelectionFragment;
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
