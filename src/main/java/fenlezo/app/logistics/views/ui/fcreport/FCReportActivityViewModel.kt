/*
 * A thin view model that passes a user ID to FinanceLogUseCase; the activity observes results
 * directly on the exposed financeLogUseCase.
 */
package fenlezo.app.logistics.views.ui.fcreport

import javax.inject.Inject

import fenlezo.app.logistics.domain.financelogusercase.FinanceLogUseCase
import fenlezo.app.logistics.views.ui.base.BaseViewModel

class FCReportActivityViewModel @Inject constructor(
        val financeLogUseCase: FinanceLogUseCase
) : BaseViewModel() {

    override fun onViewCreated() {
    }

    fun fetchFinanceReport(userId: String) {
        financeLogUseCase.execute(userId)
    }

}
