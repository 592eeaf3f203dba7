/*
 * Callback told which speciality string was chosen.
 */
package com.meltalin.link.allphysicians;

public interface PhysicianSelectListener {

    void onSpecialitySelected(String physicianSpeciality);
}
