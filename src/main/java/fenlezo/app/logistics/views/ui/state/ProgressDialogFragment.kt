/*
 * Builds the dialog from fragment arguments, not constructor fields, so the framework can recreate
 * it after a configuration change. Create it through newInstance: without arguments,
 * requireArguments throws in onCreateDialog.
 */
package fenlezo.app.logistics.views.ui.state

import android.app.Dialog
import android.app.ProgressDialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/**
 * A progress dialog with a title and a message, kept across configuration changes.
 */
class ProgressDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = ProgressDialog(requireContext())
        dialog.setTitle(requireArguments().getString(TITLE))
        dialog.setMessage(requireArguments().getString(MESSAGE))
        return dialog
    }

    companion object {
        /**
         * Bundle keys shared by newInstance and onCreateDialog.
         */
        private const val TITLE = "title"
        private const val MESSAGE = "message"

        fun newInstance(title: String, message: String): ProgressDialogFragment {
            val fragment = ProgressDialogFragment()
            fragment.arguments = Bundle().apply {
                putString(TITLE, title)
                putString(MESSAGE, message)
            }
            return fragment
        }
    }
}
