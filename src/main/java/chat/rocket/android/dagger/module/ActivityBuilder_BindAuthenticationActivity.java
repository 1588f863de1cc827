/*
 * Maps AuthenticationActivity to an injector factory. The dispatching injector finds the factory
 * by the activity's class, hands the activity to the subcomponent builder, and the built
 * subcomponent injects it. The subcomponent installs AuthenticationModule plus eight fragment
 * providers, so fragments under this activity can inherit its bindings.
 */
package chat.rocket.android.dagger.module;

import android.app.Activity;

import chat.rocket.android.authentication.di.AuthenticationModule;
import chat.rocket.android.authentication.login.di.LoginFragmentProvider;
import chat.rocket.android.authentication.loginoptions.di.LoginOptionsFragmentProvider;
import chat.rocket.android.authentication.onboarding.di.OnBoardingFragmentProvider;
import chat.rocket.android.authentication.registerusername.di.RegisterUsernameFragmentProvider;
import chat.rocket.android.authentication.resetpassword.di.ResetPasswordFragmentProvider;
import chat.rocket.android.authentication.server.di.ServerFragmentProvider;
import chat.rocket.android.authentication.signup.di.SignUpFragmentProvider;
import chat.rocket.android.authentication.twofactor.di.TwoFAFragmentProvider;
import chat.rocket.android.authentication.ui.AuthenticationActivity;
import chat.rocket.android.dagger.scope.PerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindAuthenticationActivity.AuthenticationActivitySubcomponent.class)
public abstract class ActivityBuilder_BindAuthenticationActivity {
  private ActivityBuilder_BindAuthenticationActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(AuthenticationActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      AuthenticationActivitySubcomponent.Builder builder);

  @PerActivity
  @Subcomponent(modules = {
      AuthenticationModule.class,
      OnBoardingFragmentProvider.class,
      ServerFragmentProvider.class,
      LoginOptionsFragmentProvider.class,
      LoginFragmentProvider.class,
      RegisterUsernameFragmentProvider.class,
      ResetPasswordFragmentProvider.class,
      SignUpFragmentProvider.class,
      TwoFAFragmentProvider.class
  })
  public interface AuthenticationActivitySubcomponent extends AndroidInjector<AuthenticationActivity> {
    // AndroidInjector.Builder's create seeds the activity instance and then builds. The activity
    // is therefore a binding inside this subcomponent.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AuthenticationActivity> {}
  }
}
