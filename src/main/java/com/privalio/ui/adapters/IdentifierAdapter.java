/*
 * Lists identifier input rows, each bound to an IdentifierModel through an IdentifierViewHolder.
 * On every bind the holder gets the shared IdentifierFieldListener and its model. Later edits,
 * removals and toggles in that row reach the listener with the row's adapter position.
 */
package com.privalio.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.binding.RowIdentifierBinding;
import com.privalio.theft.listener.IdentifierFieldListener;
import com.privalio.theft.model2.IdentifierModel;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class IdentifierAdapter extends RecyclerView.Adapter<IdentifierViewHolder> {

    private final List<IdentifierModel> identifiers;
    /**
     * Overwritten on every bind, so it holds whichever holder was bound most recently, not
     * necessarily a visible or focused one.
     */
    private IdentifierViewHolder currentHolder;

    private final Context context;
    private final IdentifierFieldListener listener;


    public IdentifierAdapter(@NotNull IdentifierFieldListener listener, @NotNull Context context, @NotNull List<IdentifierModel> identifiers) {
        this.listener = listener;
        this.context = context;
        this.identifiers = identifiers;
    }

    @Override
    public void onBindViewHolder(IdentifierViewHolder holder, int position) {
            this.currentHolder = holder;
            // Set on each bind because holders are recycled; the listener tells rows apart by
            // adapter position, not by holder.
            holder.setListener(this.listener);
            holder.bind(identifiers.get(position));
    }

    @NonNull
    @Override
    public IdentifierViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowIdentifierBinding binding = RowIdentifierBinding.inflate(LayoutInflater.from(parent.getContext()), parent,
                false);
        return new IdentifierViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return identifiers.size();
    }
}
