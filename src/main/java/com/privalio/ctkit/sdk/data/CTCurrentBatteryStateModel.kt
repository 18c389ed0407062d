/*
 * Gson-mapped snapshot of a battery's charge level, current, charging flag, range and the dates of
 * its last update, last full charge and full-charge indication; every field is nullable, so a
 * missing JSON key stays null.
 */
package com.privalio.ctkit.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * The Expose marks only matter to a Gson instance built to skip fields without them.
 */
data class CTCurrentBatteryStateModel(

	@field:SerializedName("current")
	@field:Expose
	var current: Int? = null,

	@field:SerializedName("battery_percentage")
	@field:Expose
	var batteryPercentage: Int? = null,

	@field:SerializedName("last_battery_update")
	@field:Expose
	var lastBatteryUpdateDate: Date? = null,

	@field:SerializedName("last_full_charge")
	@field:Expose
	var lastFullChargeDate: Date? = null,

	@field:SerializedName("charging")
	@field:Expose
	var isCharging: Boolean? = null,

	@field:SerializedName("range")
	@field:Expose
	var range: Int? = null,

	@field:SerializedName("full_charge_indication")
	@field:Expose
	var fullChargeIndication: Date? = null
)
