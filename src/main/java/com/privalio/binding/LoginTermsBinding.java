/*
 * Binds the login terms screen: it maps eleven views, shows or hides termsContainer from a
 * nullable Boolean, and routes clicks on four views to PrivacyCallbacks methods. Each setter
 * records a dirty bit (0x1 terms accepted, 0x2 callbacks, 0x4 full invalidation) and requests a
 * rebind. executeBindings then takes a snapshot of those bits, clears them and updates only the
 * views they cover. Click listeners are attached once and read loginActions at click time, so
 * replacing the callbacks never needs the listeners attached again.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.component.login.listener.PrivacyCallbacks;
import com.privalio.k.listeners.IndexedClickListener;

public class LoginTermsBinding extends LoginTermsBindingBase
		implements IndexedClickListener.ClickCallback {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;

	private final View.OnClickListener signInClickListener;
	private final View.OnClickListener termsClickListener;
	private final ConstraintLayout rootLayout;
	private final View.OnClickListener skipClickListener;
	private final ConstraintLayout termsContainer;
	private final View.OnClickListener registerClickListener;
	/**
	 * Pending change bits, guarded by synchronized(this). The constructor's -1 is overwritten with
	 * 0x4 by invalidateAll before any pass runs.
	 */
	private long mDirtyFlags;

	static {
		// Only indexes 6 to 10 are located by id. The six views at 0 to 5 are the ones whose tags
		// the constructor clears.
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(com.stella.stella.R.id.titleTextView, 6);
		sViewsWithIds.put(com.stella.stella.R.id.image, 7);
		sViewsWithIds.put(com.facebook.core.R.id.icon, 8);
		sViewsWithIds.put(com.stella.stella.R.id.termsConditionCheckBox, 9);
		sViewsWithIds.put(com.stella.stella.R.id.termsConditionCheckBoxText, 10);
	}

	public LoginTermsBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
	}

	private LoginTermsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, /* numBindings */ 0, (AppCompatTextView) bindings[2], (AppCompatImageView) bindings[8], (AppCompatImageView) bindings[7], (AppCompatButton) bindings[5], (AppCompatTextView) bindings[1], (AppCompatCheckBox) bindings[9], (AppCompatTextView) bindings[10], (ConstraintLayout) bindings[4], (AppCompatTextView) bindings[6]);
		this.mDirtyFlags = -1L;
		this.termsLink.setTag(null);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.termsContainer = (ConstraintLayout) bindings[3];
		this.termsContainer.setTag(null);
		this.skipButton.setTag(null);
		this.signInLink.setTag(null);
		this.registerLink.setTag(null);
		setRootTag(/* rootView */ root);
		// Callback numbers pick the branch in onClick2. Through executeBindings, 1 signInLink
		// calls onPrivacyClosed, 2 termsLink calls onPrivacyDeclined, 3 registerLink calls
		// onPrivacyAccepted and 4 skipButton calls onPrivacyShown.
		this.skipClickListener = new IndexedClickListener(this, 4);
		this.termsClickListener = new IndexedClickListener(this, 2);
		this.registerClickListener = new IndexedClickListener(this, 3);
		this.signInClickListener = new IndexedClickListener(this, 1);
		invalidateAll();
	}

	@Override
    public void setTermsAccepted(Boolean isAccepted) {
		// Bit 0x1 falls in the 0x5 mask, so the next pass recomputes termsContainer visibility.
		// Null is accepted and later unboxes to false.
		this.termsAccepted = isAccepted;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(108);
		super.requestRebind();
	}

	@Override
    public void setLoginActions(PrivacyCallbacks loginActions) {
		// Bit 0x2 matches no mask in executeBindings, so this only stores the callbacks that
		// onClick2 reads when a view is clicked.
		this.loginActions = loginActions;
		synchronized (this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(269);
		super.requestRebind();
	}

	@Override
    public final void onClick2(int _internalCallbackNum, View callbackArg_0) {
		// Each branch copies loginActions to a local before the null check, so a concurrent
		// setLoginActions(null) cannot null it between the check and the call. With no callbacks
		// set the click is ignored, and any number other than 1 to 4 does nothing.
		switch (_internalCallbackNum) {
			case 1: {
				PrivacyCallbacks loginActions = this.loginActions;
				// localize variables for thread safety

				boolean loginActionsJavaLangObjectNull = (loginActions) != (null);

				if (loginActionsJavaLangObjectNull) {

					loginActions.onPrivacyClosed();
				}
				break;
			}
			case 2: {
				PrivacyCallbacks loginActions = this.loginActions;
				// localize variables for thread safety

				boolean loginActionsJavaLangObjectNull = (loginActions) != (null);

				if (loginActionsJavaLangObjectNull) {

					loginActions.onPrivacyDeclined();
				}
				break;
			}
			case 3: {
				PrivacyCallbacks loginActions = this.loginActions;
				// localize variables for thread safety

				boolean loginActionsJavaLangObjectNull = (loginActions) != (null);

				if (loginActionsJavaLangObjectNull) {

					loginActions.onPrivacyAccepted();
				}
				break;
			}
			case 4: {
				PrivacyCallbacks loginActions = this.loginActions;
				// localize variables for thread safety

				boolean loginActionsJavaLangObjectNull = (loginActions) != (null);

				if (loginActionsJavaLangObjectNull) {

					loginActions.onPrivacyShown();
				}
				break;
			}
		}
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Any id other than 108 or 269 returns false, which tells the caller the variable is not
		// part of this layout. A value of the wrong type fails the cast with ClassCastException.
		boolean variableSet = true;
		if (108 == variableId) {
			setTermsAccepted((Boolean) variable);
		}
		else if (269 == variableId) {
			setLoginActions((PrivacyCallbacks) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable fields are registered (numBindings is 0), so there is never a field change
		// to react to.
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			// Taking the snapshot and clearing it under the lock means a setter called during the
			// pass marks a fresh bit and requests another rebind, so its change is not lost.
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}
		java.lang.Boolean isAccepted = this.termsAccepted;
		int termsContainerVISIBILITYGONE = 0;

		// Example: setTermsAccepted(true) leaves flags at 0x1. Since 0x1 & 0x5 is nonzero,
		// safeUnbox yields true and the container becomes VISIBLE. A null value unboxes to false
		// and gives GONE. Bits 0x8 and 0x10 only record that choice within this pass.
		if ((dirtyFlags & 0x5L) != 0) {

				boolean isAcceptedValue = ViewDataBinding.safeUnbox(isAccepted);
			if ((dirtyFlags & 0x5L) != 0) {
				if (isAcceptedValue) {
						dirtyFlags |= 0x10L;
				}
				else {
						dirtyFlags |= 0x8L;
				}
			}


				// read isAccepted ? View.VISIBLE : View.GONE
				termsContainerVISIBILITYGONE = ((isAcceptedValue) ? (View.VISIBLE) : (View.GONE));
		}
		// The four listeners are attached only on full invalidation, which the constructor
		// triggers once.
		if ((dirtyFlags & 0x4L) != 0) {

			this.termsLink.setOnClickListener(termsClickListener);
			this.skipButton.setOnClickListener(skipClickListener);
			this.signInLink.setOnClickListener(signInClickListener);
			this.registerLink.setOnClickListener(registerClickListener);
		}
		if ((dirtyFlags & 0x5L) != 0) {

			this.termsContainer.setVisibility(termsContainerVISIBILITYGONE);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
			return false;
		}
	}

	@Override
	public void invalidateAll() {
		// Assigns rather than ORs. 0x4 on its own still meets the 0x5 mask and the listener check,
		// so every binding step runs on the next pass.
		synchronized (this)
		{mDirtyFlags = 0x4L;
		}
		requestRebind();
	}
}
