/*
 * Dagger factory that turns the activity into a LifecycleOwner through the module's
 * provideLifecycleOwner. On each get it takes the activity from its provider and passes it on. The
 * result is not cached, and a null return throws a NullPointerException through checkNotNull.
 */
package chat.rocket.android.webview.scanqrcode.di;

import androidx.lifecycle.LifecycleOwner;

import chat.rocket.android.webview.scanqrcode.ScanQrCodeWebViewActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScanQrCodeWebViewActivityModule_ProvideLifecycleOwnerFactory implements Factory<LifecycleOwner> {
  private final ScanQrCodeWebViewActivityModule module;

  private final Provider<ScanQrCodeWebViewActivity> activityProvider;

  public ScanQrCodeWebViewActivityModule_ProvideLifecycleOwnerFactory(
      ScanQrCodeWebViewActivityModule module,
      Provider<ScanQrCodeWebViewActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public LifecycleOwner get() {
    return provideInstance(module, activityProvider);
  }

  public static LifecycleOwner provideInstance(ScanQrCodeWebViewActivityModule module,
      Provider<ScanQrCodeWebViewActivity> activityProvider) {
    // The activity provider is queried once per get, so the owner always comes from the activity
    // that provider currently supplies.
    return proxyProvideLifecycleOwner(module, activityProvider.get());
  }

  public static ScanQrCodeWebViewActivityModule_ProvideLifecycleOwnerFactory create(
      ScanQrCodeWebViewActivityModule module,
      Provider<ScanQrCodeWebViewActivity> activityProvider) {
    return new ScanQrCodeWebViewActivityModule_ProvideLifecycleOwnerFactory(module, activityProvider);
  }

  public static LifecycleOwner proxyProvideLifecycleOwner(
      ScanQrCodeWebViewActivityModule instance, ScanQrCodeWebViewActivity activity) {
    // Rejects a null owner, since downstream consumers such as the CancelStrategy factory expect a
    // non-null LifecycleOwner.
    return Preconditions.checkNotNull(instance.provideLifecycleOwner(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
