/*
 * Shows an email-sent acknowledgement screen and leaves it by popping the activity-level back
 * stack. Completion, the back press and goBack each pop that stack, and the back press is reported
 * as handled. onViewCreated logs the screen view and registers this fragment as the back frame's
 * click listener.
 */
package com.privalio.component.login.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privalio.base.BackHandler;
import com.privalio.base.BaseFragment;
import com.privalio.binding.EmailSentAcknowledgementBinding;
import com.privalio.component.login.listener.LoginActionListener;
import com.privalio.analytics.Analytics;
import com.stella.stella.R;

public final class PasswordRecoveryFragment extends BaseFragment<Object> implements LoginActionListener, View.OnClickListener, BackHandler {
    public static final PasswordRecoveryFactory Companion = new PasswordRecoveryFactory();

    private final void goBack() {
        // Uses the activity's support manager rather than a parent's, so the top activity-level
        // entry is popped; on an empty stack nothing is popped.
        requireActivity().getSupportFragmentManager().popBackStack();
    }

    @Override // com.privalio.component.login.listener.LoginActionListener
    public void onComplete() {
        requireActivity().getSupportFragmentManager().popBackStack();
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // No view id is acted on here
        v.getId();
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EmailSentAcknowledgementBinding binding = EmailSentAcknowledgementBinding.inflate(inflater, container, false);
        // Gives the binding this fragment as its email state.
        binding.setEmailState(this);
        return binding.getRoot();
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Analytics.INSTANCE.logScreenView("passwordRecovery.start");
        view.findViewById(R.id.backFrame).setOnClickListener(this);
    }

    @Override // com.privalio.base.BackHandler
    public boolean handleBackPressed() {
        goBack();
        return true;
    }

    public static final class PasswordRecoveryFactory {
        private PasswordRecoveryFactory() {
        }

        public final PasswordRecoveryFragment create() {
            return new PasswordRecoveryFragment();
        }
    }
}
