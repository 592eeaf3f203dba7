/*
 * Receives a provider's details for display: name, role event id, specialization, phone, provider
 * id, address and rating.
 */
package com.meltalin.link.view.allphysicians;

public interface PhysicianDataListener {

    void showProviderInfo(String firsName, String lastName, String accountUserRoleEventId,
                          String specialization, String phone);
    void showProviderId(String providerId);
    void showProviderLocation(String address, String city, String state, String country, String postalCode, double rating);
}
