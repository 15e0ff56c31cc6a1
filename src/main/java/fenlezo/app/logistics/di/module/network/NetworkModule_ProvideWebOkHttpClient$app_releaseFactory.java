/*
 * Builds an OkHttpClient through NetworkModule from an HttpLoggingInterceptor and a header
 * Interceptor. get() resolves both interceptors from their providers, the logging one first, then
 * passes them with the module to the static helper. That helper calls
 * provideWebOkHttpClient$app_release and rejects a null result. The header parameter has the
 * Interceptor type that the auth header factory supplies, and the OkHttpClient type is what the
 * base Retrofit factory consumes.
 */
package fenlezo.app.logistics.di.module.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideWebOkHttpClient$app_releaseFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  /**
   * Typed only as Interceptor, so the module receives whichever Interceptor binding the component
   * resolves for this parameter.
   */
  private final Provider<Interceptor> headerInterceptorProvider;

  public NetworkModule_ProvideWebOkHttpClient$app_releaseFactory(NetworkModule module,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<Interceptor> headerInterceptorProvider) {
    this.module = module;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.headerInterceptorProvider = headerInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Both providers are queried on every call. With unscoped bindings, that yields new
    // interceptors for each client built.
    return provideWebOkHttpClient$app_release(module, httpLoggingInterceptorProvider.get(), headerInterceptorProvider.get());
  }

  public static NetworkModule_ProvideWebOkHttpClient$app_releaseFactory create(
      NetworkModule module, Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<Interceptor> headerInterceptorProvider) {
    return new NetworkModule_ProvideWebOkHttpClient$app_releaseFactory(module, httpLoggingInterceptorProvider, headerInterceptorProvider);
  }

  public static OkHttpClient provideWebOkHttpClient$app_release(NetworkModule instance,
      HttpLoggingInterceptor httpLoggingInterceptor, Interceptor headerInterceptor) {
    // The module method is not marked nullable, so a null client stops here with a
    // NullPointerException instead of reaching injection sites.
    return Preconditions.checkNotNull(instance.provideWebOkHttpClient$app_release(httpLoggingInterceptor, headerInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
