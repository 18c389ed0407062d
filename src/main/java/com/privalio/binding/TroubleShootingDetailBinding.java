/*
 * Implements the troubleshooting detail binding on top of TroubleShootingIssuePageBinding. The
 * constructor maps the root's 16 views and included layouts into an array, hands them to the
 * superclass, nests four child bindings and then marks everything dirty. Each setter stores its
 * variable, sets one bit in dirtyFlags under the object lock, notifies the property id and
 * requests a rebind. setVariable routes the same ids to these setters. executeBindings snapshots
 * and clears the bits, recomputes only the values whose bits are set, pushes them into views and
 * child bindings, and finally runs the children's own pending bindings. Clicks on the expandable
 * row reach onClick2, which forwards them to the current issue view model.
 */
package com.privalio.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privalio.component.troubleshooting.service.model.TroubleShootingPage;
import com.privalio.ctkit.sdk.data.Dealer;
import com.privalio.troubleshooting.view.ViewClickListener;
import com.privalio.k.listeners.IndexedClickListener;
import com.privalio.helpers.ViewUtils;
import com.stella.stella.R;

public class TroubleShootingDetailBinding extends TroubleShootingIssuePageBinding implements IndexedClickListener.ClickCallback {

    /**
     * Describes which included layouts sit inside which parent views, and at which array slots
     * their bindings land.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps view ids to array slots for views that are found by id rather than by tag.
     */
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    // views
    @NonNull
    private final ScrollView scrollView;
    @NonNull
    private final ConstraintLayout constraintLayout;
    @NonNull
    private final TextView expandTitleView;
    private final View.OnClickListener clickListener;
    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 0x4000, so the first pass
     * runs every block.
     */
    private long dirtyFlags = -1L;

    static {
        // Sixteen slots, 0 to 15, matching the count passed to mapBindings.
        INCLUDES = new ViewDataBinding.IncludedLayouts(16);
        // Inside the view at slot 1, layout_information_text is bound into slot 10 and
        // layout_dealer_info into slot 11. The constructor later casts these slots to
        // InformationTextBinding and DealerInfoBinding2.
        INCLUDES.setIncludes(1,
                new String[]{"layout_information_text", "layout_dealer_info"},
                new int[]{10, 11},
                new int[]{R.layout.layout_information_text, R.layout.layout_dealer_info});
        // Slot 13 receives the bullet points card binding, which becomes headerBar as a
        // HeaderBarBinding.
        INCLUDES.setIncludes(3,
                new String[]{"layout_bullet_points_card"},
                new int[]{13},
                new int[]{R.layout.layout_bullet_points_card});
        // Slot 12 receives the nearby dealer item binding, which becomes dealerDetails.
        INCLUDES.setIncludes(4,
                new String[]{"item_dealer_nearby"},
                new int[]{12},
                new int[]{R.layout.item_dealer_nearby});
        VIEW_IDS = new SparseIntArray();
        // imageCard lands in slot 14 and layoutDivider in slot 15. These are passed to the
        // superclass as CardView and View.
        VIEW_IDS.put(R.id.imageCard, 14);
        VIEW_IDS.put(R.id.layoutDivider, 15);
    }

    public TroubleShootingDetailBinding(@NonNull DataBindingComponent bindingComponent,
                                        @NonNull View root) {
        // mapBindings walks the root and fills a 16-element array using INCLUDES and VIEW_IDS. The
        // private constructor then unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, INCLUDES, VIEW_IDS));
    }

    private TroubleShootingDetailBinding(DataBindingComponent bindingComponent,
                                         View root,
                                         Object[] bindings) {
        // The 4 is the local field count, meaning the number of observable slots this binding
        // tracks. Each cast must match the view or binding type actually found at that slot, or a
        // ClassCastException is thrown at construction.
        super(bindingComponent, root, 4,
                (InformationTextBinding) bindings[10],
                (DealerInfoBinding2) bindings[11],
                (DealerDetailsBinding) bindings[12],
                (AppCompatImageView) bindings[9],
                (HeaderBarBinding) bindings[13],
                (CardView) bindings[14],
                (View) bindings[6],
                (LinearLayout) bindings[4],
                (AppCompatImageView) bindings[5],
                (View) bindings[15],
                (LinearLayoutCompat) bindings[1],
                (LinearLayout) bindings[7],
                (AppCompatTextView) bindings[2]);
        // Registers each nested binding as contained, so that it shares this binding's lifecycle
        // owner and rebinding.
        setContainedBinding(this.infoSection);
        setContainedBinding(this.dealerInfo);
        setContainedBinding(this.dealerDetails);
        // Clears the tag that mapBindings used to locate this view.
        this.arrowIcon.setTag(null);
        setContainedBinding(this.headerBar);
        this.iconImage.setTag(null);
        this.divider.setTag(null);
        this.bodyLayout.setTag(null);
        // scrollView, constraintLayout and expandTitleView are held only by this class, since the
        // superclass does not take them.
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.constraintLayout = (ConstraintLayout) bindings[3];
        this.constraintLayout.setTag(null);
        this.expandTitleView = (TextView) bindings[8];
        this.expandTitleView.setTag(null);
        this.footerLayout.setTag(null);
        this.expandableRow.setTag(null);
        this.expandLabel.setTag(null);
        // Tags the root with this binding, so DataBindingUtil can find the binding from the view
        // later.
        setRootTag(root);
        // listeners
        this.clickListener = new IndexedClickListener(this, 1);
        // Must run last, after every field is assigned, because it touches the child bindings and
        // schedules the first bind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock guards dirtyFlags against setters running on another thread. Child bindings are
        // checked outside the lock, in order, and the method returns true on the first one with
        // pending work.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (infoSection.hasPendingBindings()) {
            return true;
        }
        if (dealerInfo.hasPendingBindings()) {
            return true;
        }
        if (dealerDetails.hasPendingBindings()) {
            return true;
        }
        if (headerBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs: 0x4000 alone is enough, because every mask in
            // executeBindings includes 0x4000. For example, 17408 is 0x4000 | 0x400, so any full
            // invalidation re-applies every view.
            dirtyFlags = 0x4000L;
        }
        infoSection.invalidateAll();
        dealerInfo.invalidateAll();
        dealerDetails.invalidateAll();
        headerBar.invalidateAll();
        // The children are invalidated first, so the rebind also refreshes them through
        // executeBindingsOn.
        requestRebind();
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized (this) {
            // Bit 0x80 selects the title block in executeBindings: 16512 is 0x4000 | 0x80.
            dirtyFlags |= 0x80L;
        }
        // Id 44 is the same id that setVariable routes to setTitle, so observers and setVariable
        // stay consistent.
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public void setDescription(@Nullable String Description) {
        this.mDescription = Description;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public void setPrimaryDealer(@Nullable Dealer primaryDealer) {
        this.mPrimaryDealer = primaryDealer;
        synchronized (this) {
            // Bit 0x800 feeds mask 18432, which is 0x4000 | 0x800 and drives dealerInfo's
            // visibility and dealer.
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public void setSecondaryDealer(@Nullable Dealer secondaryDealer) {
        this.mSecondaryDealer = secondaryDealer;
        synchronized (this) {
            // Bit 0x20 feeds mask 16416 (0x4000 | 0x20), which drives the dealerDetails root and
            // its main dealer.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setExpandable(@Nullable Boolean Expanded) {
        this.mExpandable = Expanded;
        synchronized (this) {
            // Bit 0x400 feeds mask 17408, which picks the arrow drawable.
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }

    @Override
    public void setTroubleShootingPage(@Nullable TroubleShootingPage troubleShootingPage) {
        this.mTroubleShootingPage = troubleShootingPage;
        synchronized (this) {
            // Bit 0x2000 feeds mask 24576 (0x4000 | 0x2000), which refreshes the body, image
            // visibility and both titles.
            dirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }

    @Override
    public void setTertiaryDealer(@Nullable Dealer tertiaryDealer) {
        this.mTertiaryDealer = tertiaryDealer;
        synchronized (this) {
            // Bit 0x10 feeds mask 16400, which updates only dealerDetails' other dealer.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(211);
        super.requestRebind();
    }

    @Override
    public void setIssueViewModel(@Nullable ViewClickListener issueViewModel) {
        this.mIssueViewModel = issueViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1000L;
        }
        // onClick2 reads mIssueViewModel at click time, so a new model is used on the next click
        // without any view update.
        notifyPropertyChanged(269);
        super.requestRebind();
    }

    @Override
    public final void onClick2(int index, View view) {
        // The field is copied into a local once, so the null check and the call use the same
        // reference. A click with no model set does nothing, and the index is ignored.
        ViewClickListener listener = mIssueViewModel;
        boolean isNotNull = listener != null;
        if (isNotNull) {
            listener.onViewClicked(view);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id not listed, so a caller can tell that the variable does not
        // belong to this layout. A value of the wrong type for a known id throws
        // ClassCastException.
        boolean variableSet = true;
        if (44 == variableId) {
            setTitle((String) variable);
        }
        else if (45 == variableId) {
            setSubtitle((String) variable);
        }
        else if (46 == variableId) {
            setDescription((String) variable);
        }
        else if (72 == variableId) {
            setPrimaryDealer((Dealer) variable);
        }
        else if (95 == variableId) {
            setSecondaryDealer((Dealer) variable);
        }
        else if (154 == variableId) {
            setExpandable((Boolean) variable);
        }
        else if (187 == variableId) {
            setTroubleShootingPage((TroubleShootingPage) variable);
        }
        else if (211 == variableId) {
            setTertiaryDealer((Dealer) variable);
        }
        else if (269 == variableId) {
            setIssueViewModel((ViewClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because none of the bound variables is observed for field changes, so
        // nothing triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the bits and zeroes them inside the lock. A setter that runs during this pass then
        // marks fresh work for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Copies every variable into a local first, so each block works from one consistent set of
        // values.
        Dealer tertiaryDealer = this.mTertiaryDealer;
        Dealer secondaryDealer = this.mSecondaryDealer;
        String subtitle = this.mSubtitle;
        String Title = this.mTitle;
        String description = this.mDescription;
        Boolean expanded = this.mExpandable;
        Dealer primaryDealer = this.mPrimaryDealer;
        TroubleShootingPage troubleShootingPage = this.mTroubleShootingPage;
        Drawable drawableExpand = null;
        int dealerVisibility1 = 0;
        String expandTitle = null;
        String imageName = null;
        int dealerVisibility2 = 0;
        int imageVisibility = 0;
        boolean isExpanded = false;
        boolean imageNull = false;
        String body = null;
        String pageTitle = null;
        // Example: after only setSecondaryDealer, dirtyFlags is 0x20. 0x20 & 16416 is non-zero, so
        // this block runs. 0x20 & 18432 is 0, so the primary dealer block is skipped.
        long dirtyFlags2 = dirtyFlags & 16416L;
        if (dirtyFlags2 != 0) {
            boolean dealerNull = secondaryDealer != null;
            if (dirtyFlags2 != 0) {
                if (dealerNull) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            // A non-null secondary dealer makes dealerDetails VISIBLE, and null makes it GONE.
            dealerVisibility1 = dealerNull ? View.VISIBLE : View.GONE;
        }
        long dirtyFlags3 = dirtyFlags & 17408L;
        if (dirtyFlags3 != 0) {
            // safeUnbox turns a null Boolean into false, so an unset expandable shows the
            // ic_expand drawable.
            isExpanded = safeUnbox(expanded);
            if (dirtyFlags3 != 0) {
                if (isExpanded) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
            if (isExpanded) {
                // The drawable is resolved with arrowIcon's context, so it follows that view's
                // theme.
                drawableExpand = AppCompatResources.getDrawable(this.arrowIcon.getContext(), R.drawable.ic_right_arrow_black);
            } else {
                drawableExpand = AppCompatResources.getDrawable(this.arrowIcon.getContext(), R.drawable.ic_expand);
            }
        }
        long dirtyFlags4 = dirtyFlags & 18432L;
        if (dirtyFlags4 != 0) {
            boolean dealerNull = primaryDealer != null;
            if (dirtyFlags4 != 0) {
                if (dealerNull) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
            // A null primary dealer hides dealerInfo with GONE, which removes its space from the
            // layout.
            dealerVisibility2 = dealerNull ? View.VISIBLE : View.GONE;
        }
        long dirtyFlags6 = dirtyFlags & 24576L;
        if (dirtyFlags6 != 0) {
            // With a null page, the image name, body and both titles stay null. The image and body
            // layout then go GONE and the texts are cleared.
            if (troubleShootingPage != null) {
                imageName = troubleShootingPage.getImageName();
                body = troubleShootingPage.getBody();
                pageTitle = troubleShootingPage.getTitle();
                expandTitle = troubleShootingPage.getExpandTitle();
            }
            imageNull = imageName != null;
            if (dirtyFlags6 != 0) {
                if (imageNull) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            // Image visibility depends only on whether getImageName() returned non-null. An empty
            // name still counts as present.
            imageVisibility = imageNull ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 24576L) != 0) {
            this.infoSection.setInfoText(body);
            this.iconImage.setVisibility(imageVisibility);
            // bodyLayout shares the image's visibility, so both appear or disappear together.
            this.bodyLayout.setVisibility(imageVisibility);
            TextViewBindingAdapter.setText(this.expandTitleView, expandTitle);
            TextViewBindingAdapter.setText(this.expandLabel, pageTitle);
        }
        if ((dirtyFlags & 18432L) != 0) {
            this.dealerInfo.getRoot().setVisibility(dealerVisibility2);
            this.dealerInfo.setDealer(primaryDealer);
        }
        if ((dirtyFlags & 16416L) != 0) {
            this.dealerDetails.getRoot().setVisibility(dealerVisibility1);
            this.dealerDetails.setDealer(secondaryDealer);
        }
        if ((dirtyFlags & 16400L) != 0) {
            // This block uses its own mask, so setting the tertiary dealer never resets
            // dealerDetails' visibility or main dealer.
            this.dealerDetails.setOtherDealer(tertiaryDealer);
        }
        if ((dirtyFlags & 17408L) != 0) {
            ViewUtils.setImage(this.arrowIcon, drawableExpand);
        }
        if ((dirtyFlags & 16512L) != 0) {
            this.headerBar.setBulletOne(Title);
        }
        if ((dirtyFlags & 16448L) != 0) {
            this.headerBar.setBulletTwo(subtitle);
        }
        if ((dirtyFlags & 16640L) != 0) {
            this.headerBar.setBulletThree(description);
        }
        // Mask 16384 is 0x4000 alone, so the click listener is attached only on full invalidation,
        // such as the constructor's first pass.
        if ((dirtyFlags & 16384L) != 0) {
            this.expandableRow.setOnClickListener(clickListener);
        }
        // Runs the children's pending bindings in the same pass, so values just pushed into them,
        // such as setInfoText or setDealer, reach their views now.
        executeBindingsOn(infoSection);
        executeBindingsOn(dealerInfo);
        executeBindingsOn(dealerDetails);
        executeBindingsOn(headerBar);
    }
}
