/*
 * Hands out the ChangeServerView by asking the module for it, with the activity taken from the
 * provider. The module returns the activity itself, so the view is that activity. get,
 * provideInstance and proxyChangeServerView each delegate to the next, and the last one rejects
 * null.
 */
package chat.rocket.android.server.di;

import chat.rocket.android.server.presentation.ChangeServerView;
import chat.rocket.android.server.ui.ChangeServerActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChangeServerModule_ChangeServerViewFactory implements Factory<ChangeServerView> {
  private final ChangeServerModule module;

  private final Provider<ChangeServerActivity> activityProvider;

  public ChangeServerModule_ChangeServerViewFactory(
      ChangeServerModule module,
      Provider<ChangeServerActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ChangeServerView get() {
    return provideInstance(module, activityProvider);
  }

  public static ChangeServerView provideInstance(
      ChangeServerModule module,
      Provider<ChangeServerActivity> activityProvider) {
    return proxyChangeServerView(module, activityProvider.get());
  }

  public static ChangeServerModule_ChangeServerViewFactory create(
      ChangeServerModule module,
      Provider<ChangeServerActivity> activityProvider) {
    return new ChangeServerModule_ChangeServerViewFactory(module, activityProvider);
  }

  public static ChangeServerView proxyChangeServerView(
      ChangeServerModule instance,
      ChangeServerActivity activity) {
    // If the module returns null, this throws a NullPointerException with this message. The null
    // never reaches code that uses the view.
    return Preconditions.checkNotNull(
        instance.changeServerView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
