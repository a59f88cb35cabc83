// Stand-in for the app's analytics call (the service is not part of the project): sends nothing.
package f.e.a.a

object Tracker {
    fun track(event: Any?) {
    }
}
