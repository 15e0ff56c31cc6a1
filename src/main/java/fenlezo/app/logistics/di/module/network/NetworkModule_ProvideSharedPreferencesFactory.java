/*
 * Supplies SharedPreferences by passing a Context and a preferences name to
 * NetworkModule.provideSharedPreferences. Both values are resolved from their providers on each
 * get() call, the context first and then the name. The static helper null-checks whatever the
 * module returns.
 */
package fenlezo.app.logistics.di.module.network;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  /**
   * The name comes from a separate String binding, so changing that binding changes the name the
   * module receives.
   */
  private final Provider<String> prefsNameProvider;

  public NetworkModule_ProvideSharedPreferencesFactory(NetworkModule module,
      Provider<Context> contextProvider, Provider<String> prefsNameProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.prefsNameProvider = prefsNameProvider;
  }

  @Override
  public SharedPreferences get() {
    // Arguments are evaluated left to right, so contextProvider.get() runs before
    // prefsNameProvider.get().
    return provideSharedPreferences(module, contextProvider.get(), prefsNameProvider.get());
  }

  public static NetworkModule_ProvideSharedPreferencesFactory create(NetworkModule module,
      Provider<Context> contextProvider, Provider<String> prefsNameProvider) {
    return new NetworkModule_ProvideSharedPreferencesFactory(module, contextProvider, prefsNameProvider);
  }

  public static SharedPreferences provideSharedPreferences(NetworkModule instance, Context context,
      String prefsName) {
    // Fails with a NullPointerException if the module returns null. A null context or name is
    // passed through to the module unchecked.
    return Preconditions.checkNotNull(instance.provideSharedPreferences(context, prefsName), "Cannot return null from a non-@Nullable @Provides method");
  }
}
