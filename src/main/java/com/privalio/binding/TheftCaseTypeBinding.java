/*
 * Binds the account deletion reason screen, where each of four cards stands for one DeleteReason
 * and a button confirms the choice. A click on any of the five goes through IndexedClickListener
 * to onClick2. That method maps the listener id to a reason and hands it to the
 * DeleteAccountListener, or asks that listener to confirm deletion. The reason stored through
 * setAccountModel returns in executeBindings as a brand-coloured stroke on its card, while the
 * other cards get the neutral border colour. The listener is read only at click time, so replacing
 * it needs no view update.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.k.listeners.IndexedClickListener;
import com.privalio.account.callback.DeleteAccountListener;
import com.privalio.account.model.DeleteReason;
import com.google.android.material.card.MaterialCardView;
import com.stella.stella.R;

public class TheftCaseTypeBinding extends FragmentAccountDeletedBinding implements IndexedClickListener.ClickCallback {

    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private final View.OnClickListener soldBikeClickListener;
    private final View.OnClickListener otherClickListener;
    private final View.OnClickListener stolenBikeClickListener;
    private final View.OnClickListener confirmClickListener;
    private final View.OnClickListener noUseClickListener;
    private final ScrollView scrollView;
    /**
     * Bit 1 comes from setAccountModel, bit 2 from setDeleteModel and bit 4 from invalidateAll; -1
     * lasts only until the constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;

    public TheftCaseTypeBinding(DataBindingComponent bindingComponent,
                                View root) {
        // Eleven slots: 0 is the scroll root, 1 to 5 the four cards and the button, and 6 to 10
        // the views in viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }

    private TheftCaseTypeBinding(DataBindingComponent bindingComponent,
                                 View root,
                                 Object[] bindings) {

        // Zero local fields: nothing observable is tracked, which matches onFieldChange always
        // returning false.
        super(bindingComponent,
                root,
                0,
                (MaterialCardView) bindings[1],
                (MaterialCardView) bindings[2],
                (MaterialCardView) bindings[3],
                (MaterialCardView) bindings[4],
                (AppCompatButton) bindings[5],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[9],
                (AppCompatImageView) bindings[8],
                (AppCompatTextView) bindings[10],
                (AppCompatTextView) bindings[7],
                (AppCompatTextView) bindings[6]);

        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.cancelCard.setTag(null);
        this.confirmCard.setTag(null);
        this.infoCard.setTag(null);
        this.iconCard.setTag(null);
        this.closeButton.setTag(null);
        this.setRootTag(root);

        // Ids and their targets: 1 is SoldBike on cancelCard, 2 StolenBike on confirmCard, 3 NoUse
        // on infoCard, 4 Other on iconCard, and 5 the confirmation on closeButton.
        this.soldBikeClickListener = new IndexedClickListener(this, 1);
        this.otherClickListener = new IndexedClickListener(this, 4);
        this.stolenBikeClickListener = new IndexedClickListener(this, 2);
        this.confirmClickListener = new IndexedClickListener(this, 5);
        this.noUseClickListener = new IndexedClickListener(this, 3);

        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids other than 73 and 269 return false, so the caller knows this layout lacks them.
        boolean variableSet = true;
        if (73 == variableId) {
            setAccountModel((DeleteReason) variable);
        }
        else if (269 == variableId) {
            setDeleteModel((DeleteAccountListener) variable);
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

        long l;

        synchronized (this) {
            l = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        DeleteReason model = this.mAccountModel;

        DeleteReason modelOther;
        int modelOtherInt;
        int modelOtherIntColor;
        int modelNoUseInt;
        int modelNoUseColor;
        int modelStolenInt;
        int modelStolenColor;
        int modelSoldBike;
        int modelSoldBikeColor;

        // The card of the selected reason gets the brand colour as its border.
        if ((l & 5L) != 0L) {

            modelOther = DeleteReason.Other;
            // Each reason is compared by reference with the stored model, and a null model matches
            // none, so all four cards get the neutral border. Example: with model NoUse,
            // modelNoUseInt becomes 1 and the other three stay 0.
            modelOtherInt = modelOther == model ? 1 : 0;

            modelNoUseInt = DeleteReason.NoUse == model ? 1 : 0;
            modelStolenInt = DeleteReason.StolenBike == model ? 1 : 0;
            modelSoldBike = DeleteReason.SoldBike == model ? 1 : 0;

            if ((l & 5L) != 0L)
                l |= modelOtherInt != 0 ? 256 : 128;

            if ((l & 5L) != 0L)
                l |= modelNoUseInt != 0 ? 16 : 8;

            if ((l & 5L) != 0L)
                l |= modelStolenInt != 0 ? 64 : 32;

            if ((l & 5L) != 0L)
                l |= modelSoldBike != 0 ? 1024 : 512;

            // Each colour is resolved against its own card view, so it comes from that view's
            // context resources.
            modelOtherIntColor = modelOtherInt != 0 ? ViewDataBinding.getColorFromResource(this.iconCard, R.color.brand) : ViewDataBinding.getColorFromResource(this.iconCard, R.color.theftCaseCardBorder);
            modelNoUseColor = modelNoUseInt != 0 ? ViewDataBinding.getColorFromResource(this.infoCard, R.color.brand) : ViewDataBinding.getColorFromResource(this.infoCard, R.color.theftCaseCardBorder);
            modelStolenColor = modelStolenInt != 0 ? ViewDataBinding.getColorFromResource(this.confirmCard, R.color.brand) : ViewDataBinding.getColorFromResource(this.confirmCard, R.color.theftCaseCardBorder);
            modelSoldBikeColor = modelSoldBike != 0 ? ViewDataBinding.getColorFromResource(this.cancelCard, R.color.brand) : ViewDataBinding.getColorFromResource(this.cancelCard, R.color.theftCaseCardBorder);

        } else {
            modelOtherIntColor = 0;
            modelNoUseColor = 0;
            modelStolenColor = 0;
            modelSoldBikeColor = 0;
        }

        // Listeners are attached only on the full pass from invalidateAll, since the listener
        // objects never change.
        if ((4L & l) != 0L) {

            this.cancelCard.setOnClickListener(this.soldBikeClickListener);
            this.confirmCard.setOnClickListener(this.stolenBikeClickListener);

            this.infoCard.setOnClickListener(this.noUseClickListener);
            this.iconCard.setOnClickListener(this.otherClickListener);
            this.closeButton.setOnClickListener(this.confirmClickListener);
        }

        if ((l & 5L) != 0L) {
            this.cancelCard.setStrokeColor(modelSoldBikeColor);
            this.confirmCard.setStrokeColor(modelStolenColor);
            this.infoCard.setStrokeColor(modelNoUseColor);
            this.iconCard.setStrokeColor(modelOtherIntColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            // There are no included bindings, so this binding's own dirty bits alone decide.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Assigning 4 alone is enough: masks 4 and 5 both include it, so one pass sets the
            // listeners and all four strokes.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public void setAccountModel(DeleteReason accountModel) {

        this.mAccountModel = accountModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    public void setDeleteModel(DeleteAccountListener deleteModel) {

        this.mDeleteModel = deleteModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(269);
        super.requestRebind();
    }

    @Override
    public final void onClick2(int sourceId,
                                     View callbackArg0) {

        DeleteReason reason;
        DeleteAccountListener mDeleteModel;
        int flag = 0;

        // Example: a tap on infoCard arrives as sourceId 3, picks NoUse and ends in
        // onReasonSelected(NoUse); if no listener is set, it returns first.
        switch (sourceId) {

            // Unknown ids return without touching the listener.
            default:
                return;

            case 1:
                mDeleteModel = this.mDeleteModel;
                flag = mDeleteModel != null ?
                        1 : 0;

                if (flag == 0)
                    return;

                reason = DeleteReason.SoldBike;
                break;

            case 2:
                mDeleteModel = this.mDeleteModel;
                flag = mDeleteModel != null ?
                        1 : 0;

                if (flag == 0)
                    return;

                reason = DeleteReason.StolenBike;
                break;

            case 3:
                mDeleteModel = this.mDeleteModel;
                flag = mDeleteModel != null ?
                        1 : 0;

                if (flag == 0)
                    return;

                reason = DeleteReason.NoUse;
                break;

            case 4:
                mDeleteModel = this.mDeleteModel;
                flag = mDeleteModel != null ?
                        1 : 0;

                if (flag == 0)
                    return;

                reason = DeleteReason.Other;
                break;

            // Id 5 confirms instead of selecting, and it returns directly, so onReasonSelected is
            // not called.
            case 5:
                mDeleteModel = this.mDeleteModel;

                flag = mDeleteModel != null ?
                        1 : 0;

                if (flag != 0)
                    mDeleteModel.confirmDeletion();
                return;
        }

        // Reached only from cases 1 to 4 after their null checks, so mDeleteModel is set here.
        mDeleteModel.onReasonSelected(reason);
    }

    static {

        // This layout has no included layouts.
        includes = null;

        // Views without binding expressions, keyed by id, mapped to their binding index.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.facebook.core.R.id.title, 6);
        viewsWithIds.put(R.id.subtitle, 7);
        viewsWithIds.put(R.id.image, 8);
        viewsWithIds.put(R.id.greyBackground, 9);
        viewsWithIds.put(R.id.question, 10);
    }
}
