/*
 * Offers getters only and nothing in the class writes its fields, so each value is whatever filled
 * it, or null or false by default. The two flags are primitives, so absence and false look the
 * same to callers.
 */
package com.elnelio.android.network.models.response;

/**
 * The user returned by login. Strings stay null and flags false when their keys are absent.
 */
public class LoginUser {

    private String roleName;
    private String email;
    private String userId;
    private String fullName;
    private String profileImage;
    private String customerId;
    private String customerName;
    private String licenseTypeId;
    private String licenseLotId;
    /**
     * The field name itself starts with is, and its getter has that same name.
     */
    private boolean isStartedAsTrailUser;
    private boolean isValidLicence;

    public String getRoleName() {
        return roleName;
    }

    public String getEmail() {
        return email;
    }

    public String getUserId() {
        return userId;
    }

    public String getFullName() {
        return fullName;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getLicenseTypeId() {
        return licenseTypeId;
    }

    public String getLicenseLotId() {
        return licenseLotId;
    }

    public boolean isStartedAsTrailUser() {
        return isStartedAsTrailUser;
    }

    /**
     * Reads only the stored flag; no check on dates or the licence ids happens here.
     */
    public boolean isValidLicence() {
        return isValidLicence;
    }
}
