// Stand-in for an in-house event tracker (analytics.event.tracker; no package serves it): writes each event and its value to the log.
package analytics.event.tracker

import android.util.Log

object EventTracker {

    fun track(event: String, value: String) {
        Log.i("EventTracker", "$event: $value")
    }
}
