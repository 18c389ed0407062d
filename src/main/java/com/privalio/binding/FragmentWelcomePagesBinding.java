/*
 * Binds the welcome pages layout to a LoginStepListener and routes the next button's clicks to it.
 * The constructor maps the five tagged views, creates one click callback with source id 1 and
 * requests a full rebind. setPageModel stores the listener and sets bit 0x1, and executeBindings
 * attaches the callback to nextButton when that bit is set. Clicks go through onCallbackClick,
 * which reads the current page model at click time.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.privalio.login.callback.LoginStepListener;
import com.stella.stella.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * Concrete binding of fragment_welcome_pages for WelcomePagesBinding. Each variable has its own
 * dirty bit; the highest bit asks for a full rebind.
 */
public class FragmentWelcomePagesBinding extends WelcomePagesBinding implements com.privalio.generated.callback.OnClickListener.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.dotsIndicator, 1);
    sViewsWithIds.put(R.id.imageView, 2);
    sViewsWithIds.put(R.id.cardView, 3);
    sViewsWithIds.put(R.id.nextButton, 4);
    // Slots 1 to 5 follow these ids and slot 0 is the root, which is why mapBindings is asked for
    // six slots.
    sViewsWithIds.put(R.id.pager, 5);
  }

  private final View rootView;
  /**
   * Created once in the constructor and reused, so repeated passes attach the same listener object
   * rather than a new one.
   */
  private final View.OnClickListener mCallback1;

  /**
   * Starts with every bit set, so a pending rebind is reported before the first pass.
   */
  private long mDirtyFlags = -1L;

  public FragmentWelcomePagesBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentWelcomePagesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (DotsIndicator) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.cardview.widget.CardView) bindings[3]
        , (androidx.appcompat.widget.AppCompatButton) bindings[4]
        , (ViewPager2) bindings[5]
        );
    this.rootView = (View) bindings[0];
    this.rootView.setTag(null);
    setRootTag(root);
    // The 1 is the source id handed back to onCallbackClick; with a single callback, that method
    // does not check it.
    mCallback1 = new com.privalio.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Any id other than this one returns false and leaves mPageModel unchanged.
    if (280 == variableId) {
      setPageModel((LoginStepListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPageModel(LoginStepListener PageModel) {
    this.mPageModel = PageModel;
    synchronized(this) {
      // Setting bit 0x1 also requests a rebind, so the listener attachment in executeBindings
      // follows on the next scheduled pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(280);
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
    // Example: after the constructor the flags are 0x2, so the first pass skips this branch; once
    // setPageModel has run they include 0x1 and the listener is set.
    if ((dirtyFlags & 0x1L) != 0) {
      this.nextButton.setOnClickListener(mCallback1);
    }
  }

  @Override
  public final void onCallbackClick(int sourceId, View callbackArg_0) {
    // The next button: the page model goes to the next page or, on the last one, to the login.
    LoginStepListener pageModel = mPageModel;
    // A null model makes the click a no-op; the field is read into a local so the check and the
    // call use the same reference.
    if (pageModel != null) {
      pageModel.onStepFinished();
    }
  }
}
