/*
 * Two authentication modes; the login form passes SignUp when it opens email login.
 */
package com.privalio.component.login.mode;

public enum AuthMode {
    Login,
    SignUp
}
