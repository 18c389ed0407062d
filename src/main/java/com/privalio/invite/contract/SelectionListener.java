/*
 * Two-callback contract for a selection being made or dismissed.
 */
package com.privalio.invite.contract;

public interface SelectionListener {
    void onSelect();
    void onDismiss();
}
