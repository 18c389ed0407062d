/*
 * RecyclerView adapter that shows a flat list of notification-settings items as headers, option
 * rows and footers. getItemViewType reads each item's row and footer flags and turns them into a
 * type code. onCreateViewHolder inflates the matching binding for that code, and onBindViewHolder
 * picks the bind path by the holder's class. Each option row holder is handed the same change
 * listener, so toggles flow back to whoever built the adapter.
 */
package com.privalio.notifications.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.privalio.binding.InformationTextBinding;
import com.privalio.binding.NotificationSettingsBodyBinding;
import com.privalio.binding.SubHeaderWithLineBinding;
import com.privalio.component.notificationsettings.view.OptionChangeListener;
import com.privalio.component.notificationsettings.model.NotificationListItem;
import com.privalio.component.notificationsettings.model.NotificationOption;
import com.privalio.component.notificationsettings.viewholder.FooterViewHolder;
import com.privalio.component.notificationsettings.viewholder.HeaderViewHolder;
import com.privalio.component.notificationsettings.viewholder.NotificationOptionViewHolder;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationSettingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list object is stored rather than copied. Items the caller adds or changes
     * later are shown after a notify call.
     */
    private final ArrayList<NotificationListItem> options;
    /**
     * Attached to every option row on each bind and receives that row's toggle events.
     */
    private final OptionChangeListener listener;

    public NotificationSettingsAdapter(ArrayList<NotificationListItem> notificationSettingsOptions, OptionChangeListener optionChangeListener) {
        Intrinsics.checkNotNullParameter(notificationSettingsOptions, "mNotificationSettingsOptions");
        Intrinsics.checkNotNullParameter(optionChangeListener, "mListener");
        this.options = notificationSettingsOptions;
        this.listener = optionChangeListener;
    }

    @Override
    public int getItemCount() {
        return this.options.size();
    }

    // 0: header, 1: option row, 2: footer
    @Override
    public int getItemViewType(int position) {
        NotificationListItem listItem = this.options.get(position);
        Intrinsics.checkNotNullExpressionValue(listItem, "mNotificationSettingsOptions[position]");
        NotificationListItem item = listItem;
        // An item with neither flag set counts as a header. If both the row and footer flags are
        // set, the row wins: isRow true gives 1 whatever isFooter says.
        if (!item.isRow() && !item.isFooter()) {
            return 0;
        }
        return item.isRow() ? 1 : 2;
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        NotificationListItem listItem = this.options.get(position);
        Intrinsics.checkNotNullExpressionValue(listItem, "mNotificationSettingsOptions[position]");
        NotificationListItem item = listItem;
        // An option holder whose item has no model is left untouched, so it keeps whatever a
        // recycled holder showed before.
        if (viewHolder instanceof NotificationOptionViewHolder) {
            NotificationOption model = item.getModel();
            if (model != null) {
                NotificationOptionViewHolder optionViewHolder = (NotificationOptionViewHolder) viewHolder;
                // The adapter position is passed along with the model, letting the row report
                // which position was toggled.
                optionViewHolder.bind(model, position);
                // Set after bind on every rebind, so recycled holders always carry this adapter's
                // listener.
                optionViewHolder.setListener(this.listener);
                return;
            }
            return;
        }
        String str = null;
        // Header and footer holders skip binding when their text is null, again keeping any
        // recycled content.
        if (viewHolder instanceof HeaderViewHolder) {
            String header = item.getHeader();
            if (header != null) {
                str = header;
            }
            if (str != null) {
                ((HeaderViewHolder) viewHolder).bind(str);
            }
        } else if (viewHolder instanceof FooterViewHolder) {
            String footer = item.getFooter();
            if (footer != null) {
                str = footer;
            }
            if (str != null) {
                ((FooterViewHolder) viewHolder).bind(str);
            }
        }
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // 0 builds a header and 1 an option row. Any other value, not only 2, builds a footer.
        // attachToRoot is false because RecyclerView attaches the view itself.
        if (viewType != 0) {
            if (viewType != 1) {
                InformationTextBinding inflate = InformationTextBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f….context), parent, false)");
                return new FooterViewHolder(inflate);
            }
            NotificationSettingsBodyBinding inflate2 = NotificationSettingsBodyBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate2, "inflate(LayoutInflater.f….context), parent, false)");
            return new NotificationOptionViewHolder(inflate2);
        }
        SubHeaderWithLineBinding inflate3 = SubHeaderWithLineBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate3, "inflate(LayoutInflater.f….context), parent, false)");
        return new HeaderViewHolder(inflate3);
    }
}
