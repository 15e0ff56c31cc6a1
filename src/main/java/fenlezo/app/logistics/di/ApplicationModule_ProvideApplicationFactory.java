/*
 * Exposes the Application binding to Dagger by delegating to ApplicationModule.provideApplication.
 * get takes the T2pLogisticApp from its provider at call time. The static provideApplication
 * rejects a null result, because the binding is not marked @Nullable.
 */
package fenlezo.app.logistics.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import fenlezo.app.logistics.T2pLogisticApp;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideApplicationFactory implements Factory<Application> {
  private final ApplicationModule module;

  // Read on each get call, not when the factory is constructed.
  private final Provider<T2pLogisticApp> alveZaLiteApplicationProvider;

  public ApplicationModule_ProvideApplicationFactory(ApplicationModule module,
      Provider<T2pLogisticApp> alveZaLiteApplicationProvider) {
    this.module = module;
    this.alveZaLiteApplicationProvider = alveZaLiteApplicationProvider;
  }

  @Override
  public Application get() {
    return provideApplication(module, alveZaLiteApplicationProvider.get());
  }

  public static ApplicationModule_ProvideApplicationFactory create(ApplicationModule module,
      Provider<T2pLogisticApp> alveZaLiteApplicationProvider) {
    return new ApplicationModule_ProvideApplicationFactory(module, alveZaLiteApplicationProvider);
  }

  public static Application provideApplication(ApplicationModule instance,
      T2pLogisticApp alveZaLiteApplication) {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message if the module
    // method returns null. This stops a null from reaching any injection site.
    return Preconditions.checkNotNull(instance.provideApplication(alveZaLiteApplication), "Cannot return null from a non-@Nullable @Provides method");
  }
}
