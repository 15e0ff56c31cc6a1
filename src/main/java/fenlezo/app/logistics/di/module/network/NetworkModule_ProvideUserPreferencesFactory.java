/*
 * Exposes UserPreferences by handing a UserPreferencesImpl to
 * NetworkModule.provideUserPreferences, which returns the value used for the interface type. get()
 * resolves the implementation on each call, and the static helper rejects a null result.
 */
package fenlezo.app.logistics.di.module.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import fenlezo.app.logistics.data.local.UserPreferences;
import fenlezo.app.logistics.data.local.UserPreferencesImpl;

public final class NetworkModule_ProvideUserPreferencesFactory implements Factory<UserPreferences> {
  private final NetworkModule module;

  /**
   * Provider of the concrete implementation. The auth header interceptor factory depends on the
   * UserPreferences built from it.
   */
  private final Provider<UserPreferencesImpl> userPreferencesImplProvider;

  public NetworkModule_ProvideUserPreferencesFactory(NetworkModule module,
      Provider<UserPreferencesImpl> userPreferencesImplProvider) {
    this.module = module;
    this.userPreferencesImplProvider = userPreferencesImplProvider;
  }

  @Override
  public UserPreferences get() {
    // The implementation is obtained from its provider first, then the module turns it into the
    // interface value.
    return provideUserPreferences(module, userPreferencesImplProvider.get());
  }

  public static NetworkModule_ProvideUserPreferencesFactory create(NetworkModule module,
      Provider<UserPreferencesImpl> userPreferencesImplProvider) {
    return new NetworkModule_ProvideUserPreferencesFactory(module, userPreferencesImplProvider);
  }

  public static UserPreferences provideUserPreferences(NetworkModule instance,
      UserPreferencesImpl userPreferencesImpl) {
    // A null result from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideUserPreferences(userPreferencesImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
