/*
 * Shows a dealer's info card. newInstance sets the dealer, two flags and a selection callback, and
 * onViewCreated binds them to the card layout, underlining the email and phone number when they
 * are present. The fragment binds itself to the layout as its LocationView. showMessage routes
 * website, phone and mail actions by tag, and showLocation opens a maps search. showLoading clears
 * the map selection and pops the back stack, and hideLoading either does the same or hands the
 * dealer to the callback. Parceling keeps only the two flags; the dealer and the callback come
 * back null.
 */
package com.privalio.component.history.cards;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import com.privalio.base.BaseFragment;
import com.privalio.binding.LayoutDealerInfoCardBinding;
import com.privalio.ctkit.sdk.data.Dealer;
import com.privalio.ctkit.sdk.data.LatLong;
import com.privalio.helpers.AppHelper;
import com.privalio.level.LevelUtil;
import com.privalio.bike.callbacks.LocationView;
import com.privalio.d.ui.BaseMapFragment;
import com.privalio.d.ui.map.DealerLayer;
import com.privalio.web.fragments.WebFragment;
import com.stella.stella.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DealerInfoFragment extends BaseFragment<Object> implements LocationView, Parcelable {

    /**
     * Parcelable needs this public static CREATOR; it rebuilds fragments through the Parcel
     * constructor.
     */
    public static final DealerInfoCreator CREATOR = new DealerInfoCreator(null);
    private LayoutDealerInfoCardBinding binding;
    private Function1<? super Dealer, Unit> dealerSelectedCallback;
    private boolean closeOnBack;
    private Dealer dealer;
    private boolean hideContact;

    /**
     * Reads closeOnBack and then hideContact, the same order writeToParcel writes them.
     */
    public DealerInfoFragment(Parcel parcel) {
        closeOnBack = parcel.readByte() != 0;
        hideContact = parcel.readByte() != 0;
    }

    public DealerInfoFragment() {
    }

    public final void setHideContact(boolean hideContact) {
        this.hideContact = hideContact;
    }

    public final void setCloseOnBack(boolean closeOnBack) {
        this.closeOnBack = closeOnBack;
    }

    public final void setDealer(Dealer dealer) {
        this.dealer = dealer;
    }

    public final void setDealerSelectedCallback(Function1<? super Dealer, Unit> dealerSelectedCallback) {
        this.dealerSelectedCallback = dealerSelectedCallback;
    }

    /**
     * Uses the first BaseMapFragment among the activity's fragments; with none, or with no dealer
     * layer, only the back stack pop happens.
     */
    @Override
    public void showLoading() {
        Iterable<?> fragments = requireActivity().getSupportFragmentManager().getFragments();
        List<BaseMapFragment> mapFragments = new ArrayList<>();
        for (Object fragment : fragments) {
            if (fragment instanceof BaseMapFragment) {
                mapFragments.add((BaseMapFragment) fragment);
            }
        }
        BaseMapFragment mapsFrag = mapFragments.isEmpty() ? null : mapFragments.get(0);
        if (mapsFrag != null) {
            DealerLayer polygonComponent = mapsFrag.getPolygonComponent();
            if (polygonComponent != null) {
                polygonComponent.clearSelection();
            }
        }
        requireActivity().getSupportFragmentManager().popBackStack();
    }

    @Override
    public void hideLoading() {
        // With closeOnBack set, this closes the card exactly as showLoading does and never calls
        // the callback.
        if (closeOnBack) {
            showLoading();
        } else if (dealerSelectedCallback != null) {
            Function1<? super Dealer, Unit> callback = dealerSelectedCallback;
            if (callback != null){
                // Passes the current dealer, which is null if none was set.
                callback.invoke(dealer);
            }

        }
    }

    @Override
    public void showMessage(String tag, String value) {
        // The tag is matched against localized string resources and the first match wins; an
        // unmatched tag does nothing, and a null tag throws a NullPointerException.
        if (tag.equals(getString(R.string.dealer_website))) {
            LevelUtil.Companion companion = LevelUtil.Companion;
            FragmentActivity requireActivity = requireActivity();

            // The last two navigation arguments are left at their defaults.
            companion.navigateToFragment(
                    requireActivity,
                    WebFragment.factory.newInstance(value, dealer != null ? dealer.getName() : null, null),
                    "com.privalio.CustomWebViewFragment", null, R.id.level_container);
        } else if (tag.equals(getString(R.string.dealer_phone_number))) {
            AppHelper appHelper = AppHelper.INSTANCE;
            Context requireContext = requireContext();
            appHelper.dialNumber(requireContext, value);
        } else {
            if (tag.equals(getString(R.string.dealer_mail))) {
                AppHelper appHelper2 = AppHelper.INSTANCE;
                Context requireContext2 = requireContext();
                appHelper2.sendEmail(requireContext2, value);
            }
        }
    }

    @Override
    public void showLocation(LatLong latLong) {
        // A null location does nothing.
        if (!(latLong == null)) {
            // Latitude 52.37 and longitude 4.89 give query=52.37,4.89; with no app to handle the
            // intent, startActivity throws ActivityNotFoundException.
            startActivity(
                    new Intent("android.intent.action.VIEW",
                            Uri.parse("https://www.google.com/maps/search/?api=1&query="
                                    + latLong.getLat() + ","
                                    + latLong.getLon())));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes one byte per flag, 1 for true and 0 for false, in the order the Parcel
        // constructor reads them.
        parcel.writeByte(closeOnBack ? (byte) 1 : 0);
        parcel.writeByte(hideContact ? (byte) 1 : 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = LayoutDealerInfoCardBinding.inflate(inflater, container, false);
        return binding != null ? binding.getRoot() : null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // If inflation gave no binding, nothing is bound and super.onViewCreated is skipped.
        if (binding != null) {
            LayoutDealerInfoCardBinding cardBinding = binding;
            if (cardBinding != null){
                // Binds this fragment as the layout's address variable, so the layout can reach
                // its LocationView methods.
                cardBinding.setAddress(this);
                cardBinding.setDealer(dealer);
                // Reads the dealer back from the binding; a missing dealer, email or phone number
                // leaves that text as it is.
                Dealer dealer = cardBinding.getDealer();
                if (dealer != null) {
                    String email = dealer.getEmail();
                    if (email != null) {
                        AppHelper appHelper = AppHelper.INSTANCE;
                        AppCompatTextView appCompatTextView = cardBinding.dealerMailLayout.dataValue;
                        appHelper.setUnderlinedText(appCompatTextView, email);
                    }
                }
                Dealer dealer2 = cardBinding.getDealer();
                if (dealer2 != null) {
                    String phoneNumber = dealer2.getPhoneNumber();
                    if (phoneNumber != null) {
                        AppHelper appHelper2 = AppHelper.INSTANCE;
                        AppCompatTextView appCompatTextView2 = cardBinding.dealerPhoneNumberLayout.dataValue;
                        appHelper2.setUnderlinedText(appCompatTextView2, phoneNumber);
                    }
                }
                // The selected variable gets closeOnBack and the visible variable gets
                // hideContact.
                cardBinding.setSelected(closeOnBack);
                cardBinding.setVisible(hideContact);
            }

            super.onViewCreated(view, savedInstanceState);
        }
    }

    public static final class DealerInfoCreator implements Parcelable.Creator<DealerInfoFragment> {
        private DealerInfoCreator() {
        }

        public /* synthetic */ DealerInfoCreator(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Each mask bit restores one default: 2 gives hideContact false, 4 gives closeOnBack
         * false, and 8 gives a null callback. For example, mask 12 keeps the given hideContact but
         * resets closeOnBack and the callback. The dealer has no default.
         */
        public static /* synthetic */ DealerInfoFragment newInstance$default(DealerInfoCreator dealerInfoCreator, Dealer dealer, boolean z, boolean z2, Function1 callback, int i, Object marker) {
            if ((i & 2) != 0) {
                z = false;
            }
            if ((i & 4) != 0) {
                z2 = false;
            }
            if ((i & 8) != 0) {
                callback = null;
            }
            return dealerInfoCreator.newInstance(dealer, z, z2, callback);
        }

        /**
         * The argument order is hideContact before closeOnBack, the reverse of the parcel order.
         */
        public final DealerInfoFragment newInstance(Dealer dealer, boolean hideContact, boolean closeOnBack, Function1<? super Dealer, Unit> dealerSelectedCallback) {
            DealerInfoFragment fragment = new DealerInfoFragment();
            fragment.setDealer(dealer);
            fragment.setCloseOnBack(closeOnBack);
            fragment.setHideContact(hideContact);
            fragment.setDealerSelectedCallback(dealerSelectedCallback);
            return fragment;
        }

        @Override
        public DealerInfoFragment createFromParcel(Parcel parcel) {
            return new DealerInfoFragment(parcel);
        }

        @Override
        public DealerInfoFragment[] newArray(int size) {
            return new DealerInfoFragment[size];
        }
    }
}
