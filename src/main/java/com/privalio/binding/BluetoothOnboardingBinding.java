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
 * Binds the onboarding screen. Dirty bits: 0x4 bodyText, 0x8 buttonText, 0x10 actions, 0x20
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
		sIncludes = new ViewDataBinding.IncludedLayouts(6);
		// The layouts included at view indexes 2 and 3 become the header and toolbar child
		// bindings passed to super below.
		sIncludes.setIncludes(0, /* layout-names */ new String[]{"layout_bike_registration_lottie_top_view", "layout_bluetooth_onboarding_buttons"}, /* view indexes */ new int[]{2, 3}, /* layout ids */ new int[]{R.layout.layout_bike_registration_lottie_top_view, R.layout.layout_bluetooth_onboarding_buttons});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.lottie_image_view, 4);
		sViewsWithIds.put(R.id.backButton, 5);
	}

	public BluetoothOnboardingBinding(DataBindingComponent bindingComponent, View root) {
		// 6 is the size of the bindings array, so indexes 0 to 5 must match the casts in the next
		// constructor.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}

	private BluetoothOnboardingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, /* numBindings */ 2, (DualButtonBinding) bindings[3], (LottieAnimationView) bindings[4], (AppCompatButton) bindings[1], (HeaderInfoBinding) bindings[2], (AppCompatButton) bindings[5]);
		this.mDirtyFlags = -1L;
		setContainedBinding(this.toolbar);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.secondaryButton.setTag(null);
		setContainedBinding(this.header);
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
    public void setButtonText(String buttonText) {
		this.buttonText = buttonText;
		synchronized (this) {
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(199);
		super.requestRebind();
	}

	@Override
    public void setBodyText(String bodyText) {
		this.bodyText = bodyText;
		synchronized (this) {
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(212);
		super.requestRebind();
	}

	@Override
    public void setSubmitListener(BikeSubmitView actions) {
		this.submitView = actions;
		synchronized (this) {
			mDirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(269);
		super.requestRebind();
	}

	@Override
    public final void onClick2(int _internalCallbackNum, View callbackArg_0) {
		// The field is read once, so a concurrent setSubmitListener cannot null it between the check and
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
		java.lang.String bodyText = this.bodyText;
		java.lang.String buttonText = this.buttonText;
		java.lang.String secondaryButtonText = this.secondaryButtonText;

		// 0x48 is 0x8 | 0x40: the buttonText changed, or everything was invalidated.
		if ((dirtyFlags & 0x48L) != 0) {



			toolbar.setFirstLabel(buttonText);
		}
		if ((dirtyFlags & 0x44L) != 0) {



			header.setHeaderNote(bodyText);
		}
		// The listener is attached only on full invalidation. It reads submitView at click time,
		// so setSubmitListener (0x10) needs no step here.
		if ((dirtyFlags & 0x40L) != 0) {

			this.secondaryButton.setOnClickListener(clickListener);
		}
		if ((dirtyFlags & 0x60L) != 0) {



			toolbar.setSecondLabel(secondaryButtonText);
		}
		// Children run after this binding, so labels set above apply in the same pass.
		ViewDataBinding.executeBindingsOn(this.header);
		ViewDataBinding.executeBindingsOn(this.toolbar);
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// Pending work in either included binding also counts as pending here.
		if (header.hasPendingBindings()) {
			return true;
		}
		if (toolbar.hasPendingBindings()) {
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
			setButtonText((String) variable);
		}
		else if (212 == variableId) {
			setBodyText((String) variable);
		}
		else if (269 == variableId) {
			setSubmitListener((BikeSubmitView) variable);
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
		header.invalidateAll();
		toolbar.invalidateAll();
		requestRebind();
	}
}
