/*
 * Builds the application's object graph from providers. The root component holds app-wide
 * providers for the context, shared preferences, user preferences, the HTTP client chain, the
 * network service and the repositories. Each activity or service gets its own nested subcomponent,
 * which builds that screen's use cases and view model on top of those providers. Construction goes
 * through Factory.create, which makes fresh modules and calls initialize; there each provider is
 * built from providers assigned earlier in the same method. Injecting the application gives it a
 * class-keyed dispatching injector, which hands each activity or service its subcomponent factory,
 * plus a worker factory for LocationUpdateWorker. The network service, Retrofit, shared
 * preferences and UserPreferencesImpl are memoized and shared by every subcomponent, while use
 * cases, repositories and view models are built anew on each request.
 */
package fenlezo.app.logistics.di.component;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

import fenlezo.app.logistics.SplashActivity;
import fenlezo.app.logistics.SplashActivity_MembersInjector;
import fenlezo.app.logistics.T2pLogisticApp;
import fenlezo.app.logistics.T2pLogisticApp_MembersInjector;
import fenlezo.app.logistics.data.local.UserPreferences;
import fenlezo.app.logistics.data.local.UserPreferencesImpl;
import fenlezo.app.logistics.data.local.UserPreferencesImpl_Factory;
import fenlezo.app.logistics.data.remote.NetworkService;
import fenlezo.app.logistics.data.repository.customaprepo.CustomAppDataRepo;
import fenlezo.app.logistics.data.repository.customaprepo.CustomAppDataRepoImp;
import fenlezo.app.logistics.data.repository.customaprepo.CustomAppDataRepoImp_Factory;
import fenlezo.app.logistics.data.repository.di.RepositoryModule;
import fenlezo.app.logistics.data.repository.di.RepositoryModule_ProvideCustomAppDataRepoFactory;
import fenlezo.app.logistics.data.repository.di.RepositoryModule_ProvideFinanceLogRepoFactory;
import fenlezo.app.logistics.data.repository.di.RepositoryModule_ProvideManageOrderRepositoryFactory;
import fenlezo.app.logistics.data.repository.di.RepositoryModule_ProvideManageUserRepositoryFactory;
import fenlezo.app.logistics.data.repository.di.RepositoryModule_ProvideSignInSignUpRepoFactory;
import fenlezo.app.logistics.data.repository.fclogrepositoty.FinanceLogRepo;
import fenlezo.app.logistics.data.repository.fclogrepositoty.FinanceLogRepoImp;
import fenlezo.app.logistics.data.repository.fclogrepositoty.FinanceLogRepoImp_Factory;
import fenlezo.app.logistics.data.repository.manageorderRepo.ManageOrderRepository;
import fenlezo.app.logistics.data.repository.manageorderRepo.ManageOrderRepositoryImpl;
import fenlezo.app.logistics.data.repository.manageorderRepo.ManageOrderRepositoryImpl_Factory;
import fenlezo.app.logistics.data.repository.manageusers.ManageUserRepository;
import fenlezo.app.logistics.data.repository.manageusers.ManageUserRespositoryImpl;
import fenlezo.app.logistics.data.repository.manageusers.ManageUserRespositoryImpl_Factory;
import fenlezo.app.logistics.data.repository.signInSignUp.SignInSignUpRepo;
import fenlezo.app.logistics.data.repository.signInSignUp.SignInSignUpRepoImp;
import fenlezo.app.logistics.data.repository.signInSignUp.SignInSignUpRepoImp_Factory;
import fenlezo.app.logistics.di.ActivityBindingModule_ContributesAddUserActivity$app_release.AddUserActivitySubcomponent;
import fenlezo.app.logistics.di.ActivityBindingModule_ContributesDashboardActivity$app_release.DashboardActivitySubcomponent;
import fenlezo.app.logistics.di.ActivityBindingModule_ContributesFCReportActivity$app_release.FCReportActivitySubcomponent;
import fenlezo.app.logistics.di.ActivityBindingModule_ContributesLocationService$app_release.LocationServiceSubcomponent;
import fenlezo.app.logistics.di.ActivityBindingModule_ContributesLoginActivity$app_release.LoginActivitySubcomponent;
import fenlezo.app.logistics.di.ActivityBindingModule_ContributesMyOrderListActivity$app_release.MyOrderListActivitySubcomponent;
import fenlezo.app.logistics.di.ActivityBindingModule_ContributesMyUserListActivity$app_release.MyUserListActivitySubcomponent;
import fenlezo.app.logistics.di.ActivityBindingModule_ContributesOrderDetailActivity$app_release.OrderDetailActivitySubcomponent;
import fenlezo.app.logistics.di.ActivityBindingModule_ContributesSplashActivity$app_release.SplashActivitySubcomponent;
import fenlezo.app.logistics.di.ActivityBindingModule_ContributesUserDetailActivity$app_release.UserDetailActivitySubcomponent;
import fenlezo.app.logistics.di.ApplicationModule;
import fenlezo.app.logistics.di.ApplicationModule_ProvideContextFactory;
import fenlezo.app.logistics.di.ApplicationModule_ProvidePreferenceNameFactory;
import fenlezo.app.logistics.di.daggerviewmodelfactory.LocationWorkerFactory;
import fenlezo.app.logistics.di.daggerviewmodelfactory.ViewModelFactory;
import fenlezo.app.logistics.di.module.job.JobBindingModule_ProvideDbUpdatedJob$app_release.LocationUpdateJobServiceSubcomponent;
import fenlezo.app.logistics.di.module.network.NetworkModule;
import fenlezo.app.logistics.di.module.network.NetworkModule_ProvideAuthHeaderInterceptorFactory;
import fenlezo.app.logistics.di.module.network.NetworkModule_ProvideBaseRetrofit$app_releaseFactory;
import fenlezo.app.logistics.di.module.network.NetworkModule_ProvideDataApiService$app_releaseFactory;
import fenlezo.app.logistics.di.module.network.NetworkModule_ProvideHttpLoggingInterceptorFactory;
import fenlezo.app.logistics.di.module.network.NetworkModule_ProvideSharedPreferencesFactory;
import fenlezo.app.logistics.di.module.network.NetworkModule_ProvideUserPreferencesFactory;
import fenlezo.app.logistics.di.module.network.NetworkModule_ProvideWebOkHttpClient$app_releaseFactory;
import fenlezo.app.logistics.domain.addDeliveryBoyusecase.AddDeliveryBoyUseCase;
import fenlezo.app.logistics.domain.addDeliveryBoyusecase.AddDeliveryBoyUseCase_Factory;
import fenlezo.app.logistics.domain.customdatausercase.CustomDataUseCase;
import fenlezo.app.logistics.domain.customdatausercase.CustomDataUseCase_Factory;
import fenlezo.app.logistics.domain.financelogusercase.FinanceLogUseCase;
import fenlezo.app.logistics.domain.financelogusercase.FinanceLogUseCase_Factory;
import fenlezo.app.logistics.domain.loginusecase.FetchOtpUseCase;
import fenlezo.app.logistics.domain.loginusecase.FetchOtpUseCase_Factory;
import fenlezo.app.logistics.domain.loginusecase.SignInUseCase;
import fenlezo.app.logistics.domain.loginusecase.SignInUseCase_Factory;
import fenlezo.app.logistics.domain.loginusecase.VerifyOtpUseCase;
import fenlezo.app.logistics.domain.loginusecase.VerifyOtpUseCase_Factory;
import fenlezo.app.logistics.domain.manageorderusercase.AssignOrderNotifyUseCase;
import fenlezo.app.logistics.domain.manageorderusercase.AssignOrderNotifyUseCase_Factory;
import fenlezo.app.logistics.domain.manageorderusercase.AssignOrderUseCase;
import fenlezo.app.logistics.domain.manageorderusercase.AssignOrderUseCase_Factory;
import fenlezo.app.logistics.domain.manageorderusercase.CompleteOrderUseCase;
import fenlezo.app.logistics.domain.manageorderusercase.CompleteOrderUseCase_Factory;
import fenlezo.app.logistics.domain.manageorderusercase.CreateBundleOrderUseCase;
import fenlezo.app.logistics.domain.manageorderusercase.CreateBundleOrderUseCase_Factory;
import fenlezo.app.logistics.domain.manageorderusercase.FetchDMOrderUseCase;
import fenlezo.app.logistics.domain.manageorderusercase.FetchDMOrderUseCase_Factory;
import fenlezo.app.logistics.domain.manageorderusercase.FetchEndOrderUseCase;
import fenlezo.app.logistics.domain.manageorderusercase.FetchEndOrderUseCase_Factory;
import fenlezo.app.logistics.domain.manageorderusercase.FetchOrderDetailUseCase;
import fenlezo.app.logistics.domain.manageorderusercase.FetchOrderDetailUseCase_Factory;
import fenlezo.app.logistics.domain.manageorderusercase.FetchStartOrderUseCase;
import fenlezo.app.logistics.domain.manageorderusercase.FetchStartOrderUseCase_Factory;
import fenlezo.app.logistics.domain.manageorderusercase.OrderRejectUseCase;
import fenlezo.app.logistics.domain.manageorderusercase.OrderRejectUseCase_Factory;
import fenlezo.app.logistics.domain.manageorderusercase.RequestOtpUseCase;
import fenlezo.app.logistics.domain.manageorderusercase.RequestOtpUseCase_Factory;
import fenlezo.app.logistics.domain.manageorderusercase.UpdateOrderStatusUseCase;
import fenlezo.app.logistics.domain.manageorderusercase.UpdateOrderStatusUseCase_Factory;
import fenlezo.app.logistics.domain.manageorderusercase.UpdateOrderWeightUseCase;
import fenlezo.app.logistics.domain.manageorderusercase.UpdateOrderWeightUseCase_Factory;
import fenlezo.app.logistics.domain.manageorderusercase.VerifyOtpByPickupboyUseCase;
import fenlezo.app.logistics.domain.manageorderusercase.VerifyOtpByPickupboyUseCase_Factory;
import fenlezo.app.logistics.domain.manageuser.ChangeUserStatusUseCase;
import fenlezo.app.logistics.domain.manageuser.ChangeUserStatusUseCase_Factory;
import fenlezo.app.logistics.domain.manageuser.FetchUsersUseCase;
import fenlezo.app.logistics.domain.manageuser.FetchUsersUseCase_Factory;
import fenlezo.app.logistics.location.ChildLocationWorkerFactory;
import fenlezo.app.logistics.location.LocationService;
import fenlezo.app.logistics.location.LocationService_MembersInjector;
import fenlezo.app.logistics.location.LocationUpdateJobService;
import fenlezo.app.logistics.location.LocationUpdateJobService_MembersInjector;
import fenlezo.app.logistics.location.LocationUpdateWorker;
import fenlezo.app.logistics.location.LocationUpdateWorker_FactoryLocation_Factory;
import fenlezo.app.logistics.views.ui.DashboardActivity;
import fenlezo.app.logistics.views.ui.DashboardActivity_MembersInjector;
import fenlezo.app.logistics.views.ui.adduser.AddUserActivity;
import fenlezo.app.logistics.views.ui.adduser.AddUserActivityViewModel;
import fenlezo.app.logistics.views.ui.adduser.AddUserActivityViewModel_Factory;
import fenlezo.app.logistics.views.ui.adduser.AddUserActivity_MembersInjector;
import fenlezo.app.logistics.views.ui.adduser.UserDetailActivity;
import fenlezo.app.logistics.views.ui.adduser.UserDetailActivity_MembersInjector;
import fenlezo.app.logistics.views.ui.fcreport.FCReportActivity;
import fenlezo.app.logistics.views.ui.fcreport.FCReportActivityViewModel;
import fenlezo.app.logistics.views.ui.fcreport.FCReportActivityViewModel_Factory;
import fenlezo.app.logistics.views.ui.fcreport.FCReportActivity_MembersInjector;
import fenlezo.app.logistics.views.ui.login.LoginActivity;
import fenlezo.app.logistics.views.ui.login.LoginActivityViewModel;
import fenlezo.app.logistics.views.ui.login.LoginActivityViewModel_Factory;
import fenlezo.app.logistics.views.ui.login.LoginActivity_MembersInjector;
import fenlezo.app.logistics.views.ui.orderdetails.OrderDetailActivity;
import fenlezo.app.logistics.views.ui.orderdetails.OrderDetailActivityViewModel;
import fenlezo.app.logistics.views.ui.orderdetails.OrderDetailActivityViewModel_Factory;
import fenlezo.app.logistics.views.ui.orderdetails.OrderDetailActivity_MembersInjector;
import fenlezo.app.logistics.views.ui.orderlisting.MyOrderListActivity;
import fenlezo.app.logistics.views.ui.orderlisting.MyOrderListActivityViewModel;
import fenlezo.app.logistics.views.ui.orderlisting.MyOrderListActivityViewModel_Factory;
import fenlezo.app.logistics.views.ui.orderlisting.MyOrderListActivity_MembersInjector;
import fenlezo.app.logistics.views.ui.userlisting.MyUserListActivity;
import fenlezo.app.logistics.views.ui.userlisting.MyUserListActivityViewModel;
import fenlezo.app.logistics.views.ui.userlisting.MyUserListActivityViewModel_Factory;
import fenlezo.app.logistics.views.ui.userlisting.MyUserListActivity_MembersInjector;

/**
 * Implements ApplicationComponent, and its private constructor leaves factory() as the only way to
 * obtain an instance. Each instance owns a separate graph, so the memoized objects are singletons
 * per component, not per process.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * This and the ten provider fields that follow each return a new, stateless subcomponent factory
   * on every get. These eleven providers are the values of the class-keyed injector map and are
   * assigned first in initialize.
   */
  private Provider<LoginActivitySubcomponent.Factory> loginActivitySubcomponentFactoryProvider;

  private Provider<AddUserActivitySubcomponent.Factory> addUserActivitySubcomponentFactoryProvider;

  private Provider<UserDetailActivitySubcomponent.Factory>
      userDetailActivitySubcomponentFactoryProvider;

  private Provider<MyOrderListActivitySubcomponent.Factory>
      myOrderListActivitySubcomponentFactoryProvider;

  private Provider<OrderDetailActivitySubcomponent.Factory>
      orderDetailActivitySubcomponentFactoryProvider;

  private Provider<SplashActivitySubcomponent.Factory> splashActivitySubcomponentFactoryProvider;

  private Provider<MyUserListActivitySubcomponent.Factory>
      myUserListActivitySubcomponentFactoryProvider;

  private Provider<DashboardActivitySubcomponent.Factory>
      dashboardActivitySubcomponentFactoryProvider;

  private Provider<LocationServiceSubcomponent.Factory> locationServiceSubcomponentFactoryProvider;

  private Provider<FCReportActivitySubcomponent.Factory>
      fCReportActivitySubcomponentFactoryProvider;

  private Provider<LocationUpdateJobServiceSubcomponent.Factory>
      locationUpdateJobServiceSubcomponentFactoryProvider;

  /**
   * This provider is not memoized, so each get asks NetworkModule for a logging interceptor again.
   * In the code here it is read only by the OkHttpClient provider, when that provider builds a
   * client.
   */
  private Provider<HttpLoggingInterceptor> provideHttpLoggingInterceptorProvider;

  /**
   * Wrapped in DoubleCheck, so ApplicationModule supplies the Context once. SharedPreferences and
   * UserPreferencesImpl both draw on this same Context.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Holds the application instance given to create. It is assigned inside the
   * provideContextProvider expression, so it exists by the time the context factory captures it.
   */
  private Provider<T2pLogisticApp> applicationProvider;

  /**
   * The memoized preference-file name from ApplicationModule; NetworkModule combines it with the
   * context to open SharedPreferences.
   */
  private Provider<String> providePreferenceNameProvider;

  /**
   * Memoized, so every reader of SharedPreferences in this component gets the same object.
   */
  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  /**
   * Memoized, so every call to provideUserPreferences, whether through
   * provideUserPreferencesProvider or getUserPreferences, receives the same UserPreferencesImpl
   * instance.
   */
  private Provider<UserPreferencesImpl> userPreferencesImplProvider;

  /**
   * Not memoized: each get calls NetworkModule.provideUserPreferences again with the shared impl.
   * Both the auth-header interceptor and the location worker factory read from this provider.
   */
  private Provider<UserPreferences> provideUserPreferencesProvider;

  /**
   * Built from the user-preferences provider and not memoized. The OkHttpClient provider reads it
   * whenever it assembles a client.
   */
  private Provider<Interceptor> provideAuthHeaderInterceptorProvider;

  /**
   * Assembles the client from the logging and auth interceptors and is not memoized. The only
   * reader here is the Retrofit provider, which is memoized, so in practice one client is built
   * for the single Retrofit.
   */
  private Provider<OkHttpClient> provideWebOkHttpClient$app_releaseProvider;

  /**
   * Memoized Retrofit instance, built once from one OkHttpClient.
   */
  private Provider<Retrofit> provideBaseRetrofit$app_releaseProvider;

  /**
   * Memoized service. The five repository implementations, the location worker factory and
   * LocationUpdateJobService all receive this one instance.
   */
  private Provider<NetworkService> provideDataApiService$app_releaseProvider;

  /**
   * Not memoized; it is the only entry in the worker factory map, keyed by
   * LocationUpdateWorker.class.
   */
  private Provider<LocationUpdateWorker.FactoryLocation> factoryLocationProvider;

  /**
   * Repository providers come in pairs. The Imp provider builds the concrete class from the
   * network service, and the matching provide provider passes it through RepositoryModule to
   * expose the interface. Neither is memoized, so each get on the pair builds a new implementation
   * instance.
   */
  private Provider<SignInSignUpRepoImp> signInSignUpRepoImpProvider;

  private Provider<SignInSignUpRepo> provideSignInSignUpRepoProvider;

  private Provider<CustomAppDataRepoImp> customAppDataRepoImpProvider;

  private Provider<CustomAppDataRepo> provideCustomAppDataRepoProvider;

  private Provider<ManageOrderRepositoryImpl> manageOrderRepositoryImplProvider;

  private Provider<ManageOrderRepository> provideManageOrderRepositoryProvider;

  private Provider<ManageUserRespositoryImpl> manageUserRespositoryImplProvider;

  private Provider<ManageUserRepository> provideManageUserRepositoryProvider;

  private Provider<FinanceLogRepoImp> financeLogRepoImpProvider;

  private Provider<FinanceLogRepo> provideFinanceLogRepoProvider;

  /**
   * Kept as a field because getUserPreferences calls this module after construction. The other
   * modules are used only inside initialize and stay reachable only through the providers built
   * from them.
   */
  private final NetworkModule networkModule;

  private DaggerApplicationComponent(
      ApplicationModule applicationModuleParam,
      RepositoryModule repositoryModuleParam,
      NetworkModule networkModuleParam,
      T2pLogisticApp applicationParam) {
    // Stored before initialize runs. initialize uses the parameter directly, while
    // getUserPreferences reads this field later.
    this.networkModule = networkModuleParam;
    initialize(applicationModuleParam, repositoryModuleParam, networkModuleParam, applicationParam);
  }

  /**
   * Entry point for building the graph; the returned Factory rejects a null application with
   * NullPointerException.
   */
  public static ApplicationComponent.Builder factory() {
    return new Factory();
  }

  /**
   * Builds a fresh map on every call, with one entry for each activity or service class this
   * component can inject. The raw Provider casts are needed because Java generics are invariant: a
   * Provider of a specific subcomponent factory is not a Provider of AndroidInjector.Factory<?>. A
   * class left out of this map has no factory for the dispatcher to find.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
      getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    // The capacity of 11 matches the eleven put calls below: LoginActivity through
    // LocationUpdateJobService.
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(11)
        .put(LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider)
        .put(AddUserActivity.class, (Provider) addUserActivitySubcomponentFactoryProvider)
        .put(UserDetailActivity.class, (Provider) userDetailActivitySubcomponentFactoryProvider)
        .put(MyOrderListActivity.class, (Provider) myOrderListActivitySubcomponentFactoryProvider)
        .put(OrderDetailActivity.class, (Provider) orderDetailActivitySubcomponentFactoryProvider)
        .put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider)
        .put(MyUserListActivity.class, (Provider) myUserListActivitySubcomponentFactoryProvider)
        .put(DashboardActivity.class, (Provider) dashboardActivitySubcomponentFactoryProvider)
        .put(LocationService.class, (Provider) locationServiceSubcomponentFactoryProvider)
        .put(FCReportActivity.class, (Provider) fCReportActivitySubcomponentFactoryProvider)
        .put(
            LocationUpdateJobService.class,
            (Provider) locationUpdateJobServiceSubcomponentFactoryProvider)
        .build();
  }

  /**
   * Returns a new dispatcher, over a new map, each time it is called. The application gets one at
   * injection, and every activity subcomponent gets another. The second, string-keyed map is
   * empty, so only the class-keyed entries above can be matched.
   */
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
        Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  /**
   * LocationUpdateWorker is the only key, so this map has an entry for that one worker class and
   * no other. The raw cast bridges the same generic invariance as in the injector map.
   */
  private Map<Class<? extends ListenableWorker>, Provider<ChildLocationWorkerFactory>>
      getMapOfClassOfAndProviderOfChildLocationWorkerFactory() {
    return Collections
        .<Class<? extends ListenableWorker>, Provider<ChildLocationWorkerFactory>>singletonMap(
            LocationUpdateWorker.class, (Provider) factoryLocationProvider);
  }

  /**
   * Creates a new LocationWorkerFactory on each call over the one-entry map. The worker factory
   * provider inside it is not memoized, so each get on it asks for a new worker factory object.
   */
  private LocationWorkerFactory getLocationWorkerFactory() {
    return new LocationWorkerFactory(getMapOfClassOfAndProviderOfChildLocationWorkerFactory());
  }

  /**
   * Calls the module method directly instead of going through provideUserPreferencesProvider. Both
   * routes pass the memoized UserPreferencesImpl, so every activity and service receives
   * preferences backed by the same instance.
   */
  private UserPreferences getUserPreferences() {
    return NetworkModule_ProvideUserPreferencesFactory.provideUserPreferences(
        networkModule, userPreferencesImplProvider.get());
  }

  /**
   * Order matters here, because each create call captures a provider field's current value. A
   * provider must therefore be assigned before any later provider that lists it. For example,
   * moving the SharedPreferences line above the context line would hand that factory a null
   * provider. DoubleCheck.provider builds the value on the first get and returns that same value
   * on every later get.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final ApplicationModule applicationModuleParam,
      final RepositoryModule repositoryModuleParam,
      final NetworkModule networkModuleParam,
      final T2pLogisticApp applicationParam) {
    // The subcomponent factory providers are anonymous classes because the factories are inner
    // classes bound to this component instance. They depend on no other provider, so placing them
    // first has no ordering effect.
    this.loginActivitySubcomponentFactoryProvider =
        new Provider<LoginActivitySubcomponent.Factory>() {
          @Override
          public LoginActivitySubcomponent.Factory get() {
            return new LoginActivitySubcomponentFactory();
          }
        };
    this.addUserActivitySubcomponentFactoryProvider =
        new Provider<AddUserActivitySubcomponent.Factory>() {
          @Override
          public AddUserActivitySubcomponent.Factory get() {
            return new AddUserActivitySubcomponentFactory();
          }
        };
    this.userDetailActivitySubcomponentFactoryProvider =
        new Provider<UserDetailActivitySubcomponent.Factory>() {
          @Override
          public UserDetailActivitySubcomponent.Factory get() {
            return new UserDetailActivitySubcomponentFactory();
          }
        };
    this.myOrderListActivitySubcomponentFactoryProvider =
        new Provider<MyOrderListActivitySubcomponent.Factory>() {
          @Override
          public MyOrderListActivitySubcomponent.Factory get() {
            return new MyOrderListActivitySubcomponentFactory();
          }
        };
    this.orderDetailActivitySubcomponentFactoryProvider =
        new Provider<OrderDetailActivitySubcomponent.Factory>() {
          @Override
          public OrderDetailActivitySubcomponent.Factory get() {
            return new OrderDetailActivitySubcomponentFactory();
          }
        };
    this.splashActivitySubcomponentFactoryProvider =
        new Provider<SplashActivitySubcomponent.Factory>() {
          @Override
          public SplashActivitySubcomponent.Factory get() {
            return new SplashActivitySubcomponentFactory();
          }
        };
    this.myUserListActivitySubcomponentFactoryProvider =
        new Provider<MyUserListActivitySubcomponent.Factory>() {
          @Override
          public MyUserListActivitySubcomponent.Factory get() {
            return new MyUserListActivitySubcomponentFactory();
          }
        };
    this.dashboardActivitySubcomponentFactoryProvider =
        new Provider<DashboardActivitySubcomponent.Factory>() {
          @Override
          public DashboardActivitySubcomponent.Factory get() {
            return new DashboardActivitySubcomponentFactory();
          }
        };
    this.locationServiceSubcomponentFactoryProvider =
        new Provider<LocationServiceSubcomponent.Factory>() {
          @Override
          public LocationServiceSubcomponent.Factory get() {
            return new LocationServiceSubcomponentFactory();
          }
        };
    this.fCReportActivitySubcomponentFactoryProvider =
        new Provider<FCReportActivitySubcomponent.Factory>() {
          @Override
          public FCReportActivitySubcomponent.Factory get() {
            return new FCReportActivitySubcomponentFactory();
          }
        };
    this.locationUpdateJobServiceSubcomponentFactoryProvider =
        new Provider<LocationUpdateJobServiceSubcomponent.Factory>() {
          @Override
          public LocationUpdateJobServiceSubcomponent.Factory get() {
            return new LocationUpdateJobServiceSubcomponentFactory();
          }
        };
    // The logging interceptor factory takes only the module, so it has no ordering constraint of
    // its own.
    this.provideHttpLoggingInterceptorProvider =
        NetworkModule_ProvideHttpLoggingInterceptorFactory.create(networkModuleParam);
    // applicationProvider is assigned inside the argument expression, so it is set before
    // ApplicationModule's context factory captures it. The result is memoized, so every consumer
    // gets one Context.
    this.provideContextProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideContextFactory.create(
                applicationModuleParam,
                this.applicationProvider =
                    InstanceFactory.<T2pLogisticApp>create(applicationParam)));
    // Depends only on the module, but it must come before the SharedPreferences line, which
    // captures this field.
    this.providePreferenceNameProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidePreferenceNameFactory.create(applicationModuleParam));
    // Needs both the context and preference-name providers assigned above; the SharedPreferences
    // it returns is built once and then reused.
    this.provideSharedPreferencesProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideSharedPreferencesFactory.create(
                networkModuleParam, provideContextProvider, providePreferenceNameProvider));
    // UserPreferencesImpl takes both the context and SharedPreferences providers. Because it is
    // memoized, preferences written through it are seen by every screen that holds a
    // UserPreferences from this component.
    this.userPreferencesImplProvider =
        DoubleCheck.provider(
            UserPreferencesImpl_Factory.create(provideContextProvider, provideSharedPreferencesProvider));
    // Plain provider over the memoized impl; it must exist before the auth interceptor and
    // location worker factory lines capture it.
    this.provideUserPreferencesProvider =
        NetworkModule_ProvideUserPreferencesFactory.create(
            networkModuleParam, userPreferencesImplProvider);
    // The interceptor receives the user-preferences provider rather than a value, so when it reads
    // preferences depends on NetworkModule.
    this.provideAuthHeaderInterceptorProvider =
        NetworkModule_ProvideAuthHeaderInterceptorFactory.create(
            networkModuleParam, provideUserPreferencesProvider);
    // Both interceptor providers must already be assigned; this client provider runs again on
    // every get, but only the memoized Retrofit below asks for it.
    this.provideWebOkHttpClient$app_releaseProvider =
        NetworkModule_ProvideWebOkHttpClient$app_releaseFactory.create(
            networkModuleParam,
            provideHttpLoggingInterceptorProvider,
            provideAuthHeaderInterceptorProvider);
    // The first get pulls a client from the OkHttpClient provider and builds Retrofit; every later
    // get returns that same Retrofit.
    this.provideBaseRetrofit$app_releaseProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideBaseRetrofit$app_releaseFactory.create(
                networkModuleParam, provideWebOkHttpClient$app_releaseProvider));
    // Built once from the single Retrofit. Every .get on this provider, whether from repositories,
    // the worker factory or the job service, yields that same service object.
    this.provideDataApiService$app_releaseProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideDataApiService$app_releaseFactory.create(
                networkModuleParam, provideBaseRetrofit$app_releaseProvider));
    // Receives providers for the network service and user preferences, not values, so nothing
    // network-related is built at this point.
    this.factoryLocationProvider =
        LocationUpdateWorker_FactoryLocation_Factory.create(
            provideDataApiService$app_releaseProvider, provideUserPreferencesProvider);
    // The five repository pairs depend only on the network service, so their relative order is
    // free, but each provide provider must follow its Imp provider.
    this.signInSignUpRepoImpProvider =
        SignInSignUpRepoImp_Factory.create(provideDataApiService$app_releaseProvider);
    this.provideSignInSignUpRepoProvider =
        RepositoryModule_ProvideSignInSignUpRepoFactory.create(
            repositoryModuleParam, signInSignUpRepoImpProvider);
    this.customAppDataRepoImpProvider =
        CustomAppDataRepoImp_Factory.create(provideDataApiService$app_releaseProvider);
    this.provideCustomAppDataRepoProvider =
        RepositoryModule_ProvideCustomAppDataRepoFactory.create(
            repositoryModuleParam, customAppDataRepoImpProvider);
    this.manageOrderRepositoryImplProvider =
        ManageOrderRepositoryImpl_Factory.create(provideDataApiService$app_releaseProvider);
    this.provideManageOrderRepositoryProvider =
        RepositoryModule_ProvideManageOrderRepositoryFactory.create(
            repositoryModuleParam, manageOrderRepositoryImplProvider);
    this.manageUserRespositoryImplProvider =
        ManageUserRespositoryImpl_Factory.create(provideDataApiService$app_releaseProvider);
    this.provideManageUserRepositoryProvider =
        RepositoryModule_ProvideManageUserRepositoryFactory.create(
            repositoryModuleParam, manageUserRespositoryImplProvider);
    this.financeLogRepoImpProvider =
        FinanceLogRepoImp_Factory.create(provideDataApiService$app_releaseProvider);
    this.provideFinanceLogRepoProvider =
        RepositoryModule_ProvideFinanceLogRepoFactory.create(
            repositoryModuleParam, financeLogRepoImpProvider);
  }

  /**
   * Called with the running application. It fills the two members that let the app inject its
   * activities and services and create workers.
   */
  @Override
  public void inject(T2pLogisticApp application) {
    injectT2pLogisticApp(application);
  }

  /**
   * Sets two members: a dispatching injector backed by the eleven subcomponent factories, and a
   * LocationWorkerFactory. Both are new objects built at this call from the shared providers.
   */
  private T2pLogisticApp injectT2pLogisticApp(T2pLogisticApp instance) {
    DaggerApplication_MembersInjector.injectAndroidInjector(
        instance, getDispatchingAndroidInjectorOfObject());
    T2pLogisticApp_MembersInjector.injectWorkerFactory(instance, getLocationWorkerFactory());
    return instance;
  }

  /**
   * Each call rejects a null activity with NullPointerException before building anything. It then
   * returns a fresh subcomponent, so every injected LoginActivity instance gets its own set of
   * use-case and view-model providers.
   */
  private final class LoginActivitySubcomponentFactory
      implements LoginActivitySubcomponent.Factory {
    @Override
    public LoginActivitySubcomponent create(LoginActivity arg0) {
      if (arg0 == null) {
        throw new NullPointerException();
      }
      return new LoginActivitySubcomponentImpl(arg0);
    }
  }

  /**
   * Same null check; the AddUser subcomponent built here holds one use case and one view model
   * provider.
   */
  private final class AddUserActivitySubcomponentFactory
      implements AddUserActivitySubcomponent.Factory {
    @Override
    public AddUserActivitySubcomponent create(AddUserActivity arg0) {
      if (arg0 == null) {
        throw new NullPointerException();
      }
      return new AddUserActivitySubcomponentImpl(arg0);
    }
  }

  /**
   * Same null check; the subcomponent for UserDetailActivity reuses the AddUser view model type.
   */
  private final class UserDetailActivitySubcomponentFactory
      implements UserDetailActivitySubcomponent.Factory {
    @Override
    public UserDetailActivitySubcomponent create(UserDetailActivity arg0) {
      if (arg0 == null) {
        throw new NullPointerException();
      }
      return new UserDetailActivitySubcomponentImpl(arg0);
    }
  }

  /**
   * Same null check; the order-list subcomponent wires eight use cases into its view model.
   */
  private final class MyOrderListActivitySubcomponentFactory
      implements MyOrderListActivitySubcomponent.Factory {
    @Override
    public MyOrderListActivitySubcomponent create(MyOrderListActivity arg0) {
      if (arg0 == null) {
        throw new NullPointerException();
      }
      return new MyOrderListActivitySubcomponentImpl(arg0);
    }
  }

  /**
   * Same null check; the order-detail subcomponent wires five order use cases.
   */
  private final class OrderDetailActivitySubcomponentFactory
      implements OrderDetailActivitySubcomponent.Factory {
    @Override
    public OrderDetailActivitySubcomponent create(OrderDetailActivity arg0) {
      if (arg0 == null) {
        throw new NullPointerException();
      }
      return new OrderDetailActivitySubcomponentImpl(arg0);
    }
  }

  /**
   * Same null check; the splash subcomponent has no providers of its own.
   */
  private final class SplashActivitySubcomponentFactory
      implements SplashActivitySubcomponent.Factory {
    @Override
    public SplashActivitySubcomponent create(SplashActivity arg0) {
      if (arg0 == null) {
        throw new NullPointerException();
      }
      return new SplashActivitySubcomponentImpl(arg0);
    }
  }

  /**
   * Same null check; the user-list subcomponent mixes user and order repositories.
   */
  private final class MyUserListActivitySubcomponentFactory
      implements MyUserListActivitySubcomponent.Factory {
    @Override
    public MyUserListActivitySubcomponent create(MyUserListActivity arg0) {
      if (arg0 == null) {
        throw new NullPointerException();
      }
      return new MyUserListActivitySubcomponentImpl(arg0);
    }
  }

  /**
   * Same null check; the dashboard subcomponent has no providers of its own.
   */
  private final class DashboardActivitySubcomponentFactory
      implements DashboardActivitySubcomponent.Factory {
    @Override
    public DashboardActivitySubcomponent create(DashboardActivity arg0) {
      if (arg0 == null) {
        throw new NullPointerException();
      }
      return new DashboardActivitySubcomponentImpl(arg0);
    }
  }

  /**
   * Same null check; the LocationService subcomponent sets only user preferences.
   */
  private final class LocationServiceSubcomponentFactory
      implements LocationServiceSubcomponent.Factory {
    @Override
    public LocationServiceSubcomponent create(LocationService arg0) {
      if (arg0 == null) {
        throw new NullPointerException();
      }
      return new LocationServiceSubcomponentImpl(arg0);
    }
  }

  /**
   * Same null check; the report subcomponent wires the finance log use case.
   */
  private final class FCReportActivitySubcomponentFactory
      implements FCReportActivitySubcomponent.Factory {
    @Override
    public FCReportActivitySubcomponent create(FCReportActivity arg0) {
      if (arg0 == null) {
        throw new NullPointerException();
      }
      return new FCReportActivitySubcomponentImpl(arg0);
    }
  }

  /**
   * Same null check; the job-service subcomponent sets preferences and the network service.
   */
  private final class LocationUpdateJobServiceSubcomponentFactory
      implements LocationUpdateJobServiceSubcomponent.Factory {
    @Override
    public LocationUpdateJobServiceSubcomponent create(LocationUpdateJobService arg0) {
      if (arg0 == null) {
        throw new NullPointerException();
      }
      return new LocationUpdateJobServiceSubcomponentImpl(arg0);
    }
  }

  /**
   * Builds the login screen's graph. Three use cases draw on the sign-in/sign-up repository
   * provider, one draws on the custom app data repository, and the view model takes all four.
   */
  private final class LoginActivitySubcomponentImpl implements LoginActivitySubcomponent {
    private Provider<SignInUseCase> signInUseCaseProvider;

    private Provider<FetchOtpUseCase> fetchOtpUseCaseProvider;

    private Provider<VerifyOtpUseCase> verifyOtpUseCaseProvider;

    private Provider<CustomDataUseCase> customDataUseCaseProvider;

    private Provider<LoginActivityViewModel> loginActivityViewModelProvider;

    /**
     * The activity is passed to initialize but neither stored nor read, so none of the providers
     * depend on which LoginActivity is being injected.
     */
    private LoginActivitySubcomponentImpl(LoginActivity arg0) {
      initialize(arg0);
    }

    /**
     * A one-entry map, so the ViewModelFactory built from it has a provider only for
     * LoginActivityViewModel. Requests for any other view model class find no entry here.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        getMapOfClassOfAndProviderOfViewModel() {
      return Collections
          .<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(
              LoginActivityViewModel.class, (Provider) loginActivityViewModelProvider);
    }

    /**
     * Called once per injection, so each LoginActivity instance receives its own ViewModelFactory
     * over the same view-model provider.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LoginActivity arg0) {
      // None of these providers are memoized. Each get on the view-model provider builds a new
      // view model, new use cases and new repository objects, all sharing the one NetworkService.
      this.signInUseCaseProvider =
          SignInUseCase_Factory.create(DaggerApplicationComponent.this.provideSignInSignUpRepoProvider);
      this.fetchOtpUseCaseProvider =
          FetchOtpUseCase_Factory.create(DaggerApplicationComponent.this.provideSignInSignUpRepoProvider);
      this.verifyOtpUseCaseProvider =
          VerifyOtpUseCase_Factory.create(DaggerApplicationComponent.this.provideSignInSignUpRepoProvider);
      this.customDataUseCaseProvider =
          CustomDataUseCase_Factory.create(
              DaggerApplicationComponent.this.provideCustomAppDataRepoProvider);
      // Must follow the four use-case assignments, because create captures those fields as they
      // stand at this point.
      this.loginActivityViewModelProvider =
          LoginActivityViewModel_Factory.create(
              signInUseCaseProvider,
              fetchOtpUseCaseProvider,
              verifyOtpUseCaseProvider,
              customDataUseCaseProvider);
    }

    @Override
    public void inject(LoginActivity arg0) {
      injectLoginActivity(arg0);
    }

    /**
     * Sets three members: a dispatching injector taken from the root component, this
     * subcomponent's view model factory, and the UserPreferences backed by the shared impl.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfObject());
      LoginActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      LoginActivity_MembersInjector.injectUserPreferences(
          instance, DaggerApplicationComponent.this.getUserPreferences());
      return instance;
    }
  }

  /**
   * Builds the add-user screen's graph: a single AddDeliveryBoyUseCase over the sign-in/sign-up
   * repository feeds AddUserActivityViewModel.
   */
  private final class AddUserActivitySubcomponentImpl implements AddUserActivitySubcomponent {
    private Provider<AddDeliveryBoyUseCase> addDeliveryBoyUseCaseProvider;

    private Provider<AddUserActivityViewModel> addUserActivityViewModelProvider;

    private AddUserActivitySubcomponentImpl(AddUserActivity arg0) {
      initialize(arg0);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        getMapOfClassOfAndProviderOfViewModel() {
      return Collections
          .<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(
              AddUserActivityViewModel.class, (Provider) addUserActivityViewModelProvider);
    }

    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AddUserActivity arg0) {
      // Uses the same repository provider as login, though each get creates its own repository
      // instance.
      this.addDeliveryBoyUseCaseProvider =
          AddDeliveryBoyUseCase_Factory.create(
              DaggerApplicationComponent.this.provideSignInSignUpRepoProvider);
      this.addUserActivityViewModelProvider =
          AddUserActivityViewModel_Factory.create(addDeliveryBoyUseCaseProvider);
    }

    @Override
    public void inject(AddUserActivity arg0) {
      injectAddUserActivity(arg0);
    }

    /**
     * Sets the dispatching injector, a ViewModelFactory that can make only
     * AddUserActivityViewModel, and the shared user preferences.
     */
    private AddUserActivity injectAddUserActivity(AddUserActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfObject());
      AddUserActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      AddUserActivity_MembersInjector.injectUserPreferences(
          instance, DaggerApplicationComponent.this.getUserPreferences());
      return instance;
    }
  }

  /**
   * Wired exactly like the AddUser subcomponent. Its view model map is keyed by
   * AddUserActivityViewModel, so UserDetailActivity's factory can create only that view model
   * type.
   */
  private final class UserDetailActivitySubcomponentImpl implements UserDetailActivitySubcomponent {
    private Provider<AddDeliveryBoyUseCase> addDeliveryBoyUseCaseProvider;

    private Provider<AddUserActivityViewModel> addUserActivityViewModelProvider;

    private UserDetailActivitySubcomponentImpl(UserDetailActivity arg0) {
      initialize(arg0);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        getMapOfClassOfAndProviderOfViewModel() {
      return Collections
          .<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(
              AddUserActivityViewModel.class, (Provider) addUserActivityViewModelProvider);
    }

    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final UserDetailActivity arg0) {
      // Builds providers separate from the AddUser subcomponent's, so nothing created here is
      // shared with AddUserActivity.
      this.addDeliveryBoyUseCaseProvider =
          AddDeliveryBoyUseCase_Factory.create(
              DaggerApplicationComponent.this.provideSignInSignUpRepoProvider);
      this.addUserActivityViewModelProvider =
          AddUserActivityViewModel_Factory.create(addDeliveryBoyUseCaseProvider);
    }

    @Override
    public void inject(UserDetailActivity arg0) {
      injectUserDetailActivity(arg0);
    }

    /**
     * Sets the same three members as AddUserActivity, with UserDetailActivity's own member
     * injector.
     */
    private UserDetailActivity injectUserDetailActivity(UserDetailActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfObject());
      UserDetailActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      UserDetailActivity_MembersInjector.injectUserPreferences(
          instance, DaggerApplicationComponent.this.getUserPreferences());
      return instance;
    }
  }

  /**
   * Builds the order-list screen's graph. Seven use cases draw on the manage-order repository
   * provider and one on the custom app data repository; all eight feed
   * MyOrderListActivityViewModel.
   */
  private final class MyOrderListActivitySubcomponentImpl implements MyOrderListActivitySubcomponent {
    private Provider<FetchDMOrderUseCase> fetchDMOrderUseCaseProvider;

    private Provider<UpdateOrderStatusUseCase> updateOrderStatusUseCaseProvider;

    private Provider<CustomDataUseCase> customDataUseCaseProvider;

    private Provider<FetchStartOrderUseCase> fetchStartOrderUseCaseProvider;

    private Provider<FetchEndOrderUseCase> fetchEndOrderUseCaseProvider;

    private Provider<CreateBundleOrderUseCase> createBundleOrderUseCaseProvider;

    private Provider<UpdateOrderWeightUseCase> updateOrderWeightUseCaseProvider;

    private Provider<VerifyOtpByPickupboyUseCase> verifyOtpByPickupboyUseCaseProvider;

    private Provider<MyOrderListActivityViewModel> myOrderListActivityViewModelProvider;

    private MyOrderListActivitySubcomponentImpl(MyOrderListActivity arg0) {
      initialize(arg0);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        getMapOfClassOfAndProviderOfViewModel() {
      return Collections
          .<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(
              MyOrderListActivityViewModel.class, (Provider) myOrderListActivityViewModelProvider);
    }

    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MyOrderListActivity arg0) {
      // Each use case gets its own provider over the same repository provider. Because that
      // provider is not memoized, each use case instance holds a distinct repository object.
      this.fetchDMOrderUseCaseProvider =
          FetchDMOrderUseCase_Factory.create(
              DaggerApplicationComponent.this.provideManageOrderRepositoryProvider);
      this.updateOrderStatusUseCaseProvider =
          UpdateOrderStatusUseCase_Factory.create(
              DaggerApplicationComponent.this.provideManageOrderRepositoryProvider);
      // The same CustomDataUseCase type as the login subcomponent, but built from a separate
      // provider here, so no instance is shared between the screens.
      this.customDataUseCaseProvider =
          CustomDataUseCase_Factory.create(
              DaggerApplicationComponent.this.provideCustomAppDataRepoProvider);
      this.fetchStartOrderUseCaseProvider =
          FetchStartOrderUseCase_Factory.create(
              DaggerApplicationComponent.this.provideManageOrderRepositoryProvider);
      this.fetchEndOrderUseCaseProvider =
          FetchEndOrderUseCase_Factory.create(
              DaggerApplicationComponent.this.provideManageOrderRepositoryProvider);
      this.createBundleOrderUseCaseProvider =
          CreateBundleOrderUseCase_Factory.create(
              DaggerApplicationComponent.this.provideManageOrderRepositoryProvider);
      this.updateOrderWeightUseCaseProvider =
          UpdateOrderWeightUseCase_Factory.create(
              DaggerApplicationComponent.this.provideManageOrderRepositoryProvider);
      this.verifyOtpByPickupboyUseCaseProvider =
          VerifyOtpByPickupboyUseCase_Factory.create(
              DaggerApplicationComponent.this.provideManageOrderRepositoryProvider);
      // Must come after all eight use-case assignments; any of them still null at this point would
      // be captured as null.
      this.myOrderListActivityViewModelProvider =
          MyOrderListActivityViewModel_Factory.create(
              fetchDMOrderUseCaseProvider,
              updateOrderStatusUseCaseProvider,
              customDataUseCaseProvider,
              fetchStartOrderUseCaseProvider,
              fetchEndOrderUseCaseProvider,
              createBundleOrderUseCaseProvider,
              updateOrderWeightUseCaseProvider,
              verifyOtpByPickupboyUseCaseProvider);
    }

    @Override
    public void inject(MyOrderListActivity arg0) {
      injectMyOrderListActivity(arg0);
    }

    /**
     * The view model factory set here can create only MyOrderListActivityViewModel; preferences
     * come from the shared impl as for every screen.
     */
    private MyOrderListActivity injectMyOrderListActivity(MyOrderListActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfObject());
      MyOrderListActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      MyOrderListActivity_MembersInjector.injectUserPreferences(
          instance, DaggerApplicationComponent.this.getUserPreferences());
      return instance;
    }
  }

  /**
   * Builds the order-detail screen's graph from five use cases, all over the manage-order
   * repository provider.
   */
  private final class OrderDetailActivitySubcomponentImpl implements OrderDetailActivitySubcomponent {
    private Provider<FetchOrderDetailUseCase> fetchOrderDetailUseCaseProvider;

    private Provider<OrderRejectUseCase> orderRejectUseCaseProvider;

    private Provider<RequestOtpUseCase> requestOtpUseCaseProvider;

    private Provider<UpdateOrderStatusUseCase> updateOrderStatusUseCaseProvider;

    private Provider<CompleteOrderUseCase> completeOrderUseCaseProvider;

    private Provider<OrderDetailActivityViewModel> orderDetailActivityViewModelProvider;

    private OrderDetailActivitySubcomponentImpl(OrderDetailActivity arg0) {
      initialize(arg0);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        getMapOfClassOfAndProviderOfViewModel() {
      return Collections
          .<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(
              OrderDetailActivityViewModel.class, (Provider) orderDetailActivityViewModelProvider);
    }

    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final OrderDetailActivity arg0) {
      this.fetchOrderDetailUseCaseProvider =
          FetchOrderDetailUseCase_Factory.create(
              DaggerApplicationComponent.this.provideManageOrderRepositoryProvider);
      this.orderRejectUseCaseProvider =
          OrderRejectUseCase_Factory.create(
              DaggerApplicationComponent.this.provideManageOrderRepositoryProvider);
      this.requestOtpUseCaseProvider =
          RequestOtpUseCase_Factory.create(
              DaggerApplicationComponent.this.provideManageOrderRepositoryProvider);
      // UpdateOrderStatusUseCase is also built in the order-list subcomponent; each subcomponent
      // keeps its own provider, so the two screens never share an instance.
      this.updateOrderStatusUseCaseProvider =
          UpdateOrderStatusUseCase_Factory.create(
              DaggerApplicationComponent.this.provideManageOrderRepositoryProvider);
      this.completeOrderUseCaseProvider =
          CompleteOrderUseCase_Factory.create(
              DaggerApplicationComponent.this.provideManageOrderRepositoryProvider);
      // Needs all five use-case providers assigned above before it captures them.
      this.orderDetailActivityViewModelProvider =
          OrderDetailActivityViewModel_Factory.create(
              fetchOrderDetailUseCaseProvider,
              orderRejectUseCaseProvider,
              requestOtpUseCaseProvider,
              updateOrderStatusUseCaseProvider,
              completeOrderUseCaseProvider);
    }

    @Override
    public void inject(OrderDetailActivity arg0) {
      injectOrderDetailActivity(arg0);
    }

    /**
     * Sets the dispatching injector, a factory limited to OrderDetailActivityViewModel, and user
     * preferences.
     */
    private OrderDetailActivity injectOrderDetailActivity(OrderDetailActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfObject());
      OrderDetailActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      OrderDetailActivity_MembersInjector.injectUserPreferences(
          instance, DaggerApplicationComponent.this.getUserPreferences());
      return instance;
    }
  }

  /**
   * Builds the user-list screen's graph. Two use cases use the manage-user repository and two use
   * the manage-order repository.
   */
  private final class MyUserListActivitySubcomponentImpl implements MyUserListActivitySubcomponent {
    private Provider<FetchUsersUseCase> fetchUsersUseCaseProvider;

    private Provider<ChangeUserStatusUseCase> changeUserStatusUseCaseProvider;

    private Provider<AssignOrderUseCase> assignOrderUseCaseProvider;

    private Provider<AssignOrderNotifyUseCase> assignOrderNotifyUseCaseProvider;

    private Provider<MyUserListActivityViewModel> myUserListActivityViewModelProvider;

    private MyUserListActivitySubcomponentImpl(MyUserListActivity arg0) {
      initialize(arg0);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        getMapOfClassOfAndProviderOfViewModel() {
      return Collections
          .<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(
              MyUserListActivityViewModel.class, (Provider) myUserListActivityViewModelProvider);
    }

    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MyUserListActivity arg0) {
      this.fetchUsersUseCaseProvider =
          FetchUsersUseCase_Factory.create(
              DaggerApplicationComponent.this.provideManageUserRepositoryProvider);
      this.changeUserStatusUseCaseProvider =
          ChangeUserStatusUseCase_Factory.create(
              DaggerApplicationComponent.this.provideManageUserRepositoryProvider);
      // The assign-order use cases draw on the order repository even inside the user-list
      // subcomponent, so both repository pairs are exercised from this screen.
      this.assignOrderUseCaseProvider =
          AssignOrderUseCase_Factory.create(
              DaggerApplicationComponent.this.provideManageOrderRepositoryProvider);
      this.assignOrderNotifyUseCaseProvider =
          AssignOrderNotifyUseCase_Factory.create(
              DaggerApplicationComponent.this.provideManageOrderRepositoryProvider);
      // Takes its four use-case providers in the order listed; all of them are assigned just
      // above.
      this.myUserListActivityViewModelProvider =
          MyUserListActivityViewModel_Factory.create(
              fetchUsersUseCaseProvider,
              changeUserStatusUseCaseProvider,
              assignOrderUseCaseProvider,
              assignOrderNotifyUseCaseProvider);
    }

    @Override
    public void inject(MyUserListActivity arg0) {
      injectMyUserListActivity(arg0);
    }

    /**
     * Sets the dispatching injector, a factory limited to MyUserListActivityViewModel, and user
     * preferences.
     */
    private MyUserListActivity injectMyUserListActivity(MyUserListActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfObject());
      MyUserListActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      MyUserListActivity_MembersInjector.injectUserPreferences(
          instance, DaggerApplicationComponent.this.getUserPreferences());
      return instance;
    }
  }

  /**
   * Has no providers and an empty constructor; SplashActivity receives only the dispatching
   * injector and user preferences, with no view model factory.
   */
  private final class SplashActivitySubcomponentImpl implements SplashActivitySubcomponent {
    private SplashActivitySubcomponentImpl(SplashActivity arg0) {}

    @Override
    public void inject(SplashActivity arg0) {
      injectSplashActivity(arg0);
    }

    /**
     * The preferences set here are backed by the same UserPreferencesImpl as every other screen,
     * so any state it holds is visible here.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfObject());
      SplashActivity_MembersInjector.injectUserPreferences(
          instance, DaggerApplicationComponent.this.getUserPreferences());
      return instance;
    }
  }

  /**
   * Same shape as the splash subcomponent: no view models, only the dispatching injector and user
   * preferences.
   */
  private final class DashboardActivitySubcomponentImpl implements DashboardActivitySubcomponent {
    private DashboardActivitySubcomponentImpl(DashboardActivity arg0) {}

    @Override
    public void inject(DashboardActivity arg0) {
      injectDashboardActivity(arg0);
    }

    private DashboardActivity injectDashboardActivity(DashboardActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfObject());
      DashboardActivity_MembersInjector.injectUserPreferences(
          instance, DaggerApplicationComponent.this.getUserPreferences());
      return instance;
    }
  }

  /**
   * Also has no providers. LocationService gets user preferences only, and no AndroidInjector
   * member is set on it.
   */
  private final class LocationServiceSubcomponentImpl implements LocationServiceSubcomponent {
    private LocationServiceSubcomponentImpl(LocationService arg0) {}

    @Override
    public void inject(LocationService arg0) {
      injectLocationService(arg0);
    }

    private LocationService injectLocationService(LocationService instance) {
      LocationService_MembersInjector.injectUserPreferences(
          instance, DaggerApplicationComponent.this.getUserPreferences());
      return instance;
    }
  }

  /**
   * Builds the report screen's graph: FinanceLogUseCase over the finance log repository feeds
   * FCReportActivityViewModel.
   */
  private final class FCReportActivitySubcomponentImpl implements FCReportActivitySubcomponent {
    private Provider<FinanceLogUseCase> financeLogUseCaseProvider;

    private Provider<FCReportActivityViewModel> fCReportActivityViewModelProvider;

    private FCReportActivitySubcomponentImpl(FCReportActivity arg0) {
      initialize(arg0);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        getMapOfClassOfAndProviderOfViewModel() {
      return Collections
          .<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(
              FCReportActivityViewModel.class, (Provider) fCReportActivityViewModelProvider);
    }

    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final FCReportActivity arg0) {
      // The finance log repository provider is not memoized, so each use case built here gets its
      // own FinanceLogRepoImp.
      this.financeLogUseCaseProvider =
          FinanceLogUseCase_Factory.create(
              DaggerApplicationComponent.this.provideFinanceLogRepoProvider);
      this.fCReportActivityViewModelProvider =
          FCReportActivityViewModel_Factory.create(financeLogUseCaseProvider);
    }

    @Override
    public void inject(FCReportActivity arg0) {
      injectFCReportActivity(arg0);
    }

    /**
     * Sets the dispatching injector, a factory limited to FCReportActivityViewModel, and user
     * preferences.
     */
    private FCReportActivity injectFCReportActivity(FCReportActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfObject());
      FCReportActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      FCReportActivity_MembersInjector.injectUserPreferences(
          instance, DaggerApplicationComponent.this.getUserPreferences());
      return instance;
    }
  }

  /**
   * No providers of its own; the job service is handed values straight from the root component at
   * injection.
   */
  private final class LocationUpdateJobServiceSubcomponentImpl
      implements LocationUpdateJobServiceSubcomponent {
    private LocationUpdateJobServiceSubcomponentImpl(LocationUpdateJobService arg0) {}

    @Override
    public void inject(LocationUpdateJobService arg0) {
      injectLocationUpdateJobService(arg0);
    }

    private LocationUpdateJobService injectLocationUpdateJobService(LocationUpdateJobService instance) {
      // Preferences go first, then the network service. Both come from memoized sources, so the
      // job service shares them with the rest of the app.
      LocationUpdateJobService_MembersInjector.injectUserPreferences(
          instance, DaggerApplicationComponent.this.getUserPreferences());
      // Calls get on the memoized provider and returns the same NetworkService the repositories
      // use. If this is the first request, the call builds Retrofit and its OkHttpClient at this
      // point.
      LocationUpdateJobService_MembersInjector.injectNetworkService(
          instance, DaggerApplicationComponent.this.provideDataApiService$app_releaseProvider.get());
      return instance;
    }
  }

  /**
   * Creates new ApplicationModule, RepositoryModule and NetworkModule instances on every call. Two
   * calls therefore yield independent components, each with its own memoized Context, preferences
   * and network objects.
   */
  private static final class Factory extends ApplicationComponent.Builder {
    @Override
    public ApplicationComponent create(T2pLogisticApp arg0) {
      // A null application is rejected before any module or provider is built.
      if (arg0 == null) {
        throw new NullPointerException();
      }
      return new DaggerApplicationComponent(
          new ApplicationModule(), new RepositoryModule(), new NetworkModule(), arg0);
    }
  }
}
