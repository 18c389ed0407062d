package com.privalio.redux.actions

import org.rekotlin.Action

/**
 * Asks for a login with e-mail address and password.
 */
class LoginAction(val email: String, val password: String) : Action
