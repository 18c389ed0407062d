package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.privalio.bike.register.view.BikeSubmitView;
import com.privalio.k.listeners.IndexedClickListener;
import com.stella.stella.R;

/**
 * Binds the onboarding screen. Dirty bits: 0x4 title, 0x8 description, 0x10 actions, 0x20
 * secondaryButtonText, 0x40 full invalidation.
 */
public class BluetoothOnboardingBinding extends BluetoothOnboardingBindingBase
		implements IndexedClickListener.ClickCallback {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;

	private final View.OnClickListener clickListener;
	private final ConstraintLayout rootLayout;
	private long mDirtyFlags;

	static {
		sIncludes = new ViewDataBinding.IncludedLayouts(5);
		// The layouts included at view indexes 2 and 3 become the headerInfo and footer child
		// bindings passed to super below.
		sIncludes.setIncludes(0, /* layout-names */ new String[]{"layout_bike_registration_lottie_top_view", "layout_bluetooth_onboarding_buttons"}, /* view indexes */ new int[]{2, 3}, /* layout ids */ new int[]{R.layout.layout_bike_registration_lottie_top_view, R.layout.layout_bluetooth_onboarding_buttons});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.lottie_image_view, 4);
	}

	public BluetoothOnboardingBinding(DataBindingComponent bindingComponent, View root) {
		// 5 is the size of the bindings array, so indexes 0 to 4 must match the casts in the next
		// constructor.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}

	private BluetoothOnboardingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, /* numBindings */ 2, (DualButtonBinding) bindings[3], (LottieAnimationView) bindings[4], (AppCompatButton) bindings[1], (HeaderInfoBinding) bindings[2]);
		this.mDirtyFlags = -1L;
		setContainedBinding(this.footer);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.secondaryButton.setTag(null);
		setContainedBinding(this.headerInfo);
		setRootTag(/* rootView */ root);
		// onClick2 ignores the callback number, so id 1 is the only click this binding dispatches.
		this.clickListener = new IndexedClickListener(this, 1);
		invalidateAll();
	}

	@Override
    public void setSecondaryButtonText(String secondaryButtonText) {
		this.secondaryButtonText = secondaryButtonText;
		synchronized (this) {
			mDirtyFlags |= 0x20L;
		}
		notifyPropertyChanged(184);
		super.requestRebind();
	}

	@Override
    public void setDescription(String description) {
		this.description = description;
		synchronized (this) {
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(199);
		super.requestRebind();
	}

	@Override
    public void setTitle(String title) {
		this.title = title;
		synchronized (this) {
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(212);
		super.requestRebind();
	}

	@Override
    public void setActions(BikeSubmitView actions) {
		this.submitView = actions;
		synchronized (this) {
			mDirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(269);
		super.requestRebind();
	}

	@Override
    public final void onClick2(int _internalCallbackNum, View callbackArg_0) {
		// The field is read once, so a concurrent setActions cannot null it between the check and
		// the call. A null submitView makes the click do nothing.
		BikeSubmitView submitView_ = submitView;
		// localize variables for thread safety

		boolean submitViewJavaLangObjectNull = (submitView_) != (null);


		if (submitViewJavaLangObjectNull) {



			submitView_.onSubmit();
		}
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}
		java.lang.String title = this.title;
		java.lang.String description = this.description;
		java.lang.String secondaryButtonText = this.secondaryButtonText;

		// 0x48 is 0x8 | 0x40: the description changed, or everything was invalidated.
		if ((dirtyFlags & 0x48L) != 0) {



			footer.setFirstLabel(description);
		}
		if ((dirtyFlags & 0x44L) != 0) {



			footer.setSecondLabel(title);
		}
		// The listener is attached only on full invalidation. It reads submitView at click time,
		// so setActions (0x10) needs no step here.
		if ((dirtyFlags & 0x40L) != 0) {

			this.secondaryButton.setOnClickListener(clickListener);
		}
		if ((dirtyFlags & 0x60L) != 0) {



			headerInfo.setHeaderNote(secondaryButtonText);
		}
		// Children run after this binding, so labels set above apply in the same pass.
		ViewDataBinding.executeBindingsOn(this.headerInfo);
		ViewDataBinding.executeBindingsOn(this.footer);
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// Pending work in either included binding also counts as pending here.
		if (headerInfo.hasPendingBindings()) {
			return true;
		}
		if (footer.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (184 == variableId) {
			setSecondaryButtonText((String) variable);
		}
		else if (199 == variableId) {
			setDescription((String) variable);
		}
		else if (212 == variableId) {
			setTitle((String) variable);
		}
		else if (269 == variableId) {
			setActions((BikeSubmitView) variable);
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
			// This assigns rather than ORs, replacing pending bits with 0x40, which every mask in
			// executeBindings contains.
			mDirtyFlags = 0x40L;
		}
		headerInfo.invalidateAll();
		footer.invalidateAll();
		requestRebind();
	}
}
