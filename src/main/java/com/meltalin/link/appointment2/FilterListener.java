/*
 * Receives a picked filter's status code and its status value.
 */
package com.meltalin.link.appointment2;

public interface FilterListener {
    public abstract void onFilterSelected(int statusCode, String statusValue);
}
