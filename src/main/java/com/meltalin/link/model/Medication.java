/*
 * Holds a mutable medication entry. It can be built empty and then filled field by field through
 * setters, or built with all five values at once.
 */
package com.meltalin.link.model;

public final class Medication {
    private String medicineName;
    private String condition;
    private String frequency;
    private String dosage;
    private String medicationId;

    public Medication() {
        // Delegates with every value null, so each getter returns null until its setter is called;
        // callers that read from an empty instance must handle null.
        this(null, null, null, null, null);
    }

    /**
     * Parameter order is name, condition, frequency, dosage, id; all are plain strings with no
     * parsing or checks.
     */
    public Medication(String medicineName, String condition, String frequency, String dosage, String medicationId) {
        this.medicineName = medicineName;
        this.condition = condition;
        this.frequency = frequency;
        this.dosage = dosage;
        this.medicationId = medicationId;
    }

    public final String getCondition() {
        return this.condition;
    }

    public final String getDosage() {
        return this.dosage;
    }

    public final String getFrequency() {
        return this.frequency;
    }

    public final String getMedicationId() {
        return this.medicationId;
    }

    public final String getMedicineName() {
        return this.medicineName;
    }

    public final void setCondition(String condition) {
        this.condition = condition;
    }

    public final void setDosage(String dosage) {
        this.dosage = dosage;
    }

    public final void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    /**
     * Nothing here ties the id to the other fields, so setting it does not clear or check them.
     */
    public final void setMedicationId(String medicationId) {
        this.medicationId = medicationId;
    }

    public final void setMedicineName(String medicineName) {
        this.medicineName = medicineName;
    }
}
