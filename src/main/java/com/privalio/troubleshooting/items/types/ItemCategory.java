/*
 * Categories that group troubleshooting items and their statuses.
 */
package com.privalio.troubleshooting.items.types;

public enum ItemCategory {
    Device,
    System,
    Bike
}
