/*
 * Shows a full-screen demo warning as a data-bound action card that slides up when the activity
 * opens. onCreate binds the layout, gives the card this activity as its view model, fills in the
 * title and subtitle strings, enables the card and animates its root view in.
 */
package com.privalio.component.login;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.privalio.base.BaseActivity;
import com.privalio.base.Refreshable;
import com.privalio.binding.ActionCardBinding2;
import com.privalio.binding.RelativeIncludeBinding;
import com.privalio.util.views.AnimationHelper;
import com.stella.stella.R;

public final class DemoWarningActivity extends BaseActivity implements Refreshable {
    private RelativeIncludeBinding binding;

    @Override // com.privalio.base.Refreshable
    public void refresh() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActionCardBinding2 actionCargBinding;
        super.onCreate(savedInstanceState);
        // Zero resource ids turn off the window open animation, so the slide-up below is the only
        // motion shown.
        overridePendingTransition(0, 0);
        RelativeIncludeBinding actionCard = (RelativeIncludeBinding) DataBindingUtil.setContentView(this, R.layout.activity_demo_warning);
        this.binding = actionCard;
        // If the binding or its included toolbar is null, card setup and the animation are skipped
        // and the screen shows only the bare layout.
        if (!(actionCard == null || (actionCargBinding = actionCard.toolbarInclude) == null)) {
            actionCargBinding.setViewModel(this);
            actionCargBinding.setSubtitle(getString(R.string.general_validation_generic_title));
            actionCargBinding.setTitle(getString(R.string.demo_warning_message));
            actionCargBinding.setEnabled(true);
            new AnimationHelper().slideUpAndShow(this, actionCargBinding.getRoot());
        }
    }
}
