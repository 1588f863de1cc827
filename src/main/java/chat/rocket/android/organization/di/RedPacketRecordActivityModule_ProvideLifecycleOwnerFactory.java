/*
 * Supplies a LifecycleOwner by passing a RedPacketRecordActivity, taken from its provider, into
 * RedPacketRecordActivityModule.provideLifecycleOwner. The path is get(), then provideInstance,
 * which resolves the activity, then proxyProvideLifecycleOwner, which calls the module and
 * enforces a non-null result. Each get() runs this chain again.
 */
package chat.rocket.android.organization.di;

import androidx.lifecycle.LifecycleOwner;

import chat.rocket.android.mine.ui.RedPacketRecordActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RedPacketRecordActivityModule_ProvideLifecycleOwnerFactory implements Factory<LifecycleOwner> {
  private final RedPacketRecordActivityModule module;

  /**
   * Queried on every get(). This class does not decide whether it yields the same activity each
   * time.
   */
  private final Provider<RedPacketRecordActivity> activityProvider;

  public RedPacketRecordActivityModule_ProvideLifecycleOwnerFactory(
      RedPacketRecordActivityModule module, Provider<RedPacketRecordActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public LifecycleOwner get() {
    return provideInstance(module, activityProvider);
  }

  public static LifecycleOwner provideInstance(RedPacketRecordActivityModule module,
      Provider<RedPacketRecordActivity> activityProvider) {
    // The activity is fetched here at request time. The static form also lets callers supply their
    // own provider without building a factory.
    return proxyProvideLifecycleOwner(module, activityProvider.get());
  }

  public static RedPacketRecordActivityModule_ProvideLifecycleOwnerFactory create(
      RedPacketRecordActivityModule module, Provider<RedPacketRecordActivity> activityProvider) {
    return new RedPacketRecordActivityModule_ProvideLifecycleOwnerFactory(module, activityProvider);
  }

  public static LifecycleOwner proxyProvideLifecycleOwner(RedPacketRecordActivityModule instance,
      RedPacketRecordActivity activity) {
    // Throws a NullPointerException with this message when the module returns null for the given
    // activity.
    return Preconditions.checkNotNull(instance.provideLifecycleOwner(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
