package fenlezo.app.logistics.utils

import java.text.ParseException
import java.text.SimpleDateFormat

object DateUtils {

    /**
     * True when the server date ("yyyy-MM-dd'T'HH:mm:ss") falls on a day from [from] to [to]
     * ("dd-MM-yyyy"), both included. A missing or unreadable date is out of range.
     */
    fun dateInrange(from: String, to: String, date: String?): Boolean {
        if (date == null) return false
        return try {
            val format = SimpleDateFormat("dd-MM-yyyy")
            val day = format.parse(Utils.changeDateFormat(date))
            !day.before(format.parse(from)) && !day.after(format.parse(to))
        } catch (e: ParseException) {
            false
        }
    }
}
