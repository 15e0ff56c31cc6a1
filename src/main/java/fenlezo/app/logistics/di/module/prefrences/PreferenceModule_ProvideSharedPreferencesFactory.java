/*
 * Supplies SharedPreferences to Dagger by asking PreferenceModule.provideSharedPreferences for an
 * instance built from a Context and a preferences name. create() or the constructor stores the
 * module and the two providers. Each get() call then resolves both providers afresh and hands the
 * values to the static provideSharedPreferences, which refuses a null result. This class caches
 * nothing, so reuse of one preferences object depends on how the providers and module behave.
 */
package fenlezo.app.logistics.di.module.prefrences;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferenceModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final PreferenceModule module;

  private final Provider<Context> contextProvider;

  private final Provider<String> prefsNameProvider;

  public PreferenceModule_ProvideSharedPreferencesFactory(PreferenceModule module,
      Provider<Context> contextProvider, Provider<String> prefsNameProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.prefsNameProvider = prefsNameProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(module, contextProvider.get(), prefsNameProvider.get());
  }

  public static PreferenceModule_ProvideSharedPreferencesFactory create(PreferenceModule module,
      Provider<Context> contextProvider, Provider<String> prefsNameProvider) {
    return new PreferenceModule_ProvideSharedPreferencesFactory(module, contextProvider, prefsNameProvider);
  }

  public static SharedPreferences provideSharedPreferences(PreferenceModule instance,
      Context context, String prefsName) {
    // If the module returns null, this throws NullPointerException with the message below, so
    // injection sites never receive null preferences.
    return Preconditions.checkNotNull(instance.provideSharedPreferences(context, prefsName),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
