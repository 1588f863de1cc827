/*
 * Supplies the DrawView of the drawing screen, which DrawModule binds to the DrawingActivity, so
 * the presenter's calls land on the activity. get passes through provideInstance, which fetches
 * the activity, and proxyProvideMainView, which asks the module and throws on a null result.
 */
package chat.rocket.android.draw.main.di;

import chat.rocket.android.draw.main.presenter.DrawView;
import chat.rocket.android.draw.main.ui.DrawingActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DrawModule_ProvideMainViewFactory implements Factory<DrawView> {
  private final DrawModule module;

  /**
   * Source of the activity that serves as the view.
   */
  private final Provider<DrawingActivity> activityProvider;

  public DrawModule_ProvideMainViewFactory(
      DrawModule module,
      Provider<DrawingActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public DrawView get() {
    return provideInstance(module, activityProvider);
  }

  public static DrawView provideInstance(
      DrawModule module,
      Provider<DrawingActivity> activityProvider) {
    // The provider is read on every get; nothing is kept between calls.
    return proxyProvideMainView(module, activityProvider.get());
  }

  public static DrawModule_ProvideMainViewFactory create(
      DrawModule module,
      Provider<DrawingActivity> activityProvider) {
    return new DrawModule_ProvideMainViewFactory(module, activityProvider);
  }

  public static DrawView proxyProvideMainView(DrawModule instance, DrawingActivity activity) {
    return Preconditions.checkNotNull(
        instance.provideMainView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
