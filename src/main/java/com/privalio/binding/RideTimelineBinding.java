/*
 * Binds a theft-case actions layout: it maps 22 views, routes five clicks to a
 * TheftCaseFormListener, and derives the visibility of deleteCard and updateCard from four
 * nullable Booleans. Each setter stores a value, sets one dirty bit and requests a rebind.
 * executeBindings takes a snapshot of the bits, clears them and decides a view only when a bit in
 * its mask is set: 0x2b for deleteCard, 0x24 for updateCard. Listeners are attached once on full
 * invalidation and read mTheftCase at click time, so setTheftCase needs no view step.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.theft.listener.TheftCaseFormListener;
import com.privalio.k.listeners.IndexedClickListener;
import com.google.android.material.card.MaterialCardView;

/**
 * Dirty bits by field: 0x1 showDelete (set by setShowShare), 0x2 showCancel (by setShowDelete),
 * 0x4 showShare (by setShowCancel), 0x8 showUpdate, 0x10 theftCase, 0x20 full invalidation. Bits
 * 0x40 to 0x2000 only mark decisions within one pass.
 */
public class RideTimelineBinding extends TheftCaseActionsBinding
		implements IndexedClickListener.ClickCallback {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;

	private final View.OnClickListener rideClickListener;
	private final View.OnClickListener actionClickListener;
	private final View.OnClickListener dismissClickListener;
	private final View.OnClickListener cancelClickListener;
	private final View.OnClickListener toggleClickListener;
	/**
	 * Pending change bits, guarded by synchronized(this). The constructor's -1 is overwritten with
	 * 0x20 by invalidateAll.
	 */
	private long mDirtyFlags;

	static {
		// Indexes 6 to 21 are located by id; indexes 0 to 5 have no entry here.
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(com.stella.stella.R.id.logo_frame, 6);
		sViewsWithIds.put(com.stella.stella.R.id.logo, 7);
		sViewsWithIds.put(com.facebook.core.R.id.title, 8);
		sViewsWithIds.put(com.stella.stella.R.id.description, 9);
		sViewsWithIds.put(com.stella.stella.R.id.timeline, 10);
		sViewsWithIds.put(com.stella.stella.R.id.timelineTitle, 11);
		sViewsWithIds.put(com.stella.stella.R.id.timelineStatusTitle, 12);
		sViewsWithIds.put(com.stella.stella.R.id.timeLineStatus, 13);
		sViewsWithIds.put(com.stella.stella.R.id.timeLineDivider, 14);
		sViewsWithIds.put(com.stella.stella.R.id.timeLineView, 15);
		sViewsWithIds.put(com.stella.stella.R.id.actionDivider, 16);
		sViewsWithIds.put(com.facebook.core.R.id.actions, 17);
		sViewsWithIds.put(com.stella.stella.R.id.whatelse, 18);
		sViewsWithIds.put(com.stella.stella.R.id.whatElseDescription, 19);
		sViewsWithIds.put(com.stella.stella.R.id.cancelCard, 20);
		sViewsWithIds.put(com.stella.stella.R.id.multipleBikesCard, 21);
	}

	public RideTimelineBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
	}

	private RideTimelineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, /* numBindings */ 0, (View) bindings[16], (ConstraintLayout) bindings[17], (MaterialCardView) bindings[4], (AppCompatTextView) bindings[1], (MaterialCardView) bindings[2], (LinearLayout) bindings[20], (AppCompatTextView) bindings[9], (AppCompatImageView) bindings[7], (CardView) bindings[6], (MaterialCardView) bindings[5], (LinearLayout) bindings[21], (MaterialCardView) bindings[3], (ConstraintLayout) bindings[0], (View) bindings[14], (AppCompatTextView) bindings[13], (RecyclerView) bindings[15], (MaterialCardView) bindings[10], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[19], (AppCompatTextView) bindings[18]);
		this.mDirtyFlags = -1L;
		this.cancelCard.setTag(null);
		this.cancelLabel.setTag(null);
		this.deleteCard.setTag(null);
		this.shareCard.setTag(null);
		this.updateCard.setTag(null);
		this.closeCard.setTag(null);
		setRootTag(/* rootView */ root);
		// Callback numbers map to actions in onClick2: 1 cancelLabel to onClose, 2 deleteCard to
		// onPrevious, 3 updateCard to onUpload, 4 cancelCard to onPoliceIdSubmit, 5 shareCard to
		// onDelete.
		this.toggleClickListener = new IndexedClickListener(this, 4);
		this.actionClickListener = new IndexedClickListener(this, 2);
		this.dismissClickListener = new IndexedClickListener(this, 5);
		this.cancelClickListener = new IndexedClickListener(this, 3);
		this.rideClickListener = new IndexedClickListener(this, 1);
		invalidateAll();
	}

	@Override
    public void setShowCancel(Boolean isVisibleTest) {
		// Bit 0x4 is read only by the 0x24 mask, so this value changes updateCard visibility alone
		// on the next pass.
		this.mShowShare = isVisibleTest;
		synchronized (this) {
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(112);
		super.requestRebind();
	}

	@Override
    public void setShowDelete(Boolean isVisibleTest) {
		// Bit 0x2 is in the 0x2b mask, so this value feeds only the deleteCard decision.
		this.mShowCancel = isVisibleTest;
		synchronized (this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(113);
		super.requestRebind();
	}

	@Override
    public void setShowShare(Boolean isVisibleTest) {
		// Bit 0x1 is in the 0x2b mask, so this value feeds only the deleteCard decision.
		this.mShowDelete = isVisibleTest;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(135);
		super.requestRebind();
	}

	@Override
    public void setShowUpdate(Boolean isVisibleTest) {
		// Bit 0x8 is in the 0x2b mask. mShowUpdate is the last gate on deleteCard being visible.
		this.mShowUpdate = isVisibleTest;
		synchronized (this) {
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(151);
		super.requestRebind();
	}

	@Override
    public void setTheftCase(TheftCaseFormListener theftCase) {
		// Bit 0x10 is in no mask in executeBindings. The listener takes effect because onClick2
		// reads mTheftCase on each click.
		this.mTheftCase = theftCase;
		synchronized (this) {
			mDirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(269);
		super.requestRebind();
	}

	@Override
    public final void onClick2(int _internalCallbackNum, View callbackArg_0) {
		// Each branch reads mTheftCase into a local once before the null check. With no listener
		// set the click does nothing, and numbers other than 1 to 5 are ignored.
		switch (_internalCallbackNum) {
			case 1: {
				TheftCaseFormListener theftCase = this.mTheftCase;
				// localize variables for thread safety

				boolean theftCaseJavaLangObjectNull = (theftCase) != (null);

				if (theftCaseJavaLangObjectNull) {

					theftCase.onClose();
				}
				break;
			}
			case 2: {
				TheftCaseFormListener theftCase = this.mTheftCase;
				// localize variables for thread safety

				boolean theftCaseJavaLangObjectNull = (theftCase) != (null);

				if (theftCaseJavaLangObjectNull) {

					theftCase.onPrevious();
				}
				break;
			}
			case 3: {
				TheftCaseFormListener theftCase = this.mTheftCase;
				// localize variables for thread safety

				boolean theftCaseJavaLangObjectNull = (theftCase) != (null);

				if (theftCaseJavaLangObjectNull) {

					theftCase.onUpload();
				}
				break;
			}
			case 4: {
				TheftCaseFormListener theftCase = this.mTheftCase;
				// localize variables for thread safety

				boolean theftCaseJavaLangObjectNull = (theftCase) != (null);

				if (theftCaseJavaLangObjectNull) {

					theftCase.onPoliceIdSubmit();
				}
				break;
			}
			case 5: {
				TheftCaseFormListener theftCase = this.mTheftCase;
				// localize variables for thread safety

				boolean theftCaseJavaLangObjectNull = (theftCase) != (null);

				if (theftCaseJavaLangObjectNull) {

					theftCase.onDelete();
				}
				break;
			}
		}
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Each id routes to the setter named here, and each setter writes the field the class
		// comment lists for it. Any other id returns false, and a value of the wrong type fails
		// its cast.
		boolean variableSet = true;
		if (112 == variableId) {
			setShowCancel((Boolean) variable);
		}
		else if (113 == variableId) {
			setShowDelete((Boolean) variable);
		}
		else if (135 == variableId) {
			setShowShare((Boolean) variable);
		}
		else if (151 == variableId) {
			setShowUpdate((Boolean) variable);
		}
		else if (269 == variableId) {
			setTheftCase((TheftCaseFormListener) variable);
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
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			// Taking the snapshot and clearing it under the lock means a setter called during the
			// pass marks a fresh bit and requests another rebind, so its change is not lost.
			this.mDirtyFlags = 0;
		}
		java.lang.Boolean showDelete = this.mShowDelete;
		java.lang.Boolean showCancel = this.mShowCancel;
		java.lang.Boolean showShare = this.mShowShare;
		java.lang.Boolean showReport = this.mShowUpdate;
		int deleteCardVisibility = 0;
		boolean showDeleteValue;
		// 0x2b is 0x20 | 0x8 | 0x2 | 0x1: full invalidation, or a change to mShowUpdate,
		// mShowCancel or mShowDelete. A null Boolean unboxes to false. Bit 0x1000 marks
		// mShowDelete as false, and only then is mShowCancel read below.
		if ((dirtyFlags & 0x2bL) != 0) {

				showDeleteValue = ViewDataBinding.safeUnbox(showDelete);
			if ((dirtyFlags & 0x2bL) != 0) {
				if (showDeleteValue) {
						dirtyFlags |= 0x2000L;
				}
				else {
						dirtyFlags |= 0x1000L;
				}
			}
		}
		else {
			showDeleteValue = false;
		}
		int reportCardVisibility;
		// 0x24 is 0x20 | 0x4: full invalidation or a change to mShowShare. updateCard becomes
		// VISIBLE when mShowShare is true, and GONE when it is false or null.
		if ((dirtyFlags & 0x24L) != 0) {

				boolean showShareValue = ViewDataBinding.safeUnbox(showShare);
			if ((dirtyFlags & 0x24L) != 0) {
				if (showShareValue) {
						dirtyFlags |= 0x800L;
				}
				else {
						dirtyFlags |= 0x400L;
				}
			}


				// read showShare ? View.VISIBLE : View.GONE
				reportCardVisibility = ((showShareValue) ? (View.VISIBLE) : (View.GONE));
		}
		else {
			reportCardVisibility = 0;
		}
		// only evaluated when showDelete is false
		boolean notShowCancel = ((dirtyFlags & 0x1000L) != 0) ? !ViewDataBinding.safeUnbox(showCancel) : false;
		// deleteAllowed ends up as mShowDelete OR NOT mShowCancel. Bit 0x80 then lets mShowUpdate
		// be read, while 0x40 leaves the card hidden.
		boolean deleteAllowed = true;
		if ((dirtyFlags & 0x2bL) != 0) {
			if (!showDeleteValue) {
				deleteAllowed = notShowCancel;
			}
			if ((dirtyFlags & 0x2bL) != 0) {
				if (deleteAllowed) {
						dirtyFlags |= 0x80L;
				}
				else {
						dirtyFlags |= 0x40L;
				}
			}
		}
		else {
			deleteAllowed = false;
		}
		// Together these give: deleteCard is visible only when (mShowDelete or not mShowCancel)
		// and mShowUpdate. Example: mShowDelete null, mShowCancel false and mShowUpdate true set
		// 0x1000, notShowCancel true and 0x80, so the card is visible. With mShowCancel true
		// instead, deleteAllowed is false and the card is GONE.
		boolean deleteCardVisible = ((dirtyFlags & 0x80L) != 0) ? ViewDataBinding.safeUnbox(showReport) : false;
		if ((dirtyFlags & 0x2bL) != 0) {
			if (!deleteAllowed) {
				deleteCardVisible = false;
			}
			if ((dirtyFlags & 0x2bL) != 0) {
				if (deleteCardVisible) {
						dirtyFlags |= 0x200L;
				}
				else {
						dirtyFlags |= 0x100L;
				}
			}
			// When the card is visible, deleteCardVisibility stays 0, which equals View.VISIBLE.
			if (!deleteCardVisible) {
				deleteCardVisibility = View.GONE;
			}
		}
		// Listeners read mTheftCase when clicked, so they are attached only once, on full
		// invalidation.
		if ((dirtyFlags & 0x20L) != 0) {

			this.cancelCard.setOnClickListener(toggleClickListener);
			this.cancelLabel.setOnClickListener(rideClickListener);
			this.deleteCard.setOnClickListener(actionClickListener);
			this.shareCard.setOnClickListener(dismissClickListener);
			this.updateCard.setOnClickListener(cancelClickListener);
		}
		// Each visibility is applied only under the same mask that computed it. A default of 0
		// left while a mask is clear therefore never reaches a view.
		if ((dirtyFlags & 0x2bL) != 0) {

			this.deleteCard.setVisibility(deleteCardVisibility);
		}
		if ((dirtyFlags & 0x24L) != 0) {

			this.updateCard.setVisibility(reportCardVisibility);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		// There are no child bindings, so pending work is only this object's own flags.
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
			return false;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x20 is in both masks, so the next pass recomputes both visibilities and attaches
			// all five listeners.
			mDirtyFlags = 0x20L;
		}
		requestRebind();
	}
}
