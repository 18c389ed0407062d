// Stand-in for hbb20 android-country-picker (com.hbb20.countrypicker), written from the app's callers:
// the state behind a CountryPickerView: the countries and the selected one, as LiveData.
package com.hbb20.countrypicker.view;

import androidx.lifecycle.MutableLiveData;

import com.hbb20.countrypicker.models.CPCountry;
import com.hbb20.countrypicker.models.CPDataStore;

import java.util.Locale;

public final class CPViewHelper {
    private final CPDataStore cpDataStore;
    private final MutableLiveData<CPCountry> selectedCountry = new MutableLiveData<>();

    public CPViewHelper() {
        this(CPDataStore.fromLocale(Locale.getDefault()));
    }

    public CPViewHelper(CPDataStore cpDataStore) {
        this.cpDataStore = cpDataStore;
    }

    public CPDataStore getCpDataStore() {
        return cpDataStore;
    }

    /** The selected country; null when none is. */
    public MutableLiveData<CPCountry> getSelectedCountry() {
        return selectedCountry;
    }

    /** Selects the country with this ISO alpha-2 code (any case); an unknown or null code clears the selection. */
    public void setCountryForAlphaCode(String alpha2Code) {
        setCountry(cpDataStore.findByAlpha2(alpha2Code));
    }

    public void setCountry(CPCountry country) {
        selectedCountry.setValue(country);
    }

    public void clearSelection() {
        selectedCountry.setValue(null);
    }
}
