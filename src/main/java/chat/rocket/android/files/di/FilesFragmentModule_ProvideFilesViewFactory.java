/*
 * Supplies the FilesView for the room files screen, which FilesFragmentModule binds to the
 * FilesFragment itself. get runs through provideInstance, which reads the fragment from its
 * provider, then through proxyProvideFilesView, which asks the module and throws a
 * NullPointerException with a fixed message if the module returns null. No value is kept between
 * calls.
 */
package chat.rocket.android.files.di;

import chat.rocket.android.files.presentation.FilesView;
import chat.rocket.android.files.ui.FilesFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FilesFragmentModule_ProvideFilesViewFactory implements Factory<FilesView> {
  private final FilesFragmentModule module;

  private final Provider<FilesFragment> fragProvider;

  public FilesFragmentModule_ProvideFilesViewFactory(
      FilesFragmentModule module,
      Provider<FilesFragment> fragProvider) {
    this.module = module;
    this.fragProvider = fragProvider;
  }

  @Override
  public FilesView get() {
    return provideInstance(module, fragProvider);
  }

  public static FilesView provideInstance(
      FilesFragmentModule module,
      Provider<FilesFragment> fragProvider) {
    return proxyProvideFilesView(module, fragProvider.get());
  }

  public static FilesFragmentModule_ProvideFilesViewFactory create(
      FilesFragmentModule module,
      Provider<FilesFragment> fragProvider) {
    // create only stores the module and provider; nothing is read until get.
    return new FilesFragmentModule_ProvideFilesViewFactory(module, fragProvider);
  }

  public static FilesView proxyProvideFilesView(FilesFragmentModule instance, FilesFragment frag) {
    return Preconditions.checkNotNull(
        instance.provideFilesView(frag), "Cannot return null from a non-@Nullable @Provides method");
  }
}
