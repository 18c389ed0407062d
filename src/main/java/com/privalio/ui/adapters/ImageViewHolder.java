/*
 * Shows one image file, loaded with Glide, and serves as the layout's BikeActionListener.
 * onConfirm reports the bound file and its position as picked, and onCancel asks the listener to
 * add an image. Both do nothing until setListener has been called.
 */
package com.privalio.ui.adapters;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.privalio.theft.listener.BikeActionListener;
import com.privalio.theft.listener.ImagePickerListener;
import com.privalio.binding.ItemImageBinding;

import java.io.File;

public final class ImageViewHolder extends RecyclerView.ViewHolder implements BikeActionListener {

    private final ItemImageBinding binding;
    private ImagePickerListener listener;
    private File file;

    public ImageViewHolder(@NonNull ItemImageBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(@Nullable File file) {
        this.file = file;
        ItemImageBinding binding = this.binding;
        binding.setListener(this);
        // Tells the layout whether a file is bound; a null file sets it to false and skips
        // loading.
        binding.setHasPath(file != null && file.getPath() != null);
        if (file != null) {
            Glide.with(binding.image.getContext()).load(file).into(binding.image);
        }
    }

    @Override
    public void onCancel() {
        if (this.listener != null) {
            listener.onAddImage();
        }
    }

    public void setListener(@NonNull ImagePickerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onConfirm() {
        File file = this.file;
        if (file != null && listener != null) {
            // The position is read at tap time and can be NO_POSITION (-1) if the item was already
            // removed.
            listener.onImagePicked(file, this.getBindingAdapterPosition());
        }
    }
}
