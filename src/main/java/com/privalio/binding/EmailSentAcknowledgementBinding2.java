/*
 * Binds an email-sent acknowledgement screen made of one OK button and an included header binding.
 * The header's title and subtitle come from string resources. The header is registered as a
 * contained binding, and invalidateAll, hasPendingBindings and executeBindings each forward to it,
 * so it follows this binding's lifecycle. A tap on OK goes through IndexedClickListener to
 * onClick2, which calls onComplete on whatever LoginActionListener is held at that moment.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.privalio.k.listeners.IndexedClickListener;
import com.privalio.component.login.listener.LoginActionListener;
import com.stella.stella.R;

public class EmailSentAcknowledgementBinding2 extends EmailSentAcknowledgementBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;

    static {
        // Three slots. The root at slot 0 includes layout_login_header, and that header's binding
        // lands in slot 2.
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(3);
        INCLUDED_LAYOUTS.setIncludes(0, new String[]{"layout_login_header"}, new int[]{2}, new int[]{R.layout.layout_login_header});
        // There are no id-only views, so there is no id map; the button in slot 1 is found by its
        // tag.
        VIEW_ID_MAP = null;
    }
    /**
     * Every bit is set until the constructor's invalidateAll leaves only 0x4. Bit 0x2 marks a
     * listener change and 0x4 the one-time setup.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;
    @Nullable
    private final View.OnClickListener clickListener;

    public EmailSentAcknowledgementBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3,
                INCLUDED_LAYOUTS, VIEW_ID_MAP));
    }
    private EmailSentAcknowledgementBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (AppCompatButton) bindings[1]
                , (BaseToolbarBinding) bindings[2]
        );
        this.okButton.setTag(null);
        // Links the header binding to this one as its container, so the header's rebind requests
        // go through this binding.
        setContainedBinding(this.toolbarInclude);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.clickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending change inside the header also counts, so a caller checking this binding sees
        // the header's updates too.
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (269 == variableId) {
            setEmailState((LoginActionListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        // The header is invalidated as well, so a full rebind redraws its title and subtitle.
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public void setEmailState(@Nullable LoginActionListener EmailState) {
        this.mEmailState = EmailState;
        synchronized (this) {
            // No binding expression reads the listener, so this bit causes no view work. onClick2
            // fetches mEmailState on each tap.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(269);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // static texts and the click listener are bound only once
        if ((dirtyFlags & 0x4L) != 0) {
            this.okButton.setOnClickListener(this.clickListener);
            this.toolbarInclude.setSubtitle(getRoot().getResources().getString(R.string.email_sent_acknowledgement_description));
            this.toolbarInclude.setTitle(getRoot().getResources().getString(R.string.email_sent_acknowledgement_title));
        }
        // Runs on every pass, not only on 0x4, so the header flushes its own pending changes even
        // when this binding had none.
        ViewDataBinding.executeBindingsOn(this.toolbarInclude);
    }

    @Override
    public final void onClick2(int callbackArg_0, View callbackArg_1) {
        // The callback index is not read because OK is the only view wired to this callback.
        LoginActionListener emailState = this.mEmailState;
        if (emailState != null) {
            emailState.onComplete();
        }
    }
}
