/*
 * Gson-mapped model of licence details. Every field is nullable and starts as null, so a key
 * missing from the JSON leaves its field null rather than failing the parse. The @Expose
 * annotations only take effect when the Gson instance is built to exclude fields without @Expose;
 * the SerializedName values match the property names as written. toString renders every field in
 * declaration order.
 */
package com.elnelio.android.network.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetLicenseDetailsResponseModel {

    @SerializedName("licenceTypeId")
    @Expose
    var licenceTypeId: Int? = null

    @SerializedName("licenceType")
    @Expose
    var licenceType: String? = null

    @SerializedName("maxUsers")
    @Expose
    var maxUsers: Int? = null

    @SerializedName("maxSip")
    @Expose
    var maxSip: Int? = null

    @SerializedName("maxWebRtcEnabled")
    @Expose
    var maxWebRtcEnabled: Int? = null

    @SerializedName("cumulativeMeetingTimeOnOff")
    @Expose
    var cumulativeMeetingTimeOnOff: Boolean? = null

    @SerializedName("maxCumulativeMeetingTime")
    @Expose
    var maxCumulativeMeetingTime: Long? = null

    @SerializedName("artBoard")
    @Expose
    var artBoard: Boolean? = null

    @SerializedName("privateRoom")
    @Expose
    var privateRoom: Boolean? = null

    @SerializedName("vote")
    @Expose
    var vote: Boolean? = null

    @SerializedName("recording")
    @Expose
    var recording: Boolean? = null

    @SerializedName("textChat")
    @Expose
    var textChat: Boolean? = null

    /**
     * The expiry date is kept as the raw JSON string; nothing here parses or checks its format.
     */
    @SerializedName("licenceExpiryDate")
    @Expose
    var licenceExpiryDate: String? = null

    @SerializedName("totalNumberOfUser")
    @Expose
    var totalNumberOfUser: Int? = null

    override fun toString(): String {
        // Kotlin's String plus renders a null as "null", so an absent licenceType prints as
        // licenceType='null' rather than being skipped. Only the two string fields are wrapped in
        // single quotes.
        return "GetLicenseDetailsResponseModel{licenceTypeId=" + licenceTypeId + ", licenceType='" + licenceType + '\'' +
                ", maxUsers=" + maxUsers + ", maxSip=" + maxSip +
                ", maxWebRtcEnabled=" + maxWebRtcEnabled +
                ", cumulativeMeetingTimeOnOff=" + cumulativeMeetingTimeOnOff +
                ", maxCumulativeMeetingTime=" + maxCumulativeMeetingTime +
                ", artBoard=" + artBoard +
                ", privateRoom=" + privateRoom +
                ", vote=" + vote +
                ", recording=" + recording +
                ", textChat=" + textChat +
                ", licenceExpiryDate='" + licenceExpiryDate + '\'' +
                ", totalNumberOfUser=" + totalNumberOfUser +
                '}'
    }
}
