/*
 * Fluent builder contract for one country list row: each setter returns the builder, so calls
 * chain while the key, country, config and selection callback are set before the row is built.
 */
package com.hbb20.countrypicker.recyclerview;

import com.hbb20.countrypicker.config.CPRowConfig;
import com.hbb20.countrypicker.models.CPCountry;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Implemented by CountryRowModel. The country and the row config are required; the selection
 * listener may be null.
 */
public interface CountryRowBuilder {
    CountryRowBuilder identifier(CharSequence key);

    CountryRowBuilder setCountry(CPCountry country);

    CountryRowBuilder setRowConfig(CPRowConfig rowConfig);

    CountryRowBuilder setCountrySelectedListener(Function1<? super CPCountry, Unit> countrySelectedListener);
}
