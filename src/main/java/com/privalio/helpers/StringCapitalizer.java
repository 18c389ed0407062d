/*
 * Capitalizes the first character of a string using title case in the default locale, and returns
 * an empty string unchanged.
 */
package com.privalio.helpers;

import java.util.Locale;

import kotlin.text.CharsKt;

public final class StringCapitalizer {

    public static final String capitalize(String object) {
        if (!(object.length() > 0)) {
            return object;
        }
        StringBuilder sb = new StringBuilder();
        char charAt = object.charAt(0);
        // Only a lowercase first character changes, so "hello" becomes "Hello" while "1abc" stays
        // as it is; titlecase returns a String because some characters map to several.
        String upperCaseFirst = Character.isLowerCase(charAt) ? CharsKt.titlecase(charAt, Locale.getDefault()) : String.valueOf(charAt);
        String substring = object.substring(1);
        object = sb.append(upperCaseFirst).append(substring).toString();
        return object;
    }
}
