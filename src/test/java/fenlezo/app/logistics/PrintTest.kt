/*
 * Checks PDF output on the order list's assignment screen: creating a bundle and printing one
 * order's QR invoice. Robolectric's native graphics mode makes the app's drawing run on real
 * bitmaps, and ShadowPdfDocument turns those pages into a readable PDF. Each test clears
 * FileProvider's cached roots, opens the list and acts on rows. It then checks the file under
 * external storage and the VIEW intent that offers the file through the app's content authority.
 */
package fenlezo.app.logistics

import android.Manifest
import android.content.Intent
import android.os.Environment
import android.widget.Button
import android.widget.CheckBox
import androidx.core.content.FileProvider
import fenlezo.app.logistics.PartnerOrdersTest.Companion.row
import fenlezo.app.logistics.views.ui.orderlisting.ASSIGN_ORDER_SCREEN
import fenlezo.app.logistics.views.ui.orderlisting.MyOrderListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers
import java.io.File

@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowPdfDocument::class])
class PrintTest : AppTest() {

    private fun orders(): MyOrderListActivity {
        signIn("9000000001")
        val intent = Intent(app, MyOrderListActivity::class.java)
            .putExtra("AssignOrder", ASSIGN_ORDER_SCREEN)
        val activity = Robolectric.buildActivity(MyOrderListActivity::class.java, intent).setup().get()
        // Waiting for the adapter is enough here, because the row helper lays out the list
        // whenever it is asked for a row.
        waitFor("the orders") { PartnerOrdersTest.recycler(activity).adapter != null }
        return activity
    }

    /** FileProvider keeps the storage roots of the first test, and each test has its own. */
    @Before
    fun forgetFileProviderRoots() {
        (ReflectionHelpers.getStaticField<MutableMap<*, *>>(FileProvider::class.java, "sCache")).clear()
    }

    private fun pdf(name: String) = File(Environment.getExternalStorageDirectory(), "T2P_OrderPdf/$name")

    private fun assertOffered(activity: MyOrderListActivity, name: String) {
        // Started intents are taken off the queue until the first VIEW intent, so any intent
        // started before it is skipped. If none is a VIEW intent, first throws.
        val view = generateSequence { shadowOf(activity).nextStartedActivity }.first { it.action == Intent.ACTION_VIEW }
        assertEquals("application/pdf", view.type)
        assertEquals("content://fenlezo.app.logistics.share/order_pdf/$name", view.dataString)
        // The read grant flag must be set, or the app that opens the content URI cannot read the
        // file.
        assertTrue(view.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
    }

    @Test
    fun aBundleIsMarkedOnTheServerAndPrintedWithItsQrCode() {
        val activity = orders()
        row(activity, 0).findViewById<CheckBox>(R.id.cb_SelectionBundle).performClick()
        row(activity, 3).findViewById<CheckBox>(R.id.cb_SelectionBundle).performClick()
        val button = activity.findViewById<Button>(R.id.btnAssignOrder)
        assertEquals("Create Bundle", button.text)
        button.performClick()
        // The bundle request and the PDF write finish asynchronously, and this toast, spelled as
        // the app shows it, marks the end.
        waitFor("the bundle PDF") { lastToast() == "PDF file generated succesfully." }
        assertEquals(1, server.order("10021")["bundle_qr"])
        assertEquals(1, server.order("10024")["bundle_qr"])
        assertEquals(0, server.order("10022")["bundle_qr"])
        // The bundle file is named after the first ticked order, and any valid PDF file starts
        // with "%PDF-".
        assertTrue(pdf("Bundle_10021.pdf").readBytes().decodeToString(0, 5) == "%PDF-")
        assertOffered(activity, "Bundle_10021.pdf")

        val again = orders()
        val bundled = row(again, 0).findViewById<CheckBox>(R.id.cb_SelectionBundle)
        bundled.performClick()
        // On a freshly opened list, ticking an already bundled row shows a toast and leaves the
        // box unticked.
        assertEquals("Already in Bundle.", lastToast())
        assertTrue(!bundled.isChecked)
    }

    @Test
    fun anOrdersQrInvoiceIsPrintedOnceStorageIsAllowed() {
        val activity = orders()
        row(activity, 1).findViewById<android.view.View>(R.id.llPrintQR).performClick()
        // Without storage permission the click writes nothing and requests the permission with
        // request code 200.
        assertTrue(!pdf("10022.pdf").exists())
        assertEquals(200, shadowOf(activity).lastRequestedPermission.requestCode)

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        row(activity, 1).findViewById<android.view.View>(R.id.llPrintQR).performClick()
        assertTrue(pdf("10022.pdf").readBytes().decodeToString(0, 5) == "%PDF-")
        assertOffered(activity, "10022.pdf")
    }
}
