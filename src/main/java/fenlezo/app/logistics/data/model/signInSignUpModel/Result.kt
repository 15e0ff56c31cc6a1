package fenlezo.app.logistics.data.model.signInSignUpModel

/**
 * The signed-in user, as the server sends it with a verified OTP.
 */
typealias Result = fenlezo.app.logistics.data.model.manageorder.User
