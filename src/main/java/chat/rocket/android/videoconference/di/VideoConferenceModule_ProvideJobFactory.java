/*
 * Supplies the video call screen's Job. get() calls the module's provideJob and rejects a null
 * result. The binding has no dependencies, so the factory holds only the module.
 */
package chat.rocket.android.videoconference.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.Job;

public final class VideoConferenceModule_ProvideJobFactory implements Factory<Job> {
  private final VideoConferenceModule module;

  public VideoConferenceModule_ProvideJobFactory(VideoConferenceModule module) {
    this.module = module;
  }

  @Override
  public Job get() {
    return provideInstance(module);
  }

  public static Job provideInstance(VideoConferenceModule module) {
    return proxyProvideJob(module);
  }

  public static VideoConferenceModule_ProvideJobFactory create(VideoConferenceModule module) {
    return new VideoConferenceModule_ProvideJobFactory(module);
  }

  public static Job proxyProvideJob(VideoConferenceModule instance) {
    // The module's method makes a new Job on each call, so this factory on its own never hands out
    // the same job twice.
    return Preconditions.checkNotNull(
        instance.provideJob(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
