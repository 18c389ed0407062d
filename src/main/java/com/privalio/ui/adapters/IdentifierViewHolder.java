/*
 * Drives one identifier input row. bind fills a data-bound layout from an IdentifierModel and
 * passes this holder to the layout as its model, so that ToggleListener calls (onToggled, onEdit,
 * onRemove) can reach it. Each call updates binding flags and the model's filled-in state, then
 * reports to the IdentifierFieldListener with the row's adapter position. Pressing Done on the
 * keyboard reports the row as not shown.
 */
package com.privalio.ui.adapters;

import android.text.Editable;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.binding.RowIdentifierBinding;
import com.privalio.theft.listener.IdentifierFieldListener;
import com.privalio.theft.listener.ToggleListener;
import com.privalio.theft.model2.IdentifierModel;

import kotlin.text.StringsKt;

import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil;

public final class IdentifierViewHolder extends RecyclerView.ViewHolder implements ToggleListener {

    private final RowIdentifierBinding binding;
    private IdentifierModel identifier;

    private IdentifierFieldListener listener;

    public IdentifierViewHolder(@NonNull final RowIdentifierBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * Handles only IME_ACTION_DONE and returns true so the editor skips its default Done handling;
     * any other action returns false.
     */
    private static boolean onEditorAction(final IdentifierViewHolder holder, final RowIdentifierBinding binding, final TextView view, final int actionId, final KeyEvent keyEvent) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            holder.onToggled(false);
            UIUtil.hideKeyboard(binding.firstInput.getContext(), binding.firstInput);
            handled = true;
        }
        return handled;
    }

    @Override
    public void onToggled(boolean showed) {
        final RowIdentifierBinding binding = this.binding;
        if (this.listener != null)
            this.listener.onFieldChanged(getAdapterPosition(), showed);
        // The keyboard is hidden whether the row is being shown or hidden.
        UIUtil.hideKeyboard(binding.firstInput.getContext(), binding.firstInput);
    }

    @Override
    public void onEdit() {
        final RowIdentifierBinding binding = this.binding;
        final Editable text = binding.firstInput.getText();
        // Whitespace-only text counts as empty, so "   " clears the filled-in flag and is never
        // submitted.
        final boolean empty = text == null || StringsKt.isBlank(text);
        if (empty) {
            binding.setEditable(false);
            if(this.identifier != null) this.identifier.setFilledIn(false);
        } else {
            if(this.identifier != null) this.identifier.setFilledIn(true);
            binding.setEditable(true);
            // Submits the raw text, surrounding spaces included, with this row's position.
            if (this.listener != null)
                this.listener.onFieldSubmitted(String.valueOf(binding.firstInput.getText()),
                        this.getAdapterPosition());
        }
    }

    @Override
    public void onRemove() {
        final RowIdentifierBinding binding = this.binding;
        // The row is unfocused, emptied and made non-editable before the listener is called, and
        // the callback used here is onFieldFocused.
        binding.firstInput.clearFocus();
        binding.firstInput.setText(null);
        binding.setEditable(false);
        if (this.listener != null)
            this.listener.onFieldFocused(this.getAdapterPosition());
    }

    public void bind(IdentifierModel identifiers) {
        final RowIdentifierBinding binding = this.binding;
        this.identifier = identifiers;
        binding.setModel(this);
        // The label is the adapter position plus one, so 0 shows "1".
        binding.setIdentifier(String.valueOf(getAdapterPosition() + 1));
        binding.setSelected(identifiers.isSelected());
        binding.setEditable(identifiers.isFilledIn());
        if (identifiers.isFocussed()) {
            binding.firstInput.requestFocus();
        }

        // Cleared first so a recycled row never keeps the previous item's input when the model has
        // no text.
        binding.firstInput.setText(null);

        final String fieldText = identifiers.getText();
        // Any non-null text, even "", forces the row editable and selected, overriding the flags
        // taken from the model above.
        if (fieldText != null) {
            binding.setEditable(true);
            binding.setSelected(true);
            binding.firstInput.setText(fieldText);
        }

        binding.firstInput.setOnEditorActionListener((textView, i, keyEvent) -> onEditorAction(IdentifierViewHolder.this,
                binding, textView, i, keyEvent));
    }

    public void setListener(IdentifierFieldListener identifierFieldListener) {
        this.listener = identifierFieldListener;
    }
}
