/*
 * A survey screen where the user picks why a theft case was cancelled and then leaves for the main
 * screen while the choice is logged to analytics. The layout binding holds the selected
 * CancelReason and is given this fragment as its survey option handler. onReportSelected toggles
 * the choice, and onRefresh restarts the main screen and then logs the reason with the current
 * user's id. The screen view itself is logged once the view has been created.
 */
package com.privalio.theftcase.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.privalio.activity.navigation.Navigator;
import com.privalio.base.BaseFragment;
import com.privalio.binding.FragmentTheftcaseSurveyBinding;
import com.privalio.theft.listener.ReportListener;
import com.privalio.theft.model.CancelReason;
import com.privalio.core.AppReducer;
import com.privalio.core.AppState;
import com.privalio.ctkit.sdk.data.User;
import com.privalio.analytics.Analytics;
import com.privalio.analytics.EventType;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class TheftCancelSurveyFragment extends BaseFragment<Object> implements ReportListener
{
    public static final Factory Companion;
    private FragmentTheftcaseSurveyBinding binding;
    
    static {
        Companion = new Factory();
    }

    /**
     * Logs THEFT_CASE_CANCELLED_REASON with user_id and reason keys. It does nothing if the
     * binding, the selected reason, its string or the current user's id from the app store is
     * missing, so when no choice was made no event is sent.
     */
    private void trackCancelReason() {
        final FragmentTheftcaseSurveyBinding binding = this.binding;
        if (binding == null) {
            return;
        }
        final CancelReason surveyCase = binding.getSurveyCase();
        if (surveyCase == null) {
            return;
        }
        final String reason = surveyCase.getReason();
        if (reason == null) {
            return;
        }
        final User user = ((AppState)AppReducer.getStore().getState()).getUserState().getUser();
        Number id;
        if (user != null) {
            id = user.getId();
        }
        else {
            id = null;
        }
        if (id == null) {
            return;
        }
        id.intValue();
        Analytics.INSTANCE.logEvent(EventType.THEFT_CASE_CANCELLED_REASON, MapsKt.mapOf(TuplesKt.to("user_id", id), TuplesKt.to("reason", reason)));
    }

    @Override
    public void onRefresh() {
        final FragmentActivity activity = this.getActivity();
        if (activity != null) {
            Navigator.INSTANCE.restartMain(activity);
        }
        this.trackCancelReason();
    }

    @Override
    public void onReportSelected(final CancelReason surveyCase) {
        final FragmentTheftcaseSurveyBinding binding = this.binding;
        if (binding == null) {
            return;
        }
        if (binding.getSurveyCase() == surveyCase) {
            binding.setSurveyCase(null);
        }
        else {
            binding.setSurveyCase(surveyCase);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        final FragmentTheftcaseSurveyBinding binding = FragmentTheftcaseSurveyBinding.inflate(layoutInflater, viewGroup, false);
        this.binding = binding;
        return binding != null ? binding.getRoot() : null;
    }

    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);
        Analytics.INSTANCE.logScreenView("cancelTheftCaseSurvey");
        final FragmentTheftcaseSurveyBinding binding = this.binding;
        if (binding != null) {
            binding.setSurveyOption(this);
        }
    }
    
    public static final class Factory
    {
        private Factory() {
            super();
        }
        
        /**
         * Creates the fragment with an empty arguments bundle; it takes no parameters.
         */
        public final TheftCancelSurveyFragment newInstance() {
            final Bundle arguments = new Bundle();
            final TheftCancelSurveyFragment theftCancelSurveyFragment = new TheftCancelSurveyFragment();
            theftCancelSurveyFragment.setArguments(arguments);
            return theftCancelSurveyFragment;
        }
    }
}
