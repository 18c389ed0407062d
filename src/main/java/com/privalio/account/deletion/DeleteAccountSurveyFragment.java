/*
 * Shows the account-deletion survey. The layout binding holds the selected DeleteReason as its
 * account model, and onReasonSelected toggles that value. confirmDeletion dispatches an
 * ActivityEvent carrying the host activity to the app store and then logs the chosen reason with
 * the user's id through Analytics. The binding field is set in onCreateView. Reason selection and
 * logging read it only after a null check, so they do nothing while no view exists.
 */
package com.privalio.account.deletion;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.privalio.account.callback.DeleteAccountListener;
import com.privalio.account.model.DeleteReason;
import com.privalio.analytics.Analytics;
import com.privalio.analytics.EventType;
import com.privalio.base.BaseFragment;
import com.privalio.binding.FragmentAccountDeletedBinding;
import com.privalio.core.AppReducer;
import com.privalio.core.AppState;
import com.privalio.actions.ActivityEvent;
import com.privalio.ctkit.sdk.data.User;

import org.rekotlin.Store;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class DeleteAccountSurveyFragment extends BaseFragment<Object> implements DeleteAccountListener {

    /**
     * Built with a null marker, which delegates to the private constructor.
     */
    public static final Factory FACTORY = new Factory(null);
    /**
     * Assigned in onCreateView. Every method here null-checks it before use.
     */
    private FragmentAccountDeletedBinding binding;

    /**
     * Logs the selected deletion reason together with the current user's id.
     */
    private final void sendDeletionReason() {
        DeleteReason reason;
        Number id;
        User user;
        String reasonValue;
        // Each link in this chain must be non-null, or nothing is logged. The links are the
        // binding, the selected reason, its string code, the store's user and that user's id. For
        // example, if the user taps NoUse twice, the model is null again, and confirmDeletion logs
        // no event.
        FragmentAccountDeletedBinding fragmentAccountDeletedBinding = this.binding;
        if (fragmentAccountDeletedBinding != null && (reason = fragmentAccountDeletedBinding.getAccountModel()) != null && (reasonValue = reason.getReason()) != null && (user = ((AppState)AppReducer.getStore().getState()).getUserState().getUser()) != null && (id = user.getId()) != null) {
            id.intValue();
            // The event carries two entries: "user_id" holds the numeric id, and "reason" holds
            // the code, for example "stolen_ebike" for StolenBike.
            Analytics.INSTANCE.logEvent(EventType.ACCOUNT_DELETION_REASON, MapsKt.mapOf(TuplesKt.to("user_id", id), TuplesKt.to("reason", reasonValue)));
        }
    }

    @Override
    public void onReasonSelected(DeleteReason reason) {
        FragmentAccountDeletedBinding fragmentAccountDeletedBinding = this.binding;
        if (fragmentAccountDeletedBinding != null) {
            // Selecting the current reason again clears the selection
            if (fragmentAccountDeletedBinding.getAccountModel() == reason) {
                fragmentAccountDeletedBinding.setAccountModel((DeleteReason)null);
            } else {
                fragmentAccountDeletedBinding.setAccountModel(reason);
            }

        }
    }

    @Override
    public void confirmDeletion() {
        // The store dispatch comes before logging. The reason is read from the binding, so logging
        // is unaffected by the dispatch order as long as the view still exists.
        Store<AppState> store = AppReducer.getStore();
        // requireActivity throws if the fragment is not attached, so this callback must run while
        // the fragment is attached.
        FragmentActivity activity = this.requireActivity();
        store.dispatch(new ActivityEvent(activity));
        this.sendDeletionReason();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = FragmentAccountDeletedBinding.inflate(inflater, container, false);
        FragmentAccountDeletedBinding inflated = this.binding;
        return inflated != null ? inflated.getRoot() : null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Analytics.INSTANCE.logScreenView("deleteAccountSurvey");
        FragmentAccountDeletedBinding binding = this.binding;
        if (binding != null) {
            // Gives this fragment to the layout as its delete model, so the layout can reach
            // onReasonSelected and confirmDeletion.
            binding.setDeleteModel(this);
        }
    }

    public static final class Factory {
        private Factory() {
        }

        /**
         * Attaches an empty argument Bundle. The survey needs no inputs.
         */
        public final DeleteAccountSurveyFragment newInstance() {
            Bundle bundle = new Bundle();
            DeleteAccountSurveyFragment fragment = new DeleteAccountSurveyFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
