package fenlezo.app.logistics.utils

import androidx.lifecycle.Observer

/**
 * An [Observer] of [Event]s that calls [onEventUnhandledContent] only for content not yet handled.
 */
class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T>> {
    override fun onChanged(event: Event<T>?) {
        event?.contentIfNotHandled?.let(onEventUnhandledContent)
    }
}
