/*
 * Carries a failure code and can be passed between Android components as a Parcelable. The one
 * string is written and read back in the same position through writeToParcel and the CREATOR. The
 * response tag is always null.
 */
package com.elnelio.android.network.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A model class represents GeneralResponseModel
 * */

public class GeneralResponseModel implements IResponseModel, Parcelable {
    // variables
    @SerializedName("failure_code")
    public final String failureCode;

    /**
     * The field is final, so the failure code is fixed once the model is built, either here or
     * from a Parcel.
     */
    public GeneralResponseModel(String failureCode) {
        this.failureCode = failureCode;
    }
    /**
     * Reads the single string in the same order writeToParcel writes it. Any new field must be
     * written and read in matching order, or values would shift.
     */
    protected GeneralResponseModel(Parcel in) {
        failureCode = in.readString();
    }
    /**
     * Gives a short form for logs, for example "{ failureCode = X }" when the code is "X".
     */
    public String toString() {
        return "{ failureCode = " + failureCode + " }";
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(failureCode);
    }
    /**
     * Returns 0 because the parcel holds only a string and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
    /**
     * Android needs this static CREATOR to rebuild the object from a Parcel. newArray only
     * allocates an array of nulls.
     */
    public static final Creator<GeneralResponseModel> CREATOR = new Creator<GeneralResponseModel>() {
        @Override
        public GeneralResponseModel createFromParcel(Parcel in) {
            return new GeneralResponseModel(in);
        }
        @Override
        public GeneralResponseModel[] newArray(int size) {
            return new GeneralResponseModel[size];
        }
    };

    /**
     * Always returns null, because this model carries no response tag.
     */
    @Override
    public String getRsp() {
        return null;
    }
}
