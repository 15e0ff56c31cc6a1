/*
 * Drives the add-boy and boy-detail screens in Robolectric against the test server and checks what
 * it stores: new boys, edited fields, and uploaded document bytes and URLs. Helpers fill and
 * submit the add form, build edit intents from a server user, and pick gallery images through a
 * provider under MediaStore's authority that answers with a temp file's path. Each test signs in
 * first, and waits for replies by running the main looper.
 */
package fenlezo.app.logistics

import android.app.Activity
import android.content.DialogInterface
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import fenlezo.app.logistics.views.ui.adduser.AddUserActivity
import fenlezo.app.logistics.views.ui.adduser.UserDetailActivity
import kotlinx.android.synthetic.main.activity_user_detail.addUser
import kotlinx.android.synthetic.main.activity_user_detail.button_submit
import kotlinx.android.synthetic.main.activity_user_detail.document_PAN_card
import kotlinx.android.synthetic.main.activity_user_detail.button_Adhar
import kotlinx.android.synthetic.main.activity_user_detail.document_adhar_card
import kotlinx.android.synthetic.main.activity_user_detail.document_profile_image
import kotlinx.android.synthetic.main.activity_user_detail.button_voter
import kotlinx.android.synthetic.main.activity_user_detail.button_profile
import kotlinx.android.synthetic.main.activity_user_detail.document_voter_card
import kotlinx.android.synthetic.main.activity_user_detail.etEmail
import kotlinx.android.synthetic.main.activity_user_detail.etFirstName
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

class BoyProfileTest : AppTest() {

    /**
     * Fills the four fields and taps Add, then returns without waiting, so callers wait for the
     * reply themselves.
     */
    private fun addBoy(first: String, last: String, phone: String, email: String): AddUserActivity {
        val activity = Robolectric.buildActivity(AddUserActivity::class.java).setup().get()
        activity.findViewById<TextView>(R.id.etFirstName).text = first
        activity.findViewById<TextView>(R.id.etLastName).text = last
        activity.findViewById<TextView>(R.id.etPhone).text = phone
        activity.findViewById<TextView>(R.id.etEmail).text = email
        activity.findViewById<Button>(R.id.addUser).performClick()
        return activity
    }

    /**
     * Runs the detail screen through its full lifecycle; the given extras decide whether it shows
     * the edit form or the document tiles.
     */
    private fun detail(intent: Intent) = Robolectric.buildActivity(UserDetailActivity::class.java, intent).setup().get()

    @Test
    fun anAddedBoyIsStoredUnderThePartnerAndOpensForHisDocuments() {
        signIn("9000000004")
        addBoy("Asha", "", "9111111111", "asha@example.in")
        assertEquals("Last name should not be empty", lastToast())

        // The first attempt above left last name empty to hit the check; this one is complete.
        val activity = addBoy("Asha", "Rani", "9111111111", "asha@example.in")
        // The add is asynchronous: the detail screen starts only after the server replies.
        waitFor("the new boy") { shadowOf(activity).peekNextStartedActivity() != null }
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(UserDetailActivity::class.java.name, opened.component!!.className)
        assertEquals("Asha Rani", opened.getStringExtra("fullName"))
        assertEquals(true, opened.getBooleanExtra("isFirstAdd", false))
        // The server now holds the boy under his mobile, and his id is the one the detail screen
        // receives.
        val boy = server.user("9111111111")
        assertEquals(boy["_id"], opened.getStringExtra("user_id"))
        assertEquals("1004", boy["master"])
        assertEquals("delivery_boy", boy["user_type"])

        // The screen that opens shows the four document tiles and Submit, not the edit form.
        val documents = detail(opened)
        // isShown needs every ancestor visible too, so a hidden form section hides etFirstName
        // even if the field itself is VISIBLE.
        assertEquals(listOf(true, true, true, true, false, true), listOf(documents.document_profile_image,
            documents.document_voter_card, documents.document_adhar_card, documents.document_PAN_card,
            documents.etFirstName, documents.button_submit).map { it.isShown })
        val image = uploadVoterCard(documents)
        // The voter slot is stored as <id>-doc1.jpg and must match the picked file byte for byte.
        assertArrayEquals(image.readBytes(), server.uploads["${boy["_id"]}-doc1.jpg"])
        assertEquals("${server.baseUrl}/upload/files/${boy["_id"]}-doc1.jpg", server.user("9111111111")["doc1"])

        // Adding the same mobile again must be refused by the server; texts walks the whole
        // window, snackbars included.
        val again = addBoy("Asha", "Rani", "9111111111", "asha@example.in")
        waitFor("the refusal") { texts(again).contains("Mobile number already registered") }
    }

    /**
     * Copies a server user's fields into detail-screen extras; each as String cast throws if the
     * field is missing.
     */
    private fun editIntent(mobile: String): Intent {
        val boy = server.user(mobile)
        return Intent(app, UserDetailActivity::class.java).putExtra("user_id", boy["_id"] as String)
            .putExtra("fullName", boy["full_name"] as String).putExtra("mobile", mobile)
            .putExtra("email", boy["email"] as String).putExtra("city", boy["city"] as String)
            .putExtra("address", boy["address"] as String).putExtra("serviceZipcode", boy["service_zipcode"] as String)
    }

    @Test
    fun editedFieldsAreStoredByTheServer() {
        signIn("9000000001")
        val activity = detail(editIntent("9000000002"))
        assertEquals("EDIT PICKUP BOY", activity.title)
        activity.etFirstName.setText("Ravi Shankar")
        activity.etEmail.setText("ravi.s@example.in")
        activity.addUser.performClick()
        // The confirmation is a framework AlertDialog, so the safe cast yields null until that
        // dialog is the latest one.
        waitFor("the confirmation") {
            (ShadowDialog.getLatestDialog() as? android.app.AlertDialog)?.let { texts(it.window!!.decorView) }
                ?.contains("User updated successfully.") == true
        }
        assertEquals("Ravi Shankar", server.user("9000000002")["full_name"])
        assertEquals("ravi.s@example.in", server.user("9000000002")["email"])
        // City wasn't edited: the update must resend the existing value, not blank it.
        assertEquals("Bengaluru", server.user("9000000002")["city"])
    }

    /**
     * Writes a transparent 8x8 PNG to a temp file, giving the upload real bytes to compare.
     */
    private fun image(name: String) = File.createTempFile(name, ".png").apply {
        outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Taps [tile] and picks the gallery image at [path], or cancels the picker with [result]. */
    private fun pick(activity: UserDetailActivity, tile: View, path: String?, result: Int = Activity.RESULT_OK) {
        // The provider answers every query with this path, so it is set before the result arrives.
        Gallery.path = path
        // Registers Gallery under MediaStore's authority, so the screen's query for the picked URI
        // reaches it.
        Robolectric.setupContentProvider(Gallery::class.java, MediaStore.AUTHORITY)
        tile.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // The returned URI is arbitrary; only the provider's DATA column gives the path.
        shadowOf(activity).receiveResult(pick.intent, result, Intent().setData(Uri.parse("content://media/external/images/media/7")))
    }

    /** Picks an image for the voter card slot from the gallery and presses its upload button. */
    private fun uploadVoterCard(activity: UserDetailActivity): File {
        val image = image("voter")
        pick(activity, activity.document_voter_card, image.path)
        // Success shows as the button's text changing once the upload reply arrives.
        activity.button_voter.performClick()
        waitFor("the upload") { activity.button_voter.text == "Document uploaded" }
        return image
    }

    @Test
    fun aPickedDocumentIsUploadedToItsSlot() {
        signIn("9000000001")
        val activity = detail(editIntent("9000000002"))
        assertTrue(activity.etFirstName.isShown && activity.document_voter_card.isShown)
        activity.button_voter.performClick()
        assertEquals("Please Select Voter Image", lastToast())

        val image = uploadVoterCard(activity)
        // doc1_type holds the label exactly as the screen sends it for the voter slot.
        assertEquals("${server.baseUrl}/upload/files/1002-doc1.jpg", server.user("9000000002")["doc1"])
        assertEquals("Votar Card", server.user("9000000002")["doc1_type"])
        assertArrayEquals(image.readBytes(), server.uploads["1002-doc1.jpg"])
    }

    @Test
    fun eachUploadButtonSendsItsOwnPickAndAFailedUploadIsTold() {
        signIn("9000000001")
        val activity = detail(editIntent("9000000002"))
        val profile = image("profile")
        // Two slots are picked before either upload, so each button must send only its own pick.
        pick(activity, activity.document_profile_image, profile.path)
        pick(activity, activity.document_voter_card, image("voter").path)
        activity.button_profile.performClick()
        waitFor("the upload") { activity.button_profile.text == "Document uploaded" }
        assertArrayEquals(profile.readBytes(), server.uploads["1002-profile_image.jpg"])
        assertEquals(null, server.uploads["1002-doc1.jpg"])
        pick(activity, activity.document_adhar_card, image("adhar").path)
        activity.button_Adhar.performClick()
        waitFor("the upload") { activity.button_Adhar.text == "Document uploaded" }
        assertEquals("Adhar Card", server.user("9000000002")["doc2_type"])

        // With the server offline, the voter upload must fail with a toast and store nothing.
        server.offline = true
        activity.button_voter.performClick()
        waitFor("the failure") { lastToast() == "Something went wrong, please try again" }
        assertEquals(null, server.uploads["1002-doc1.jpg"])
    }

    @Test
    fun aCancelledOrPathlessPickLeavesTheSlotEmptyAndTheOtherTilesOn() {
        signIn("9000000001")
        val activity = detail(editIntent("9000000002"))
        val others = listOf(activity.document_voter_card, activity.document_adhar_card, activity.document_PAN_card)
        // Opening the chooser disables the other tiles, and every way out of it must re-enable
        // them.
        activity.document_profile_image.performClick()
        assertTrue(others.none { it.isClickable })
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        assertTrue(others.all { it.isClickable })

        pick(activity, activity.document_profile_image, image("profile").path, Activity.RESULT_CANCELED)
        assertTrue(others.all { it.isClickable })

        // A pick whose DATA column is null leaves the slot empty, as the toast below shows.
        pick(activity, activity.document_profile_image, null)
        assertTrue(others.all { it.isClickable })
        activity.button_profile.performClick()
        assertEquals("Please Select Profile Image", lastToast())
    }

    @Test
    fun aFailedAddOrEditKeepsTheFormAndSaysSo() {
        signIn("9000000004")
        // The add fails while the server is offline; the screen must show the error and keep the
        // typed fields.
        server.offline = true
        val activity = addBoy("Asha", "Rani", "9111111111", "asha@example.in")
        waitFor("the failure") { texts(activity).any { it.contains("end of stream") } }
        assertFalse(activity.isFinishing)
        assertEquals("Asha", activity.findViewById<TextView>(R.id.etFirstName).text.toString())

        advance(3000) // the add screen's snackbar times out
        // The edit screen's update must fail the same way while the server stays offline.
        val edit = detail(editIntent("9000000002"))
        edit.etFirstName.setText("Ravi Shankar")
        edit.addUser.performClick()
        waitFor("the failure") { texts(edit).any { it.contains("end of stream") } }
        assertFalse(edit.isFinishing)
    }

    /** The gallery: each picked image answers with its file path in the DATA column. */
    class Gallery : ContentProvider() {
        /**
         * Kept in the companion because Robolectric builds the provider itself; null stands for a
         * pick without a file path.
         */
        companion object { var path: String? = "" }
        override fun onCreate() = true
        /**
         * Ignores the URI, projection and selection, and returns one row with one DATA column.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
            MatrixCursor(arrayOf(MediaStore.Images.Media.DATA)).apply { addRow(arrayOf<Any?>(path)) }
        override fun getType(uri: Uri) = "image/png"
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }
}
