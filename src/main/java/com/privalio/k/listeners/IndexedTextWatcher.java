/*
 * Adapts the data binding OnTextChanged callback so each text change reaches the owner's
 * onIndexedTextChanged with the position fixed at construction. The text and offsets pass through
 * unchanged. ContactRowBinding builds one with position 1 and attaches it to its first input.
 */
package com.privalio.k.listeners;

import androidx.annotation.NonNull;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class IndexedTextWatcher implements TextViewBindingAdapter.OnTextChanged {

    final TextChangeCallback owner;
    final int position;

    public IndexedTextWatcher(@NonNull TextChangeCallback owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        this.owner.onIndexedTextChanged(this.position, text, start, before, count);
    }

    public interface TextChangeCallback {
        void onIndexedTextChanged(int position, CharSequence text, int start, int before, int count);
    }
}
