/*
 * Supplies the JitsiVideoConferenceView the presenter talks to. get() takes the
 * VideoConferenceActivity from its provider and passes it through the module's
 * provideVideoConferenceView, which returns the activity itself. The presenter's
 * startJitsiVideoConference and finishJitsiVideoConference calls therefore land on that activity.
 */
package chat.rocket.android.videoconference.di;

import chat.rocket.android.videoconference.presenter.JitsiVideoConferenceView;
import chat.rocket.android.videoconference.ui.VideoConferenceActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoConferenceModule_ProvideVideoConferenceViewFactory implements Factory<JitsiVideoConferenceView> {
  private final VideoConferenceModule module;

  private final Provider<VideoConferenceActivity> activityProvider;

  public VideoConferenceModule_ProvideVideoConferenceViewFactory(
      VideoConferenceModule module,
      Provider<VideoConferenceActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public JitsiVideoConferenceView get() {
    return provideInstance(module, activityProvider);
  }

  public static JitsiVideoConferenceView provideInstance(
      VideoConferenceModule module,
      Provider<VideoConferenceActivity> activityProvider) {
    // The activity provider is asked on each get(). The view and the lifecycle owner both come
    // from the activity binding.
    return proxyProvideVideoConferenceView(module, activityProvider.get());
  }

  public static VideoConferenceModule_ProvideVideoConferenceViewFactory create(
      VideoConferenceModule module,
      Provider<VideoConferenceActivity> activityProvider) {
    return new VideoConferenceModule_ProvideVideoConferenceViewFactory(module, activityProvider);
  }

  public static JitsiVideoConferenceView proxyProvideVideoConferenceView(
      VideoConferenceModule instance,
      VideoConferenceActivity activity) {
    // A null from the module throws here with this message, instead of reaching the presenter as
    // its view.
    return Preconditions.checkNotNull(
        instance.provideVideoConferenceView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
