/*
 * Provides the OkHttp Interceptor that NetworkModule.provideAuthHeaderInterceptor builds from a
 * UserPreferences. get() resolves UserPreferences through its provider and hands it to the static
 * helper, which calls the module method and rejects a null result.
 */
package fenlezo.app.logistics.di.module.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

import fenlezo.app.logistics.data.local.UserPreferences;

public final class NetworkModule_ProvideAuthHeaderInterceptorFactory implements Factory<Interceptor> {
  private final NetworkModule module;

  private final Provider<UserPreferences> userPreferencesProvider;

  public NetworkModule_ProvideAuthHeaderInterceptorFactory(NetworkModule module,
      Provider<UserPreferences> userPreferencesProvider) {
    this.module = module;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public Interceptor get() {
    // There is no caching, so each call asks the module for a fresh interceptor unless a scoped
    // provider wraps this factory.
    return provideAuthHeaderInterceptor(module, userPreferencesProvider.get());
  }

  public static NetworkModule_ProvideAuthHeaderInterceptorFactory create(NetworkModule module,
      Provider<UserPreferences> userPreferencesProvider) {
    return new NetworkModule_ProvideAuthHeaderInterceptorFactory(module, userPreferencesProvider);
  }

  public static Interceptor provideAuthHeaderInterceptor(NetworkModule instance,
      UserPreferences userPreferences) {
    // Throws a NullPointerException with this message if the module returns null, because the
    // binding is not marked nullable.
    return Preconditions.checkNotNull(instance.provideAuthHeaderInterceptor(userPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
