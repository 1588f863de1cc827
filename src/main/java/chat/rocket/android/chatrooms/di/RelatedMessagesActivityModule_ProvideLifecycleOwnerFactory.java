/*
 * Produces the LifecycleOwner for the related-messages screen. get() takes the current
 * RelatedMessagesActivity from its provider, hands it to the module's provideLifecycleOwner and
 * null-checks the result. The module and the activity provider are fixed at construction, so both
 * must exist before the first get().
 */
package chat.rocket.android.chatrooms.di;

import androidx.lifecycle.LifecycleOwner;

import chat.rocket.android.chatrooms.ui.RelatedMessagesActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RelatedMessagesActivityModule_ProvideLifecycleOwnerFactory implements Factory<LifecycleOwner> {
  private final RelatedMessagesActivityModule module;

  private final Provider<RelatedMessagesActivity> activityProvider;

  public RelatedMessagesActivityModule_ProvideLifecycleOwnerFactory(
      RelatedMessagesActivityModule module,
      Provider<RelatedMessagesActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public LifecycleOwner get() {
    return provideInstance(module, activityProvider);
  }

  public static LifecycleOwner provideInstance(RelatedMessagesActivityModule module,
      Provider<RelatedMessagesActivity> activityProvider) {
    // The activity is fetched from the provider on each call rather than kept in a field, so every
    // get() works with whatever instance the provider returns at that moment.
    return proxyProvideLifecycleOwner(module, activityProvider.get());
  }

  public static RelatedMessagesActivityModule_ProvideLifecycleOwnerFactory create(
      RelatedMessagesActivityModule module,
      Provider<RelatedMessagesActivity> activityProvider) {
    return new RelatedMessagesActivityModule_ProvideLifecycleOwnerFactory(module, activityProvider);
  }

  public static LifecycleOwner proxyProvideLifecycleOwner(RelatedMessagesActivityModule instance,
      RelatedMessagesActivity activity) {
    // If provideLifecycleOwner returns null, this throws a NullPointerException with the message
    // below instead of handing null on.
    return Preconditions.checkNotNull(
        instance.provideLifecycleOwner(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
