package fenlezo.app.logistics.views.ui.base

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.lifecycle.Observer
import com.google.android.material.snackbar.Snackbar
import dagger.android.support.DaggerFragment
import fenlezo.app.logistics.utils.EventObserver

abstract class BaseFragment : DaggerFragment() {

    abstract fun setupView(view: View)
    protected abstract val fragmentTag: String

    protected var baseActivity: BaseActivity? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stays null when the host is not a BaseActivity. The helpers below then do nothing, and
        // the loading observer throws.
        if (context is BaseActivity) {
            this.baseActivity = context
        }
    }

    /**
     * Calls viewModel.onViewCreated before any observer is registered, so anything it sets
     * synchronously is picked up as the initial value.
     */
    protected open fun setupObservers(viewModel: BaseViewModel) {
        /**
         * This method should be called to implement some behaviour before screen creation
         * And It will have affect/will bind in [onViewCreated]
         */
        viewModel.onViewCreated()

        /**
         * This will observe message livedata from [BaseViewModel]
         */
        viewModel.getMessage().observe(this@BaseFragment, EventObserver {
            it.data?.let { error ->
                showMessage(error)
            }
        })

        /**
         * This will observe message string res livedata from [BaseViewModel]
         */
        viewModel.getMessageStringId().observe(this@BaseFragment, Observer {
            it.first.contentIfNotHandled ?: return@Observer
            it.second.data?.let { strRes ->
                showMessage(strRes)
            }
        })

        /**
         * This will observe toast livedata from [BaseViewModel]
         */
        viewModel.getToast().observe(this@BaseFragment, Observer {
            it.first.contentIfNotHandled ?: return@Observer
            it.second.data?.let { error ->
                showToast(error)
            }
        })

        /**
         * This will observe toast string res livedata from [BaseViewModel]
         */
        viewModel.getToastStringId().observe(this@BaseFragment, Observer {
            it.first.contentIfNotHandled ?: return@Observer
            it.second.data?.let { strRes ->
                showToast(strRes)
            }
        })

        /**
         * This will observe loading status livedata from [BaseViewModel]
         */
        viewModel.isLoading.observe(this@BaseFragment, Observer {
            if (it) {
                // Touch blocking applies to the host activity's whole window, not just this
                // fragment's views.
                baseActivity!!.window.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                )
            } else {
                baseActivity!!.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView(view)
    }

    override fun onDetach() {
        // Cleared before super so the helpers become no-ops once detached.
        this.baseActivity = null
        super.onDetach()
    }


    /**
     * This method is responsible to show message using SnackBar
     */
    fun showMessage(message: String) = baseActivity?.run {
        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show()
    }

    /**
     * This method is responsible to show message using SnackBar string resource
     */
    fun showMessage(@StringRes res: Int) = showMessage(getString(res))

    /**
     * This method is responsible to show Toast
     */
    fun showToast(message: String) {
        context?.applicationContext?.also {
            Toast.makeText(
                it, message, Toast.LENGTH_LONG
            )
                .show()
        }
    }

    /**
     * This method is responsible to show Toast string resource
     */
    fun showToast(@StringRes res: Int) {
        showToast(getString(res))
    }

    /**
     * This will close keyboard if it's opened
     */
    fun closeKeyboard() = baseActivity?.closeKeyboard()

    /**
     * This will open keyboard if it's not opened
     */
    fun openKeyboard() = baseActivity?.openKeyboard()

    /**
     * This will manage back operation
     */
    fun goBack() = baseActivity?.goBack()

}
