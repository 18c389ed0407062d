/*
 * Binds the terms screen: it maps the root, licensesText and four views by id, and forwards a
 * click on licensesText to DisclaimerListener.openLicenses. setListener stores the listener and
 * marks bit 0x1, while invalidateAll marks 0x2 so the click listener is attached once.
 * executeBindings takes a snapshot of both bits under the lock and clears them.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.customviews.CustomWebView;
import com.privalio.disclaimer.listener.DisclaimerListener;
import com.privalio.k.listeners.IndexedClickListener;
import com.stella.stella.R;

public class TermsWebBinding extends DisclaimerBinding
		implements IndexedClickListener.ClickCallback {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;

	private final View.OnClickListener clickListener;
	private final ConstraintLayout rootLayout;
	private long mDirtyFlags;

	static {
		sIncludes = null;
		// Indexes 0 and 1 have no id entry here; the constructor fetches them as the root and
		// licensesText and clears their tags.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.main, 2);
		sViewsWithIds.put(R.id.webscroll, 3);
		sViewsWithIds.put(R.id.webview, 4);
		sViewsWithIds.put(R.id.termsNdConditionHeader, 5);
	}

	public TermsWebBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}

	private TermsWebBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, /* numBindings */ 0, (ConstraintLayout) bindings[2], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[1], (ScrollView) bindings[3], (CustomWebView) bindings[4]);
		this.mDirtyFlags = -1L;
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.licensesText.setTag(null);
		setRootTag(/* rootView */ root);
		// This is the only callback number, so onClick2 ignores the number and always takes the
		// same path.
		this.clickListener = new IndexedClickListener(this, 1);
		invalidateAll();
	}

	@Override
    public void setListener(DisclaimerListener listener) {
		// Bit 0x1 is tested by no mask in executeBindings. The new listener takes effect because
		// onClick2 reads the field on each click.
		this.listener = listener;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(269);
		super.requestRebind();
	}

	@Override
    public final void onClick2(int _internalCallbackNum, View callbackArg_0) {
		// Read once into a local, so a concurrent setListener(null) cannot null it between the
		// check and the call. With no listener set, the click does nothing.
		DisclaimerListener listener = this.listener;
		// localize variables for thread safety

		boolean listenerJavaLangObjectNull = (listener) != (null);


		if (listenerJavaLangObjectNull) {



			listener.openLicenses();
		}
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Only id 269 is accepted and anything else returns false. A value that is not a
		// DisclaimerListener fails the cast.
		boolean variableSet = true;
		if (269 == variableId) {
			setListener((DisclaimerListener) variable);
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
			this.mDirtyFlags = 0;
		}
		// Attached only on full invalidation. Because the listener is read at click time, setListener
		// (0x1) never reattaches it.
		if ((dirtyFlags & 0x2L) != 0) {

			this.licensesText.setOnClickListener(clickListener);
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
		synchronized (this) {
			// Assigns instead of ORing, which drops a pending 0x1. That causes no loss, since 0x1
			// drives no view step.
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}
}
