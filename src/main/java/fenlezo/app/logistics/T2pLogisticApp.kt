/*
 * Application class that builds the Dagger component for this app. In onCreate it sets up, in
 * order, debug logging, WorkManager with the injected worker factory, and the connectivity
 * callback.
 */
package fenlezo.app.logistics

import android.content.Context
import com.alveza.rurallite.utils.network.ConnectionReceiver
import androidx.work.Configuration
import androidx.work.WorkManager
import dagger.android.AndroidInjector
import dagger.android.support.DaggerApplication
import javax.inject.Inject
import fenlezo.app.logistics.di.component.DaggerApplicationComponent
import fenlezo.app.logistics.di.daggerviewmodelfactory.LocationWorkerFactory
import timber.log.Timber

class T2pLogisticApp : DaggerApplication() {

    override fun applicationInjector(): AndroidInjector<out DaggerApplication> {
        return DaggerApplicationComponent.factory().create(this)
    }

    @Inject
    lateinit var workerFactory: LocationWorkerFactory


    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        Timber.d("attachBaseContext")

    }

    override fun onCreate() {
        // DaggerApplication injects this object's fields during super.onCreate(), so workerFactory
        // can only be used after this call.
        super.onCreate()
        Timber.plant(Timber.DebugTree())
        val config: Configuration = Configuration.Builder().setWorkerFactory(workerFactory).build()
        WorkManager.initialize(this, config)
        // Connection changes go to the resumed activity, which BaseActivity makes the listener.
        ConnectionReceiver.registerCallback(this)

    }

    companion object {

        var userType: String = ""
        /**
         * The setter stores the raw value in userType and the getter upper-cases it on every read,
         * so role checks can compare it against enum names.
         */
        var usertype: String
            get() {
                return userType.toUpperCase()
            }
            set(value) {
                userType = value
            }
    }


}
