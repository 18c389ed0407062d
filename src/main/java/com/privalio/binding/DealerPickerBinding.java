/*
 * Binds a contact-picker screen to an InviteContactsView model and a selectAll flag, using the
 * Android data binding library. Setters record changes as bits in mDirtyFlags and request a
 * rebind. executeBindings then applies only the parts whose bits are set, and flushes the two
 * included bindings. The model is never read while binding. The two buttons look it up only when
 * clicked, through onClick2, so clicks do nothing until a model is set.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.invite.view.InviteContactsView;
import com.privalio.k.listeners.IndexedClickListener;
import com.stella.stella.R;

/**
 * Acts as its own click callback: each IndexedClickListener created below carries a source id and
 * routes the click back to onClick2, which switches on that id.
 */
public class DealerPickerBinding extends FragmentSelectContactBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // Nine binding slots in all. The view in slot 1 hosts the two includes, whose bindings
        // land in slots 4 and 5. Slots 6 to 8 are the id-only views from VIEW_IDS below.
        INCLUDES = new ViewDataBinding.IncludedLayouts(9);
        INCLUDES.setIncludes(1, 
            new String[] {"layout_sub_header_with_line", "layout_loading_progessbar"},
            new int[] {4, 5},
            new int[] {R.layout.layout_sub_header_with_line, R.layout.layout_loading_progessbar});
        // These views carry an id but no binding tag, so mapBindings finds them by id and stores
        // them in slots 6, 7 and 8.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.pickADealerTitleTextView, 6);
        VIEW_IDS.put(R.id.friendsRecyclerView, 7);
        VIEW_IDS.put(R.id.buttonLayout, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    // OnClickListeners for the selectAllButton, doneButton
    private final View.OnClickListener onSelectAllClick;
    /**
     * The select-all listener uses source id 2 and the done listener id 1. These ids must match
     * the cases in onClick2.
     */
    private final View.OnClickListener onDoneClick;

    // Bit 0x10 marks a full rebind, the lower bits one changed variable each
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree once and returns the 9-slot array that the private
     * constructor casts into typed fields. The count must cover every index used in INCLUDES and
     * VIEW_IDS.
     */
    public DealerPickerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_IDS));
    }
    private DealerPickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (AppCompatButton) bindings[3]
            , (LinearLayoutCompat) bindings[8]
            , (AppCompatButton) bindings[2]
            , (RecyclerView) bindings[7]
            , (ConstraintLayout) bindings[1]
            , (AppCompatTextView) bindings[6]
            , (LoadingBarBinding) bindings[5]
            , (SubHeaderWithLineBinding) bindings[4]
            );
        // The binding tags were needed only so mapBindings could locate these views, so they are
        // cleared once the views are stored.
        this.selectAllButton.setTag(null);
        this.doneButton.setTag(null);
        this.contentLayout.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registering the included bindings ties them to this one, so a rebind requested by either
        // is forwarded here and all of them are flushed together.
        setContainedBinding(this.emptyIcon);
        setContainedBinding(this.searchBar);
        setRootTag(root);
        // listeners
        onSelectAllClick = new IndexedClickListener(this,2);
        onDoneClick = new IndexedClickListener(this,1);
        // Overrides the initial -1 with just the full-rebind bit, so the first pass attaches the
        // listeners and sets the search bar title.
        invalidateAll();
    }

    /**
     * Assigns 0x10 instead of OR-ing it in. The full-rebind bit alone is enough, because both
     * masks tested in executeBindings include 0x10. The included bindings are invalidated as well
     * before a rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 16L;
        }
        searchBar.invalidateAll();
        emptyIcon.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding has any dirty bit or if either included binding still has
     * pending work. The lock guards only this object's own flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (searchBar.hasPendingBindings()) {
            return true;
        }
        if (emptyIcon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches by variable id: 167 is selectAll and 269 is contactModel. Any other id returns
     * false, which tells the caller the variable does not belong to this layout. A null value for
     * id 167 cannot be unboxed to boolean and throws NullPointerException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (167 == variableId) {
            setSelectAll((boolean) variable);
        }
        else if (269 == variableId) {
            setContactModel((InviteContactsView) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * No observable fields are watched here, so a field change never marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Sets bit 0x8, notifies observers of property 167 and schedules a rebind. In executeBindings
     * this bit drives only emptyIcon.setLoading.
     */
    @Override
    public void setSelectAll(boolean Loading) {
        this.mSelectAll = Loading;
        synchronized(this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(167);
        super.requestRebind();
    }
    /**
     * Sets bit 0x4, but executeBindings tests no mask containing it. The model takes effect only
     * because onClick2 reads the field on each click.
     */
    @Override
    public void setContactModel(@Nullable InviteContactsView ContactModel) {
        this.mContactModel = ContactModel;
        synchronized(this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(269);
        super.requestRebind();
    }

    /**
     * Reads mContactModel once into a local, so the null check and the call use the same
     * reference. Source 1 (done) hides the contacts and source 2 (select all) shows the
     * no-contacts state. With no model set, both clicks are ignored.
     */
    @Override
    public final void onClick2(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // contactModel != null
                boolean contactModelJavaLangObjectNull = false;
                // contactModel
                InviteContactsView contactModel = mContactModel;


                contactModelJavaLangObjectNull = (contactModel) != (null);
                if (contactModelJavaLangObjectNull) {


                    contactModel.hideContacts();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // contactModel != null
                boolean contactModelJavaLangObjectNull1 = false;
                // contactModel
                InviteContactsView contactModel1 = mContactModel;


                contactModelJavaLangObjectNull1 = (contactModel1) != (null);
                if (contactModelJavaLangObjectNull1) {


                    contactModel1.showNoContacts();
                }
                break;
            }
        }
    }

    /**
     * Copies and clears the flags under the lock. A setter that runs during this pass therefore
     * leaves fresh bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loading = mSelectAll;

        // Runs on the full pass only. The listeners and the search bar title are fixed, so they
        // are applied once.
        if ((dirtyFlags & 0x10L) != 0) {

            this.selectAllButton.setOnClickListener(onSelectAllClick);
            this.doneButton.setOnClickListener(onDoneClick);
            this.searchBar.setTitle(getRoot().getResources().getString(R.string.friends));
        }
        // Matches either the full bit or the selectAll bit. For example, setSelectAll(true) leaves
        // 0x8, and 0x8 & 0x18 = 0x8, so only emptyIcon is updated.
        if ((dirtyFlags & 0x18L) != 0) {

            this.emptyIcon.setLoading(loading);
        }
        // Flushes the included bindings in the same pass, so the title and loading state pushed
        // into them above show at once.
        executeBindingsOn(searchBar);
        executeBindingsOn(emptyIcon);
    }

}
