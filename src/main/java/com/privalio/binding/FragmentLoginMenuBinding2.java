/*
 * Concrete binding for fragment_login_menu that maps seven views by id and routes three buttons
 * through a single click path. The constructor builds three generated OnClickListener objects with
 * ids 1 to 3, and each one calls back into onCallbackClick with its id. The first full binding
 * pass attaches these listeners to the login, sign-up and forgot buttons. A click then reads the
 * current loginState and calls one of its methods, so a later change of loginState retargets the
 * clicks without reattaching any listener.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.component.login.listener.EmailLoginCallbacks;
import com.stella.stella.R;

/**
 * Concrete binding of fragment_login_menu for FragmentLoginMenuBinding. Each variable has its own
 * dirty bit; the highest bit asks for a full rebind.
 */
public class FragmentLoginMenuBinding2 extends FragmentLoginMenuBinding implements com.privalio.generated.callback.OnClickListener.ClickCallback {
  /**
   * The layout has no includes, so mapBindings gets null here.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.logoImage, 1);
    sViewsWithIds.put(R.id.loginButton, 2);
    sViewsWithIds.put(R.id.signUpButton, 3);
    sViewsWithIds.put(R.id.forgotButton, 4);
    sViewsWithIds.put(R.id.container, 5);
    sViewsWithIds.put(R.id.closeIcon, 6);
    sViewsWithIds.put(R.id.menuCard, 7);
  }

  private final View rootView;
  private final View.OnClickListener mCallback1;
  private final View.OnClickListener mCallback2;
  private final View.OnClickListener mCallback3;

  /**
   * Starts with every bit set, so a pending rebind is reported before the first pass.
   */
  private long mDirtyFlags = -1L;

  public FragmentLoginMenuBinding2(DataBindingComponent bindingComponent, View root) {
    // The eight slots are the root in slot 0 and the seven id-mapped views in slots 1 to 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private FragmentLoginMenuBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[1]
        , (AppCompatButton) bindings[2]
        , (AppCompatButton) bindings[3]
        , (AppCompatButton) bindings[4]
        , (FrameLayout) bindings[5]
        , (AppCompatImageView) bindings[6]
        , (CardView) bindings[7]
        );
    // The root view is kept in its own field because the base class has no field for it.
    this.rootView = (View) bindings[0];
    this.rootView.setTag(null);
    setRootTag(root);
    // The number given here is the sourceId that onCallbackClick later receives.
    mCallback1 = new com.privalio.generated.callback.OnClickListener(this, 1);
    mCallback2 = new com.privalio.generated.callback.OnClickListener(this, 2);
    mCallback3 = new com.privalio.generated.callback.OnClickListener(this, 3);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the full-rebind bit; the only variable, loginState, uses 0x1.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (269 == variableId) {
      setLoginState((EmailLoginCallbacks) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLoginState(EmailLoginCallbacks LoginState) {
    this.loginState = LoginState;
    synchronized(this) {
      // Setting loginState alone gives flags 0x1, which fails the 0x2 test in executeBindings, so
      // the listeners are not reattached. Clicks still reach the new value because onCallbackClick
      // reads the field at click time.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(269);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Listeners are attached only on a full pass, which the constructor's invalidateAll always
    // schedules.
    if ((dirtyFlags & 0x2L) != 0) {
      this.loginButton.setOnClickListener(mCallback1);
      this.signUpButton.setOnClickListener(mCallback2);
      this.forgotButton.setOnClickListener(mCallback3);
    }
  }

  @Override
  public final void onCallbackClick(int sourceId, View callbackArg_0) {
    // 1 login, 2 sign up, 3 the demo account.
    EmailLoginCallbacks loginState = this.loginState;
    // A click before any loginState is set, or after it is set to null, does nothing.
    if (loginState == null) {
      return;
    }
    // Listener 1 is on loginButton and listener 2 on signUpButton. Every other id, which with the
    // listeners made here is only 3 on forgotButton, reaches onEmailSubmitted.
    if (sourceId == 1) {
      loginState.onEmailSent();
    } else if (sourceId == 2) {
      loginState.onEmailInvalid();
    } else {
      loginState.onEmailSubmitted();
    }
  }
}
