/*
 * Dagger factory that turns a ChatDetailsActivity into the LifecycleOwner binding. Each get takes
 * the activity from its provider and passes it to provideLifecycleOwner on
 * ChatDetailsActivityModule. Nothing is cached, so every get calls the module again with whatever
 * activity the provider returns.
 */
package chat.rocket.android.chatdetails.di;

import androidx.lifecycle.LifecycleOwner;

import chat.rocket.android.chatdetails.ui.ChatDetailsActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatDetailsActivityModule_ProvideLifecycleOwnerFactory
    implements Factory<LifecycleOwner> {
  private final ChatDetailsActivityModule module;

  private final Provider<ChatDetailsActivity> activityProvider;

  public ChatDetailsActivityModule_ProvideLifecycleOwnerFactory(
      ChatDetailsActivityModule module, Provider<ChatDetailsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public LifecycleOwner get() {
    return provideInstance(module, activityProvider);
  }

  public static LifecycleOwner provideInstance(
      ChatDetailsActivityModule module, Provider<ChatDetailsActivity> activityProvider) {
    // The activity is fetched on each call rather than stored, so the factory holds only the
    // provider.
    return proxyProvideLifecycleOwner(module, activityProvider.get());
  }

  public static ChatDetailsActivityModule_ProvideLifecycleOwnerFactory create(
      ChatDetailsActivityModule module, Provider<ChatDetailsActivity> activityProvider) {
    return new ChatDetailsActivityModule_ProvideLifecycleOwnerFactory(module, activityProvider);
  }

  public static LifecycleOwner proxyProvideLifecycleOwner(
      ChatDetailsActivityModule instance, ChatDetailsActivity activity) {
    // A null owner from the module throws NullPointerException here instead of being injected.
    return Preconditions.checkNotNull(
        instance.provideLifecycleOwner(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
