/*
 * Dagger factory that supplies the GroupDetailContact.View for the scan screen by passing the
 * activity from its provider to the module's provideView. Each get asks the provider again and
 * returns a new result. A null from the module throws a NullPointerException through checkNotNull
 * instead of being injected.
 */
package chat.rocket.android.webview.scanqrcode.di;

import chat.rocket.android.chatrooms.viewmodel.GroupDetailContact;
import chat.rocket.android.webview.scanqrcode.ScanQrCodeWebViewActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScanQrCodeWebViewActivityModule_ProvideViewFactory implements Factory<GroupDetailContact.View> {
  private final ScanQrCodeWebViewActivityModule module;

  private final Provider<ScanQrCodeWebViewActivity> activityProvider;

  public ScanQrCodeWebViewActivityModule_ProvideViewFactory(
      ScanQrCodeWebViewActivityModule module,
      Provider<ScanQrCodeWebViewActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public GroupDetailContact.View get() {
    return provideInstance(module, activityProvider);
  }

  public static GroupDetailContact.View provideInstance(ScanQrCodeWebViewActivityModule module,
      Provider<ScanQrCodeWebViewActivity> activityProvider) {
    // The activity is fetched from the provider at call time, not when the factory is built.
    return proxyProvideView(module, activityProvider.get());
  }

  public static ScanQrCodeWebViewActivityModule_ProvideViewFactory create(
      ScanQrCodeWebViewActivityModule module,
      Provider<ScanQrCodeWebViewActivity> activityProvider) {
    return new ScanQrCodeWebViewActivityModule_ProvideViewFactory(module, activityProvider);
  }

  public static GroupDetailContact.View proxyProvideView(ScanQrCodeWebViewActivityModule instance,
      ScanQrCodeWebViewActivity activity) {
    // The message is used only when provideView returns null, in which case checkNotNull throws.
    return Preconditions.checkNotNull(instance.provideView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
