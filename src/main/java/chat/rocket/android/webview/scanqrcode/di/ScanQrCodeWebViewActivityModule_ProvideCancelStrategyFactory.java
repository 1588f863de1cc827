/*
 * Dagger factory that builds a CancelStrategy by calling the module's provideCancelStrategy with a
 * LifecycleOwner and a Job. get resolves both providers on every call and keeps no result, so
 * repeated calls return whatever the module produces each time. A null from the module is rejected
 * before it reaches the object graph.
 */
package chat.rocket.android.webview.scanqrcode.di;

import androidx.lifecycle.LifecycleOwner;

import chat.rocket.android.core.lifecycle.CancelStrategy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.Job;

public final class ScanQrCodeWebViewActivityModule_ProvideCancelStrategyFactory implements Factory<CancelStrategy> {
  private final ScanQrCodeWebViewActivityModule module;

  private final Provider<LifecycleOwner> ownerProvider;

  private final Provider<Job> jobsProvider;

  public ScanQrCodeWebViewActivityModule_ProvideCancelStrategyFactory(
      ScanQrCodeWebViewActivityModule module, Provider<LifecycleOwner> ownerProvider,
      Provider<Job> jobsProvider) {
    this.module = module;
    this.ownerProvider = ownerProvider;
    this.jobsProvider = jobsProvider;
  }

  @Override
  public CancelStrategy get() {
    return provideInstance(module, ownerProvider, jobsProvider);
  }

  public static CancelStrategy provideInstance(ScanQrCodeWebViewActivityModule module,
      Provider<LifecycleOwner> ownerProvider, Provider<Job> jobsProvider) {
    // The owner is resolved before the job, so any side effects of the two providers happen in
    // that order.
    return proxyProvideCancelStrategy(module, ownerProvider.get(), jobsProvider.get());
  }

  public static ScanQrCodeWebViewActivityModule_ProvideCancelStrategyFactory create(
      ScanQrCodeWebViewActivityModule module, Provider<LifecycleOwner> ownerProvider,
      Provider<Job> jobsProvider) {
    return new ScanQrCodeWebViewActivityModule_ProvideCancelStrategyFactory(module, ownerProvider, jobsProvider);
  }

  public static CancelStrategy proxyProvideCancelStrategy(
      ScanQrCodeWebViewActivityModule instance, LifecycleOwner owner, Job jobs) {
    // checkNotNull throws a NullPointerException with this message if the module method returns
    // null.
    return Preconditions.checkNotNull(instance.provideCancelStrategy(owner, jobs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
