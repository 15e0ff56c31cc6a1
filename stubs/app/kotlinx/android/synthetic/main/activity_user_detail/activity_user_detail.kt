// Stand-in for the Kotlin synthetic-view accessors of layout activity_user_detail (the kotlin-android-extensions
// plugin, which Kotlin 2 cannot load): each view id its importer uses, looked up with findViewById.
package kotlinx.android.synthetic.main.activity_user_detail

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import com.google.android.material.textfield.TextInputLayout
import fenlezo.app.logistics.R

/**
 * Every read calls findViewById again, unlike the plugin's synthetic properties, which keep a
 * per-activity cache of found views, so this file's many accessors cost one lookup per use.
 */
val Activity.toolbar: Toolbar get() = findViewById(R.id.toolbar)
val Activity.tilFirstName: TextInputLayout get() = findViewById(R.id.tilFirstName)
val Activity.etFirstName: EditText get() = findViewById(R.id.etFirstName)
val Activity.etLastName: EditText get() = findViewById(R.id.etLastName)
val Activity.etlLastNameLinear: LinearLayout get() = findViewById(R.id.etlLastNameLinear)
val Activity.etPhone: EditText get() = findViewById(R.id.etPhone)
val Activity.etEmail: EditText get() = findViewById(R.id.etEmail)
val Activity.llAddUser: LinearLayout get() = findViewById(R.id.llAddUser)
val Activity.addUser: Button get() = findViewById(R.id.addUser)
val Activity.button_submit: Button get() = findViewById(R.id.button_submit)
val Activity.button_profile: Button get() = findViewById(R.id.button_profile)
val Activity.button_voter: Button get() = findViewById(R.id.button_voter)
val Activity.button_Adhar: Button get() = findViewById(R.id.button_Adhar)
val Activity.button_pan: Button get() = findViewById(R.id.button_pan)
val Activity.document_profile_image: ImageView get() = findViewById(R.id.document_profile_image)
val Activity.document_voter_card: ImageView get() = findViewById(R.id.document_voter_card)
val Activity.document_adhar_card: ImageView get() = findViewById(R.id.document_adhar_card)
val Activity.document_PAN_card: ImageView get() = findViewById(R.id.document_PAN_card)
