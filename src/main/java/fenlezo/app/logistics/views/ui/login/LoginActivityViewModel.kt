/*
 * Sends login screen actions to the injected use cases. Each method passes its argument unchanged
 * to one use case's execute and returns nothing, so any result has to come back through that use
 * case.
 */
package fenlezo.app.logistics.views.ui.login

import javax.inject.Inject

import fenlezo.app.logistics.data.model.signInSignUpModel.SignInRO
import fenlezo.app.logistics.domain.customdatausercase.CustomDataUseCase
import fenlezo.app.logistics.domain.loginusecase.FetchOtpUseCase
import fenlezo.app.logistics.domain.loginusecase.SignInUseCase
import fenlezo.app.logistics.domain.loginusecase.VerifyOtpUseCase
import fenlezo.app.logistics.views.ui.base.BaseViewModel

class LoginActivityViewModel @Inject constructor(
    val signInUseCase: SignInUseCase,
    val fetchOtpUseCase: FetchOtpUseCase,
    val verifyOtpUseCase: VerifyOtpUseCase,
    val customDataUseCase: CustomDataUseCase
) :
    BaseViewModel() {

    fun fetchCustomData() {
        customDataUseCase.execute("")
    }

    override fun onViewCreated() {
        TODO("not implemented")
    }

    fun fetchOTP(phoneNumber: String) {
        fetchOtpUseCase.execute(phoneNumber)
    }

    fun verifyOTP(params: Map<String, String>) {
        verifyOtpUseCase.execute(params)
    }

    fun doLogin(signInRO: SignInRO) {
        signInUseCase.execute(signInRO)
    }
}
