package fenlezo.app.logistics.data.model.usermanage

/**
 * One of a partner's boys.
 */
typealias ResultItem = fenlezo.app.logistics.data.model.manageorder.User
