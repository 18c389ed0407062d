/*
 * Wraps one invite status string under the JSON key "invite_status".
 */
package com.privalio.ctkit.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InviteStatus(@SerializedName("invite_status") @Expose var status: String)
