/*
 * Supplies NetworkService by asking NetworkModule to derive it from a Retrofit. get() pulls the
 * Retrofit from its provider and passes it to a static helper, which calls
 * provideDataApiService$app_release and null-checks the result.
 */
package fenlezo.app.logistics.di.module.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import fenlezo.app.logistics.data.remote.NetworkService;

public final class NetworkModule_ProvideDataApiService$app_releaseFactory implements Factory<NetworkService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideDataApiService$app_releaseFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NetworkService get() {
    // Retrofit is resolved first on every call. If its provider is unscoped, each NetworkService
    // gets a new Retrofit.
    return provideDataApiService$app_release(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideDataApiService$app_releaseFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideDataApiService$app_releaseFactory(module, retrofitProvider);
  }

  public static NetworkService provideDataApiService$app_release(NetworkModule instance,
      Retrofit retrofit) {
    // Throws a NullPointerException with this message if the module returns null. The retrofit
    // argument itself is not checked here.
    return Preconditions.checkNotNull(instance.provideDataApiService$app_release(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
