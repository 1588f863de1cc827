/*
 * Dagger factory that returns the Job from the module's provideJob on every get call, with no
 * caching. A null result makes Preconditions.checkNotNull throw a NullPointerException carrying
 * the message shown.
 */
package chat.rocket.android.webview.scanqrcode.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.Job;

public final class ScanQrCodeWebViewActivityModule_ProvideJobFactory implements Factory<Job> {
  private final ScanQrCodeWebViewActivityModule module;

  public ScanQrCodeWebViewActivityModule_ProvideJobFactory(ScanQrCodeWebViewActivityModule module) {
    this.module = module;
  }

  @Override
  public Job get() {
    return provideInstance(module);
  }

  public static Job provideInstance(ScanQrCodeWebViewActivityModule module) {
    return proxyProvideJob(module);
  }

  public static ScanQrCodeWebViewActivityModule_ProvideJobFactory create(
      ScanQrCodeWebViewActivityModule module) {
    return new ScanQrCodeWebViewActivityModule_ProvideJobFactory(module);
  }

  public static Job proxyProvideJob(ScanQrCodeWebViewActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideJob(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
