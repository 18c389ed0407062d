/*
 * Binds the friends screen: it finds the layout's views, links an included warning layout, and
 * pushes two variables into the views, a loading flag and an InviteListView presenter. Each setter
 * stores its value, sets a bit in mDirtyFlags under the object lock and requests a rebind. Later,
 * executeBindings takes and clears those bits and updates only the views whose bits are set.
 * Loading shows or hides the progress bar, a full rebind attaches the invite button's click
 * listener, and a click calls showEmpty on the presenter current at that moment.
 */
package com.privalio.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.stella.stella.R;

public class FriendsBinding extends FriendsBindingBase implements com.privalio.k.listeners.IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the view passed to the base as a ConstraintLayout, holds the include of
        // layout_delete_friend_warning; the included binding is stored in slot 4 of the 10-slot
        // array.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"layout_delete_friend_warning"},
            new int[] {4},
            new int[] {R.layout.layout_delete_friend_warning});
        // Views known only by id are placed through this table into slots 5 to 9, which the
        // private constructor casts to the base class's view types.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.friendListScrollView, 5);
        sViewsWithIds.put(R.id.friendRequestTitleTextView, 6);
        sViewsWithIds.put(R.id.pendingRequestRecyclerView, 7);
        sViewsWithIds.put(R.id.friendsTitleTextView, 8);
        sViewsWithIds.put(R.id.friendsRecyclerView, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * mapBindings returns one array entry per slot in the tables above, and the private
     * constructor unpacks that array.
     */
    public FriendsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FriendsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields the base reserves. The views follow in the
        // base constructor's parameter order, not in slot order.
        super(bindingComponent, root, 1
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[3]
            , (CardActionBinding) bindings[4]
            );
        // Clears the markers that mapBindings used to locate these views.
        this.inviteButton.setTag(null);
        this.friendsTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        // Registers the included warning binding as a child of this binding.
        this.setContainedBinding(this.deleteFriendWarning);
        this.setRootTag(root);
        // listeners
        mCallback3 = new com.privalio.k.listeners.IndexedClickListener(this, 1);
        // Starts with a full-rebind mark, so the first pass gives every bound view its initial
        // state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x8 is the full-rebind bit. It is part of every mask executeBindings tests, so it
        // refreshes both the progress bar and the button listener.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The included binding keeps its own flags, so it must be invalidated separately.
        deleteFriendWarning.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports work while this binding has any dirty bit, or while the included warning binding
        // has pending bindings of its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (deleteFriendWarning.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id leaves variableSet false, which tells the caller this layout has no such
        // variable. For id 201, a null value fails when it is unboxed to boolean.
        if (201 == variableId) {
            setLoading((boolean) variable);
        }
        else if (269 == variableId) {
            setPresenter((com.privalio.invite.contract.InviteListView) variable);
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
    public void setLoading(boolean Loading) {
        // The 0x2 bit makes the next pass recompute the progress bar's visibility. 201 is the same
        // id that setVariable routes to this setter.
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(201);
            super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.privalio.invite.contract.InviteListView Presenter) {
        // The 0x4 bit marks the presenter, but no view update depends on it, because onClick2
        // reads mPresenter at click time.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(269);
            super.requestRebind();
    }

    // Listener Stub Implementations
    @Override
    public final void onClick2(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.privalio.invite.contract.InviteListView presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // When no presenter is set, the click is ignored.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            // presenter.showEmpty()
            presenter.showEmpty();
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared in one locked step. A setter that runs during this pass
        // therefore sets bits for the next pass instead of having them lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // loading ? View.VISIBLE : View.GONE
        int loadingViewVISIBLEViewGONE = 0;
        // loading
        boolean loading = false;
        // loading
        loading = mLoading;

        // Mask 0xa is the loading bit 0x2 plus the full-rebind bit 0x8. Example: after
        // setLoading(true) alone, dirtyFlags is 0x2, the test passes and the bar becomes VISIBLE.
        // After setPresenter alone it is 0x4, and the bar keeps its current state.
        if ((dirtyFlags & 0xaL) != 0) {
            if (loading) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }


        // loading ? View.VISIBLE : View.GONE
        loadingViewVISIBLEViewGONE = ((loading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

        if ((dirtyFlags & 0xaL) != 0) {

            this.progressBar.setVisibility(loadingViewVISIBLEViewGONE);
        }
        // The listener never changes after construction, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {

            this.inviteButton.setOnClickListener(mCallback3);
        }
        // Applies the included binding's pending updates within this same pass.
        executeBindingsOn(deleteFriendWarning);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deleteFriendWarning
        flag 1 (0x2L): loading
        flag 2 (0x4L): presenter
        flag 3 (0x8L): null
        flag 4 (0x10L): loading ? View.VISIBLE : View.GONE
        flag 5 (0x20L): loading ? View.VISIBLE : View.GONE
    flag mapping end*/
}
