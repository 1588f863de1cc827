/*
 * Dagger factory for the ChatDetailsNavigator binding. Each get reads the ChatDetailsActivity from
 * its provider and hands it to provideMainNavigator on ChatDetailsActivityModule, returning the
 * navigator that method builds. No instance is kept between calls.
 */
package chat.rocket.android.chatdetails.di;

import chat.rocket.android.chatdetails.ui.ChatDetailsActivity;
import chat.rocket.android.chatroom.presentation.ChatDetailsNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatDetailsActivityModule_ProvideMainNavigatorFactory
    implements Factory<ChatDetailsNavigator> {
  private final ChatDetailsActivityModule module;

  private final Provider<ChatDetailsActivity> activityProvider;

  public ChatDetailsActivityModule_ProvideMainNavigatorFactory(
      ChatDetailsActivityModule module, Provider<ChatDetailsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ChatDetailsNavigator get() {
    return provideInstance(module, activityProvider);
  }

  public static ChatDetailsNavigator provideInstance(
      ChatDetailsActivityModule module, Provider<ChatDetailsActivity> activityProvider) {
    // Delegates to the static proxy, so the provider path and direct callers share one module call
    // and one null check.
    return proxyProvideMainNavigator(module, activityProvider.get());
  }

  public static ChatDetailsActivityModule_ProvideMainNavigatorFactory create(
      ChatDetailsActivityModule module, Provider<ChatDetailsActivity> activityProvider) {
    return new ChatDetailsActivityModule_ProvideMainNavigatorFactory(module, activityProvider);
  }

  public static ChatDetailsNavigator proxyProvideMainNavigator(
      ChatDetailsActivityModule instance, ChatDetailsActivity activity) {
    // The module must return a non-null navigator; null throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        instance.provideMainNavigator(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
