/*
 * Holds an organization's id, name, logo file id and a list of configuration entries, each mapped
 * to its JSON key for Gson. The getters and setters pass the same objects through without copying
 * or checking them.
 */
package com.pelraro.network.retrofit.accountproxy.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class ContactUsRequest {
        /**
         * Typed as ArrayList rather than List, so a caller must supply that concrete class. The
         * getter hands back the stored list, so edits to it change what gets serialized.
         */
        @SerializedName("orgConfigurations")
    @Expose
    private ArrayList<ProviderConfigurationRequestModel> orgConfigurations;
        @SerializedName("orgId")
    @Expose
    private Long orgId;
        @SerializedName("orgLogoFileId")
    @Expose
    private String orgLogoFileId;
        @SerializedName("orgName")
    @Expose
    private String orgName;

    public final ArrayList<ProviderConfigurationRequestModel> getOrgConfigurations() {
        return this.orgConfigurations;
    }

    public final Long getOrgId() {
        return this.orgId;
    }

    public final String getOrgLogoFileId() {
        return this.orgLogoFileId;
    }

    public final String getOrgName() {
        return this.orgName;
    }

    public final void setOrgConfigurations(ArrayList<ProviderConfigurationRequestModel> orgConfigurations) {
        this.orgConfigurations = orgConfigurations;
    }

    public final void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public final void setOrgLogoFileId(String orgLogoFileId) {
        this.orgLogoFileId = orgLogoFileId;
    }

    public final void setOrgName(String orgName) {
        this.orgName = orgName;
    }
}
