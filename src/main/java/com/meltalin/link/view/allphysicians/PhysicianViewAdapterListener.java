/*
 * Empty marker type passed to PhysicianSpecialityAdapter as its listener; it declares no
 * callbacks.
 */
package com.meltalin.link.view.allphysicians;

public interface PhysicianViewAdapterListener {

}
