/*
 * Declares one Dagger Android subcomponent for each activity and service, so each can be
 * member-injected when it asks for injection. Entries that list modules give that screen's
 * subcomponent extra bindings that are visible only there. The module takes effect only because
 * the application component includes it, and that component also installs AndroidInjectionModule
 * to hold the resulting injector factories.
 */
package fenlezo.app.logistics.di

import dagger.Module
import dagger.android.ContributesAndroidInjector

import fenlezo.app.logistics.SplashActivity
import fenlezo.app.logistics.location.LocationService
import fenlezo.app.logistics.views.ui.DashboardActivity
import fenlezo.app.logistics.views.ui.adduser.AddUserActivity
import fenlezo.app.logistics.views.ui.adduser.AddUserActivityModule
import fenlezo.app.logistics.views.ui.adduser.UserDetailActivity
import fenlezo.app.logistics.views.ui.fcreport.FCReportActivity
import fenlezo.app.logistics.views.ui.fcreport.FCReportActivityModule
import fenlezo.app.logistics.views.ui.login.LoginActivity
import fenlezo.app.logistics.views.ui.login.LoginActivityModule
import fenlezo.app.logistics.views.ui.orderdetails.OrderDetailActivity
import fenlezo.app.logistics.views.ui.orderdetails.OrderDetailActivityModule
import fenlezo.app.logistics.views.ui.orderlisting.MyOrderListActivity
import fenlezo.app.logistics.views.ui.orderlisting.MyOrderListActivityModule
import fenlezo.app.logistics.views.ui.userlisting.MyUserListActivity
import fenlezo.app.logistics.views.ui.userlisting.MyUserListActivityModule

@Module
abstract class ActivityBindingModule {
    /**
     * No modules are listed, so the splash screen can only receive bindings from the application
     * graph.
     */
    @ContributesAndroidInjector
    internal abstract fun ContributesSplashActivity(): SplashActivity

    /**
     * LoginActivityModule's bindings are available only inside the login screen's subcomponent.
     */
    @ContributesAndroidInjector(
        modules = [
            LoginActivityModule::class
        ]
    )
    internal abstract fun ContributesLoginActivity(): LoginActivity

    @ContributesAndroidInjector
    internal abstract fun ContributesDashboardActivity(): DashboardActivity

    @ContributesAndroidInjector(
        modules = [
            MyOrderListActivityModule::class
        ]
    )
    internal abstract fun ContributesMyOrderListActivity(): MyOrderListActivity
    @ContributesAndroidInjector(
        modules = [
            OrderDetailActivityModule::class
        ]
    )
    internal abstract fun ContributesOrderDetailActivity(): OrderDetailActivity

    @ContributesAndroidInjector(
        modules = [
            MyUserListActivityModule::class
        ]
    )
    internal abstract fun ContributesMyUserListActivity(): MyUserListActivity
    @ContributesAndroidInjector(
        modules = [
            FCReportActivityModule::class
        ]
    )
    internal abstract fun ContributesFCReportActivity(): FCReportActivity
    @ContributesAndroidInjector(
        modules = [
            AddUserActivityModule::class
        ]
    )
    internal abstract fun ContributesAddUserActivity(): AddUserActivity

    /**
     * AddUserActivity and UserDetailActivity reuse AddUserActivityModule, but each gets its own
     * subcomponent, so objects from that module are created separately for each screen.
     */
    @ContributesAndroidInjector(
        modules = [
            AddUserActivityModule::class
        ]
    )
    internal abstract fun ContributesUserDetailActivity(): UserDetailActivity

    /**
     * The service is bound the same way as the activities, and with no modules listed it sees only
     * application-level bindings.
     */
    @ContributesAndroidInjector
    internal abstract fun ContributesLocationService(): LocationService
}
