// Stand-in for TedPermission 2.x (not served by the registry): checks the asked permissions for
// real; when all are held it reports a grant, else it shows the denied message and reports the
// missing ones. Like the library, which answers from its own screen, it answers on the main
// thread after check() has returned.
package com.gun0912.tedpermission

import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.core.content.ContextCompat

class TedPermission private constructor(private val context: Context) {

    private var listener: PermissionListener? = null
    private var deniedMessage: CharSequence? = null
    private var permissions: Array<out String> = emptyArray()

    fun setPermissionListener(listener: PermissionListener) = apply { this.listener = listener }

    fun setDeniedMessage(message: CharSequence) = apply { deniedMessage = message }

    fun setPermissions(vararg permissions: String) = apply { this.permissions = permissions }

    fun check() {
        Handler(Looper.getMainLooper()).post {
            val denied = ArrayList(permissions.filter {
                ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
            })
            if (denied.isEmpty()) {
                listener?.onPermissionGranted()
            } else {
                deniedMessage?.let { Toast.makeText(context, it, Toast.LENGTH_LONG).show() }
                listener?.onPermissionDenied(denied)
            }
        }
    }

    companion object {
        fun with(context: Context) = TedPermission(context)
    }
}
