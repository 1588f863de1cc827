/*
 * Dagger members injector that fills ScanQrCodeWebViewActivity's presenter field. injectMembers
 * takes a new value from the GroupDetailPresent provider on each call and hands it to the static
 * injectPresenter, which other code can also call directly to assign a presenter.
 */
package chat.rocket.android.webview.scanqrcode;

import chat.rocket.android.chatrooms.presentation.GroupDetailPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanQrCodeWebViewActivity_MembersInjector implements MembersInjector<ScanQrCodeWebViewActivity> {
  private final Provider<GroupDetailPresent> presenterProvider;

  public ScanQrCodeWebViewActivity_MembersInjector(Provider<GroupDetailPresent> presenterProvider) {this.presenterProvider = presenterProvider;}

  public static MembersInjector<ScanQrCodeWebViewActivity> create(
      Provider<GroupDetailPresent> presenterProvider) {
    return new ScanQrCodeWebViewActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ScanQrCodeWebViewActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ScanQrCodeWebViewActivity instance,
      GroupDetailPresent presenter) {
    instance.presenter = presenter;
  }
}
