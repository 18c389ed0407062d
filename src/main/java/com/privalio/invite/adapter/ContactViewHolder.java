/*
 * Holds one contact row of a RecyclerView, keeping the row binding and its card view. bind takes a
 * ContactRowModel, stores its InviteModel and, when that invite exists, passes the invite and the
 * row model to the binding. It also writes the "friends since" text from the invite's status
 * change date.
 */
package com.privalio.invite.adapter;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.binding.LayoutItemContactBinding;
import com.privalio.ctkit.sdk.data.InviteModel;
import com.privalio.features.ContactRowModel;
import com.privalio.helpers.AppHelper;

import java.util.Date;

public final class ContactViewHolder extends RecyclerView.ViewHolder {
    private InviteModel invite;
    private LayoutItemContactBinding binding;
    private CardView cardView;

    public ContactViewHolder(LayoutItemContactBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        // The card view is captured once at construction, and getCardView returns this same
        // reference.
        this.cardView = binding != null ? binding.cardView : null;
    }
    /**
     * The invite field is overwritten on each call even when it is null, and then no view is
     * updated.
     */
    public final void bind(ContactRowModel contactRowModel) {
        InviteModel contact = contactRowModel.getFriend();
        this.invite = contact;
        if(invite != null) {
            InviteModel invite1 = invite;
            LayoutItemContactBinding binding = this.binding;
            if (binding != null) {
                binding.setInvite(invite1);
                binding.setContactState(contactRowModel);
                Date statusChangeDate = invite1.getStatusChangeDate();
                // The friends-since text is written only when a status change date exists.
                if (statusChangeDate != null) {
                    AppCompatTextView nameText = binding.nameText;
                    AppHelper appHelper = AppHelper.INSTANCE;
                    Context context = nameText.getContext();
                    appHelper.showFriendsSince(context, statusChangeDate, nameText);
                }
            }
        }
    }

    public final CardView getCardView() {
        return cardView;
    }
}
