/*
 * Provides SignInSignUpRepoImp to Dagger. get resolves the NetworkService through the stored
 * provider and constructs the repository via newInstance. The provider is read once per get call
 * and never when the factory is constructed.
 */
package fenlezo.app.logistics.data.repository.signInSignUp;

import dagger.internal.Factory;

import javax.inject.Provider;

import fenlezo.app.logistics.data.remote.NetworkService;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SignInSignUpRepoImp_Factory implements Factory<SignInSignUpRepoImp> {
  // Held unresolved, so obtaining this factory does not yet require a NetworkService to exist.
  private final Provider<NetworkService> networkServiceProvider;

  public SignInSignUpRepoImp_Factory(Provider<NetworkService> networkServiceProvider) {
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public SignInSignUpRepoImp get() {
    return newInstance(networkServiceProvider.get());
  }

  public static SignInSignUpRepoImp_Factory create(
      Provider<NetworkService> networkServiceProvider) {
    return new SignInSignUpRepoImp_Factory(networkServiceProvider);
  }

  public static SignInSignUpRepoImp newInstance(NetworkService networkService) {
    return new SignInSignUpRepoImp(networkService);
  }
}
