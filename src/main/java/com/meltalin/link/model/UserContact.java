/*
 * Holds a mutable contact name and phone number. It can be created empty and then filled through
 * setters.
 */
package com.meltalin.link.model;

public final class UserContact {
    private String phoneNo;
    private String userName;

    public UserContact() {
        // Both fields start as null until they are set.
        this(null, null);
    }

    /**
     * The name comes before the phone number here, even though the fields are declared in the
     * opposite order.
     */
    public UserContact(String userName, String phoneNo) {
        this.userName = userName;
        this.phoneNo = phoneNo;
    }

    public final String getPhoneNo() {
        return this.phoneNo;
    }

    public final String getUserName() {
        return this.userName;
    }

    public final void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public final void setUserName(String userName) {
        this.userName = userName;
    }
}
