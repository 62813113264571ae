// Stand-in for an in-house event reporter (event.report.util; no package serves it): writes each event and its value to the log.
package event.report.util

import android.util.Log

object EventReporter {

    val instance: EventReporter
        get() = this

    fun report(event: String, value: String) {
        Log.i("EventReporter", "$event: $value")
    }
}
