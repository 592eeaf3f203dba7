package com.meltalin.link.appointment.past;

/**
 * Callbacks keyed by reminder type for when a reminder is chosen or dismissed.
 */
public interface ReminderListener {
    void onReminderSelected(String reminderType);

    void onReminderDismissed(String reminderType);
}
