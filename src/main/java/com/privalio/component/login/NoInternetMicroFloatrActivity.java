/*
 * Shows a small status card that slides up when the activity opens, and closes the activity once
 * the card's ready callback reaches onReady. Setup is skipped when the binding or its status card
 * is null.
 */
package com.privalio.component.login;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.privalio.activity.callbacks.ReadyListener;
import com.privalio.base.BaseActivity;
import com.privalio.binding.ContainerBinding;
import com.privalio.binding.StatusCardBinding;
import com.privalio.util.views.AnimationHelper;
import com.stella.stella.R;

public final class NoInternetMicroFloatrActivity extends BaseActivity implements ReadyListener {
    private ContainerBinding binding;

    @Override // com.privalio.activity.callbacks.ReadyListener
    public void onReady() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatusCardBinding statusCardBinding;
        super.onCreate(savedInstanceState);
        // Zero resource ids turn off the window open animation, so only the card's slide-up is
        // seen.
        overridePendingTransition(0, 0);
        ContainerBinding microRoot = (ContainerBinding) DataBindingUtil.setContentView(this, R.layout.activity_no_internet_micro_floatr);
        this.binding = microRoot;
        if (!(microRoot == null || (statusCardBinding = microRoot.statusCard) == null)) {
            // Passes this activity to the card as its ready listener, which links the card to
            // onReady.
            statusCardBinding.setStatusState(this);
            statusCardBinding.setEnabled(Boolean.TRUE);
            new AnimationHelper().slideUpAndShow(this, statusCardBinding.cardView);
        }
    }
}
