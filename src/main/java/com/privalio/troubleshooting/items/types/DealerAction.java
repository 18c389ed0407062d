/*
 * Dealer-related actions that a troubleshooting screen can perform.
 */
package com.privalio.troubleshooting.items.types;

public enum DealerAction {
        ContactDealer,
        FindDealer,
        Faq,
        Errors,

}
