package fenlezo.app.logistics.views.ui.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.google.android.material.snackbar.Snackbar
import com.alveza.rurallite.utils.network.ConnectionReceiver
import dagger.android.support.DaggerAppCompatActivity
import kotlin.reflect.KClass
import fenlezo.app.logistics.utils.EventObserver
import fenlezo.app.logistics.views.ui.state.ProgressDialogFragment
import timber.log.Timber

abstract class BaseActivity : DaggerAppCompatActivity(),
    ConnectionReceiver.ConnectionReceiverListener {

    /**
     * Assigned only by showLoading, so calling stopShowingLoading before any showLoading throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var progressDialog: ProgressDialogFragment

    companion object {
        /**
         * Reified so T::class.java is available at runtime, letting callers write
         * getStartIntent<SomeActivity>(context) without passing a class.
         */
        inline fun <reified T : Any> getStartIntent(context: Context): Intent {
            return Intent(context, T::class.java)
        }

        const val DEFAULT_BUNDLE_KEY = "DEFAULT_BUNDLE_KEY"
    }

    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        if (isConnected) Timber.d("online")
        else Timber.d("offline")
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
    }

    override fun onResume() {
        // Set before super.onResume, replacing any earlier listener, so connection changes go to
        // the activity resumed last.
        ConnectionReceiver.connectionReceiverListener = this
        super.onResume()
    }

    override fun onPause() {
        // A paused screen stops listening, so the receiver holds no finished activity.
        if (ConnectionReceiver.connectionReceiverListener === this) {
            ConnectionReceiver.connectionReceiverListener = null
        }
        super.onPause()
    }

    protected open fun setupObservers(viewModel: BaseViewModel) {
        /**
         * This will observe message livedata from [BaseViewModel]
         */
        viewModel.getMessage().observe(this@BaseActivity, EventObserver {
            it.data?.let { error ->
                showMessage(error)
            }
        })

        /**
         * This will observe message string res livedata from [BaseViewModel]
         */
        viewModel.getMessageStringId().observe(this@BaseActivity, Observer {
            // The message shows once: LiveData's redelivery of a handled value to a new observer
            // shows nothing.
            it.first.contentIfNotHandled ?: return@Observer
            it.second.data?.let { strRes ->
                showMessage(strRes)
            }
        })

        /**
         * This will observe toast livedata from [BaseViewModel]
         */
        viewModel.getToast().observe(this@BaseActivity, Observer {
            it.first.contentIfNotHandled ?: return@Observer
            it.second.data?.let { error ->
                showToast(error)
            }
        })

        /**
         * This will observe toast string res livedata from [BaseViewModel]
         */
        viewModel.getToastStringId().observe(this@BaseActivity, Observer {
            it.first.contentIfNotHandled ?: return@Observer
            it.second.data?.let { strRes ->
                showToast(strRes)
            }
        })

        /**
         * This will observe loading status livedata from [BaseViewModel]
         */
        viewModel.isLoading.observe(this@BaseActivity, Observer {
            // FLAG_NOT_TOUCHABLE makes the whole window ignore touches while loading. The view
            // model starts with false, so the flag is cleared until loading begins.
            if (it) {
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                )
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            }
        })
    }

    /**
     * This method is responsible to show message using SnackBar
     */
    fun showMessage(message: String) {
        // Anchored to android.R.id.content, so the snackbar needs a content view to exist.
        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show()
    }

    /**
     * This method is responsible to show message using SnackBar string resource
     */
    fun showMessage(@StringRes res: Int) {
        showMessage(getString(res))
    }

    /**
     * This method is responsible to show Toast
     */
    fun showToast(message: String) {
        // The application context keeps the toast from holding a reference to this activity.
        Toast.makeText(
            this.applicationContext,
            message,
            Toast.LENGTH_SHORT
        )
            .show()
    }

    /**
     * This method is responsible to show Toast string resource
     */
    fun showToast(@StringRes res: Int) {
        showToast(getString(res))
    }

    /**
     * This method closes the keyboard if it's opened
     */
    fun closeKeyboard() {
        // Does nothing when no view has focus.
        this.currentFocus?.let {
            val imm: InputMethodManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    /**
     * This method opens  keyboard if it's not opened
     */
    fun openKeyboard() {
        this.currentFocus?.let { view ->
            val imm: InputMethodManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    /**
     * This method can be used to go back.
     * It can be overridden if there are any operations to be done
     */
    open fun goBack() {
        onBackPressed()
    }

    /**
     * This method can be used to add the new fragment to the given container view
     */
    open fun addFragment(
        viewId: Int,
        fragment: Fragment,
        tag: String,
        backstack: Boolean = true
    ) {
        /**
        * Hide last fragment if there is available
        */
        hideFragment()
        // hideFragment has already queued its own commit, so hiding the previous fragment and
        // adding the new one run as two transactions. commitAllowingStateLoss lets the add run
        // after state is saved, but then it may be missing after a restore.
        supportFragmentManager.beginTransaction()
            .add(viewId, fragment, tag)
            .also {
                if (backstack)
                    // Unnamed back stack entry, so pressing back undoes only this add.
                    it.addToBackStack(null)
            }.commitAllowingStateLoss()
    }

    /**
     * This method hides the most recently added fragment.
     * It is called in [addFragment] before the new fragment is added.
     */
    private fun hideFragment() {
        val transaction = supportFragmentManager.beginTransaction()
        // lastIndex is -1 when no fragment is added, so nothing is hidden and an empty transaction
        // is committed.
        if (supportFragmentManager.fragments.lastIndex >= 0) {
            transaction.hide(supportFragmentManager.fragments[supportFragmentManager.fragments.lastIndex])
        }
        // Uses commit(), so this must run before the activity saves its state, or it throws
        // IllegalStateException.
        transaction.commit()
    }

    fun showLoading(title: String, message: String) {
        progressDialog = ProgressDialogFragment.newInstance(title, message)
        progressDialog.isCancelable = false
        progressDialog.show(supportFragmentManager, "progress")
    }

    fun stopShowingLoading() {
        progressDialog.dismiss()
    }

    fun <T : BaseActivity> startActivity(kclass: KClass<T>, bundle: Bundle) {
        val intent = Intent(this, kclass.java)
        // The bundle is nested under DEFAULT_BUNDLE_KEY rather than merged into the extras. The
        // target reads it with getBundleExtra(DEFAULT_BUNDLE_KEY).
        intent.putExtra(DEFAULT_BUNDLE_KEY, bundle)
        startActivity(intent)
    }


}
