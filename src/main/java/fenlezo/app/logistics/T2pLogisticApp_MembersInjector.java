/*
 * Fills the injectable fields of a T2pLogisticApp. injectMembers pulls one value from each of its
 * two providers: it sets the Dagger Android injector through the base application's helper, and
 * then sets the LocationWorkerFactory field. create only wraps the constructor, and
 * injectWorkerFactory can set that one field on its own.
 */
package fenlezo.app.logistics;

import dagger.MembersInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import fenlezo.app.logistics.di.daggerviewmodelfactory.LocationWorkerFactory;

public final class T2pLogisticApp_MembersInjector implements MembersInjector<T2pLogisticApp> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<LocationWorkerFactory> workerFactoryProvider;

  public T2pLogisticApp_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<LocationWorkerFactory> workerFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.workerFactoryProvider = workerFactoryProvider;
  }

  public static MembersInjector<T2pLogisticApp> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<LocationWorkerFactory> workerFactoryProvider) {
    return new T2pLogisticApp_MembersInjector(androidInjectorProvider, workerFactoryProvider);
  }

  @Override
  public void injectMembers(T2pLogisticApp instance) {
    // The base-class injector is set first, then the app's own field. The providers are read again
    // on every call.
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectWorkerFactory(instance, workerFactoryProvider.get());
  }

  public static void injectWorkerFactory(T2pLogisticApp instance,
      LocationWorkerFactory workerFactory) {
    // This is a direct field write, so workerFactory must not be private in T2pLogisticApp.
    instance.workerFactory = workerFactory;
  }
}
