/*
 * Abstract holder for a troubleshooting issue page. It keeps four included bindings (information
 * text, two dealer layouts and a header bar) alongside the page's own views. It declares setters
 * for the title texts, up to three dealers, the page model, an expandable flag and the click view
 * model, which a subclass stores and binds. Two getters read stored state back, and the static
 * inflate overloads create the binding from layout_ts_issue_page.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.component.troubleshooting.service.model.TroubleShootingPage;
import com.privalio.ctkit.sdk.data.Dealer;
import com.privalio.troubleshooting.view.ViewClickListener;
import com.stella.stella.R;

public abstract class TroubleShootingIssuePageBinding extends ViewDataBinding {
  /**
   * Included layouts appear here as their own binding objects rather than as plain views.
   */
  public final InformationTextBinding infoSection;

  public final DealerInfoBinding2 dealerInfo;

  public final DealerDetailsBinding dealerDetails;

  public final AppCompatImageView iconImage;

  public final HeaderBarBinding headerBar;

  public final CardView contentCard;

  public final View divider;

  public final LinearLayout bodyLayout;

  public final AppCompatImageView arrowIcon;

  public final View footerDivider;

  public final LinearLayoutCompat expandableRow;

  public final LinearLayout footerLayout;

  public final AppCompatTextView expandLabel;

  protected String mTitle;

  protected String mSubtitle;

  protected String mDescription;

  protected Dealer mPrimaryDealer;

  protected Dealer mSecondaryDealer;

  /**
   * mExpandable and mIsExpanded are Boolean objects, so they stay null until assigned.
   */
  protected Boolean mExpandable;

  protected TroubleShootingPage mTroubleShootingPage;

  protected Dealer mTertiaryDealer;

  /**
   * Read back by getExpanded; nothing in this class assigns it, so it stays null until a subclass
   * does.
   */
  protected Boolean mIsExpanded;

  protected ViewClickListener mIssueViewModel;

  protected TroubleShootingIssuePageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, InformationTextBinding infoSection, DealerInfoBinding2 dealerInfo,
      DealerDetailsBinding dealerDetails, AppCompatImageView iconImage, HeaderBarBinding headerBar,
      CardView contentCard, View divider, LinearLayout bodyLayout, AppCompatImageView arrowIcon,
      View footerDivider, LinearLayoutCompat expandableRow, LinearLayout footerLayout,
      AppCompatTextView expandLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoSection = infoSection;
    this.dealerInfo = dealerInfo;
    this.dealerDetails = dealerDetails;
    this.iconImage = iconImage;
    this.headerBar = headerBar;
    this.contentCard = contentCard;
    this.divider = divider;
    this.bodyLayout = bodyLayout;
    this.arrowIcon = arrowIcon;
    this.footerDivider = footerDivider;
    this.expandableRow = expandableRow;
    this.footerLayout = footerLayout;
    this.expandLabel = expandLabel;
  }

  public abstract void setTitle(String title);

  public abstract void setSubtitle(String subtitle);

  public abstract void setDescription(String description);

  public abstract void setPrimaryDealer(Dealer primaryDealer);

  public abstract void setSecondaryDealer(Dealer secondaryDealer);

  public abstract void setExpandable(Boolean expandable);

  public abstract void setTroubleShootingPage(TroubleShootingPage troubleShootingPage);

  /**
   * Returns the stored page model, or null before a subclass stores one.
   */
  public TroubleShootingPage getTroubleShootingPage() {
    return mTroubleShootingPage;
  }

  public abstract void setTertiaryDealer(Dealer tertiaryDealer);

  /**
   * Returns the boxed field as is, so a caller that unboxes it before any assignment gets a
   * NullPointerException.
   */
  public Boolean getExpanded() {
    return mIsExpanded;
  }

  public abstract void setIssueViewModel(ViewClickListener issueViewModel);

  /**
   * Passes the default binding component to the four-argument overload.
   */
  public static TroubleShootingIssuePageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TroubleShootingIssuePageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // attachToParent decides whether the inflated root is added to parent, and the binding is
    // returned through the generic result of inflateInternal.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_ts_issue_page, parent, attachToParent, component);
  }
}
