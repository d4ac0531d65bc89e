/*
 * Plain holder of two strings with getters and setters; both stay null until set.
 */
package com.elnelio.android.network.models.response;

/**
 * One country: its dialling code and its name.
 */
public class CountryList {

    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
