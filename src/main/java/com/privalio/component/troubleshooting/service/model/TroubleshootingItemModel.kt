/*
 * One troubleshooting check row: a required title plus an optional CheckType and value, both null
 * by default.
 */
package com.privalio.component.troubleshooting.service.model

import com.privalio.troubleshooting.items.types.CheckType

data class TroubleshootingItemModel(
    var itemTitle: String,
    var itemType: CheckType? = null,
    var itemValue: String? = null
)
