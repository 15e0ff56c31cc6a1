/*
 * Exposes one activity's filteredOrderList as a mutable property reference, so the list can be
 * read or replaced through it.
 */
package fenlezo.app.logistics.views.ui.orderlisting

import kotlin.jvm.internal.MutablePropertyReference0Impl
import fenlezo.app.logistics.data.model.manageorder.ResultItem

internal class FilteredOrderListReference(
    private val myOrderListActivity: MyOrderListActivity
) :
    MutablePropertyReference0Impl(
        myOrderListActivity,
        MyOrderListActivity::class.java,
        "filteredOrderList",
        "getFilteredOrderList()Ljava/util/ArrayList;",
        0
    ) {
    override fun get(): Any {
        return myOrderListActivity.filteredOrderList
    }

    /**
     * A value that is not an ArrayList throws ClassCastException; element types go unchecked
     * because of erasure.
     */
    override fun set(value: Any?) {
        myOrderListActivity.filteredOrderList = value as ArrayList<ResultItem>
    }
}
