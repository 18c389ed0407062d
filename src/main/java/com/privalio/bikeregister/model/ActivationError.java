/*
 * Names the activation failures a caller can tell apart: a general error, too many requests, or a
 * demo account.
 */
package com.privalio.bikeregister.model;

public enum ActivationError {
    StandardError,
    TooManyRequests,
    DemoAccount
}
