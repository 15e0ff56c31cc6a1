/*
 * Supplies the Retrofit that NetworkModule builds around an OkHttpClient. The client is taken from
 * its provider on each get() call and passed, together with the module, to the static helper,
 * which forwards both to provideBaseRetrofit$app_release.
 */
package fenlezo.app.logistics.di.module.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideBaseRetrofit$app_releaseFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideBaseRetrofit$app_releaseFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // The client is resolved before the module method runs, so a failure while building the client
    // shows up at this point.
    return provideBaseRetrofit$app_release(module, okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideBaseRetrofit$app_releaseFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideBaseRetrofit$app_releaseFactory(module, okHttpClientProvider);
  }

  public static Retrofit provideBaseRetrofit$app_release(NetworkModule instance,
      OkHttpClient okHttpClient) {
    // A null Retrofit from the module fails here with a NullPointerException instead of reaching
    // the code that injects it.
    return Preconditions.checkNotNull(instance.provideBaseRetrofit$app_release(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
