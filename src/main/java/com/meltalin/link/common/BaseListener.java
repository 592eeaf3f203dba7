package com.meltalin.link.common;

/**
 * Marker interface with no methods, so implementers have nothing to provide.
 */
public interface BaseListener {

}
