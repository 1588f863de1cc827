/*
 * Supplies the DirectoryActivityView for the directory module by passing the DirectoryActivity
 * from its provider to the module's provideView. get goes through provideInstance, which resolves
 * the activity, and then through proxyProvideView. proxyProvideView throws a NullPointerException
 * if the module returns null. Nothing is cached here, so every get asks the provider and the
 * module again.
 */
package chat.rocket.android.organization.di;

import chat.rocket.android.directory.ui.DirectoryActivity;
import chat.rocket.android.organization.presenter.DirectoryActivityView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DirectoryActivityModule_ProvideViewFactory implements Factory<DirectoryActivityView> {
  private final DirectoryActivityModule module;

  private final Provider<DirectoryActivity> activityProvider;

  public DirectoryActivityModule_ProvideViewFactory(DirectoryActivityModule module,
      Provider<DirectoryActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public DirectoryActivityView get() {
    return provideInstance(module, activityProvider);
  }

  public static DirectoryActivityView provideInstance(DirectoryActivityModule module,
      Provider<DirectoryActivity> activityProvider) {
    return proxyProvideView(module, activityProvider.get());
  }

  public static DirectoryActivityModule_ProvideViewFactory create(DirectoryActivityModule module,
      Provider<DirectoryActivity> activityProvider) {
    return new DirectoryActivityModule_ProvideViewFactory(module, activityProvider);
  }

  /**
   * Takes an activity the caller already holds, so callers that have one can skip the provider.
   */
  public static DirectoryActivityView proxyProvideView(DirectoryActivityModule instance,
      DirectoryActivity directoryActivity) {
    return Preconditions.checkNotNull(instance.provideView(directoryActivity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
