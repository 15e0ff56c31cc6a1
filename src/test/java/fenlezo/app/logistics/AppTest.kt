package fenlezo.app.logistics

import android.app.Activity
import android.content.Context
import android.location.Location
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.work.impl.WorkManagerImpl
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.gson.Gson
import fenlezo.app.logistics.data.local.UserPreferences
import fenlezo.app.logistics.data.local.UserPreferencesImpl
import fenlezo.app.logistics.data.model.signInSignUpModel.ValidateOtpResponse
import fenlezo.app.logistics.stubs.ReplacementServer
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

/**
 * Runs the real app against one replacement server per Robolectric sandbox, set back to its seed
 * before each test.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    companion object {
        init {
            // Retrofit and OkHttp take the VM's name to tell Android, and then answer callbacks on
            // the main thread, as the app's code expects.
            System.setProperty("java.vm.name", "Dalvik")
        }

        val server: ReplacementServer by lazy { ReplacementServer().start() }
    }

    val app get() = RuntimeEnvironment.getApplication() as T2pLogisticApp

    @Before
    fun resetServer() {
        server.reset()
        // The settings are JVM-wide, and a test class with its own shadows runs in another sandbox
        // with its own server: point them at this one before each test.
        server.settings().forEach { (key, value) -> System.setProperty(key, value) }
        T2pLogisticApp.usertype = ""
    }

    /**
     * Snackbars queue in one manager per process, which holds them weakly. The one a previous test
     * left showing never times out (its timeout went with that test's looper), so the next snackbar
     * would wait behind it and could be collected before it shows: start each test with none.
     */
    @Before
    fun clearSnackbar() {
        val manager = ReflectionHelpers.callStaticMethod<Any>(
            Class.forName("com.google.android.material.snackbar.SnackbarManager"), "getInstance")
        ReflectionHelpers.setField(manager, "currentSnackbar", null)
    }

    @After
    fun resetWorkManager() {
        WorkManagerImpl.setDelegate(null)
    }

    /** The replies to a test's last requests, and the reloads they start, land in that test and not the next. */
    @After
    fun awaitLastReplies() = waitFor("the last replies") { server.quietFor(100) }

    /** Runs the main looper until [done] holds, letting network replies arrive; fails after 10 s. */
    fun waitFor(what: String = "condition", done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /** Lets the app's clock run on by [millis]. */
    fun advance(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** The app's preferences, as its graph provides them. */
    val prefs: UserPreferences get() = UserPreferencesImpl(app, app.getSharedPreferences("t2p-pref", Context.MODE_PRIVATE))

    /** Stores a signed-in user the way LoginActivity does after a verified OTP. */
    fun signIn(mobile: String) {
        val prefs = prefs
        val user = server.user(mobile)
        val gson = Gson()
        val response = gson.fromJson(gson.toJson(mapOf("status" to "success", "result" to user)), ValidateOtpResponse::class.java)
        prefs.setAccessToken(user["_id"] as String)
        prefs.setLoggedIn(true)
        prefs.setUserData(gson.toJson(response))
        T2pLogisticApp.usertype = user["user_type"] as String
    }

    fun lastToast(): String? = ShadowToast.getTextOfLatestToast()

    /** Hands [callback] a fix, as the fused location client would. */
    fun fix(callback: LocationCallback, lat: Double, lng: Double) =
        callback.onLocationResult(LocationResult.create(listOf(Location("fused").apply { latitude = lat; longitude = lng })))

    /** The texts of the shown views of [activity]'s window, snackbars included. */
    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }
}
