/*
 * Lists image files in a RecyclerView with one ImageViewHolder per entry and hands each holder the
 * shared ImagePickerListener on every bind. The holder accepts a null entry and binds it with no
 * path.
 */
package com.privalio.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.binding.ItemImageBinding;
import com.privalio.theft.listener.ImagePickerListener;

import java.io.File;
import java.util.List;

public final class ImageAdapter extends RecyclerView.Adapter<ImageViewHolder> {

    private final Context context;
    private final ImagePickerListener listener;
    private final List<File> images;

    @SuppressWarnings("unchecked")
    public ImageAdapter(@NonNull ImagePickerListener listener, @NonNull Context context, @NonNull List<? extends File> images) {
        this.listener = listener;
        this.context = context;
        // The list is used as given; the cast changes only the element type seen here, and the
        // adapter only reads from the list.
        this.images = (List<File>) images;
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        holder.setListener(this.listener);
        holder.bind(images.get(position));
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemImageBinding binding = ItemImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent,
            false);
        return new ImageViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

}
