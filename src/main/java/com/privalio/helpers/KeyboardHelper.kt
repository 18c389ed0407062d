/*
 * Wraps the InputMethodManager fetched from the activity, to open the soft keyboard for one view
 * or close it for the activity's window.
 */
package com.privalio.helpers

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Shows the soft keyboard for a view, or hides it for whatever view of the activity has focus.
 */
object KeyboardHelper {

    fun showKeyboard(activity: Activity, view: View) {
        // The view takes focus first, because the keyboard only opens for a focused view.
        view.requestFocus()
        val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_IMPLICIT marks this as an implicit request, not one made directly by the user.
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    fun hideKeyboard(activity: Activity) {
        val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Without a focused view the window's decor view supplies the token.
        val view = activity.currentFocus ?: activity.window.decorView
        // Flag 0 sets neither HIDE_IMPLICIT_ONLY nor HIDE_NOT_ALWAYS, so the keyboard is hidden
        // however it was opened.
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
