/*
 * Fills the injected fields of a DrawingActivity from three providers: the support and framework
 * fragment injectors held by the DaggerAppCompatActivity base, and the DrawPresenter.
 * injectMembers reads each provider once per call and stores the value. It hands the two
 * base-class fields to DaggerAppCompatActivity_MembersInjector and sets the presenter through its
 * own static injectPresenter, which can also be called alone with a ready presenter.
 */
package chat.rocket.android.draw.main.ui;

import androidx.fragment.app.Fragment;

import chat.rocket.android.draw.main.presenter.DrawPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

/**
 * DrawingActivity extends DaggerAppCompatActivity: the two fragment injectors of the base class are
 * set first, then the presenter.
 */
public final class DrawingActivity_MembersInjector implements MembersInjector<DrawingActivity> {
  /**
   * Injector for AndroidX fragments, as opposed to the one for the platform android.app.Fragment.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<DrawPresenter> presenterProvider;

  public DrawingActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<DrawPresenter> presenterProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DrawingActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<DrawPresenter> presenterProvider) {
    return new DrawingActivity_MembersInjector(
        supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(DrawingActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    // Until this runs, the lateinit presenter is unset, and any read of it throws
    // UninitializedPropertyAccessException.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DrawingActivity instance, DrawPresenter presenter) {
    // Direct field write, so the activity's presenter must stay visible to this class for the
    // assignment to compile.
    instance.presenter = presenter;
  }
}
