/*
 * Binds the layout_item_friend layout to a friend row. The static inflate methods inflate that
 * layout and cast the result to this type. The constructor fixes nine view references. The
 * friendItem and invite values are held for a concrete subclass, which receives them through the
 * abstract setters.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.ctkit.sdk.data.InviteModel;
import com.privalio.invite.contract.RemovableItem;
import com.stella.stella.R;

/**
 * Binding for the layout_item_friend layout.
 */
public abstract class FriendItemBinding extends ViewDataBinding {

    /**
     * Starts null and changes only through setFriendItem.
     */
    protected RemovableItem friendItem;

    /**
     * Starts null and changes only through setInvite.
     */
    protected InviteModel invite;

    public final LinearLayoutCompat rootLayout;

    public final View divider;

    public final AppCompatTextView nameText;

    public final AppCompatImageView avatarImage;

    public final LinearLayoutCompat actionRow;

    public final AppCompatTextView statusText;

    public final CardView cardView;

    public final ConstraintLayout contentLayout;

    public final AppCompatTextView timeText;

    /**
     * Views are stored in parameter order. nameText, statusText and timeText share a type, as do
     * rootLayout and actionRow, so swapping two of them compiles but wires the wrong view.
     */
    protected FriendItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                LinearLayoutCompat rootLayout, View divider,
                                AppCompatTextView nameText, AppCompatImageView avatarImage,
                                LinearLayoutCompat actionRow, AppCompatTextView statusText,
                                CardView cardView, ConstraintLayout contentLayout,
                                AppCompatTextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.nameText = nameText;
        this.avatarImage = avatarImage;
        this.actionRow = actionRow;
        this.statusText = statusText;
        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.timeText = timeText;
    }

    public static FriendItemBinding inflate(LayoutInflater inflater,
                                            ViewGroup root, boolean attachToRoot) {
        // Delegates with the library's default binding component, which is null unless one was
        // registered through DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FriendItemBinding inflate(LayoutInflater inflater,
                                            ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only while layout_item_friend generates a binding of this class.
        return (FriendItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_friend, root,
                attachToRoot, component);
    }

    public abstract void setInvite(InviteModel invite);

    public abstract void setFriendItem(RemovableItem friend);
}
