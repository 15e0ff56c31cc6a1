/*
 * Builds UserPreferencesImpl objects from a Context and a SharedPreferences. get pulls both values
 * from their providers and hands them to newInstance, which calls the constructor with them in
 * that order.
 */
package fenlezo.app.logistics.data.local;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserPreferencesImpl_Factory implements Factory<UserPreferencesImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> prefsProvider;

  public UserPreferencesImpl_Factory(Provider<Context> contextProvider,
      Provider<SharedPreferences> prefsProvider) {
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public UserPreferencesImpl get() {
    // Nothing is cached here: every call reads both providers and constructs a new
    // UserPreferencesImpl.
    return newInstance(contextProvider.get(), prefsProvider.get());
  }

  /**
   * This wraps the constructor. The providers are stored and are not called until get runs.
   */
  public static UserPreferencesImpl_Factory create(Provider<Context> contextProvider,
      Provider<SharedPreferences> prefsProvider) {
    return new UserPreferencesImpl_Factory(contextProvider, prefsProvider);
  }

  public static UserPreferencesImpl newInstance(Context context, SharedPreferences prefs) {
    return new UserPreferencesImpl(context, prefs);
  }
}
