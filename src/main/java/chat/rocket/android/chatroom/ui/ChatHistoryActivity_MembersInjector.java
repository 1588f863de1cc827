/*
 * Copies a ChatHistoryPresenter and an AnalyticsManager into a ChatHistoryActivity under Dagger's
 * MembersInjector contract. The constructor or create keeps the two providers. Each injectMembers
 * call asks each provider for a value and passes it to the matching static setter, which writes
 * the activity field directly.
 */
package chat.rocket.android.chatroom.ui;

import chat.rocket.android.analytics.AnalyticsManager;
import chat.rocket.android.chatroom.presentation.ChatHistoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatHistoryActivity_MembersInjector implements MembersInjector<ChatHistoryActivity> {
  private final Provider<ChatHistoryPresenter> mPresenterProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public ChatHistoryActivity_MembersInjector(Provider<ChatHistoryPresenter> mPresenterProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<ChatHistoryActivity> create(
      Provider<ChatHistoryPresenter> mPresenterProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new ChatHistoryActivity_MembersInjector(mPresenterProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(ChatHistoryActivity instance) {
    // get runs at injection time, not at construction, so if the presenter provider throws,
    // analyticsManager is left unset as well.
    injectMPresenter(instance, mPresenterProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  /**
   * The field is assigned from outside its class, so ChatHistoryActivity.mPresenter must stay
   * visible within this package. The static form lets a caller set this one field without a
   * Provider.
   */
  public static void injectMPresenter(ChatHistoryActivity instance,
      ChatHistoryPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectAnalyticsManager(ChatHistoryActivity instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
