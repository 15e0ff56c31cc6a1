package fenlezo.app.logistics.utils

/**
 * Enum for the possible user roles
 */
enum class UserRoles {
    /**
     * valueOf() matches these names exactly, case included.
     */
    LP_DELIVERY,
    LP_DELIVERY_MAN,
    LPMANAGER,
    LP_MANAGER_HEAD,
    LP_PICKUP,
    LP_PICKUP_BOY,
    LP_CARGO,
}
