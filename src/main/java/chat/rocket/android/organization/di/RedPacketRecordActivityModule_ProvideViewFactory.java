/*
 * Supplies the RedPacketRecordsView by handing a RedPacketRecordActivity to
 * RedPacketRecordActivityModule.provideView. Each get() pulls the activity from its provider,
 * calls the module, and fails if the module yields null. No view is held between calls, so a fresh
 * module call happens every time.
 */
package chat.rocket.android.organization.di;

import chat.rocket.android.mine.presentation.RedPacketRecordsView;
import chat.rocket.android.mine.ui.RedPacketRecordActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RedPacketRecordActivityModule_ProvideViewFactory implements Factory<RedPacketRecordsView> {
  private final RedPacketRecordActivityModule module;

  /**
   * Resolved again on every get(). The view returned is built from whichever activity this
   * provider yields at that call.
   */
  private final Provider<RedPacketRecordActivity> activityProvider;

  public RedPacketRecordActivityModule_ProvideViewFactory(RedPacketRecordActivityModule module,
      Provider<RedPacketRecordActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public RedPacketRecordsView get() {
    return provideInstance(module, activityProvider);
  }

  public static RedPacketRecordsView provideInstance(RedPacketRecordActivityModule module,
      Provider<RedPacketRecordActivity> activityProvider) {
    // Resolving the activity here, and not in the constructor, defers it until a view is
    // requested.
    return proxyProvideView(module, activityProvider.get());
  }

  public static RedPacketRecordActivityModule_ProvideViewFactory create(
      RedPacketRecordActivityModule module, Provider<RedPacketRecordActivity> activityProvider) {
    return new RedPacketRecordActivityModule_ProvideViewFactory(module, activityProvider);
  }

  public static RedPacketRecordsView proxyProvideView(RedPacketRecordActivityModule instance,
      RedPacketRecordActivity activity) {
    // A null view from provideView(activity) becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
