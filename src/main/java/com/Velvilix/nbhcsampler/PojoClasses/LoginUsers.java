/*
 * Gson fills the private fields from the keys of the login reply, and callers read them only
 * through the getters. There are no setters, so a key absent from the reply leaves its String null
 * and the flag false.
 */
package com.Velvilix.nbhcsampler.PojoClasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the login answer: a success flag and the eight values SessionManager.createLoginSession stores.
 */
public class LoginUsers {

    @SerializedName("Success")
    @Expose
    private boolean success;
    @SerializedName("UserAuth")
    @Expose
    private String userAuth;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("LdapId")
    @Expose
    private String ldapId;
    @SerializedName("Designation")
    @Expose
    private String designation;
    @SerializedName("Department")
    @Expose
    private String department;
    @SerializedName("Login")
    @Expose
    private String login;
    @SerializedName("Role")
    @Expose
    private String role;
    @SerializedName("Imei")
    @Expose
    private String imei;

    /**
     * False both for a reply that says so and for a reply with no Success key, since a boolean
     * field defaults to false.
     */
    public boolean isSuccess() {
        return success;
    }

    public String getUserAuth() {
        return userAuth;
    }

    public String getName() {
        return name;
    }

    public String getLdapId() {
        return ldapId;
    }

    public String getDesignation() {
        return designation;
    }

    public String getDepartment() {
        return department;
    }

    public String getLogin() {
        return login;
    }

    public String getRole() {
        return role;
    }

    public String getImei() {
        return imei;
    }
}
