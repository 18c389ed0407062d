/*
 * Builds the rows of a location history filter menu from a bundled JSON asset and shows them in a
 * RecyclerView. The constructor reads the asset once and turns each JSON object into a MapFilter.
 * It keeps only the enabled filters and sets each kept filter's selected flag from the route
 * switch or from the app store's filter state. On bind, each row gets its filter, the shared row
 * listener and the selected date along with that flag. getFilterOptions hands out the adapter's
 * own list, not a copy.
 */
package com.privalio.history.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.privalio.ExtensionsKt;
import com.privalio.binding.LayoutItemLocationHistoryFilterMenuBinding;
import com.privalio.core.AppReducer;
import com.privalio.core.AppState;
import com.privalio.history.filter.FilterType;
import com.privalio.map.model.MapFilter;
import com.privalio.filter.view.FilterRowActions;
import com.privalio.filter.adapter.FilterRowViewHolder;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Date;

import kotlin.Unit;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FilterMenuAdapter extends RecyclerView.Adapter<FilterRowViewHolder> {
    /**
     * Holds only enabled filters, in asset order; its size is the item count and positions index
     * straight into it.
     */
    private ArrayList<MapFilter> filterOptions;
    private final FilterRowActions listener;
    private final boolean routeEnabled;
    /**
     * Passed to every row on bind, alongside that row's selected flag.
     */
    private Date selectedDate;

    public FilterMenuAdapter(Context context, FilterRowActions mListener,  Date mSelectedDate, boolean routeEnabled) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(mListener, "mListener");
        Intrinsics.checkNotNullParameter(mSelectedDate, "mSelectedDate");


        // Starts empty so the adapter still works, with zero rows, if reading or parsing fails
        // below.
        this.filterOptions = new ArrayList();
        this.listener = mListener;
        this.selectedDate = mSelectedDate;
        this.routeEnabled = routeEnabled;
        try {
            // Any IOException here or JSONException below is caught at the end; filters added
            // before a failure stay in the list.
            InputStream stream = context.getAssets().open("location_history_filter_menu.json");
            final String rawJson;
            // The reader is closed once the whole asset has been read
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream, Charsets.UTF_8), 8192)) {
                rawJson = TextStreamsKt.readText(reader);
            }

            // Runs once per object of the top-level JSON array; it extends the Kotlin Lambda base
            // with arity 1 so it can be passed where a Kotlin one-argument function is expected.
            class OptionParser extends Lambda<Unit> implements Function1<JSONObject, Unit> {
                OptionParser() {
                    super(1);
                }

                @Override
                public Unit invoke(JSONObject obj) {
                    Intrinsics.checkNotNullParameter(obj, "it");
                    MapFilter filter = new MapFilter(obj);
                    // areEqual against TRUE treats a null enabled value like false, so such
                    // entries are dropped.
                    if(Intrinsics.areEqual(filter.getEnabled(), Boolean.TRUE)) {
                        // A ROUTE filter is forced on when routeEnabled is true; every other case,
                        // including ROUTE with routeEnabled false, takes the store's location
                        // history filter state as it is at construction. For example, ROUTE with
                        // routeEnabled true is selected even if the store marks it inactive.
                        filter.setSelected(
                                filter.getFilterType() == FilterType.ROUTE && routeEnabled ? true :
                                ((AppState) AppReducer.getStore().getState()).getLocationHistoryFilterState().isFilterActive(filter.getFilterType())
                        );
                        FilterMenuAdapter.this.getFilterOptions().add(filter);
                    }
                    return Unit.INSTANCE;
                }
            }

            // The whole text must parse as a top-level JSON array; a top-level object throws here
            // and leaves the list empty.
            ExtensionsKt.forEachJsonObject(new JSONArray(rawJson), new OptionParser());
        } catch (Exception e2) {
            // Failures are only logged, so the menu shows fewer or no rows instead of crashing.
            e2.printStackTrace();
        }
    }

    public final boolean isRouteEnabled() {
        return this.routeEnabled;
    }

    /**
     * Returns the live list the parser filled, so callers that change it must notify the adapter
     * themselves.
     */
    public final ArrayList<MapFilter> getFilterOptions() {
        return this.filterOptions;
    }

    @Override
    public void onBindViewHolder(FilterRowViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        MapFilter filterRowModel = this.filterOptions.get(position);
        Intrinsics.checkNotNullExpressionValue(filterRowModel, "mFilterOptions[position]");
        MapFilter option = filterRowModel;
        viewHolder.bindFilterRow(option);
        viewHolder.setListener(this.listener);
        // The selected flag is the one set in the constructor, or a later value set on the same
        // MapFilter through getFilterOptions.
        viewHolder.onDateChanged(this.selectedDate, option.isSelected());
    }

    @Override
    public FilterRowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        LayoutItemLocationHistoryFilterMenuBinding binding = LayoutItemLocationHistoryFilterMenuBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f….context), parent, false)");
        return new FilterRowViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return this.filterOptions.size();
    }
}
