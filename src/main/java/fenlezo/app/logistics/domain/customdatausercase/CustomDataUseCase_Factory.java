/*
 * Produces CustomDataUseCase objects for Dagger, pulling their CustomAppDataRepo from the provider
 * given at construction or through create().
 */
package fenlezo.app.logistics.domain.customdatausercase;

import dagger.internal.Factory;

import javax.inject.Provider;

import fenlezo.app.logistics.data.repository.customaprepo.CustomAppDataRepo;

public final class CustomDataUseCase_Factory implements Factory<CustomDataUseCase> {
  private final Provider<CustomAppDataRepo> customAppDataRepoProvider;

  public CustomDataUseCase_Factory(Provider<CustomAppDataRepo> customAppDataRepoProvider) {
    this.customAppDataRepoProvider = customAppDataRepoProvider;
  }

  @Override
  public CustomDataUseCase get() {
    return newInstance(customAppDataRepoProvider.get());
  }

  public static CustomDataUseCase_Factory create(
      Provider<CustomAppDataRepo> customAppDataRepoProvider) {
    return new CustomDataUseCase_Factory(customAppDataRepoProvider);
  }

  /**
   * Static path that skips the provider and builds the use case from a repository the caller
   * already holds; get() delegates here, so both routes construct the same way.
   */
  public static CustomDataUseCase newInstance(CustomAppDataRepo customAppDataRepo) {
    return new CustomDataUseCase(customAppDataRepo);
  }
}
