/*
 * Kinds of actions a troubleshooting item can trigger, from connectivity to dealers.
 */
package com.privalio.troubleshooting.items.types;

public enum ActionType {
    Regular,
    Internet,
    Bluetooth,
    Permission,
    Update,
    ShowDealers,
    ShowDealer,
    Faq
}
