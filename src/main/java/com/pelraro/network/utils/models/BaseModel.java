/*
 * Carries creator, updater and their two timestamps for models serialized with Gson. Each field
 * maps to the same JSON name and is marked @Expose, so it is kept even when Gson is set to
 * serialize only exposed fields. Both convenience constructors funnel into the four-argument one.
 */
package com.pelraro.network.utils.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class BaseModel {

    @Expose
    @SerializedName("createdBy")
    private String createdBy;

    @Expose
    @SerializedName("updatedBy")
    private String updatedBy;

    @Expose
    @SerializedName("createdAt")
    private long createdAt;

    @Expose
    @SerializedName("updatedAt")
    private long updatedAt;

    public BaseModel() {
        // Mask 15 is binary 1111 and sets all four bits, so every field gets its default: null,
        // null, 0, 0.
        this(null, null, 0, 0, 15, null);
    }

    public BaseModel(String createdBy, String updatedBy, long createdAt, long updatedAt) {
        this.createdBy = createdBy;
        this.updatedBy = updatedBy;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    // Each set bit of mask replaces the matching argument with its default value
    public BaseModel(String createdBy, String updatedBy, long createdAt, long updatedAt, int mask, DefaultConstructorMarker marker) {
        // E.g. mask 5 (bits 1 and 4) yields createdBy null and createdAt 0, while updatedBy and
        // updatedAt keep the passed values; the marker argument is ignored.
        this((mask & 1) != 0 ? null : createdBy, (mask & 2) != 0 ? null : updatedBy, (mask & 4) != 0 ? 0 : createdAt, (mask & 8) != 0 ? 0 : updatedAt);
    }

    public final long getCreatedAt() {
        return this.createdAt;
    }

    public final String getCreatedBy() {
        return this.createdBy;
    }

    public final long getUpdatedAt() {
        return this.updatedAt;
    }

    public final String getUpdatedBy() {
        return this.updatedBy;
    }

    public final void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public final void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public final void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public final void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }
}
