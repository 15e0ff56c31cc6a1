package fenlezo.app.logistics.data.model.manageorder

/**
 * A distance as text and value, the same shape as a [Duration].
 */
typealias Distance = Duration
