/*
 * Persists session and app state in one injected SharedPreferences file, and every accessor reads
 * or writes a fixed key from the companion object. Constructing the instance stores a device
 * identifier before any other call can run. Strings and booleans are stored directly, coordinates
 * are stored as raw Double bits in longs, and user and custom data are stored as JSON that Gson
 * parses on each read. Some writes use commit, which blocks until the disk write finishes, and
 * others use apply, which updates memory at once and writes in the background.
 */
package fenlezo.app.logistics.data.local

import android.content.Context
import android.content.SharedPreferences
import android.provider.Settings
import android.text.TextUtils

import com.google.gson.Gson

import java.util.UUID

import javax.inject.Inject
import javax.inject.Singleton

import fenlezo.app.logistics.data.model.lpappdata.LpAppData
import fenlezo.app.logistics.data.model.manageorder.User
import fenlezo.app.logistics.data.model.signInSignUpModel.ValidateOtpResponse

@Singleton
class UserPreferencesImpl @Inject constructor(
    private val context: Context,
    val prefs: SharedPreferences
) : UserPreferences {

    companion object {
        const val PREF_DEVICE_INFO = "device_info"
        const val PREF_REGISTRATION_TOKEN = "registration_token"
        const val PREF_APP_INFO = "app_info"
        const val DATA_SERVER_URL = "dataServerUrl"
        const val MASTER_ACCESS_TOKEN = "masterAccessToken"
        const val FIRESTORE_TOKEN = "firestoreAccessToken"
        const val PHONE_NUMBER = "phoneNumber"
        const val IS_LOGGED_IN = "isLoggedIn"
        const val USER_CUSTOM_DATA = "userCustomData"
        const val CL_TAG_VERSION = "cl_tag_version"
        const val IS_CHAT_RESTORED = "is_chat_restored"
        const val IS_LOGGED_OUT = "is_logged_out"
        const val AAYU_CARD_SCRATCHED = "is_aayu_card_scratched"
        const val REFERRAL_CODE = "referral_code"
        const val ACCESS_TOKEN = "gp_access_token"

        const val PREF_ONBOARDING_COMPLETED = "onboarding_completed"

        const val USER_DATA = "userData"
        /**
         * ACCESS_TOKEN holds this same string, so setAccessToken and setGpAccessToken, and their
         * getters, share one stored entry.
         */
        const val GP_ACCESS_TOKEN = "gp_access_token"

        const val APP_GUID = "appGuid"

        const val SHOW_TUT = "show_tut"

        const val USER_LAT = "UserLat"
        const val USER_LNG = "UserLon"
    }

    /**
     * Runs once per instance, so a GUID removed by clearPreference is stored again only when a new
     * instance is constructed.
     */
    init {
        generateAppGUID()
        putDeviceInfo()
    }


    override fun isOnboardingCompleted(): Boolean {
        return getBoolean(PREF_ONBOARDING_COMPLETED)
    }

    override fun setOnBoardingComplete(value: Boolean) {
        putBoolean(PREF_ONBOARDING_COMPLETED, value)
    }


    override fun putBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    /**
     * Missing keys read as false; isLoggedOut and shouldShowTut pass their own default of true
     * instead.
     */
    override fun getBoolean(key: String): Boolean = prefs.getBoolean(key, false)

    override fun putString(key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }

    override fun putStringCommit(key: String, value: String) {
        // commit writes synchronously on the calling thread, and its success result is discarded
        // here.
        prefs.edit().putString(key, value).commit()
    }

    override fun getString(key: String, value: String): String = prefs.getString(key, value)!!

    /**
     * When no URL is stored, this returns the literal text "dataServerUrl" rather than an empty
     * string.
     */
    override fun getDataServerUrl() = prefs.getString(DATA_SERVER_URL, "dataServerUrl") ?: "dataServerUrl"
    private fun putDeviceInfo() {
    }


    /**
     * Leaves an existing non-blank GUID untouched. Otherwise it stores the Android ID, or a random
     * UUID when Settings returns null. For example, the first construction stores the Android ID,
     * and every later one returns early.
     */
    fun generateAppGUID() {
        if (getString(APP_GUID, "").isNotBlank())
            return

        // Prefer the device's Android ID, fall back to a random UUID
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)?.let {
            putString(APP_GUID, it)
        } ?: apply { putString(APP_GUID, UUID.randomUUID().toString()) }
    }

    override fun setOnAuthenticateData(
        masterAccessToken: String,
        dataServerUrl: String,
        userId: Int,
        phoneNumber: String
    ) {
        // All four values go through one editor and one commit, so isLoggedIn becomes true in the
        // same write as the token, URL and phone number.
        val editor = prefs.edit()
        editor.putString(MASTER_ACCESS_TOKEN, masterAccessToken)
        editor.putString(DATA_SERVER_URL, dataServerUrl)
        editor.putString(PHONE_NUMBER, phoneNumber)
        editor.putBoolean(IS_LOGGED_IN, true)
        editor.commit()

    }

    override fun setDataServerUrl(dataServerUrl: String) {
        prefs.edit().putString(DATA_SERVER_URL, dataServerUrl).commit()
    }

    override fun isLoggedIn(): Boolean = prefs.getBoolean(IS_LOGGED_IN, false)

    override fun getMasterAccessToken(): String = prefs.getString(MASTER_ACCESS_TOKEN, "").orEmpty()

    override fun setMasterAccessToken(masterAccessToken: String) {
        prefs.edit().putString(MASTER_ACCESS_TOKEN, masterAccessToken).commit()
    }

    override fun getFirestoreToken(): String = prefs.getString(FIRESTORE_TOKEN, "").orEmpty()

    override fun setFirestoreToken(firestoreToken: String) {
        prefs.edit().putString(FIRESTORE_TOKEN, firestoreToken).commit()
    }



    override fun setLoggedIn(isLoggedIn: Boolean) {
        prefs.edit().putBoolean(IS_LOGGED_IN, isLoggedIn).commit()
    }

    override fun setLoggedOut(isLoggedOut: Boolean) {
        prefs.edit().putBoolean(IS_LOGGED_OUT, isLoggedOut).commit()
    }

    /**
     * Defaults to true, so a fresh install reports logged out while isLoggedIn also reads false.
     */
    override fun isLoggedOut() = prefs.getBoolean(IS_LOGGED_OUT, true)

    override fun getPhoneNumber(): String = prefs.getString(PHONE_NUMBER, "").orEmpty()

    override fun clearPreference() {
        // Removes every key, including the app GUID, the onboarding flag and the stored location.
        prefs.edit().clear().apply()
    }

    /**
     * Removes only these session keys, so the phone number, both login flags, user data, the
     * referral code and the GUID remain.
     */
    override fun clearPreferences() {
        val editor = prefs.edit()
        editor.remove(FIRESTORE_TOKEN)
        editor.remove(CL_TAG_VERSION)
        editor.remove(MASTER_ACCESS_TOKEN)
        editor.remove(DATA_SERVER_URL)
        editor.remove(IS_CHAT_RESTORED)
        editor.remove(ACCESS_TOKEN)
        editor.remove(AAYU_CARD_SCRATCHED)
        editor.apply()
    }

    override fun updateUser(dataServerAccessToken: String, userId: Int) {
        val editor = prefs.edit()
        editor.putBoolean(IS_LOGGED_IN, true)
        editor.commit()
    }

    override fun clearReferralCode() {
        prefs.edit().remove(REFERRAL_CODE).apply()
    }

    override fun setReferralCode(key: String, value: String) {
        prefs.edit().putString(REFERRAL_CODE, value).commit()
    }

    override fun removeKey(key: String) {
        prefs.edit().remove(key).apply()
    }

    override fun setGpAccessToken(value: String) {
        prefs.edit().putString(GP_ACCESS_TOKEN, value).apply()
    }

    override fun getGpAccessToken(): String {
        return prefs.getString(GP_ACCESS_TOKEN, "").orEmpty()
    }

    override fun shouldShowTut(): Boolean {
        return prefs.getBoolean(SHOW_TUT, true)
    }

    override fun updateShowTut(value: Boolean) {
        prefs.edit().putBoolean(SHOW_TUT, value).apply()
    }

    override fun setAccessToken(value: String) {
        prefs.edit().putString(ACCESS_TOKEN, value).apply()
    }

    override fun getAccessToken(): String {
        return prefs.getString(ACCESS_TOKEN, "").orEmpty()
    }

    override fun setUserData(jsonData: String) {
        prefs.edit().putString(USER_DATA, jsonData).apply()
    }

    /**
     * An empty or missing entry returns null without calling Gson, and a fresh Gson instance
     * parses the JSON on each call.
     */
    override fun getUser(): User? {
        val json = prefs.getString(USER_DATA, "").orEmpty()
        return if (!TextUtils.isEmpty(json))
            Gson().fromJson(json, User::class.java)
        else null;
    }

    /**
     * Parses the same USER_DATA entry as getUser, but into ValidateOtpResponse.
     */
    override fun getUserData(): ValidateOtpResponse? {
        val json = prefs.getString(USER_DATA, "").orEmpty()
        return if (!TextUtils.isEmpty(json))
            Gson().fromJson(json, ValidateOtpResponse::class.java)
        else null;
    }

    override fun updatLatLng(latitude: Double, longitude: Double) {
        // SharedPreferences has no double type, so each coordinate is stored as its 64-bit IEEE
        // pattern in a long, with each apply made as a separate edit.
        prefs.edit().putLong(USER_LAT, latitude.toRawBits()).apply()
        prefs.edit().putLong(USER_LNG, longitude.toRawBits()).apply()
    }

    override fun getUserLatLng(): Pair<Double, Double> {
        // The defaults are the bit pattern of 0.0, so an unsaved location decodes to (0.0, 0.0). A
        // stored 12.5 round-trips exactly through toRawBits and fromBits.
        val latDouble = prefs.getLong(USER_LAT,0.0.toRawBits())
        val lngDouble = prefs.getLong(USER_LNG,0.0.toRawBits())
        return Pair(Double.fromBits(latDouble), Double.fromBits(lngDouble))
    }

    override fun saveCustomData(jsonData: String) {
        prefs.edit().putString(USER_CUSTOM_DATA, jsonData).apply()
    }

    /**
     * Uses the same empty check and Gson parse as getUser, applied to the custom-data entry.
     */
    override fun getCustomData(): LpAppData? {
        val json = prefs.getString(USER_CUSTOM_DATA, "").orEmpty()
        return if (!TextUtils.isEmpty(json))
            Gson().fromJson(json, LpAppData::class.java)
        else null;
    }

}
