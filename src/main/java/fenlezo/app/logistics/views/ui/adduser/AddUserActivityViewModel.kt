/*
 * Wraps the add-delivery-boy use case. addUser forwards the parameters and the update flag to
 * execute, and the activity observes that same public use case for results.
 */
package fenlezo.app.logistics.views.ui.adduser

import javax.inject.Inject
import fenlezo.app.logistics.domain.addDeliveryBoyusecase.AddDeliveryBoyUseCase
import fenlezo.app.logistics.views.ui.base.BaseViewModel

class AddUserActivityViewModel @Inject constructor(val addDeliveryBoyUseCase: AddDeliveryBoyUseCase): BaseViewModel(){

    override fun onViewCreated() {
        TODO("not implemented")
    }

    fun addUser(params: Map<String, String>, isUpdate: Int){

        addDeliveryBoyUseCase.execute(params,isUpdate)
    }
}
