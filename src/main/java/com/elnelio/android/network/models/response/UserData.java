package com.elnelio.android.network.models.response;

import java.util.Objects;

/**
 * A user waiting to be let in. Two entries are equal when their user ids are, so a user who asks
 * again is not listed twice.
 */
public class UserData {

    private String userId;
    private String userName;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UserData)) return false;
        return Objects.equals(userId, ((UserData) o).userId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(userId);
    }
}
