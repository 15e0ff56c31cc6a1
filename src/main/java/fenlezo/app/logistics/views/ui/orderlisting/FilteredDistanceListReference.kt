/*
 * Exposes one activity's filteredDistanceList as a mutable property reference, so code that
 * expects a reflective property can read or replace that list.
 */
package fenlezo.app.logistics.views.ui.orderlisting

import kotlin.jvm.internal.MutablePropertyReference0Impl

import fenlezo.app.logistics.data.model.manageorder.DistanceItem

internal class FilteredDistanceListReference(
    private val myOrderListActivity: MyOrderListActivity
) :
    MutablePropertyReference0Impl(
        myOrderListActivity,
        MyOrderListActivity::class.java,
        "filteredDistanceList",
        "getFilteredDistanceList()Ljava/util/ArrayList;",
        0
    ) {
    override fun get(): Any {
        return myOrderListActivity.filteredDistanceList
    }

    /**
     * A value that is not an ArrayList throws ClassCastException; element types go unchecked
     * because of erasure.
     */
    override fun set(value: Any?) {
        myOrderListActivity.filteredDistanceList = value as ArrayList<DistanceItem>
    }
}
