/*
 * Resolves the RelateMessagesContract.View binding. get() passes the RelatedMessagesActivity from
 * its provider to the module's provideView and rejects a null result. The static proxyProvideView
 * lets callers that already hold an activity skip the provider lookup.
 */
package chat.rocket.android.chatrooms.di;

import chat.rocket.android.chatrooms.presentation.RelateMessagesContract;
import chat.rocket.android.chatrooms.ui.RelatedMessagesActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RelatedMessagesActivityModule_ProvideViewFactory implements Factory<RelateMessagesContract.View> {
  private final RelatedMessagesActivityModule module;

  private final Provider<RelatedMessagesActivity> activityProvider;

  public RelatedMessagesActivityModule_ProvideViewFactory(RelatedMessagesActivityModule module,
      Provider<RelatedMessagesActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public RelateMessagesContract.View get() {
    return provideInstance(module, activityProvider);
  }

  public static RelateMessagesContract.View provideInstance(
      RelatedMessagesActivityModule module, Provider<RelatedMessagesActivity> activityProvider) {
    // The activity is read from the provider anew on each call and never cached, so the view
    // reflects the activity current at lookup time.
    return proxyProvideView(module, activityProvider.get());
  }

  public static RelatedMessagesActivityModule_ProvideViewFactory create(
      RelatedMessagesActivityModule module,
      Provider<RelatedMessagesActivity> activityProvider) {
    return new RelatedMessagesActivityModule_ProvideViewFactory(module, activityProvider);
  }

  public static RelateMessagesContract.View proxyProvideView(RelatedMessagesActivityModule instance,
      RelatedMessagesActivity activity) {
    // A null from provideView raises a NullPointerException with this message instead of being
    // injected as the view.
    return Preconditions.checkNotNull(
        instance.provideView(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
