/*
 * Supplies FinanceLogUseCase instances to Dagger, each built around a FinanceLogRepo obtained from
 * the stored provider.
 */
package fenlezo.app.logistics.domain.financelogusercase;

import dagger.internal.Factory;

import javax.inject.Provider;

import fenlezo.app.logistics.data.repository.fclogrepositoty.FinanceLogRepo;

public final class FinanceLogUseCase_Factory implements Factory<FinanceLogUseCase> {
  private final Provider<FinanceLogRepo> financeLogRepoProvider;

  public FinanceLogUseCase_Factory(Provider<FinanceLogRepo> financeLogRepoProvider) {
    this.financeLogRepoProvider = financeLogRepoProvider;
  }

  @Override
  public FinanceLogUseCase get() {
    // The provider is queried on every call and a fresh use case is returned each time; this class
    // keeps no cached instance.
    return newInstance(financeLogRepoProvider.get());
  }

  public static FinanceLogUseCase_Factory create(
      Provider<FinanceLogRepo> financeLogRepoProvider) {
    return new FinanceLogUseCase_Factory(financeLogRepoProvider);
  }

  public static FinanceLogUseCase newInstance(FinanceLogRepo financeLogRepo) {
    return new FinanceLogUseCase(financeLogRepo);
  }
}
