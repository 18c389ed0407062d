/*
 * Binds one pending friend request row and turns its accept, reject and toggle actions into
 * listener calls. bindRequest must run first, because accept and reject do nothing while no invite
 * is stored, and setListener decides who hears them. Both actions hide the row before notifying.
 */
package com.privalio.invite.adapter2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privalio.binding.LayoutItemPendingFriendRequestBinding;
import com.privalio.ctkit.sdk.data.InviteModel;
import com.privalio.helpers.AppHelper;
import com.privalio.invite.contract.InviteRowActions;
import com.privalio.invite.contract.InviteRowListener;
import com.privalio.util.views.AnimationHelper;
import com.stella.stella.R;

import org.jetbrains.annotations.NotNull;

import java.util.Date;

public final class PendingRequestViewHolder extends RecyclerView.ViewHolder implements InviteRowActions {

    private LayoutItemPendingFriendRequestBinding binding;
    private InviteModel invite;
    private InviteRowListener listener;

    public PendingRequestViewHolder(@NotNull LayoutItemPendingFriendRequestBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        // Registers the holder as the binding's view model so the layout can invoke the row
        // actions.
        if (this.binding != null)
            this.binding.setViewModel(this);
    }

    @Override
    public void accept() {
        if (invite != null) {
            if (binding != null && binding.rootLayout != null) {
                binding.rootLayout.setVisibility(View.GONE);
            }
            if (listener != null) {
                listener.onInviteAccepted(invite);
            }
        }
    }

    public final void bindRequest(@NotNull InviteModel requestedUser) {
        this.invite = requestedUser;
        if (requestedUser != null) {
            if (binding != null) {
                binding.setInvite(requestedUser);
                TextView dateText = binding.dateText;
                Date pendingDate = requestedUser.getStatusChangeDate();
                // The date text is left untouched when the request has no status change date.
                if (pendingDate != null) {
                    // Formats with the pending-request date pattern string resource.
                    dateText.setText(AppHelper.INSTANCE.formatDate(dateText.getContext(), R.string.date_pattern_pending_friend_request, pendingDate));
                }
            }
        }
    }

    public final void setListener(@NotNull InviteRowListener listener) {
        this.listener = listener;
    }

    @Override
    public void toggleDetails() {
        if (binding != null && binding.rootLayout != null) {
            final ViewGroup row = binding.rootLayout;
            // The choice comes from the row's current visibility: VISIBLE collapses, INVISIBLE or
            // GONE expands. After accept or reject set the row to GONE, a toggle would expand it
            // again.
            if (row.getVisibility() == View.VISIBLE) {
                new AnimationHelper().collapseAnimated(row);
            } else {
                new AnimationHelper().expandToParentWidth(row);
            }
        }
    }

    @Override
    public void reject() {
        // Same guard and hiding as accept; only the listener callback differs.
        if (invite != null) {
            if (binding != null && binding.rootLayout != null) {
                binding.rootLayout.setVisibility(View.GONE);
            }
            if (listener != null) {
                listener.onInviteRejected(invite);
            }
        }
    }
}
