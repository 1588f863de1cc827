/*
 * Populates the presenter, message parser, analytics manager, navigator and user helper of a
 * ChatRoomFragment under Dagger's MembersInjector contract. The five providers are fixed when
 * create or the constructor runs. Each injectMembers call pulls one value from every provider and
 * hands it to the matching static setter, which writes the fragment field directly. Whether
 * repeated calls yield the same objects depends on how each provider is bound, not on this class.
 */
package chat.rocket.android.chatroom.ui;

import chat.rocket.android.analytics.AnalyticsManager;
import chat.rocket.android.chatroom.presentation.ChatRoomNavigator;
import chat.rocket.android.chatroom.presentation.ChatRoomPresenter;
import chat.rocket.android.helper.MessageParser;
import chat.rocket.android.helper.UserHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatRoomFragment_MembersInjector implements MembersInjector<ChatRoomFragment> {
  private final Provider<ChatRoomPresenter> presenterProvider;

  private final Provider<MessageParser> parserProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ChatRoomNavigator> navigatorProvider;

  private final Provider<UserHelper> userHelperProvider;

  public ChatRoomFragment_MembersInjector(Provider<ChatRoomPresenter> presenterProvider,
      Provider<MessageParser> parserProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ChatRoomNavigator> navigatorProvider, Provider<UserHelper> userHelperProvider) {
    this.presenterProvider = presenterProvider;
    this.parserProvider = parserProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.navigatorProvider = navigatorProvider;
    this.userHelperProvider = userHelperProvider;
  }

  /**
   * Static factory that matches the constructor's parameter order and adds no behaviour of its
   * own.
   */
  public static MembersInjector<ChatRoomFragment> create(Provider<ChatRoomPresenter> presenterProvider,
      Provider<MessageParser> parserProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ChatRoomNavigator> navigatorProvider, Provider<UserHelper> userHelperProvider) {
    return new ChatRoomFragment_MembersInjector(
        presenterProvider,
        parserProvider,
        analyticsManagerProvider,
        navigatorProvider,
        userHelperProvider);
  }

  @Override
  public void injectMembers(ChatRoomFragment instance) {
    // The order here sets the order of the get calls. If, say, parserProvider throws,
    // analyticsManager, navigator and userHelper keep whatever they held before this call.
    injectPresenter(instance, presenterProvider.get());
    injectParser(instance, parserProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectUserHelper(instance, userHelperProvider.get());
  }

  /**
   * Direct assignment means ChatRoomFragment.presenter must stay accessible from this package. The
   * same holds for the four setters below.
   */
  public static void injectPresenter(ChatRoomFragment instance, ChatRoomPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectParser(ChatRoomFragment instance, MessageParser parser) {
    instance.parser = parser;
  }

  public static void injectAnalyticsManager(ChatRoomFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectNavigator(ChatRoomFragment instance, ChatRoomNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectUserHelper(ChatRoomFragment instance, UserHelper userHelper) {
    instance.userHelper = userHelper;
  }
}
