/*
 * Shows a no-internet card that slides up over the screen when the activity opens. The activity
 * serves as the card's screen listener: a retry opens the device's Wi-Fi settings and a dismiss
 * closes the activity.
 */
package com.privalio.component.login;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.privalio.activity.callbacks.ScreenListener;
import com.privalio.base.BaseActivity;
import com.privalio.binding.ButtonCardBinding;
import com.privalio.binding.RelativeLayoutBinding;
import com.privalio.helpers.AppHelper;
import com.privalio.util.views.AnimationHelper;
import com.stella.stella.R;

public final class NoInternetFloatrActivity extends BaseActivity implements ScreenListener {
    private RelativeLayoutBinding binding;

    @Override // com.privalio.activity.callbacks.ScreenListener
    public void onRetry() {
        AppHelper.INSTANCE.openWifiSettings(this);
    }

    @Override // com.privalio.activity.callbacks.ScreenListener
    public void onDismiss() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ButtonCardBinding cardBinding;
        super.onCreate(savedInstanceState);
        // Zero resource ids turn off the window open animation, so only the card's slide-up is
        // seen.
        overridePendingTransition(0, 0);
        RelativeLayoutBinding buttonCard = (RelativeLayoutBinding) DataBindingUtil.setContentView(this, R.layout.activity_no_internet_floatr);
        this.binding = buttonCard;
        // When the binding or its card is null, the listener, loading state and animation are all
        // skipped.
        if (!(buttonCard == null || (cardBinding = buttonCard.buttonCard) == null)) {
            cardBinding.setDialogState(this);
            // Puts the card in its loading state before it slides in.
            cardBinding.setLoading(true);
            new AnimationHelper().slideUpAndShow(this, cardBinding.cardView);
        }
    }
}
