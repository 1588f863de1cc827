/*
 * Supplies the RedPacketDetailsView for the single-user red packet details screen. get() resolves
 * the RedPacketDetailsActivity and passes it through provideInstance and proxyProvideView to
 * RedPacketDetailsActivityModule.provideView, which returns the activity as the view. create() and
 * the static methods give the same result without building the chain by hand.
 */
package chat.rocket.android.chatroom.di;

import chat.rocket.android.chatroom.presentation.RedPacketDetailsView;
import chat.rocket.android.chatroom.ui.RedPacketDetailsActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RedPacketDetailsActivityModule_ProvideViewFactory implements Factory<RedPacketDetailsView> {
  private final RedPacketDetailsActivityModule module;

  private final Provider<RedPacketDetailsActivity> activityProvider;

  public RedPacketDetailsActivityModule_ProvideViewFactory(
      RedPacketDetailsActivityModule module,
      Provider<RedPacketDetailsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public RedPacketDetailsView get() {
    // Nothing is cached: every get() fetches the activity from its provider and calls provideView
    // again.
    return provideInstance(module, activityProvider);
  }

  public static RedPacketDetailsView provideInstance(
      RedPacketDetailsActivityModule module,
      Provider<RedPacketDetailsActivity> activityProvider) {
    return proxyProvideView(module, activityProvider.get());
  }

  public static RedPacketDetailsActivityModule_ProvideViewFactory create(
      RedPacketDetailsActivityModule module,
      Provider<RedPacketDetailsActivity> activityProvider) {
    return new RedPacketDetailsActivityModule_ProvideViewFactory(module, activityProvider);
  }

  public static RedPacketDetailsView proxyProvideView(
      RedPacketDetailsActivityModule instance,
      RedPacketDetailsActivity activity) {
    // If provideView returns null, this throws NullPointerException with the message below instead
    // of injecting null.
    return Preconditions.checkNotNull(
        instance.provideView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
