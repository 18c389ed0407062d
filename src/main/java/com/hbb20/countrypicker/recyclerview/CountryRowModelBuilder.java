/*
 * Lets a divider row model be given a string id, chainably.
 */
package com.hbb20.countrypicker.recyclerview;

public interface CountryRowModelBuilder {
    CountryRowModelBuilder identifier(CharSequence key);
}
