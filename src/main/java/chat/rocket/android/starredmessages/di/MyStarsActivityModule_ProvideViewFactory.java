/*
 * Supplies the MyStarsView used by the presentation layer by passing the current MyStarsActivity
 * to MyStarsActivityModule.provideView. The call chain is get, then provideInstance, which
 * resolves the activity provider, then proxyProvideView, which rejects a null result.
 */
package chat.rocket.android.starredmessages.di;

import chat.rocket.android.starredmessages.presentation.MyStarsView;
import chat.rocket.android.starredmessages.ui.MyStarsActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyStarsActivityModule_ProvideViewFactory implements Factory<MyStarsView> {
  private final MyStarsActivityModule module;

  private final Provider<MyStarsActivity> activityProvider;

  public MyStarsActivityModule_ProvideViewFactory(MyStarsActivityModule module,
      Provider<MyStarsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public MyStarsView get() {
    return provideInstance(module, activityProvider);
  }

  /**
   * Resolves the activity once per call and forwards it unchanged to the module.
   */
  public static MyStarsView provideInstance(MyStarsActivityModule module,
      Provider<MyStarsActivity> activityProvider) {
    return proxyProvideView(module, activityProvider.get());
  }

  public static MyStarsActivityModule_ProvideViewFactory create(MyStarsActivityModule module,
      Provider<MyStarsActivity> activityProvider) {
    return new MyStarsActivityModule_ProvideViewFactory(module, activityProvider);
  }

  /**
   * Throws NullPointerException with the given message when provideView returns null; otherwise
   * returns the module's object unchanged.
   */
  public static MyStarsView proxyProvideView(MyStarsActivityModule module, MyStarsActivity activity) {
    return Preconditions.checkNotNull(module.provideView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
