// Stand-in for an in-house event reporter (stats.event.report; no package serves it): writes each event and its value to the log.
package stats.event.report

import android.util.Log

object EventReporter {

    fun report(event: String, value: String) {
        Log.i("EventReporter", "$event: $value")
    }
}
