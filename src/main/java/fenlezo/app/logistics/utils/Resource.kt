package fenlezo.app.logistics.utils

/**
 * A value handed from a view model to its screen.
 */
data class Resource<out T>(val data: T?)
