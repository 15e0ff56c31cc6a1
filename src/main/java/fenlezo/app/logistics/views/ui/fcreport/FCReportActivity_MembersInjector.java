/*
 * Completes an FCReportActivity after it has been constructed. The DaggerAppCompatActivity base
 * gets its Android injector, then the activity receives a ViewModelFactory and a UserPreferences.
 * injectMembers resolves the three stored providers in that order and routes each value through a
 * static setter. The setters write fields directly and can also be used on their own.
 */
package fenlezo.app.logistics.views.ui.fcreport;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import fenlezo.app.logistics.data.local.UserPreferences;
import fenlezo.app.logistics.di.daggerviewmodelfactory.ViewModelFactory;

public final class FCReportActivity_MembersInjector implements MembersInjector<FCReportActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public FCReportActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static MembersInjector<FCReportActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new FCReportActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, userPreferencesProvider);
  }

  @Override
  public void injectMembers(FCReportActivity instance) {
    // The order here is fixed: the base-class injector is set first, then the factory, then the
    // preferences; every call fetches new values from the providers.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectUserPreferences(instance, userPreferencesProvider.get());
  }

  public static void injectViewModelFactory(FCReportActivity instance,
      ViewModelFactory viewModelFactory) {
    // Because this is a plain field assignment, FCReportActivity must keep viewModelFactory
    // non-private.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectUserPreferences(FCReportActivity instance,
      UserPreferences userPreferences) {
    // The userPreferences field of FCReportActivity likewise has to remain visible to this
    // package.
    instance.userPreferences = userPreferences;
  }
}
