/*
 * Names the two kinds of required setting: a permission or a switch to turn on.
 */
package com.privalio.bikeregister.model;

public enum RequiredSetting {
    Permission, SwitchOn
}
