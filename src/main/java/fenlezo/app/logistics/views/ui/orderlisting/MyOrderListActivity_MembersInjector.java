/*
 * Populates the injectable fields of a MyOrderListActivity that Android has already created, since
 * the system builds activities without passing constructor arguments. injectMembers takes one
 * value from each of three Providers. It assigns the dispatching Android injector in the
 * DaggerAppCompatActivity base first, then the view model factory, then the user preferences.
 */
package fenlezo.app.logistics.views.ui.orderlisting;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import fenlezo.app.logistics.data.local.UserPreferences;
import fenlezo.app.logistics.di.daggerviewmodelfactory.ViewModelFactory;

public final class MyOrderListActivity_MembersInjector implements MembersInjector<MyOrderListActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public MyOrderListActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static MembersInjector<MyOrderListActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new MyOrderListActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, userPreferencesProvider);
  }

  @Override
  public void injectMembers(MyOrderListActivity instance) {
    // Delegating to the base type's injector sets the inherited field, so this one method fills
    // both the superclass and subclass fields.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectUserPreferences(instance, userPreferencesProvider.get());
  }

  /**
   * The field is assigned directly from this package, so viewModelFactory must stay visible, not
   * private, in MyOrderListActivity. Each static setter can also be called alone to set just one
   * field.
   */
  public static void injectViewModelFactory(MyOrderListActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectUserPreferences(MyOrderListActivity instance,
      UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }
}
