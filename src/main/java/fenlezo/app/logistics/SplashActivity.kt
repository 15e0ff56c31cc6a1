/*
 * Decides at launch whether the app may continue. A background task fetches the store page for
 * this package, pulls out the listed version and hands it to a callback on the main thread. A
 * matching or unknown version leads to getSplash, which waits two seconds and then routes by login
 * state and role. Any other version shows a blocking update dialog instead.
 */
package fenlezo.app.logistics

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.util.Log
import androidx.appcompat.app.AlertDialog
import java.io.IOException
import javax.inject.Inject
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.select.Elements
import fenlezo.app.logistics.utils.Constant
import fenlezo.app.logistics.utils.UserRolesNew
import fenlezo.app.logistics.views.ui.DashboardActivity
import fenlezo.app.logistics.views.ui.base.BaseActivity
import fenlezo.app.logistics.views.ui.login.LoginActivity
import fenlezo.app.logistics.views.ui.orderlisting.MyOrderListActivity
import fenlezo.app.logistics.data.local.UserPreferences

class SplashActivity : BaseActivity() {

    @Inject
    lateinit var userPreferences: UserPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // This is compared with the scraped text by exact string equality, so "1.0.43", or even
        // "1.0.42 " with a trailing space, counts as different and opens the update dialog.
        val appVersion = "1.0.42"
        // The package name goes in as the id parameter, and hl=en asks for the English page, which
        // the English "Current Version" search in doInBackground relies on.
        val url = "${Constant.PLAY_STORE_URL}?id=$packageName&hl=en"
        // execute() returns at once, and onReceived runs later on the main thread through
        // onPostExecute, so the splash stays up for the whole lookup, up to the 20-second timeout.
        CheckIsUpdateReady(url, object : UrlResponce() {
            override fun onReceived(resposeStr: String?) {
                // With no listed version (offline, or no version on the page) the check can't
                // tell, so the app goes on as if up to date.
                if (resposeStr == null || appVersion == resposeStr)
                    getSplash()
                else {
                    playStoreVerify()
                }
            }
        }).execute()

    }

    fun playStoreVerify() {
        // The dialog can't be cancelled, so back presses and outside taps don't dismiss it; the
        // user has to pick one of the two buttons.
        val dialog = AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle("New version available")
                .setMessage("Please, update app to new version to continue.")
                .setPositiveButton("Update",
                        object : DialogInterface.OnClickListener {
                            override fun onClick(dialogInterface: DialogInterface?, which: Int) {
                                redirectStore("${Constant.PLAY_STORE_URL}?id=$packageName&hl=en")
                            }
                        })
                .setNegativeButton("No, thanks",
                        object : DialogInterface.OnClickListener {
                            override fun onClick(dialogInterface: DialogInterface?, which: Int) {
                                finish()
                            }
                        }).create()
        dialog.show()
    }

    private fun redirectStore(updateUrl: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(updateUrl)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    fun getSplash() {
        // Handler() binds to the calling thread's looper; getSplash is reached from onPostExecute
        // on the main thread, so run() executes there after 2000 ms.
        Handler().postDelayed(
                object : Runnable {
                    override fun run() {
                        if (!userPreferences.isLoggedIn()) {
                            startActivity(Intent(this@SplashActivity, LoginActivity::class.java))
                        } else {
                            val data = userPreferences.getUserData()
                            if (data != null) {
                                // If result is null, the safe call yields null and toString()
                                // turns it into "null", which matches no role and ends in the
                                // unauthorized message.
                                T2pLogisticApp.usertype = data.result?.userType.toString()
                                // usertype reads back upper-cased, so a stored "pickup_partner"
                                // becomes "PICKUP_PARTNER" and matches that constant's name.
                                if (T2pLogisticApp.usertype.equals(UserRolesNew.PICKUP_PARTNER.name) ||
                                        T2pLogisticApp.usertype.equals(UserRolesNew.DELIVERY_PARTNER.name)) {
                                    // CLEAR_TASK together with NEW_TASK drops the current task,
                                    // splash included, so pressing back from the dashboard doesn't
                                    // return here.
                                    startActivity(Intent(this@SplashActivity, DashboardActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                                    finish()
                                } else if (T2pLogisticApp.usertype.equals(UserRolesNew.PICKUP_BOY.name)
                                        || T2pLogisticApp.usertype.equals(UserRolesNew.VENDOR.name)
                                        || T2pLogisticApp.usertype.equals(UserRolesNew.DELIVERY_BOY.name)
                                        || T2pLogisticApp.usertype.equals(UserRolesNew.CARGO_PARTNER.name)
                                        || T2pLogisticApp.usertype.equals(UserRolesNew.LP_HEAD.name)
                                        || T2pLogisticApp.usertype.equals(UserRolesNew.LP_MANAGER.name)) {
                                    startActivity(Intent(this@SplashActivity, MyOrderListActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                                    finish()
                                } else {
                                    showMessage("Not authorized to use this app")
                                }
                            }
                        }
                        // This runs on every path, so the splash closes after starting
                        // LoginActivity, when no user data comes back, and after the unauthorized
                        // message.
                        finish()
                    }
                }, 2000
        )
    }

    abstract class UrlResponce {
        abstract fun onReceived(resposeStr: String?)
    }

    class CheckIsUpdateReady(appURL: String, private val mUrlResponce: UrlResponce) :
            AsyncTask<Void?, String?, String?>() {
        /**
         * Property initializers and init blocks run in declaration order, so this starts as "" and
         * the init block below then sets the constructor value.
         */
        var appURL: String = ""
        override fun onPostExecute(onlineVersion: String?) {
            super.onPostExecute(onlineVersion)
            // A failed or empty lookup is passed on as null.
            if (onlineVersion != null && !onlineVersion.isEmpty()) {
                mUrlResponce.onReceived(onlineVersion)
            } else {
                mUrlResponce.onReceived(null)
            }
            Log.d("update", " playstore App version $onlineVersion")
        }

        /**
         * The result is the text of the last sibling of the last element whose own text contains
         * "Current Version". With one match whose siblings are A and B, the result is B's text;
         * with no match, it stays null.
         */
        override fun doInBackground(vararg params: Void?): String? {
            var result: String? = null
            var document: Document? = null
            try {
                document = Jsoup.connect(appURL).timeout(20000)
                        .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                        .referrer("http://www.google.com").get()
                if (document != null) {
                    val element: Elements =
                            document.getElementsContainingOwnText("Current Version")
                    for (ele in element) {
                        if (ele.siblingElements() != null) {
                            val sibElemets = ele.siblingElements()
                            for (sibElemet in sibElemets) {
                                result = sibElemet.text()
                            }
                        }
                    }
                }
            } catch (e: IOException) {
                // An IOException, such as no connection or a timeout, is only logged and leaves
                // result null.
                e.printStackTrace()
            }
            return result
        }

        init {
            this.appURL = appURL
        }
    }
}
