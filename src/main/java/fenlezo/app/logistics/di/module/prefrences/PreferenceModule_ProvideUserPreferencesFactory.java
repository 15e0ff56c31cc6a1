/*
 * Exposes a UserPreferencesImpl as the UserPreferences type for Dagger. get() pulls an
 * implementation from its provider and passes it through the module's provideUserPreferences. Each
 * get() asks the provider again, so whether one implementation is shared across injection sites
 * depends on that provider's scoping, not on this class.
 */
package fenlezo.app.logistics.di.module.prefrences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import fenlezo.app.logistics.data.local.UserPreferences;
import fenlezo.app.logistics.data.local.UserPreferencesImpl;

public final class PreferenceModule_ProvideUserPreferencesFactory implements Factory<UserPreferences> {
  private final PreferenceModule module;

  private final Provider<UserPreferencesImpl> userPreferencesImplProvider;

  public PreferenceModule_ProvideUserPreferencesFactory(PreferenceModule module,
      Provider<UserPreferencesImpl> userPreferencesImplProvider) {
    this.module = module;
    this.userPreferencesImplProvider = userPreferencesImplProvider;
  }

  @Override
  public UserPreferences get() {
    return provideUserPreferences(module, userPreferencesImplProvider.get());
  }

  public static PreferenceModule_ProvideUserPreferencesFactory create(PreferenceModule module,
      Provider<UserPreferencesImpl> userPreferencesImplProvider) {
    return new PreferenceModule_ProvideUserPreferencesFactory(module, userPreferencesImplProvider);
  }

  public static UserPreferences provideUserPreferences(PreferenceModule instance,
      UserPreferencesImpl userPreferencesImpl) {
    // Whatever the module returns is passed on as is, except that a null result throws
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideUserPreferences(userPreferencesImpl),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
