/*
 * Navigation events that login code posts to its observers.
 */
package com.privalio.login.events;

public enum LoginEvent {
    Authentication,
    Forward,
    CheckToken,
    SendToPrivacyStatement,
    BikeCreate,
    UserFound,
    ShowGenericError
}
