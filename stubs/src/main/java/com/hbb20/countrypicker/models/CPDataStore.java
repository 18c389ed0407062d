// Stand-in for hbb20 android-country-picker (com.hbb20.countrypicker), written from the app's callers:
// the countries to pick from: every ISO country java.util.Locale knows, sorted by name.
package com.hbb20.countrypicker.models;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class CPDataStore {
    private final List<CPCountry> countryList;

    public CPDataStore(List<CPCountry> countryList) {
        this.countryList = Collections.unmodifiableList(countryList);
    }

    /** All of Locale's ISO countries, named in the given language. */
    public static CPDataStore fromLocale(Locale language) {
        Locale lang = language == null ? Locale.getDefault() : language;
        List<CPCountry> list = new ArrayList<>();
        for (String code : Locale.getISOCountries()) {
            CPCountry country = CPCountry.fromAlpha2(code, lang);
            if (country != null) {
                list.add(country);
            }
        }
        Collator collator = Collator.getInstance(lang);
        list.sort((a, b) -> collator.compare(a.getName(), b.getName()));
        return new CPDataStore(list);
    }

    public List<CPCountry> getCountryList() {
        return countryList;
    }

    /** The country with this alpha-2 code (any case), or null. */
    public CPCountry findByAlpha2(String alpha2) {
        if (alpha2 == null) {
            return null;
        }
        for (CPCountry country : countryList) {
            if (country.getAlpha2().equalsIgnoreCase(alpha2.trim())) {
                return country;
            }
        }
        return null;
    }
}
