/*
 * Lists the invite states open, denied, accepted and revoked. Gson reads and writes each constant
 * by its annotated lowercase name, and the private status field holds the same string with no
 * getter.
 */
package com.privalio.model.enums;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public enum InviteStatus2 {
    @SerializedName("open")
    OPEN("open"),

    @SerializedName("denied")
    DENIED("denied"),

    @SerializedName("accepted")
    ACCEPTED("accepted"),

    @SerializedName("revoked")
    REVOKED("revoked");

    @SerializedName("invite_status")
    @Expose
    private String status;

    InviteStatus2(String status) {
        this.status = status;
    }
}
