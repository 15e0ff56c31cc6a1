/*
 * Fills the injectable fields of an OrderDetailActivity after the object already exists, because
 * Android creates activities itself and they take no constructor arguments. injectMembers takes
 * one value from each of three Providers. It writes them in a fixed order: first the Android
 * injector kept by the DaggerAppCompatActivity base, then the view model factory, then the user
 * preferences.
 */
package fenlezo.app.logistics.views.ui.orderdetails;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import fenlezo.app.logistics.data.local.UserPreferences;
import fenlezo.app.logistics.di.daggerviewmodelfactory.ViewModelFactory;

public final class OrderDetailActivity_MembersInjector implements MembersInjector<OrderDetailActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public OrderDetailActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static MembersInjector<OrderDetailActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new OrderDetailActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, userPreferencesProvider);
  }

  @Override
  public void injectMembers(OrderDetailActivity instance) {
    // The inherited field is set through the base type's own injector, so a single injectMembers
    // call covers both the superclass and this activity's fields.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectUserPreferences(instance, userPreferencesProvider.get());
  }

  /**
   * This assigns the field directly, so viewModelFactory cannot be private in OrderDetailActivity.
   * These static setters let a caller set one field without touching the other Providers.
   */
  public static void injectViewModelFactory(OrderDetailActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectUserPreferences(OrderDetailActivity instance,
      UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }
}
