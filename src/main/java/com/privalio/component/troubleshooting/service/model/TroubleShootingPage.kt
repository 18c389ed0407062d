/*
 * Content of one troubleshooting page: texts, an optional image name, action item strings and an
 * ActionType. Only body can be reassigned.
 */
package com.privalio.component.troubleshooting.service.model

import com.privalio.troubleshooting.items.types.ActionType
import java.util.ArrayList

data class TroubleShootingPage(
    val title: String,
    var body: String,
    val imageName: String?,
    val expandTitle: String,
    val actionItems: ArrayList<String>,
    val type: ActionType
)
