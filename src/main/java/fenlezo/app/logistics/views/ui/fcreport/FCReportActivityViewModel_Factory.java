/*
 * Supplies FCReportActivityViewModel objects, each built around a FinanceLogUseCase drawn from the
 * stored provider. get delegates construction to newInstance.
 */
package fenlezo.app.logistics.views.ui.fcreport;

import dagger.internal.Factory;

import javax.inject.Provider;

import fenlezo.app.logistics.domain.financelogusercase.FinanceLogUseCase;

public final class FCReportActivityViewModel_Factory implements Factory<FCReportActivityViewModel> {
  private final Provider<FinanceLogUseCase> financeLogUseCaseProvider;

  public FCReportActivityViewModel_Factory(
      Provider<FinanceLogUseCase> financeLogUseCaseProvider) {
    this.financeLogUseCaseProvider = financeLogUseCaseProvider;
  }

  @Override
  public FCReportActivityViewModel get() {
    // The provider is consulted on each get, so repeated calls yield distinct view models.
    return newInstance(financeLogUseCaseProvider.get());
  }

  public static FCReportActivityViewModel_Factory create(
      Provider<FinanceLogUseCase> financeLogUseCaseProvider) {
    return new FCReportActivityViewModel_Factory(financeLogUseCaseProvider);
  }

  /**
   * Builds the view model from a ready use case, bypassing the provider.
   */
  public static FCReportActivityViewModel newInstance(FinanceLogUseCase financeLogUseCase) {
    return new FCReportActivityViewModel(financeLogUseCase);
  }
}
