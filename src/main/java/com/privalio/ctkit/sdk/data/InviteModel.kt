/*
 * Models an invite parsed with Gson, with nullable fields for the user, avatar, status and status
 * change date. It also offers two methods that return canned Observables built from fixed values.
 */
package com.privalio.ctkit.sdk.data

import com.privalio.ctkit.sdk.data.pagination.CTMeta
import com.privalio.ctkit.sdk.data.pagination.Envelope
import com.privalio.model.enums.InviteStatus2
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.reactivex.Observable
import java.util.Date

data class InviteModel(

    @SerializedName(value = "id")
    @Expose
    var id: String? = null,

    @SerializedName(value = "avatar_url")
    @Expose
    var avatarUrl: String? = null,

    @SerializedName(value = "user_id")
    @Expose
    var userId: Int? = null,

    @SerializedName(value = "display_name")
    @Expose
    var displayName: String? = null,

    @SerializedName(value = "status_changed_on")
    @Expose
    var statusChangeDate: Date? = null,

    @SerializedName(value = "invite_status")
    @Expose
    var status: InviteStatus2? = null,

    @SerializedName(value = "is_emergency_contact")
    @Expose
    var isEmergencyContact: Boolean = false
) {
    /**
     * Emits one invite with empty strings, user id 0, no change date and ACCEPTED status, then
     * completes; this instance's own fields are not used.
     */
    fun mockInvite(): Observable<InviteModel> {
        return Observable.just(
            InviteModel(
                id = String(),
                avatarUrl = String(),
                userId = 0,
                displayName = String(),
                statusChangeDate = null,
                status = InviteStatus2.ACCEPTED,
                isEmergencyContact = false
            )
        )
    }

    /**
     * Emits one envelope with empty filter, order and data lists and a new CTMeta, so subscribers
     * see a page holding no invites.
     */
    fun mockPaginatedInvite(): Observable<Envelope<List<InviteModel>>> {
        return Observable.just(Envelope<List<InviteModel>>().apply {
            filters = ArrayList()
            orderClauses = ArrayList()
            meta = CTMeta()
            data = mutableListOf()
        })
    }
}
