/*
 * Shows a modal, indeterminate progress dialog with an optional message. Companion.newInstance
 * stores the message in the fragment's arguments under "loading_message", onCreate reads it back
 * into loadingMessage, and onCreateDialog builds the dialog from it. Because the message lives in
 * the arguments, it comes back when the system recreates the fragment.
 */
package com.privalio.util.views;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.stella.stella.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LoadingDialogFragment extends DialogFragment {

    public static final @NotNull Companion companion = new Companion(null);
    private String loadingMessage;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            Bundle arguments = this.getArguments();
            this.loadingMessage = arguments != null ? arguments.getString("loading_message") : null;
        }

    }

    @Override
    @NotNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        ProgressDialog progressDialog = new ProgressDialog(this.getActivity(), R.style.Theme_ProgressDialog);
        String message = this.loadingMessage;
        // A null message leaves the dialog without text.
        if (message != null) {
            progressDialog.setMessage(message);
        }

        progressDialog.setIndeterminate(true);
        // Set on the fragment so that back presses and outside touches do not dismiss the dialog;
        // it closes only when dismissed in code.
        this.setCancelable(false);
        return progressDialog;
    }


    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final LoadingDialogFragment newInstance(@Nullable String loadingMessage) {
            Bundle args = new Bundle();
            LoadingDialogFragment fragment = new LoadingDialogFragment();
            args.putString("loading_message", loadingMessage);
            fragment.setArguments(args);
            return fragment;
        }

    }
}
