/*
 * Holds a mutable reason text and a boxed status flag, which can be filled after an empty
 * construction.
 */
package com.meltalin.link.model;

public final class StatusReason {
    private String reasons;
    /**
     * A boxed Boolean, so it has three states: null, true and false. Unboxing it while it is null
     * throws a NullPointerException.
     */
    private Boolean statu;

    public StatusReason() {
        this(null, null);
    }

    public StatusReason(String reasons, Boolean statu) {
        this.reasons = reasons;
        this.statu = statu;
    }

    public final String getReasons() {
        return this.reasons;
    }

    public final Boolean getStatu() {
        return this.statu;
    }

    public final void setReasons(String reasons) {
        this.reasons = reasons;
    }

    public final void setStatu(Boolean statu) {
        this.statu = statu;
    }
}
