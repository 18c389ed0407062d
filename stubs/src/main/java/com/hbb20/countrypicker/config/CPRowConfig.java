// Stand-in for hbb20 android-country-picker (com.hbb20.countrypicker), written from the app's callers:
// how a country row reads: its main and secondary text and whether it shows the flag.
package com.hbb20.countrypicker.config;

import com.hbb20.countrypicker.models.CPCountry;

import kotlin.jvm.functions.Function1;

public final class CPRowConfig {
    private final boolean showFlag;
    private final Function1<CPCountry, String> primaryTextGenerator;
    private final Function1<CPCountry, String> secondaryTextGenerator;

    /** Rows that show the flag, the name, and the alpha-2 code as secondary text. */
    public CPRowConfig() {
        this(true, CPCountry::getName, CPCountry::getAlpha2);
    }

    public CPRowConfig(boolean showFlag, Function1<CPCountry, String> primaryTextGenerator,
                       Function1<CPCountry, String> secondaryTextGenerator) {
        this.showFlag = showFlag;
        this.primaryTextGenerator = primaryTextGenerator;
        this.secondaryTextGenerator = secondaryTextGenerator;
    }

    public boolean getShowFlag() {
        return showFlag;
    }

    public Function1<CPCountry, String> getPrimaryTextGenerator() {
        return primaryTextGenerator;
    }

    public Function1<CPCountry, String> getSecondaryTextGenerator() {
        return secondaryTextGenerator;
    }
}
