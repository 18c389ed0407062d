/*
 * Checks a string and answers whether it is acceptable input.
 */
package com.privalio.bike.contract;

public interface Validator {
    boolean isValid(String input);
}
