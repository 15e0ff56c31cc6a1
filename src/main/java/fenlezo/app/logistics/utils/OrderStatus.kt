package fenlezo.app.logistics.utils

/**
 * Order statuses that start and end a hand-over; each name is the server's status upper-cased.
 */
enum class OrderStatus {
    PICKUP_BOY_ASSIGNED,
    PICKUP_BOY_STARTED,
    DELIVERED_TO_CARGO_PARTNER,
    CARGO_DELIVERY_STARTED,
    DELIVERY_BOY_ASSIGNED,
    DELIVERY_BOY_STARTED
}
