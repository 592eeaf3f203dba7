package app.home

/** Whether closing the last open screen opens the home screen (dashboard) instead; off until set. */
class HomeConfig {
    companion object {
        var isEnabled = false
    }
}
