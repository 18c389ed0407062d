/*
 * Binds a loading layout that has no variables: it maps the root and five views by id into the
 * parent class fields and binds no data. The dirty flag exists only so hasPendingBindings reports
 * true after invalidateAll, until the next executeBindings clears it.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.stella.stella.R;

public class RideLoadingBinding extends RideEndFragmentBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;

	private final ConstraintLayout rootLayout;
	private long mDirtyFlags;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.main, 1);
		sViewsWithIds.put(R.id.rideLoadingTitle, 2);
		sViewsWithIds.put(R.id.rideLoadingDescription, 3);
		sViewsWithIds.put(R.id.lottie_image_view, 4);
		sViewsWithIds.put(R.id.tip, 5);
	}

	public RideLoadingBinding(DataBindingComponent bindingComponent, View root) { 
		// Six slots: index 0 is the root layout and 1 to 5 come from sViewsWithIds.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}
 
	private RideLoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) { 
		super(bindingComponent, root, /* numBindings */ 0, (LottieAnimationView) bindings[4], (ConstraintLayout) bindings[1], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[5]);
		this.mDirtyFlags = -1L;
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(/* rootView */ root);
		invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// No variables are declared, so every id is refused.
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() { 
		// There is nothing to bind, so clearing the flag is the whole pass and makes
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
			// Any nonzero value works here, since no code tests specific bits.
			mDirtyFlags = 0x8L;
		}
		requestRebind();
	}
}
