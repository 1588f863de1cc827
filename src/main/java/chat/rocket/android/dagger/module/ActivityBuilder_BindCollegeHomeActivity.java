/*
 * Maps CollegeHomeActivity to an injector factory built from CollegeHomeActivityModule. The
 * subcomponent builder is bound into the activity-class map.
 */
package chat.rocket.android.dagger.module;

import android.app.Activity;

import chat.rocket.android.college.di.CollegeHomeActivityModule;
import chat.rocket.android.college.ui.CollegeHomeActivity;
import chat.rocket.android.dagger.scope.PerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindCollegeHomeActivity.CollegeHomeActivitySubcomponent.class)
public abstract class ActivityBuilder_BindCollegeHomeActivity {
  private ActivityBuilder_BindCollegeHomeActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(CollegeHomeActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      CollegeHomeActivitySubcomponent.Builder builder);

  @PerActivity
  @Subcomponent(modules = {CollegeHomeActivityModule.class})
  public interface CollegeHomeActivitySubcomponent extends AndroidInjector<CollegeHomeActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CollegeHomeActivity> {}
  }
}
