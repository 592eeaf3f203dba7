/*
 * Callback type with no methods that ParticipantListAdapter takes and stores.
 */
package com.meltalin.link.view.telemedicinesessiondetails;

public interface ParticipantListener {
}
