/*
 * Empty interface that declares no methods of its own.
 */
package com.meltalin.link.appointment.session;

public interface RecordingListener {
}
