/*
 * Dagger factory for the ChatDetailsView binding. Each get takes the ChatDetailsActivity from its
 * provider and returns what provideView on ChatDetailsActivityModule makes of it, without caching.
 */
package chat.rocket.android.chatdetails.di;

import chat.rocket.android.chatdetails.presentation.ChatDetailsView;
import chat.rocket.android.chatdetails.ui.ChatDetailsActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatDetailsActivityModule_ProvideViewFactory
    implements Factory<ChatDetailsView> {
  private final ChatDetailsActivityModule module;

  private final Provider<ChatDetailsActivity> activityProvider;

  public ChatDetailsActivityModule_ProvideViewFactory(
      ChatDetailsActivityModule module, Provider<ChatDetailsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ChatDetailsView get() {
    return provideInstance(module, activityProvider);
  }

  public static ChatDetailsView provideInstance(
      ChatDetailsActivityModule module, Provider<ChatDetailsActivity> activityProvider) {
    // The provider is read on every call, so each get passes the activity the provider returns at
    // that moment.
    return proxyProvideView(module, activityProvider.get());
  }

  public static ChatDetailsActivityModule_ProvideViewFactory create(
      ChatDetailsActivityModule module, Provider<ChatDetailsActivity> activityProvider) {
    // create only stores the module and the provider; no activity is requested until get runs.
    return new ChatDetailsActivityModule_ProvideViewFactory(module, activityProvider);
  }

  public static ChatDetailsView proxyProvideView(
      ChatDetailsActivityModule instance, ChatDetailsActivity activity) {
    // Throws NullPointerException with this message when provideView returns null.
    return Preconditions.checkNotNull(
        instance.provideView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
