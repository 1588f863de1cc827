/*
 * Supplies the video call screen's LifecycleOwner. get() takes the VideoConferenceActivity from
 * its provider and passes it to the module's provideLifecycleOwner, which returns that same
 * activity. create() builds the factory. The static helpers run the steps without one, and
 * proxyProvideLifecycleOwner refuses a null result.
 */
package chat.rocket.android.videoconference.di;

import androidx.lifecycle.LifecycleOwner;

import chat.rocket.android.videoconference.ui.VideoConferenceActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoConferenceModule_ProvideLifecycleOwnerFactory implements Factory<LifecycleOwner> {
  private final VideoConferenceModule module;

  private final Provider<VideoConferenceActivity> activityProvider;

  public VideoConferenceModule_ProvideLifecycleOwnerFactory(
      VideoConferenceModule module,
      Provider<VideoConferenceActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public LifecycleOwner get() {
    return provideInstance(module, activityProvider);
  }

  public static LifecycleOwner provideInstance(
      VideoConferenceModule module,
      Provider<VideoConferenceActivity> activityProvider) {
    // The activity provider is asked on every get(), so the owner is whichever activity that
    // provider gives at that moment.
    return proxyProvideLifecycleOwner(module, activityProvider.get());
  }

  public static VideoConferenceModule_ProvideLifecycleOwnerFactory create(
      VideoConferenceModule module,
      Provider<VideoConferenceActivity> activityProvider) {
    return new VideoConferenceModule_ProvideLifecycleOwnerFactory(module, activityProvider);
  }

  public static LifecycleOwner proxyProvideLifecycleOwner(
      VideoConferenceModule instance,
      VideoConferenceActivity activity) {
    // Throws with this message if the module returns null. The module only returns the activity it
    // was given.
    return Preconditions.checkNotNull(
        instance.provideLifecycleOwner(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
