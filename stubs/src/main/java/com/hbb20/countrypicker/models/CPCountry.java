// Stand-in for hbb20 android-country-picker (com.hbb20.countrypicker), written from the app's callers:
// one country, built from java.util.Locale: ISO alpha-2 and alpha-3 codes, name and flag emoji.
package com.hbb20.countrypicker.models;

import java.util.Locale;
import java.util.MissingResourceException;

public final class CPCountry {
    private final String alpha2;
    private final String alpha3;
    private final String englishName;
    private final String name;
    private final String flagEmoji;

    public CPCountry(String alpha2, String alpha3, String englishName, String name, String flagEmoji) {
        this.alpha2 = alpha2;
        this.alpha3 = alpha3;
        this.englishName = englishName;
        this.name = name;
        this.flagEmoji = flagEmoji;
    }

    /** The country of an ISO alpha-2 code, named in the given language; null for a blank code. */
    public static CPCountry fromAlpha2(String alpha2, Locale language) {
        if (alpha2 == null || alpha2.trim().isEmpty()) {
            return null;
        }
        String code = alpha2.trim().toUpperCase(Locale.ROOT);
        Locale locale = new Locale("", code);
        String alpha3;
        try {
            alpha3 = locale.getISO3Country();
        } catch (MissingResourceException e) {
            alpha3 = "";
        }
        return new CPCountry(code, alpha3, locale.getDisplayCountry(Locale.ENGLISH),
                locale.getDisplayCountry(language == null ? Locale.getDefault() : language), flagOf(code));
    }

    /** Two regional indicator symbols, one per letter of the code. */
    private static String flagOf(String alpha2) {
        if (alpha2.length() != 2 || !Character.isLetter(alpha2.charAt(0)) || !Character.isLetter(alpha2.charAt(1))) {
            return "";
        }
        int base = 0x1F1E6 - 'A';
        return new String(Character.toChars(base + alpha2.charAt(0))) + new String(Character.toChars(base + alpha2.charAt(1)));
    }

    public String getAlpha2() {
        return alpha2;
    }

    public String getAlpha3() {
        return alpha3;
    }

    public String getEnglishName() {
        return englishName;
    }

    public String getName() {
        return name;
    }

    public String getFlagEmoji() {
        return flagEmoji;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CPCountry && ((CPCountry) o).alpha2.equals(alpha2);
    }

    @Override
    public int hashCode() {
        return alpha2.hashCode();
    }

    @Override
    public String toString() {
        return "CPCountry(alpha2=" + alpha2 + ", name=" + name + ")";
    }
}
