// Stand-in for the Kotlin synthetic-view accessors of layout activity_sign_up (the kotlin-android-extensions
// plugin, which Kotlin 2 cannot load): each view id its importer uses, looked up with findViewById.
package kotlinx.android.synthetic.main.activity_sign_up

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import fenlezo.app.logistics.R

val Activity.toolbar: Toolbar get() = findViewById(R.id.toolbar)
val Activity.addUser: Button get() = findViewById(R.id.addUser)
val Activity.etFirstName: EditText get() = findViewById(R.id.etFirstName)
val Activity.etLastName: EditText get() = findViewById(R.id.etLastName)
val Activity.etPhone: EditText get() = findViewById(R.id.etPhone)
val Activity.etEmail: EditText get() = findViewById(R.id.etEmail)
