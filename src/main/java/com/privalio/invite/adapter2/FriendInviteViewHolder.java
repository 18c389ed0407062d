/*
 * Binds one friend invite row and reacts to it. bindFriend stores the invite, fills the binding
 * and the friends-since text, then applies the card state, which depends on the tag and listener
 * given earlier through setTag and setListener. For the select-contact tag, the row is hidden and
 * the invite is reported as selected, the same path onRemove takes. For any other tag, the row
 * expands or collapses according to the model's visibility flag.
 */
package com.privalio.invite.adapter2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.binding.FriendItemBinding;
import com.privalio.ctkit.sdk.data.InviteModel;
import com.privalio.features.FriendRowModel;
import com.privalio.helpers.AppHelper;
import com.privalio.invite.contract.InviteClickListener;
import com.privalio.invite.contract.RemovableItem;
import com.privalio.util.views.AnimationHelper;

import org.jetbrains.annotations.NotNull;

import java.util.Date;

public final class FriendInviteViewHolder extends RecyclerView.ViewHolder implements RemovableItem {

    private FriendItemBinding binding;
    private CardView cardView;
    private InviteModel invite;
    private InviteClickListener listener;
    private String tag;


    public FriendInviteViewHolder(FriendItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        // Hands the holder to the binding as its friend item variable, so the layout can reach
        // this object.
        if (this.binding != null) this.binding.setFriendItem(this);
        this.cardView = binding.cardView;
    }

    private void updateCardState(FriendRowModel friendRowModel) {
        boolean isRowVisible = friendRowModel.getRowVisible();

        // A null tag makes this a no-op, so setTag must be called before bindFriend for any card
        // change to happen.
        if (tag != null) {
            // Example: a matching tag sets the row to GONE and passes the invite to the listener;
            // any other tag with a true row-visible flag expands the row to parent width, and with
            // false collapses it.
            if (tag.equals("com.privalio.SelectContactFragment")) {
                if (invite != null) {
                    if (binding != null && binding.rootLayout != null)
                        binding.rootLayout.setVisibility(View.GONE);
                    if (listener != null)
                        listener.onInviteSelected(invite);
                }
            } else {
                if (binding != null && binding.rootLayout != null) {
                    final LinearLayoutCompat row = binding.rootLayout;
                    if (isRowVisible) {
                        new AnimationHelper().expandToParentWidth(row);
                    } else {
                        new AnimationHelper().collapseAnimated(row);
                    }
                }
            }
        }
    }

    @Override
    public void onRemove() {
        // Does nothing until a friend with a non-null invite has been bound.
        if (invite != null) {
            if (binding != null && binding.rootLayout != null)
                binding.rootLayout.setVisibility(View.GONE);
            if (listener != null)
                listener.onInviteSelected(invite);
        }
    }

    public final void bindFriend(@NotNull FriendRowModel friend) {
        InviteModel referal = friend.getFriend();
        this.invite = referal;
        if (referal != null) {
            if (binding != null) {
                binding.setInvite(referal);
                Date changedDate = referal.getStatusChangeDate();
                // Without a status change date, the name text is not set here.
                if (changedDate != null) {
                    AppCompatTextView nameText = binding.nameText;
                    AppHelper.INSTANCE.showFriendsSince(nameText.getContext(), changedDate, nameText);
                }
                // Runs after the invite is stored, because the select-contact path needs it.
                updateCardState(friend);
            }
        }
    }

    public final CardView getCardView() {
        return cardView;
    }

    public final void setListener(@NotNull InviteClickListener listener) {
        this.listener = listener;
    }

    public final void setTag(@NotNull String tag) {
        this.tag = tag;
    }
}
