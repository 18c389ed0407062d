/*
 * Shows selectable contact rows followed by one footer row of explanatory text in a RecyclerView.
 * getItemCount adds one to the list size, and getItemViewType marks the position just past the
 * list as the footer. onCreateViewHolder and onBindViewHolder build and fill the matching holder.
 * Tapping a contact card flips that row's selected flag in the list, which is held as passed in
 * and returned by getContacts.
 */
package com.privalio.contact.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.privalio.invite.adapter.ContactViewHolder;
import com.privalio.invite.adapter.InfoViewHolder;
import com.privalio.binding.InformationTextBinding;
import com.privalio.binding.LayoutItemContactBinding;
import com.privalio.features.ContactRowModel;
import com.stella.stella.R;

import java.util.List;

public final class ContactAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * mContacts contain the list of contacts
     **/
    private final List<ContactRowModel> contacts;
    private final Context context;
    /**
     * Footer view type. Contact rows use the adapter's default type 0, so this value must stay
     * different from 0.
     */
    private final int typeFooter = 1;

    public ContactAdapter(List<ContactRowModel> mContacts, Context context) {
        this.contacts = mContacts;
        this.context = context;
    }

    public List<ContactRowModel> getContacts() {
        return contacts;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == typeFooter) {
            InformationTextBinding inflate = InformationTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new InfoViewHolder(inflate);
        }

        LayoutItemContactBinding inflate = LayoutItemContactBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ContactViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        if (viewHolder instanceof ContactViewHolder) {
            // A contact holder is only bound at non-footer positions, so position is always below
            // contacts.size().
            final ContactRowModel item = contacts.get(position);
            ContactViewHolder holder = (ContactViewHolder) viewHolder;
            holder.bind(item);
            FrameLayout cardView = holder.getCardView();
            if (cardView != null) {
                // The listener captures this row's item. notifyDataSetChanged then rebinds every
                // row so the new selected state is drawn.
                cardView.setOnClickListener((view) -> {
                    item.setSelected(!item.isSelected());
                    notifyDataSetChanged();
                });
            }
        }

        if (viewHolder instanceof InfoViewHolder) {
            String targetText = context.getString(R.string.crash_detection_contact_explanation);
            InfoViewHolder holder = (InfoViewHolder) viewHolder;
            holder.bind(targetText);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 3 contacts, positions 0 to 2 are contacts and position 3 is the footer.
        // With an empty list, only the footer appears.
        if (position == contacts.size()) return typeFooter;
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return contacts.size() + 1;
    }
}
