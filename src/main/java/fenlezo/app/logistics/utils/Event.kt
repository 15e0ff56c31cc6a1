package fenlezo.app.logistics.utils

/**
 * Wraps a value that should be handled once, such as a message shown to the user.
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    /** The content the first time it is read, then null. */
    val contentIfNotHandled: T?
        get() = if (hasBeenHandled) null else {
            hasBeenHandled = true
            content
        }
}
