package com.meltalin.link.view.dashboard

import androidx.viewpager.widget.ViewPager
import app.util.PreferenceStore

/**
 * Keeps the dashboard's open tab in preference "0" ("1" = Past), the key the dashboard reads to
 * choose its tab when it starts again.
 */
object ViewPagerHelper {
    fun setupPager(pager: ViewPager) {
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                PreferenceStore.putString(pager.context, "0", position.toString())
            }
        })
    }
}
