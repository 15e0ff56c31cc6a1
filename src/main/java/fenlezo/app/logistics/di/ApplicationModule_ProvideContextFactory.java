/*
 * Provides the Context binding by passing the T2pLogisticApp from its provider to
 * ApplicationModule.provideContext. The static provideContext can also be called directly with a
 * module and an app instance. Like the get path, it fails fast on a null result.
 */
package fenlezo.app.logistics.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import fenlezo.app.logistics.T2pLogisticApp;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideContextFactory implements Factory<Context> {
  private final ApplicationModule module;

  // Resolved inside get, so the app need not be available when the factory is created.
  private final Provider<T2pLogisticApp> alveZaLiteApplicationProvider;

  public ApplicationModule_ProvideContextFactory(ApplicationModule module,
      Provider<T2pLogisticApp> alveZaLiteApplicationProvider) {
    this.module = module;
    this.alveZaLiteApplicationProvider = alveZaLiteApplicationProvider;
  }

  @Override
  public Context get() {
    return provideContext(module, alveZaLiteApplicationProvider.get());
  }

  public static ApplicationModule_ProvideContextFactory create(ApplicationModule module,
      Provider<T2pLogisticApp> alveZaLiteApplicationProvider) {
    return new ApplicationModule_ProvideContextFactory(module, alveZaLiteApplicationProvider);
  }

  public static Context provideContext(ApplicationModule instance,
      T2pLogisticApp alveZaLiteApplication) {
    // checkNotNull throws a NullPointerException with this message when provideContext returns
    // null.
    return Preconditions.checkNotNull(instance.provideContext(alveZaLiteApplication), "Cannot return null from a non-@Nullable @Provides method");
  }
}
