/*
 * Binds an error card: title and subtitle strings go into two text views, an enabled flag shows or
 * hides the card, and a view model is asked to refresh when the action button is clicked. Each
 * setter stores its value, sets its own dirty bit and requests a rebind. executeBindings copies
 * and clears the bits, then updates only the views whose own bit or the full-refresh bit 0x10 is
 * set. The button's listener is an IndexedClickListener with index 1 that calls back into
 * onClick2, so the view model is read at click time rather than bound into a view.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privalio.k.listeners.IndexedClickListener;
import com.privalio.base.Refreshable;
import com.stella.stella.R;

public class ErrorCardBinding extends ActionCardBinding2 implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        // topDividerError lands in slot 4, which the constructor passes to the parent as the last
        // view argument.
        VIEWS_WITH_IDS.put(R.id.topDividerError, 4);
    }

    private final View.OnClickListener clickListener;
    private long dirtyFlags;

    public ErrorCardBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    private ErrorCardBinding(DataBindingComponent bindingComponent, View root, Object[] viewGroups) {
        super(bindingComponent, root, 0
                , (CardView) viewGroups[0]
                , (AppCompatTextView) viewGroups[2]
                , (AppCompatTextView) viewGroups[1]
                , (AppCompatButton) viewGroups[3]
                , (View) viewGroups[4]
        );
        this.dirtyFlags = -1L;
        this.cardView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.actionButton.setTag(null);
        this.setRootTag(root);
        // Created once with index 1 and holding this binding, so clicks reach onClick2; it is
        // attached to the button only when the full-refresh bit 0x10 is set.
        this.clickListener = new IndexedClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void setTitle(@Nullable String title) {
        mTitle = title;
        synchronized (this) {
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable Refreshable viewModel) {
        // The view model is read when the button is clicked, so a new value takes effect on the
        // next click.
        mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        mSubtitle = subtitle;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(251);
        super.requestRebind();
    }

    /**
     * The id is not switched on because the only listener here has index 1; with no view model
     * set, the click does nothing.
     */
    @Override
    public final void onClick2(int id, View view) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        Refreshable viewModel = mViewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.refresh();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean enabled = mEnabled;
        String subtitle = mSubtitle;
        String title = mTitle;
        int errorCardVISIBLEErrorCardINVISIBLE = 0;

        // 0x11 is enabled bit 1 or full-refresh bit 0x10.
        if ((dirtyFlags & 0x11L) != 0) {

            // Enabled gives VISIBLE and disabled gives INVISIBLE, so a disabled card keeps its
            // space in the layout.
            errorCardVISIBLEErrorCardINVISIBLE = enabled ? View.VISIBLE : View.INVISIBLE;

            if ((dirtyFlags & 0x11L) != 0) {
                if (enabled) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.cardView.setVisibility(errorCardVISIBLEErrorCardINVISIBLE);
        }
        // 0x18 is title bit 8 or full refresh, and 0x12 below is subtitle bit 2 or full refresh;
        // for example, setSubtitle alone sets only bit 2, so the title view is not touched.
        if ((dirtyFlags & 0x18L) != 0) {


            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x12L) != 0) {


            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.actionButton.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (86 == variableId) {
            setTitle((String) variable);
        }
        else if (88 == variableId) {
            setViewModel((Refreshable) variable);
        }
        else if (159 == variableId) {
            // A null passed for id 159 fails the boolean unboxing cast with a
            // NullPointerException; the string and view model ids accept null.
            setEnabled((boolean) variable);
        }
        else if (251 == variableId) {
            setSubtitle((String) variable);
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
            // Sets only 0x10, which every mask in executeBindings contains, so the next pass
            // rewrites every view and reattaches the click listener.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }
}
