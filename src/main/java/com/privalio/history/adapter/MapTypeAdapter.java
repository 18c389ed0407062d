/*
 * Shows three map types in a RecyclerView: road map, satellite and hybrid. Each type has a
 * localized label and a preview drawable. Every row gets the same listener on bind. selectMapType
 * updates which entries are marked selected and then rebinds all rows so the change shows.
 */
package com.privalio.history.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.privalio.binding.ItemMapTypeBinding;
import com.privalio.map.model.MapTypeModel;
import com.privalio.filter.view.MapTypeListener;
import com.privalio.filter.adapter.MapRowViewHolder;
import com.stella.stella.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

public final class MapTypeAdapter extends RecyclerView.Adapter<MapRowViewHolder> {
    private final MapTypeListener listener;
    /**
     * Built once in the constructor in road map, satellite, hybrid order; nothing here adds or
     * removes entries, so the item count stays three.
     */
    private final List<MapTypeModel> mapTypes;

    public MapTypeAdapter(Context context, MapTypeListener mListener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(mListener, "mListener");

        this.listener = mListener;
        // The hybrid label goes through getResources() while the other two use the Context
        // shortcut; both read the same string table.
        this.mapTypes = CollectionsKt.arrayListOf(
                new MapTypeModel(
                        context.getString(R.string.map_type_road_map),
                        R.drawable.maptype_roadmap
                ),
                new MapTypeModel(
                        context.getString(R.string.map_type_satellite),
                        R.drawable.maptype_satellite
                ),
                new MapTypeModel(
                        context.getResources().getString(R.string.map_type_hybrid),
                        R.drawable.maptype_hybrid
                )
        );
    }

    @Override
    public void onBindViewHolder(MapRowViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        viewHolder.bindMapType(this.mapTypes.get(position));
        // The listener is set on every bind, so a recycled holder always carries this adapter's
        // listener.
        viewHolder.setListener(this.listener);
    }

    @Override
    public MapRowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself.
        ItemMapTypeBinding binding = ItemMapTypeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f….context), parent, false)");
        return new MapRowViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return this.mapTypes.size();
    }

    public final void selectMapType(String type) {
        Intrinsics.checkNotNullParameter(type, "type");

        // Every entry is set, not only the match, so an earlier selection is cleared; a type equal
        // to no entry's getMapType value leaves all entries unselected.
        for (MapTypeModel mapTypeModel : this.mapTypes) {
            mapTypeModel.setSelected(type.equals(mapTypeModel.getMapType()));
        }

        // Rebinds every row, since any of the selected flags may have changed.
        notifyDataSetChanged();
    }
}
