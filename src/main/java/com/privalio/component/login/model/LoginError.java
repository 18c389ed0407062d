/*
 * Lists the four failure reasons that the login and sign-up screens tell apart.
 */
package com.privalio.component.login.model;

/**
 * Why a login or sign-up failed, as the login screens show it.
 */
public enum LoginError {
    IncorrectUsernamePassword,
    NoInternet,
    UsernameTaken,
    CommunicationFail
}
