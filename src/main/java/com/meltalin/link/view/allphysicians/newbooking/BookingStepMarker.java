/*
 * Empty interface that declares no methods and no behaviour.
 */
package com.meltalin.link.view.allphysicians.newbooking;

public interface BookingStepMarker {
}
