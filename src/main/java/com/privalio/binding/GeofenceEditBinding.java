/*
 * Binds a geofence create/edit screen to four variables: mode, name, radius string and a
 * GeofenceEditView model. An included action bar is set up as a delete confirmation. Each setter
 * ORs one bit into mDirtyFlags, and executeBindings recomputes only the views that depend on
 * changed bits, with 0x20 forcing a full pass. The model is never read while binding. It is looked
 * up when an input fires: the header action closes, the delete button asks for confirmation, and
 * the save button calls onDismiss through an IndexedAction. A non-null radius string disables
 * saving and shows that string in radiusText.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privalio.geofence.edit.GeofenceEditFragment;
import com.privalio.geofence.view.GeofenceEditView;
import com.privalio.k.listeners.IndexedAction;
import com.privalio.k.listeners.IndexedClickListener;
import com.privalio.helpers.ViewUtils;
import com.mapbox.mapboxsdk.maps.MapView;
import com.stella.stella.R;

/**
 * Implements both callback interfaces. The click listeners end in onClick2, and the save button's
 * IndexedAction ends in run.
 */
public class GeofenceEditBinding extends FragmentGeofenceEditorBinding implements IndexedClickListener.ClickCallback,
        IndexedAction.IndexedActionCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // Twenty slots in all. The layout in slot 1 includes the floater card, whose binding lands
        // in slot 10. Slots 11 to 19 are id-only views found through VIEW_IDS.
        INCLUDES = new ViewDataBinding.IncludedLayouts(20);
        INCLUDES.setIncludes(1, 
            new String[] {"layout_floater_card"},
            new int[] {10},
            new int[] {R.layout.layout_floater_card});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.map, 11);
        VIEW_IDS.put(R.id.mapCenter, 12);
        VIEW_IDS.put(R.id.overlayFrame, 13);
        VIEW_IDS.put(R.id.geofenceOverlay, 14);
        VIEW_IDS.put(R.id.overlayCenter, 15);
        VIEW_IDS.put(R.id.geofence_marker_overlay, 16);
        VIEW_IDS.put(R.id.createEditCardView, 17);
        VIEW_IDS.put(R.id.nameHolderFrame, 18);
        VIEW_IDS.put(R.id.bottomDividerGeofenceCreateEdit, 19);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    // OnClickListeners for both the headerAction and deleteButton
    private final View.OnClickListener deleteClickListener;
    /**
     * Source ids are 3 for delete and 1 for the header action. Id 2 belongs to the IndexedAction
     * below, so the three callbacks never share a case.
     */
    private final View.OnClickListener cancelClickListener;

    // Action for the saveButton
    private final kotlin.jvm.functions.Function0 confirmDeleteCallback;

    // Bit 0x20 marks a full rebind, the lower bits one changed variable each
    private long mDirtyFlags = -1L;

    public GeofenceEditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, INCLUDES, VIEW_IDS));
    }
    /**
     * The casts follow the parent constructor's parameter order. Slot 10 is the included action
     * bar binding and slot 0 the root.
     */
    private GeofenceEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (View) bindings[19]
            , (AppCompatTextView) bindings[2]
            , (CardView) bindings[17]
            , (AppCompatButton) bindings[9]
            , (ActionBarBinding) bindings[10]
            , (AppCompatTextView) bindings[7]
            , (AppCompatImageView) bindings[16]
            , (AppCompatEditText) bindings[6]
            , (AppCompatImageView) bindings[14]
            , (ConstraintLayout) bindings[1]
            , (MapView) bindings[11]
            , (View) bindings[12]
            , (FrameLayout) bindings[18]
            , (View) bindings[15]
            , (FrameLayout) bindings[13]
            , (AppCompatButton) bindings[8]
            , (AppCompatTextView) bindings[3]
            , (View) bindings[5]
            , (AppCompatTextView) bindings[4]
            );
        this.headerAction.setTag(null);
        this.deleteButton.setTag(null);
        // Registers the action bar as a contained binding, so its rebinds are forwarded here and
        // it is flushed at the end of executeBindings.
        setContainedBinding(this.actionBar);
        this.nameLabel.setTag(null);
        this.nameInput.setTag(null);
        this.rootLayout.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.saveButton.setTag(null);
        this.titleText.setTag(null);
        this.bottomDivider.setTag(null);
        this.radiusText.setTag(null);
        setRootTag(root);
        // listeners
        deleteClickListener = new IndexedClickListener(this,3);
        cancelClickListener = new IndexedClickListener(this,1);
        confirmDeleteCallback = new IndexedAction(this,2);
        // Replaces the initial -1 with the full-rebind bit before the first pass.
        invalidateAll();
    }

    /**
     * Assigns 0x20, the full-rebind bit. Every mask tested in executeBindings (0x20, 0x22, 0x24,
     * 0x30) contains it, so a full pass refreshes every bound view. The action bar is invalidated
     * as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 32L;
        }
        actionBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (actionBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Maps variable ids 81 to mode, 102 to name, 269 to the edit model and 271 to radius. A value
     * of the wrong type throws ClassCastException, and an unknown id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (81 == variableId) {
            setGeofence((GeofenceEditFragment.Mode) variable);
        }
        else if (102 == variableId) {
            setName((java.lang.String) variable);
        }
        else if (269 == variableId) {
            setEditModel((GeofenceEditView) variable);
        }
        else if (271 == variableId) {
            setRadius((java.lang.String) variable);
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

    /**
     * Sets bit 0x2. It drives the delete button visibility and the title text.
     */
    @Override
    public void setGeofence(@Nullable GeofenceEditFragment.Mode Geofence) {
        this.geofence = Geofence;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    /**
     * Sets bit 0x10. It drives the delete warning message and the name input.
     */
    @Override
    public void setName(@Nullable java.lang.String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }
    /**
     * Sets bit 0x8, which no mask in executeBindings checks. The model is used only at click time,
     * through run and onClick2.
     */
    @Override
    public void setEditModel(@Nullable GeofenceEditView EditModel) {
        this.mEditModel = EditModel;
        synchronized(this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(269);
        super.requestRebind();
    }
    /**
     * Sets bit 0x4. It drives the label colour, the save button state, the divider and radiusText.
     */
    @Override
    public void setRadius(@Nullable java.lang.String Radius) {
        this.mRadius = Radius;
        synchronized(this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(271);
        super.requestRebind();
    }

    /**
     * Called for the confirm button. It forwards to onDismiss, which saves, when an editModel is set and
     * otherwise does nothing.
     */
    @Override
    public final kotlin.Unit run(int sourceId) {
        // localize variables for thread safety
        // editModel != null
        boolean editModelJavaLangObjectNull = false;
        // editModel
        GeofenceEditView editModel = mEditModel;


        // sourceId is not checked, because confirmDeleteCallback is the only IndexedAction here.
        // With no model set, the press does nothing.
        editModelJavaLangObjectNull = (editModel) != (null);
        if (editModelJavaLangObjectNull) {


            editModel.onDismiss();
        }
        return null;
    }
    /**
     * Case 1 comes from the header action and case 3 from the delete button. There is no case 2,
     * because that id is handled by run.
     */
    @Override
    public final void onClick2(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // editModel != null
                boolean editModelJavaLangObjectNull = false;
                // editModel
                GeofenceEditView editModel = mEditModel;


                editModelJavaLangObjectNull = (editModel) != (null);
                if (editModelJavaLangObjectNull) {


                    editModel.close();
                }
                break;
            }
            case 3: {

                // localize variables for thread safety
                // editModel != null
                boolean editModelJavaLangObjectNull1 = false;
                // editModel
                GeofenceEditView editModel1 = mEditModel;


                editModelJavaLangObjectNull1 = (editModel1) != (null);
                if (editModelJavaLangObjectNull1) {


                    editModel1.showConfirmation();
                }
                break;
            }
        }
    }

    /**
     * Copies and clears the flags under the lock, so setters that run during this pass leave bits
     * for the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GeofenceEditFragment.Mode geofence = this.geofence;
        java.lang.String radius = mRadius;
        java.lang.String name = mName;
        int deleteButtonVisibility = 0;
        java.lang.String geofenceTitle = null;
        int radiusLabelColor = 0;
        int radiusErrorVisibility = 0;
        boolean radiusJavaLangObjectNull = false;

        // Runs on a mode change or a full pass. Only Mode.NEW is special: any other mode,
        // including null, counts as editing and gets the delete button and the edit title.
        if ((dirtyFlags & 0x22L) != 0) {
                // read geofence == Mode.NEW
                boolean geofenceNEW = (geofence) == (GeofenceEditFragment.Mode.NEW);
                if((dirtyFlags & 0x22L) != 0) {
                    if(geofenceNEW) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                }
                // INVISIBLE rather than GONE keeps the button's space, so the layout does not
                // shift between new and edit mode.
                deleteButtonVisibility = geofenceNEW ? View.INVISIBLE : View.VISIBLE;
                geofenceTitle = geofenceNEW
                        ? titleText.getResources().getString(R.string.new_geofence)
                        : titleText.getResources().getString(R.string.fragment_edit_geofence);
        }
        // Runs on a radius change or a full pass. A null radius is the normal state: neutral label
        // colour, divider and radiusText hidden, and save enabled. Any non-null string switches to
        // the warning colour, shows the divider and radiusText, and disables save.
        if ((dirtyFlags & 0x24L) != 0) {
                // read radius == null
                radiusJavaLangObjectNull = (radius) == (null);
                if((dirtyFlags & 0x24L) != 0) {
                    if(radiusJavaLangObjectNull) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }
                // getColorFromResource resolves the colour id through nameLabel's resources, so
                // the same colour resource can resolve differently under different configurations.
                radiusLabelColor = getColorFromResource(nameLabel,
                        radiusJavaLangObjectNull ? R.color.paragraph2TextColor : R.color.radiusColorWarning);
                radiusErrorVisibility = radiusJavaLangObjectNull ? View.GONE : View.VISIBLE;
        }
        // Formatted only when the name bit or the full bit is set. Otherwise it stays null, and
        // the 0x30 block that would use it is skipped too.
        java.lang.String deleteWarningMessage = (dirtyFlags & 0x30L) != 0
                ? getRoot().getResources().getString(R.string.delete_geofence_warning_msg, name)
                : null;
        // Full pass only. It wires both listeners and gives the action bar fixed labels and a
        // fixed title, with its actions hidden.
        if ((dirtyFlags & 0x20L) != 0) {
            this.headerAction.setOnClickListener(cancelClickListener);
            this.deleteButton.setOnClickListener(deleteClickListener);
            this.actionBar.setShowActions(false);
            this.actionBar.setSecondaryLabel(getRoot().getResources().getString(R.string.no_cancel));
            this.actionBar.setPrimaryLabel(getRoot().getResources().getString(R.string.yes_delete));
            this.actionBar.setTitle(getRoot().getResources().getString(R.string.delete_geofence));
            // The save button gets the IndexedAction rather than a plain click listener, so
            // pressing it ends in run.
            ViewUtils.setOnClickAction(this.saveButton, confirmDeleteCallback);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.deleteButton.setVisibility(deleteButtonVisibility);
            TextViewBindingAdapter.setText(this.titleText, geofenceTitle);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.actionBar.setMessage(deleteWarningMessage);
            // TextViewBindingAdapter.setText leaves the view untouched when the text is unchanged,
            // so re-setting the same name does not reset the cursor while the user types.
            TextViewBindingAdapter.setText(this.nameInput, name);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.nameLabel.setTextColor(radiusLabelColor);
            // Save is enabled exactly when radius is null. For example, setRadius with any string
            // leaves 0x4, which matches 0x24, and saveButton.setEnabled(false) runs.
            this.saveButton.setEnabled(radiusJavaLangObjectNull);
            this.bottomDivider.setVisibility(radiusErrorVisibility);
            TextViewBindingAdapter.setText(this.radiusText, radius);
            this.radiusText.setVisibility(radiusErrorVisibility);
        }
        // Flushes the action bar in the same pass, so its message and labels appear together with
        // this screen's views.
        executeBindingsOn(actionBar);
    }

}
