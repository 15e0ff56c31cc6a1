/*
 * Lists the role names a user can hold, one constant per role.
 */
package fenlezo.app.logistics.utils

enum class UserRolesNew {
    PICKUP_PARTNER,
    DELIVERY_PARTNER,
    DELIVERY_BOY,
    PICKUP_BOY,
    LP_MANAGER,
    LP_HEAD,
    CARGO_PARTNER,
    VENDOR
}
