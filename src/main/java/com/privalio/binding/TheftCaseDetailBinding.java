/*
 * Binds a theft case overview screen. A Bike, a BikeType and a TheftCase fill the bike name, bike
 * type, owner contact texts and a postal code and city line, and five clickable cards drive a
 * WizardListener. Each setter stores its value, sets one dirty bit and requests a rebind.
 * executeBindings reads the owner fields and substitutes placeholder strings for a missing name,
 * email or phone. It also hides the country text and the postal line unless address, postal code,
 * city and country are all present. Click handlers are attached on a full invalidation and look up
 * mOverviewModel when clicked.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.BikeType;
import com.privalio.ctkit.sdk.data.TheftCase;
import com.privalio.k.listeners.IndexedClickListener;
import com.privalio.theft.listener.WizardListener;
import com.google.android.material.card.MaterialCardView;
import com.mapbox.mapboxsdk.maps.MapView;
import com.stella.stella.R;

public class TheftCaseDetailBinding extends FragmentTheftcaseOnboardingOverviewBinding
        implements IndexedClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views with ids but no bound values take slots 13 to 31, after slots 0 to 12 for the
        // views that do carry bindings, which is why mapBindings is asked for 32 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.facebook.core.R.id.title, 13);
        sViewsWithIds.put(R.id.description, 14);
        sViewsWithIds.put(R.id.image_back, 15);
        sViewsWithIds.put(R.id.exampleImage, 16);
        sViewsWithIds.put(R.id.bikeImage, 17);
        sViewsWithIds.put(R.id.exampleText, 18);
        sViewsWithIds.put(R.id.FrameText, 19);
        sViewsWithIds.put(R.id.FrameValueText, 20);
        sViewsWithIds.put(R.id.colourText, 21);
        sViewsWithIds.put(R.id.ColourValueText, 22);
        sViewsWithIds.put(R.id.identifiersText, 23);
        sViewsWithIds.put(R.id.IdentifiersValueText, 24);
        sViewsWithIds.put(R.id.location_image_back, 25);
        sViewsWithIds.put(R.id.locationView, 26);
        sViewsWithIds.put(R.id.last_sign_title, 27);
        sViewsWithIds.put(R.id.owner_image_back, 28);
        sViewsWithIds.put(R.id.address, 29);
        sViewsWithIds.put(R.id.street, 30);
        sViewsWithIds.put(R.id.nextButton, 31);
    }

    // views
    private final ConstraintLayout mRoot;
    // variables
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    /**
     * Input bits: 0x1 overview model, 0x2 theft case, 0x4 bike type, 0x8 bike, 0x10 full
     * invalidation. Bits from 0x20 upward are set only on the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    public TheftCaseDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }

    private TheftCaseDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialCardView) bindings[4]
                , (AppCompatTextView) bindings[22]
                , (AppCompatTextView) bindings[19]
                , (AppCompatTextView) bindings[20]
                , (AppCompatTextView) bindings[24]
                , (AppCompatTextView) bindings[29]
                , (LinearLayoutCompat) bindings[12]
                , (AppCompatTextView) bindings[3]
                , (MaterialCardView) bindings[1]
                , (AppCompatImageView) bindings[17]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[21]
                , (AppCompatTextView) bindings[10]
                , (AppCompatTextView) bindings[14]
                , (AppCompatTextView) bindings[7]
                , (AppCompatImageView) bindings[16]
                , (AppCompatTextView) bindings[18]
                , (AppCompatTextView) bindings[23]
                , (AppCompatImageView) bindings[15]
                , (AppCompatTextView) bindings[27]
                , (AppCompatImageView) bindings[25]
                , (MapView) bindings[26]
                , (AppCompatTextView) bindings[31]
                , (MaterialCardView) bindings[11]
                , (MaterialCardView) bindings[5]
                , (AppCompatImageView) bindings[28]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[30]
                , (AppCompatTextView) bindings[13]
        );
        this.bikeDetailsCard.setTag(null);
        this.nextButtonCard.setTag(null);
        this.bikeTypeText.setTag(null);
        this.bikeCard.setTag(null);
        this.bikeNameText.setTag(null);
        this.countryText.setTag(null);
        this.ownerEmailText.setTag(null);
        // The root sits at slot 0 and is held here rather than in the superclass.
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.locationCard.setTag(null);
        this.ownerCard.setTag(null);
        this.ownerNameText.setTag(null);
        this.ownerPhoneText.setTag(null);
        this.ownerPostalCityText.setTag(null);
        setRootTag(root);

        // Indexes 1 to 5 tell onClick2 which card was clicked. The card each index belongs to is
        // fixed by the listener wiring in executeBindings.
        this.mCallback5 = new IndexedClickListener(this, 5);
        this.mCallback1 = new IndexedClickListener(this, 1);
        this.mCallback2 = new IndexedClickListener(this, 2);
        this.mCallback3 = new IndexedClickListener(this, 3);
        this.mCallback4 = new IndexedClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void setBike(Bike Bike) {
        // Only the bike name text depends on this bit (mask 0x18).
        this.mBike = Bike;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override

    public void setBikeType(BikeType BikeType) {
        // Only the bike type text depends on this bit (mask 0x14).
        this.mBikeType = BikeType;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void setTheftCase(TheftCase TheftCase) {
        // This bit drives all the owner texts and the address visibility (mask 0x12).
        this.mTheftCase = TheftCase;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(247);
        super.requestRebind();
    }

    @Override
    public void setOverviewModel(WizardListener overviewModel) {
        // Bit 0x1 matches no mask in executeBindings. The click handlers read this field directly,
        // so a new listener takes effect without a rebind.
        this.mOverviewModel = overviewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(269);
        super.requestRebind();
    }

    @Override
    public final void onClick2(int sourceId, View view) {

        // Following the wiring in executeBindings: 1 is the bike card and 2 the bike details card,
        // and both finish the wizard. 3 is the owner card, which starts it, 4 is the location
        // card, which goes back, and 5 is the next button card, which skips. Every case does
        // nothing while no listener is set.
        switch (sourceId) {
            case 1: {
                // overviewModel
                WizardListener overviewModel = mOverviewModel;
                // overviewModel != null
                boolean overviewModelJavaLangObjectNull = false;


                overviewModelJavaLangObjectNull = (overviewModel) != (null);
                if (overviewModelJavaLangObjectNull) {


                    overviewModel.onWizardFinish();
                }
                break;
            }
            case 2: {
                // overviewModel
                WizardListener overviewModel = mOverviewModel;
                // overviewModel != null
                boolean overviewModelJavaLangObjectNull = false;


                overviewModelJavaLangObjectNull = (overviewModel) != (null);
                if (overviewModelJavaLangObjectNull) {


                    overviewModel.onWizardFinish();
                }
                break;
            }
            case 3: {
                // overviewModel
                WizardListener overviewModel = mOverviewModel;
                // overviewModel != null
                boolean overviewModelJavaLangObjectNull = false;


                overviewModelJavaLangObjectNull = (overviewModel) != (null);
                if (overviewModelJavaLangObjectNull) {


                    overviewModel.onWizardStart();
                }
                break;
            }
            case 4: {
                // overviewModel
                WizardListener overviewModel = mOverviewModel;
                // overviewModel != null
                boolean overviewModelJavaLangObjectNull = false;


                overviewModelJavaLangObjectNull = (overviewModel) != (null);
                if (overviewModelJavaLangObjectNull) {


                    overviewModel.onWizardBack();
                }
                break;
            }
            case 5: {
                // overviewModel
                WizardListener overviewModel = mOverviewModel;
                // overviewModel != null
                boolean overviewModelJavaLangObjectNull = false;


                overviewModelJavaLangObjectNull = (overviewModel) != (null);
                if (overviewModelJavaLangObjectNull) {


                    overviewModel.onWizardSkip();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // An id not listed here returns false, and a value of the wrong type fails at the cast.
        if (26 == variableId) {
            setBike((Bike) variable);
        }
        else if (35 == variableId) {
            setBikeType((BikeType) variable);
        }
        else if (247 == variableId) {
            setTheftCase((TheftCase) variable);
        }
        else if (269 == variableId) {
            setOverviewModel((WizardListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TheftCase theftCase = mTheftCase;
        BikeType bikeType = mBikeType;
        Bike bike = mBike;
        java.lang.String theftCaseOwnerAddress = null;
        java.lang.String theftCaseOwnerPostalCode = null;
        java.lang.String theftCaseOwnerPhone = null;
        java.lang.String theftCaseOwnerCity = null;
        java.lang.String theftCaseOwnerEmail = null;
        java.lang.String theftCaseOwnerName = null;
        boolean theftCaseOwnerAddressJavaLangObjectNull = false;
        boolean theftCaseOwnerPhoneJavaLangObjectNull = false;
        boolean theftCaseOwnerEmailJavaLangObjectNull = false;
        boolean theftCaseOwnerNameJavaLangObjectNull = false;
        java.lang.String stringOwnerPostalCodeAddress = null;
        java.lang.String bikeTypeName = null;
        java.lang.String bikeName = null;
        java.lang.String emailValue = null;
        java.lang.String phoneValue = null;
        java.lang.String nameValue = null;
        int theftCaseOwnerCountryViewGONEViewVISIBLE = 0;

        // 0x12 covers theft case or invalidation. A null theft case leaves every owner field null,
        // so each check below takes its missing branch.
        if ((dirtyFlags & 0x12L) != 0) {

            if (theftCase != null) {
                // read theftCase.ownerAddress
                theftCaseOwnerAddress = theftCase.getOwnerAddress();
                // read theftCase.ownerPostalCode
                theftCaseOwnerPostalCode = theftCase.getOwnerPostalCode();
                // read theftCase.ownerPhone
                theftCaseOwnerPhone = theftCase.getOwnerPhone();
                // read theftCase.ownerCity
                theftCaseOwnerCity = theftCase.getOwnerCity();
                // read theftCase.ownerEmail
                theftCaseOwnerEmail = theftCase.getOwnerEmail();
                // read theftCase.ownerName
                theftCaseOwnerName = theftCase.getOwnerName();
            }

            theftCaseOwnerAddressJavaLangObjectNull = (theftCaseOwnerAddress) == (null);
            // The line is built as postal code + ", " + city, so "12345" and "Springfield" give
            // "12345, Springfield". A null part turns into the text "null", but a null postal code
            // or city also makes the visibility checks below hide this line.
            stringOwnerPostalCodeAddress = (theftCaseOwnerPostalCode) + (", ");
            theftCaseOwnerPhoneJavaLangObjectNull = (theftCaseOwnerPhone) == (null);
            theftCaseOwnerEmailJavaLangObjectNull = (theftCaseOwnerEmail) == (null);
            theftCaseOwnerNameJavaLangObjectNull = (theftCaseOwnerName) == (null);

            // Each null test is kept as a pair of bits for later steps. For example, 0x400 means a
            // null address and 0x200 a present one, and that 0x200 gates the postal code check.
            if (theftCaseOwnerAddressJavaLangObjectNull) {
                dirtyFlags |= 0x400L;
            } else {
                dirtyFlags |= 0x200L;
            }
            if (theftCaseOwnerPhoneJavaLangObjectNull) {
                dirtyFlags |= 0x10000L;
            } else {
                dirtyFlags |= 0x8000L;
            }
            if (theftCaseOwnerEmailJavaLangObjectNull) {
                dirtyFlags |= 0x100L;
            } else {
                dirtyFlags |= 0x80L;
            }
            if (theftCaseOwnerNameJavaLangObjectNull) {
                dirtyFlags |= 0x40000L;
            } else {
                dirtyFlags |= 0x20000L;
            }

            // read (stringOwnerPostalCodeAddress) + (theftCaseOwnerCity)
            stringOwnerPostalCodeAddress = (stringOwnerPostalCodeAddress) + (theftCaseOwnerCity);
        }

        // 0x14 covers bike type or invalidation. A null bike type clears the text.
        if ((dirtyFlags & 0x14L) != 0 && bikeType != null) {
            // read bikeType.getName()
            bikeTypeName = bikeType.getName();
        }

        // 0x18 covers bike or invalidation. A null bike clears the text.
        if ((dirtyFlags & 0x18L) != 0 && bike != null) {
            // read bike.getName()
            bikeName = bike.getName();
        }

        // The placeholders are R.string.general_email for email, R.string.dealer_phone_number for
        // phone and R.string.case_form_name_hint for name. Each is read from its own text view's
        // resources.
        if ((dirtyFlags & 0x12L) != 0) {
            // missing contact fields fall back to a placeholder text
            emailValue = theftCaseOwnerEmailJavaLangObjectNull
                    ? this.ownerEmailText.getResources().getString(R.string.general_email) : theftCaseOwnerEmail;
            phoneValue = theftCaseOwnerPhoneJavaLangObjectNull
                    ? this.ownerPhoneText.getResources().getString(R.string.dealer_phone_number) : theftCaseOwnerPhone;
            nameValue = theftCaseOwnerNameJavaLangObjectNull
                    ? this.ownerNameText.getResources().getString(R.string.case_form_name_hint) : theftCaseOwnerName;
        }

        // each check also covers the address parts before it; the address lines hide once one is missing
        boolean noPostalCode = (dirtyFlags & 0x200L) != 0 && theftCaseOwnerPostalCode == null;
        // noPostalCode ends true when either the address or the postal code is null. 0x20 then
        // records that both are present, which the city check reads. Outside a theft case change
        // the flag is simply false.
        if ((dirtyFlags & 0x12L) != 0) {
            if (theftCaseOwnerAddressJavaLangObjectNull) {
                noPostalCode = true;
            }
            if (noPostalCode) {
                dirtyFlags |= 0x40L;
            } else {
                dirtyFlags |= 0x20L;
            }
        } else {
            noPostalCode = false;
        }

        // noCity adds a null city to the test, so 0x800 is set only when address, postal code and
        // city are all present.
        boolean noCity = (dirtyFlags & 0x20L) != 0 && theftCaseOwnerCity == null;
        if ((dirtyFlags & 0x12L) != 0) {
            if (noPostalCode) {
                noCity = true;
            }
            if (noCity) {
                dirtyFlags |= 0x1000L;
            } else {
                dirtyFlags |= 0x800L;
            }
        } else {
            noCity = false;
        }

        // noCountry adds a null country. For example, address, postal code and city set with a
        // null country give noCountry true and visibility 8 (GONE). All four set give 0 (VISIBLE).
        boolean noCountry = (dirtyFlags & 0x800L) != 0
                && (theftCase != null ? theftCase.getOwnerCountry() : null) == null;
        if ((dirtyFlags & 0x12L) != 0) {
            if (noCity) {
                noCountry = true;
            }
            if (noCountry) {
                dirtyFlags |= 0x4000L;
            } else {
                dirtyFlags |= 0x2000L;
            }
            if (noCountry) {
                theftCaseOwnerCountryViewGONEViewVISIBLE = 8;
            } else {
                theftCaseOwnerCountryViewGONEViewVISIBLE = 0;
            }
        }

        // Only a full invalidation attaches the five card listeners. They then stay attached
        // through later passes.
        if ((dirtyFlags & 0x10L) != 0) {
            this.bikeDetailsCard.setOnClickListener(mCallback2);
            this.nextButtonCard.setOnClickListener(mCallback5);
            this.bikeCard.setOnClickListener(mCallback1);
            this.locationCard.setOnClickListener(mCallback4);
            this.ownerCard.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.bikeTypeText, bikeTypeName);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.bikeNameText, bikeName);
        }
        // The country text and the postal line share one visibility. Name, email and phone are
        // always shown, with either a value or a placeholder.
        if ((dirtyFlags & 0x12L) != 0) {
            this.countryText.setVisibility(theftCaseOwnerCountryViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.ownerEmailText, emailValue);
            TextViewBindingAdapter.setText(this.ownerNameText, nameValue);
            TextViewBindingAdapter.setText(this.ownerPhoneText, phoneValue);
            TextViewBindingAdapter.setText(this.ownerPostalCityText, stringOwnerPostalCodeAddress);
            this.ownerPostalCityText.setVisibility(theftCaseOwnerCountryViewGONEViewVISIBLE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a setter or invalidateAll ran since the last executeBindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of every mask in executeBindings, so the next pass writes every view
            // and attaches the listeners.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }


}
