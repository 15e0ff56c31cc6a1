// Stand-in for the Kotlin synthetic-view accessors of layout activity_sign_in (the kotlin-android-extensions
// plugin, which Kotlin 2 cannot load): each view id its importer uses, looked up with findViewById.
package kotlinx.android.synthetic.main.activity_sign_in

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout
import fenlezo.app.logistics.R

val Activity.btnGenerateOtp: Button get() = findViewById(R.id.btnGenerateOtp)
val Activity.btnLogin: Button get() = findViewById(R.id.btnLogin)
val Activity.etPhone: EditText get() = findViewById(R.id.etPhone)
val Activity.etOtp: EditText get() = findViewById(R.id.etOtp)
val Activity.rlPhone: RelativeLayout get() = findViewById(R.id.rlPhone)
val Activity.rlOtp: RelativeLayout get() = findViewById(R.id.rlOtp)
