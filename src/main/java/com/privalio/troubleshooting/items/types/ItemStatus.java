/*
 * Progress and result states of a troubleshooting category.
 */
package com.privalio.troubleshooting.items.types;

public enum ItemStatus {
    Paused,
    Queued,
    Ok,
    IssuesFound,
    Checking,
    NotStarted,
    ApiError
}
