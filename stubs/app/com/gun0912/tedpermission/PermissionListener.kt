// Stand-in for TedPermission 2.x (not served by the registry): the listener it reports to.
package com.gun0912.tedpermission

interface PermissionListener {
    fun onPermissionGranted()
    fun onPermissionDenied(deniedPermissions: ArrayList<String>)
}
