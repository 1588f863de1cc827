/*
 * Supplies the drawing screen's LifecycleOwner, which DrawModule resolves to the DrawingActivity
 * itself. get goes through provideInstance, which takes the activity from its provider, then
 * through proxyProvideLifecycleOwner, which hands it to the module and refuses a null answer.
 */
package chat.rocket.android.draw.main.di;

import androidx.lifecycle.LifecycleOwner;

import chat.rocket.android.draw.main.ui.DrawingActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DrawModule_ProvideLifecycleOwnerFactory implements Factory<LifecycleOwner> {
  private final DrawModule module;

  private final Provider<DrawingActivity> activityProvider;

  public DrawModule_ProvideLifecycleOwnerFactory(
      DrawModule module,
      Provider<DrawingActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public LifecycleOwner get() {
    return provideInstance(module, activityProvider);
  }

  public static LifecycleOwner provideInstance(
      DrawModule module,
      Provider<DrawingActivity> activityProvider) {
    // The activity is fetched on each call, so the owner is whatever activity the provider returns
    // at that time.
    return proxyProvideLifecycleOwner(module, activityProvider.get());
  }

  public static DrawModule_ProvideLifecycleOwnerFactory create(
      DrawModule module,
      Provider<DrawingActivity> activityProvider) {
    // create only wraps the two arguments; no provider is read until get.
    return new DrawModule_ProvideLifecycleOwnerFactory(module, activityProvider);
  }

  public static LifecycleOwner proxyProvideLifecycleOwner(
      DrawModule instance,
      DrawingActivity activity) {
    return Preconditions.checkNotNull(
        instance.provideLifecycleOwner(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
