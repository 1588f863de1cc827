/*
 * Provides the MainSearchContract.View for a MainSearchActivity by handing the activity from
 * activityProvider to the module's provideView. get calls provideInstance to resolve the activity,
 * and proxyProvideView then invokes the module and enforces a non-null result. The factory holds
 * no view between calls, so each get asks the module again.
 */
package chat.rocket.android.chatrooms.di;

import chat.rocket.android.chatrooms.presentation.MainSearchContract;
import chat.rocket.android.chatrooms.ui.MainSearchActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainSearchActivityModule_ProvideViewFactory implements Factory<MainSearchContract.View> {
  private final MainSearchActivityModule module;

  private final Provider<MainSearchActivity> activityProvider;

  public MainSearchActivityModule_ProvideViewFactory(MainSearchActivityModule module,
      Provider<MainSearchActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public MainSearchContract.View get() {
    return provideInstance(module, activityProvider);
  }

  public static MainSearchContract.View provideInstance(MainSearchActivityModule module,
      Provider<MainSearchActivity> activityProvider) {
    // The activity lookup happens first, so a failure in activityProvider prevents provideView
    // from being called.
    return proxyProvideView(module, activityProvider.get());
  }

  public static MainSearchActivityModule_ProvideViewFactory create(
      MainSearchActivityModule module, Provider<MainSearchActivity> activityProvider) {
    return new MainSearchActivityModule_ProvideViewFactory(module, activityProvider);
  }

  public static MainSearchContract.View proxyProvideView(MainSearchActivityModule instance,
      MainSearchActivity activity) {
    // A null view is rejected with a NullPointerException and this message before it reaches any
    // injection target.
    return Preconditions.checkNotNull(instance.provideView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
