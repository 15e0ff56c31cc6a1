/*
 * Implements PdfDocument for tests. startPage hands out a canvas over a new white bitmap, and the
 * app draws on it. writeTo then serialises every page as one full-page RGB image in a minimal PDF.
 * finishPage and close do nothing, so the pages stay in memory until writeTo and can still be
 * written after close.
 */
package fenlezo.app.logistics

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.pdf.PdfDocument
import java.io.ByteArrayOutputStream
import java.io.OutputStream
import java.util.zip.DeflaterOutputStream
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter.from

/**
 * Android's PDF writer is native code that Robolectric lacks. This stand-in draws each page on a
 * bitmap canvas and writes the pages as images of a plain PDF file.
 */
@Implements(PdfDocument::class)
class ShadowPdfDocument {
    /**
     * Pages in the order they were started, each with the bitmap its canvas draws on; the list is
     * never cleared.
     */
    private val pages = ArrayList<Pair<PdfDocument.PageInfo, Bitmap>>()

    @Implementation
    fun startPage(info: PdfDocument.PageInfo): PdfDocument.Page {
        val bitmap = Bitmap.createBitmap(info.pageWidth, info.pageHeight, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.WHITE)
        pages += info to bitmap
        // Page's constructor is not public, so it is called by reflection with the canvas and the
        // page info.
        return ReflectionHelpers.callConstructor(PdfDocument.Page::class.java,
            from(Canvas::class.java, Canvas(bitmap)), from(PdfDocument.PageInfo::class.java, info))
    }

    @Implementation
    fun finishPage(page: PdfDocument.Page) = Unit

    @Implementation
    fun getPages(): List<PdfDocument.PageInfo> = pages.map { it.first }

    @Implementation
    fun close() = Unit

    @Implementation
    fun writeTo(out: OutputStream) {
        val pdf = ByteArrayOutputStream()
        val offsets = ArrayList<Int>()
        // The offset is recorded before the header is written, so offsets becomes the xref table,
        // and objects are numbered from 1 in write order.
        fun obj(body: ByteArray) {
            offsets += pdf.size()
            pdf.write("${offsets.size} 0 obj\n".toByteArray()); pdf.write(body); pdf.write("\nendobj\n".toByteArray())
        }
        fun stream(dict: String, data: ByteArray) =
            "<< $dict /Length ${data.size} >>\nstream\n".toByteArray() + data + "\nendstream".toByteArray()
        pdf.write("%PDF-1.4\n".toByteArray())
        // Object numbers follow write order: the catalog is 1 and the page tree is 2. Page i takes
        // 3+3i for the page, 4+3i for its content and 5+3i for its image, so two pages give Kids
        // [3 0 R 6 0 R].
        obj("<< /Type /Catalog /Pages 2 0 R >>".toByteArray())
        obj("<< /Type /Pages /Kids [${pages.indices.joinToString(" ") { "${3 + it * 3} 0 R" }}] /Count ${pages.size} >>".toByteArray())
        pages.forEachIndexed { i, (info, bitmap) ->
            val w = info.pageWidth
            val h = info.pageHeight
            obj(("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 $w $h] /Contents ${4 + i * 3} 0 R " +
                    "/Resources << /XObject << /P $i ${5 + i * 3} 0 R >> >> >>").replace("/P $i", "/P$i").toByteArray())
            // The cm matrix scales the unit square of the image up to the page's width and height.
            obj(stream("", "q $w 0 0 $h 0 0 cm /P$i Do Q".toByteArray()))
            val rgb = ByteArrayOutputStream()
            DeflaterOutputStream(rgb).use { z ->
                for (y in 0 until h) for (x in 0 until w) bitmap.getPixel(x, y).let {
                    z.write(Color.red(it)); z.write(Color.green(it)); z.write(Color.blue(it))
                }
            }
            obj(stream("/Type /XObject /Subtype /Image /Width $w /Height $h /ColorSpace /DeviceRGB " +
                    "/BitsPerComponent 8 /Filter /FlateDecode", rgb.toByteArray()))
        }
        val xref = pdf.size()
        // Size counts free entry 0 plus one entry per object, and each offset is written as ten
        // zero-padded digits, as xref entries require.
        pdf.write("xref\n0 ${offsets.size + 1}\n0000000000 65535 f \n".toByteArray())
        offsets.forEach { pdf.write("%010d 00000 n \n".format(it).toByteArray()) }
        pdf.write("trailer\n<< /Size ${offsets.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n".toByteArray())
        out.write(pdf.toByteArray())
    }
}
