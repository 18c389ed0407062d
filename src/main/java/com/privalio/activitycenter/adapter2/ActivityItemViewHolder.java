/*
 * Binds one activity-center entry onto a RecyclerView row through a data binding and sends the
 * row's user actions to an ActivityActionListener. bind stores the ActivityItemState, clears the
 * old texts and sets the unread flag. bindModel then fills the title, subtitle, date, icon and
 * optional button, and swiping is enabled only for dismissable entries. The expandable title and
 * subtitle report back through listeners that drive the expand icon, while toggleExpanded writes
 * the new state into the item state so a re-bound row keeps it. handleAction turns the button's
 * action string into a webshop, web URL or named-action call, which reaches nothing until
 * setActionListener has been called.
 */
package com.privalio.activitycenter.adapter2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.privalio.binding.ActivityCenterItemBinding;
import com.privalio.ctkit.sdk.data.CTActivityButtonModel;
import com.privalio.ctkit.sdk.data.CTActivityModel;
import com.privalio.activitycenter.listener.ActivityActionListener;
import com.privalio.activitycenter.listener.ActivityItemCallbacks;
import com.privalio.ui.activitycenter.model.ActivityItemState;
import com.privalio.helpers.AppHelper;
import com.daimajia.swipe.SwipeLayout;
import com.stella.stella.R;

import java.util.Map;

public final class ActivityItemViewHolder extends RecyclerView.ViewHolder implements ActivityItemCallbacks {
    /**
     * Context given at construction; used for string resources, lookups of resources by name and
     * the package name.
     */
    private final Context context;

    private ActivityCenterItemBinding binding;
    /**
     * Item last passed to bind; the expand and action callbacks read it and return early while it
     * is null.
     */
    private ActivityItemState activityModel;
    private ActivityActionListener listener;

    /**
     * Local copy of the item's expanded flag, set from the item in updateExpandIcon and flipped by
     * toggleExpanded.
     */
    private boolean expanded;
    /**
     * Values last reported by the title and subtitle expandable listeners; the expand icon is
     * visible while either is true.
     */
    private boolean titleExpanded;
    private boolean subtitleExpanded;

    /**
     * Registers this holder as the binding's ActivityItemCallbacks, so callback calls from the
     * layout arrive at toggleExpanded, handleAction and onActionClicked.
     */
    public ActivityItemViewHolder(final ActivityCenterItemBinding binding, final Context context) {
        super(binding.getRoot());
        this.context = context;
        this.binding = binding;

        if (null != binding) {
            binding.setCallbacks(this);
        }
    }

    /**
     * Fills the views from the item's data; bind must call clearTexts and setUnread first, because
     * the fallback checks below read the title and subtitle already on the binding and the
     * typeface step reads getUnread.
     */
    private void bindModel(ActivityItemState model) {
        final ActivityCenterItemBinding binding = this.binding;
        if (null == binding) {
            return;
        }

        binding.setModel(model);

        AppHelper helper = AppHelper.INSTANCE;

        String title = model.getData().getHeader();
        Context context = binding.activityCenterTitle.getContext();
        // The header is treated as a key and localized through AppHelper using the title view's
        // context; the check further down restores the raw header when this gives null or empty.
        title = helper.getLocalizedString(title, context);
        binding.setTitle(title);

        String subtitle = model.getData().getSubheader();
        context = binding.activityCenterSubTitle.getContext();
        subtitle = helper.getLocalizedString(subtitle, context);
        final String subtitleFormat = subtitle;

        int argsCount = model.getData().getSubHeaderArgs().size();

        // One or two args format the subtitle and none shows it as is; any other count leaves it
        // null, so the raw subheader is used below.
        switch (argsCount) {
            case 2: {
                // The localized subheader is the format, e.g. format "%s of %s" with args [3, 5]
                // gives "3 of 5".
                subtitle = String.format(subtitleFormat, model.getData().getSubHeaderArgs().get(0), model.getData().getSubHeaderArgs().get(1));
                binding.setSubtitle(subtitle);
                break;
            }

            case 1: {
                subtitle = String.format(subtitleFormat, model.getData().getSubHeaderArgs().get(0));
                binding.setSubtitle(subtitle);
                break;
            }

            case 0:
                binding.setSubtitle(subtitle);
                break;
        }

        // A null or empty value, including the null left by clearTexts when the switch set
        // nothing, falls back to the unlocalized header or subheader.
        if (binding.getTitle() == null || binding.getTitle().length() == 0) {
            binding.setTitle(model.getData().getHeader());
        }

        if (binding.getSubtitle() == null || binding.getSubtitle().length() == 0) {
            binding.setSubtitle(model.getData().getSubheader());
        }

        // Listeners are set on every bind so recycled views report into this holder's flags and
        // refresh the expand icon.
        binding.activityCenterTitle.setExpandableListener(expanded -> {
            this.titleExpanded = expanded;
            updateExpandIcon();
        });
        binding.activityCenterSubTitle.setExpandableListener(expanded -> {
            this.subtitleExpanded = expanded;
            updateExpandIcon();
        });

        context = binding.getRoot().getContext();
        // The creation date is formatted with the notification date pattern resource.
        binding.setDate(helper.formatDate(context, R.string.date_pattern_notification, model.getData().getCreationDate()));

        final String iconUrl = model.getData().getIconUrl();
        if (null != iconUrl && iconUrl.length() > 0) {
            Glide.with(binding.activityCenterIcon.getContext()).load(iconUrl).into(binding.activityCenterIcon);
        }

        // The button is hidden first so a recycled row does not keep the previous item's button;
        // it is shown again only when the item has a button model.
        binding.activityCenterButton.setVisibility(View.GONE);
        binding.setHasButton(false);

        CTActivityButtonModel buttonModel = model.getData().getButton();
        if (null != buttonModel) {
            binding.setHasButton(true);
            binding.activityCenterButton.setVisibility(View.VISIBLE);

            final Resources resources = this.context.getResources();
            final String packageName = this.context.getPackageName();
            // The button text is looked up as the name of a string resource; getIdentifier returns
            // 0 when none exists, and then the raw text is shown.
            final int resourceId = resources.getIdentifier(buttonModel.getText(),
                    "string", packageName);

            if (resourceId > 0) {
                try {
                    String format = resources.getString(resourceId);
                    // The resource value is used as a format with the text args, e.g. "%s items"
                    // with args [2] gives "2 items".
                    binding.activityCenterButton.setText(String.format(format, buttonModel.getTextArgs().toArray()));

                } catch (Resources.NotFoundException nfe) {
                    binding.activityCenterButton.setText(buttonModel.getText());
                }

            } else {
                binding.activityCenterButton.setText(buttonModel.getText());
            }

            // Re-enables the click area that onActionClicked disables after a tap, so a newly
            // bound item with a button can be tapped again.
            binding.activityCenterClickArea.setEnabled(true);
        }

        // Text has been read if it is no longer in a bold typeface.
        if (binding.getUnread()) {
            binding.activityCenterTitle.setTypeface(null, Typeface.BOLD);
            binding.activityCenterSubTitle.setTypeface(null, Typeface.BOLD);
            binding.activityCenterDate.setTypeface(null, Typeface.BOLD);
            binding.activityCenterCaption.setTypeface(null, Typeface.BOLD);
        } else {
            binding.activityCenterTitle.setTypeface(null, Typeface.NORMAL);
            binding.activityCenterSubTitle.setTypeface(null, Typeface.NORMAL);
            binding.activityCenterDate.setTypeface(null, Typeface.NORMAL);
            binding.activityCenterCaption.setTypeface(null, Typeface.NORMAL);
        }
    }

    /**
     * Resets title and subtitle so values from the previously bound item cannot pass the fallback
     * checks in bindModel.
     */
    private void clearTexts() {
        final ActivityCenterItemBinding binding = this.binding;
        if (null != binding) {
            binding.setTitle(null);
            binding.setSubtitle(null);
        }
    }

    /**
     * Uses the LayDown show mode and allows swiping only when the bound item's data is
     * dismissable; a null item or null data disables it.
     */
    private void updateSwipeState() {
        SwipeLayout swipeLayout = null;
        if (null != binding) {
            swipeLayout = binding.activityCenterSwipeLayout;
        }

        if (null != swipeLayout) {
            swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);

            if (null != binding) {
                swipeLayout = binding.activityCenterSwipeLayout;
            }
        }

        if (null != swipeLayout) {
            boolean swipeEnabled = activityModel != null && activityModel.getData() != null && activityModel.getData().isDismissable();
            swipeLayout.setSwipeEnabled(swipeEnabled);
        }
    }

    /**
     * Public entry for binding an item; the container stays hidden while the views are filled and
     * is shown afterwards.
     */
    public final void bind(ActivityItemState activityModel) {
        final ActivityCenterItemBinding binding = this.binding;
        if (null == binding) {
            return;
        }

        StringBuilder builder = new StringBuilder();
        // The new label is the new_string resource plus "!", e.g. "New" becomes "New!".
        String newString = context.getString(R.string.new_string);
        builder.append(newString);
        builder.append("!");

        binding.activityCenterNewLabel.setText(builder.toString());

        // Kept for the expand and action callbacks.
        this.activityModel = activityModel;
        clearTexts();
        binding.activityCenterContainer.setVisibility(View.GONE);
        // The unread flag must be set before bindModel, which picks bold or normal typefaces from
        // it.
        binding.setUnread(activityModel.isNew());
        bindModel(activityModel);
        binding.activityCenterContainer.setVisibility(View.VISIBLE);
        // Runs after the model is stored so the dismissable check sees the current item.
        updateSwipeState();
    }

    /**
     * Shows or hides the expand icon from the two listener flags and, when shown, restores the
     * item's saved state: rotation 180 with unlimited lines when expanded, rotation 0 otherwise.
     */
    private void updateExpandIcon() {
        ActivityCenterItemBinding binding = this.binding;
        if (null == binding) {
            return;
        }

        ActivityItemState model = this.activityModel;
        if (null == model) {
            return;
        }

        // Either title or subtitle is expandable
        if (this.titleExpanded || this.subtitleExpanded) {
            ImageView expandView = null;
            if (null != binding) {
                expandView = binding.activityCenterExpandIcon;
            }

            if (null != expandView) {
                expandView.setVisibility(View.VISIBLE);
            }

            if (model.isExpanded()) {
                binding.activityCenterExpandIcon.setRotation(180f);
                this.expanded = true;
                binding.activityCenterTitle.setMaxLines(Integer.MAX_VALUE);
                binding.activityCenterSubTitle.setMaxLines(Integer.MAX_VALUE);

            } else {
                binding.activityCenterExpandIcon.setRotation(0);
                this.expanded = false;
            }

        } else { // Nor title, neither subtitle is expandable
            ImageView expandView = null;
            if (null != binding) {
                expandView = binding.activityCenterExpandIcon;
            }

            if (null != expandView) {
                expandView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Flips the local flag and saves it on the item so a later bind restores it, animates the icon
     * over 200 ms to 180 or 0 degrees, and asks both text views to toggle.
     */
    @Override
    public void toggleExpanded() {
        ActivityCenterItemBinding binding = this.binding;
        if (null == binding) {
            return;
        }

        this.expanded = !this.expanded;

        ActivityItemState model = this.activityModel;
        if (null != model) {
            model.setExpanded(this.expanded);
        }

        binding.activityCenterExpandIcon.animate()
                .rotation(this.expanded ? 180f : 0f)
                .setDuration(200);

        binding.activityCenterSubTitle.toggleExpanded();
        binding.activityCenterTitle.toggleExpanded();
    }

    /**
     * Dispatches the button action as an app-scheme webshop link, an http link or a named action;
     * it returns without a call when the item, data or button is missing or no listener is set.
     */
    @Override
    public void handleAction() {
        ActivityItemState model = this.activityModel;
        if (null == model) {
            return;
        }

        CTActivityModel activityModel = model.getData();
        if (null == activityModel) {
            return;
        }

        final CTActivityButtonModel buttonModel = activityModel.getButton();
        if (null == buttonModel) {
            return;
        }

        String action = buttonModel.getAction();
        String url = context.getString(R.string.app_shorthand);
        String appScheme = "app://" + url + "/webshop";
        int bikeId = 0;
        if (action.startsWith(appScheme)) {
            if (action.contains("?")) {
                String query = action.split("\\?", -1)[1];
                Uri fakeUri = Uri.parse(appScheme + "?" + query);
                Map<String, String> map = AppHelper.INSTANCE.parseQueryParams(fakeUri);
                final String bikeIdString = map.get("bike_id");
                if (null != bikeIdString) {
                    bikeId = Integer.parseInt(bikeIdString);
                }
            }

            final ActivityActionListener listener = this.listener;
            if (null != listener) {
                listener.openWebshop(bikeId);
            }

        } else if (action.startsWith("http")) {
            // Any action starting with "http", https included, is passed whole to openWebUrl.
            final ActivityActionListener listener = this.listener;
            if (null != listener) {
                listener.openWebUrl(action);
            }

        } else {
            // The query is read for bike_id and then cut off, so only the part before "?" is used
            // as a resource name.
            if (action.contains("?")) {
                bikeId = 0;
                String query = action.split("\\?", -1)[1];
                Uri fakeUri = Uri.parse("https://app.example?" + query);
                Map<String, String> map = AppHelper.INSTANCE.parseQueryParams(fakeUri);
                final String bikeKey = "bike_id";
                final String bikeIdString = map.get(bikeKey);
                if (null != bikeIdString) {
                    bikeId = Integer.parseInt(bikeIdString);
                }
                action = action.substring(0, action.indexOf("?"));
            }
            // We will extract the action token in this following format:
            // <scheme>:<action_token>
            final Resources resources = context.getResources();
            final String packageName = context.getPackageName();
            // When a string resource has that name, its value replaces the action.
            final int resourceId = resources.getIdentifier(action, "string", packageName);
            if (resourceId > 0) {
                action = resources.getString(resourceId);
            }

            // With no ":" indexOf returns -1, so the whole action is kept; "scheme:token" becomes
            // "token".
            action = action.substring(action.indexOf(":") + 1);
            final ActivityActionListener listener = this.listener;
            if (null != listener) {
                listener.openAction(action, bikeId);
            }
        }
    }

    /**
     * Disables the click area before notifying, so further taps are ignored until bindModel
     * enables it again; the listener gets the item's data and the holder's adapter position.
     */
    @Override
    public void onActionClicked() {
        final ActivityItemState model = this.activityModel;
        if (null == model) {
            return;
        }

        final ActivityCenterItemBinding binding = this.binding;
        if (null != binding && binding.activityCenterClickArea.isEnabled()) {
            binding.activityCenterClickArea.setEnabled(false);
            final ActivityActionListener listener = this.listener;
            if (null != listener) {
                listener.onActivityAction(model.getData(), getAdapterPosition());
            }
        }
    }

    /**
     * The listener may stay unset; each dispatch above checks it and does nothing while it is
     * null.
     */
    public final void setActionListener(ActivityActionListener listener) {
        this.listener = listener;
    }
}
