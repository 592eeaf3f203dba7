package com.meltalin.link.view.dashboard

/**
 * Told the status value of the filter row the user taps.
 */
interface FilterListener {
    fun onStatusSelected(status: String)
}
