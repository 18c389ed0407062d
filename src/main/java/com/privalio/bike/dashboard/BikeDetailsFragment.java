/*
 * Shows the current bike's details from the app store, and copying a value to the clipboard is
 * done through the Validator contract. onViewCreated binds the bike if there is one and sets this
 * fragment as the handler of the frame, serial and key number items.
 */
package com.privalio.bike.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.privalio.base.BaseFragment;
import com.privalio.binding.FragmentNotConnectedBikeDetailsBinding;
import com.privalio.core.AppReducer;
import com.privalio.core.AppState;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.helpers.AppHelper;
import com.privalio.bike.contract.Validator;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BikeDetailsFragment extends BaseFragment<Object> implements Validator {

    public static final Factory factory = new Factory(null);

    private FragmentNotConnectedBikeDetailsBinding binding;

    /**
     * Copies the given text to the system clipboard through AppHelper; it needs an attached
     * activity, because requireActivity() throws otherwise.
     */
    @Override
    public boolean isValid(String data) {
        Intrinsics.checkNotNullParameter(data, "data");
        AppHelper appHelper = AppHelper.INSTANCE;
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        appHelper.copyToClipboard(requireActivity, data);
        // Always true, since the only work here is the clipboard copy.
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = FragmentNotConnectedBikeDetailsBinding.inflate(inflater, container, false);
        FragmentNotConnectedBikeDetailsBinding fragmentNotConnectedBikeDetailsBinding = this.binding;
        return fragmentNotConnectedBikeDetailsBinding == null ? null : fragmentNotConnectedBikeDetailsBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentNotConnectedBikeDetailsBinding fragmentNotConnectedBikeDetailsBinding = this.binding;
        if (fragmentNotConnectedBikeDetailsBinding != null) {
            // A null bike leaves the binding's bike unset rather than clearing it.
            Bike bike = ((AppState) AppReducer.getStore().getState()).getBikeState().getBike();
            if (bike != null) {
                fragmentNotConnectedBikeDetailsBinding.setBike(bike);
            }
            // All three items share this fragment as their handler, so each one's action ends in
            // isValid with that item's text.
            fragmentNotConnectedBikeDetailsBinding.frameNumberItem.setHandler(this);
            fragmentNotConnectedBikeDetailsBinding.serialNumberItem.setHandler(this);
            fragmentNotConnectedBikeDetailsBinding.keyNumberItem.setHandler(this);
        }
    }

    /**
     * Builds a new fragment with no arguments.
     */
    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final BikeDetailsFragment create() {
            return new BikeDetailsFragment();
        }
    }
}
