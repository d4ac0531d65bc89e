/*
 * Holds a user's profile and notification settings, filled from JSON by Gson through the
 * @SerializedName keys, and passed between Android components as a Parcelable. The Parcel
 * constructor and writeToParcel carry the superclass's data first and then every field in one
 * fixed sequence. Both methods must keep that sequence, because a Parcel holds values by position
 * and not by name. Only email, firstName and lastName can change after construction, through their
 * setters. Every other field is final.
 */
package com.elnelio.android.network.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GetUserDetailsResponseModel extends GeneralResponseModel implements IResponseModel {

    /**
     * Not final, so setEmail can replace it after the object is built. firstName and lastName are
     * left mutable for the same reason.
     */
    public String email;
    public final String gender;
    public final String number;
    /**
     * Read as an int, so a leading zero in the JSON value is not kept.
     */
    @SerializedName(value = "dial_code")
    public final int dialCode;
    @SerializedName(value = "first_name")
    public String firstName;
    @SerializedName(value = "last_name")
    public String lastName;
    @SerializedName(value = "newsletter_frequency")
    public final int newsletterFrequency;
    @SerializedName(value = "newsletter_subscribed")
    public final boolean isNewsletterSubscribed;
    @SerializedName(value = "admin_message_email_subscribed")
    public final boolean isAdminMessageEmailSubscribed;
    @SerializedName(value = "admin_message_push_subscribed")
    public final boolean isAdminMessagePushSubscribed;
    @SerializedName(value = "project_message_email_subscribed")
    public final boolean isProjectMessageEmailSubscribed;
    @SerializedName(value = "project_message_push_subscribed")
    public final boolean isProjectMessagePushSubscribed;
    @SerializedName(value = "project_alert_email_subscribed")
    public final boolean isProjectAlertEmailSubscribed;
    @SerializedName(value = "project_alert_push_subscribed")
    public final boolean isProjectAlertPushSubscribed;
    @SerializedName(value = "show_msg_delete_warning")
    public final boolean isShowMsgDeleteWarning;
    @SerializedName(value = "show_alert_delete_warning")
    public final boolean isShowAlertDeleteWarning;
    @SerializedName(value = "photo_source")
    public final String photoSource;
    @SerializedName(value = "photo_url")
    public final String photoUrl;
    @SerializedName(value = "email_verified")
    public final boolean isEmailVerified;
    @SerializedName(value = "has_creator_application")
    public final boolean hasCreatorApplication;
    @SerializedName(value = "creator_application_status")
    public final String creatorApplicationStatus;
    public final String role;
    @SerializedName(value = "first_time_credit_flag")
    public final boolean isUserFirstTimeVisitCreditSection;

    /**
     * Android uses this to rebuild instances from a Parcel. It delegates to the protected Parcel
     * constructor, and newArray only allocates an empty typed array of the given size.
     */
    public static final Parcelable.Creator<GetUserDetailsResponseModel> CREATOR = new Parcelable.Creator<GetUserDetailsResponseModel>() {
        @Override
        public GetUserDetailsResponseModel createFromParcel(Parcel in) {
            return new GetUserDetailsResponseModel(in);
        }

        @Override
        public GetUserDetailsResponseModel[] newArray(int size) {
            return new GetUserDetailsResponseModel[size];
        }
    };

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * The parameters are positional and their order differs from the parcel order: admin push
     * comes before admin email, and photoUrl before photoSource. Callers must follow this
     * signature, not the field list.
     */
    public GetUserDetailsResponseModel(String rsp, String email, String gender, String number, int dialCode, String firstName, String lastName, int newsletterFrequency, boolean isNewsletterSubscribed, boolean isAdminMessagePushSubscribed, boolean isAdminMessageEmailSubscribed, boolean isProjectMessageEmailSubscribed, boolean isProjectMessagePushSubscribed, boolean isProjectAlertEmailSubscribed, boolean isProjectAlertPushSubscribed, boolean isShowMsgDeleteWarning, boolean isShowAlertDeleteWarning, boolean isEmailVerified, String photoUrl, String photoSource, boolean hasCreatorApplication, String creatorApplicationStatus, String role, boolean isUserFirstTimeVisitCreditSection) {
        // Passes rsp to the superclass before the fields of this class are set.
        super(rsp);
        this.email = email;
        this.gender = gender;
        this.number = number;
        this.dialCode = dialCode;
        this.firstName = firstName;
        this.lastName = lastName;
        this.newsletterFrequency = newsletterFrequency;
        this.isNewsletterSubscribed = isNewsletterSubscribed;
        this.isAdminMessagePushSubscribed = isAdminMessagePushSubscribed;
        this.isAdminMessageEmailSubscribed = isAdminMessageEmailSubscribed;
        this.isProjectMessageEmailSubscribed = isProjectMessageEmailSubscribed;
        this.isProjectMessagePushSubscribed = isProjectMessagePushSubscribed;
        this.isProjectAlertEmailSubscribed = isProjectAlertEmailSubscribed;
        this.isProjectAlertPushSubscribed = isProjectAlertPushSubscribed;
        this.isShowMsgDeleteWarning = isShowMsgDeleteWarning;
        this.isShowAlertDeleteWarning = isShowAlertDeleteWarning;
        this.isEmailVerified = isEmailVerified;
        this.photoUrl = photoUrl;
        this.photoSource = photoSource;
        this.hasCreatorApplication = hasCreatorApplication;
        this.creatorApplicationStatus = creatorApplicationStatus;
        this.role = role;
        this.isUserFirstTimeVisitCreditSection = isUserFirstTimeVisitCreditSection;
    }

    protected GetUserDetailsResponseModel(Parcel in) {
        // The superclass part is read first because writeToParcel writes super's data before its
        // own fields. Reading in any other order would shift every later value.
        super(in);
        email = in.readString();
        gender = in.readString();
        number = in.readString();
        dialCode = in.readInt();
        firstName = in.readString();
        lastName = in.readString();
        newsletterFrequency = in.readInt();
        // A boolean is stored as one byte, and any nonzero byte reads as true. For example, 1
        // gives true and 0 gives false.
        isNewsletterSubscribed = in.readByte() != 0;
        isAdminMessageEmailSubscribed = in.readByte() != 0;
        isAdminMessagePushSubscribed = in.readByte() != 0;
        isProjectMessageEmailSubscribed = in.readByte() != 0;
        isProjectMessagePushSubscribed = in.readByte() != 0;
        isProjectAlertEmailSubscribed = in.readByte() != 0;
        isProjectAlertPushSubscribed = in.readByte() != 0;
        isShowMsgDeleteWarning = in.readByte() != 0;
        isShowAlertDeleteWarning = in.readByte() != 0;
        // photoSource is read before photoUrl to match the write order. Swapping either side alone
        // would exchange the two strings.
        photoSource = in.readString();
        photoUrl = in.readString();
        isEmailVerified = in.readByte() != 0;
        hasCreatorApplication = in.readByte() != 0;
        creatorApplicationStatus = in.readString();
        role = in.readString();
        isUserFirstTimeVisitCreditSection = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(email);
        dest.writeString(gender);
        dest.writeString(number);
        dest.writeInt(dialCode);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeInt(newsletterFrequency);
        // true is written as 1 and false as 0, which the reader turns back with != 0.
        dest.writeByte((byte) (isNewsletterSubscribed ? 1 : 0));
        dest.writeByte((byte) (isAdminMessageEmailSubscribed ? 1 : 0));
        dest.writeByte((byte) (isAdminMessagePushSubscribed ? 1 : 0));
        dest.writeByte((byte) (isProjectMessageEmailSubscribed ? 1 : 0));
        dest.writeByte((byte) (isProjectMessagePushSubscribed ? 1 : 0));
        dest.writeByte((byte) (isProjectAlertEmailSubscribed ? 1 : 0));
        dest.writeByte((byte) (isProjectAlertPushSubscribed ? 1 : 0));
        dest.writeByte((byte) (isShowMsgDeleteWarning ? 1 : 0));
        dest.writeByte((byte) (isShowAlertDeleteWarning ? 1 : 0));
        // Same order as the Parcel constructor reads them
        dest.writeString(photoSource);
        dest.writeString(photoUrl);
        dest.writeByte((byte) (isEmailVerified ? 1 : 0));
        dest.writeByte((byte) (hasCreatorApplication ? 1 : 0));
        dest.writeString(creatorApplicationStatus);
        dest.writeString(role);
        dest.writeByte((byte) (isUserFirstTimeVisitCreditSection ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }
}
