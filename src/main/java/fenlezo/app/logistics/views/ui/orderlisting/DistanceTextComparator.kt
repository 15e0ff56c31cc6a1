/*
 * Sorts DistanceItems by their distance text, with nulls first; casting means any other element
 * type throws ClassCastException.
 */
package fenlezo.app.logistics.views.ui.orderlisting

import fenlezo.app.logistics.data.model.manageorder.DistanceItem

class DistanceTextComparator<T> : Comparator<T> {
    override fun compare(p0: T, p1: T): Int {
        return compareValues(
            (p0 as DistanceItem).distances?.distance?.text,
            (p1 as DistanceItem).distances?.distance?.text,
        )
    }
}
