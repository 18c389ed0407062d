/*
 * Binds the splash layout without variables: it maps the root and six views by id into the parent
 * class fields and binds no data. The only state is a flag that invalidateAll sets, so
 * hasPendingBindings reports true until executeBindings clears it.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stella.stella.R;

public class SplashBinding extends SplashBindingBase {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;

	private final RelativeLayout rootLayout;
	private long mDirtyFlags;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.logo_frame, 1);
		sViewsWithIds.put(R.id.logo, 2);
		sViewsWithIds.put(R.id.brandTextIcon, 3);
		sViewsWithIds.put(R.id.kopplaIcon, 4);
		sViewsWithIds.put(R.id.version, 5);
		sViewsWithIds.put(R.id.progressBar, 6);
	}

	public SplashBinding(DataBindingComponent bindingComponent, View root) {
		// Seven slots: index 0 is the root RelativeLayout and 1 to 6 come from sViewsWithIds.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}

	private SplashBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, /* numBindings */ 0, (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[2], (FrameLayout) bindings[1], (ContentLoadingProgressBar) bindings[6], (AppCompatTextView) bindings[5]);
		this.mDirtyFlags = -1L;
		this.rootLayout = (RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(/* rootView */ root);
		invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// No variables are declared, so any id is refused and the caller keeps its value.
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		// There is nothing to apply, so clearing the flag is the whole pass and makes
		// hasPendingBindings false afterwards.
		synchronized (this) {
			this.mDirtyFlags = 0;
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
			// Any nonzero value works here, as no code tests individual bits.
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}
}
