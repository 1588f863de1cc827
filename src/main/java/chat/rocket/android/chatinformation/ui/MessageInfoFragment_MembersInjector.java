/*
 * Fills MessageInfoFragment's injected presenter and analyticsManager from their providers when
 * the fragment is injected in onAttach. injectMembers reads the presenter provider first, then the
 * analytics one. Each static setter writes the Kotlin lateinit field directly, so those properties
 * must stay non-private.
 */
package chat.rocket.android.chatinformation.ui;

import chat.rocket.android.analytics.AnalyticsManager;
import chat.rocket.android.chatinformation.presentation.MessageInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageInfoFragment_MembersInjector implements MembersInjector<MessageInfoFragment> {
  private final Provider<MessageInfoPresenter> presenterProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public MessageInfoFragment_MembersInjector(
      Provider<MessageInfoPresenter> presenterProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<MessageInfoFragment> create(
      Provider<MessageInfoPresenter> presenterProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new MessageInfoFragment_MembersInjector(presenterProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(MessageInfoFragment instance) {
    // When this provider builds the presenter, its constructor reads the current server and fails
    // if none is set, so injection in onAttach fails with it.
    injectPresenter(instance, presenterProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectPresenter(MessageInfoFragment instance, MessageInfoPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalyticsManager(
      MessageInfoFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
