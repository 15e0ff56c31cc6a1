/*
 * Declares the persistent store for session state: typed get and put by raw key, auth tokens and
 * the data server URL, login and logout flags, tutorial and onboarding flags, a referral code, the
 * last saved location, and JSON blobs for the user and custom app data.
 */
package fenlezo.app.logistics.data.local

import javax.inject.Singleton

import fenlezo.app.logistics.data.model.lpappdata.LpAppData
import fenlezo.app.logistics.data.model.manageorder.User
import fenlezo.app.logistics.data.model.signInSignUpModel.ValidateOtpResponse

@Singleton
interface UserPreferences {


     fun putBoolean(key: String, value: Boolean)

     fun getBoolean(key: String): Boolean

    fun putString(key: String, value: String)

    fun putStringCommit(key: String, value: String)

     /**
      * The second argument is the fallback returned when the key is absent, not a value to store.
      */
     fun getString(key: String, value: String): String

    fun getDataServerUrl(): String

    fun setOnAuthenticateData(
        masterAccessToken: String,
        dataServerUrl: String,
        userId: Int,
        phoneNumber: String
    )

    fun setDataServerUrl(dataServerUrl: String)

    fun isLoggedIn(): Boolean

    fun getMasterAccessToken(): String
    fun setMasterAccessToken(masterAccessToken: String)

    fun getFirestoreToken(): String
    fun setFirestoreToken(firestoreToken: String)

    fun setLoggedIn(isLoggedIn: Boolean)

    fun setLoggedOut(isLoggedOut: Boolean)

    fun isLoggedOut(): Boolean

    fun getPhoneNumber(): String

    /**
     * Wipes every key, while clearPreferences below removes only a set of session and token keys.
     */
    fun clearPreference()

    fun clearPreferences()

    fun updateUser(dataServerAccessToken: String, userId: Int)

    fun setReferralCode(key: String, value: String)

    fun clearReferralCode()

    fun removeKey(key: String)

    fun setGpAccessToken(value: String)

    fun getGpAccessToken(): String

    fun shouldShowTut(): Boolean

    fun updateShowTut(value: Boolean)

    fun setAccessToken(value: String)
    fun getAccessToken(): String

    fun setUserData(jsonData: String)
    /**
     * getUser and getUserData both read the JSON saved by setUserData, each parsing it into a
     * different type.
     */
    fun getUser(): User?
    fun getUserData(): ValidateOtpResponse?

    fun updatLatLng(latitude: Double, longitude: Double)
    /**
     * Returns (0.0, 0.0) when no location has been saved.
     */
    fun getUserLatLng(): Pair<Double, Double>

    fun isOnboardingCompleted(): Boolean
    fun setOnBoardingComplete(value: Boolean)

    fun saveCustomData(jsonData: String)
    fun getCustomData(): LpAppData?

}
