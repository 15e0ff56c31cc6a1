package fenlezo.app.logistics.views.impl

/**
 * Callbacks from the order and user list rows to the screen that shows them.
 */
interface UserStatusListener {
    fun onOrderStatusChange(status: String, pos: Int)
    fun onOrderWeightChange(weight: String, pos: Int)
    fun onUserStatusChange(status: Int, pos: Int)
    fun onUserStatusChange(orderId: String, status: Int, pos: Int)
    fun onUserNotificationChange(status: Int, pos: Int)
    fun onUserStatusChange(id: String)
    fun onBundlePrintQRSelect(status: Int, pos: Int)
    fun onSelectPosition(pos: Int)
    fun onPrintQRPosition(pos: Int)
}
