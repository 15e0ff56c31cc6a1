/*
 * Binds each repository interface to its implementation for Dagger, so consumers inject the
 * interface while Dagger builds the implementation. Each provider returns the instance Dagger
 * passes in unchanged. No scope annotation is present, so these bindings are unscoped.
 */
package fenlezo.app.logistics.data.repository.di

import dagger.Module
import dagger.Provides
import fenlezo.app.logistics.data.repository.customaprepo.CustomAppDataRepo
import fenlezo.app.logistics.data.repository.customaprepo.CustomAppDataRepoImp
import fenlezo.app.logistics.data.repository.fclogrepositoty.FinanceLogRepo
import fenlezo.app.logistics.data.repository.fclogrepositoty.FinanceLogRepoImp
import fenlezo.app.logistics.data.repository.manageorderRepo.ManageOrderRepository
import fenlezo.app.logistics.data.repository.manageorderRepo.ManageOrderRepositoryImpl
import fenlezo.app.logistics.data.repository.manageusers.ManageUserRepository
import fenlezo.app.logistics.data.repository.manageusers.ManageUserRespositoryImpl
import fenlezo.app.logistics.data.repository.signInSignUp.SignInSignUpRepo
import fenlezo.app.logistics.data.repository.signInSignUp.SignInSignUpRepoImp

@Suppress("unused")
@Module
class RepositoryModule {

    @Provides
    fun provideManageOrderRepository(manageOrderRepositoryImpl: ManageOrderRepositoryImpl): ManageOrderRepository {
        return manageOrderRepositoryImpl
    }

    @Provides
    fun provideSignInSignUpRepo(signInSignUpRepoImp: SignInSignUpRepoImp): SignInSignUpRepo {
        return signInSignUpRepoImp
    }

    @Provides
    fun provideManageUserRepository(manageUserRepositoryImpl: ManageUserRespositoryImpl): ManageUserRepository {
        return manageUserRepositoryImpl
    }

    @Provides
    fun provideFinanceLogRepo(financeLogRepoImp: FinanceLogRepoImp): FinanceLogRepo {
        return financeLogRepoImp
    }

    @Provides
    fun provideCustomAppDataRepo(customAppDataRepoImp: CustomAppDataRepoImp): CustomAppDataRepo {
        return customAppDataRepoImp
    }

}
