/*
 * Registers how ScanQrCodeWebViewActivity gets injected under Dagger Android. The module declares
 * a subcomponent, and the @Binds @IntoMap method adds that subcomponent's Builder to the
 * activity-injector map under the activity's class key. The dispatching injector looks up this
 * entry when the activity asks to be injected.
 */
package chat.rocket.android.dagger.module;

import android.app.Activity;

import chat.rocket.android.dagger.scope.PerActivity;
import chat.rocket.android.webview.scanqrcode.ScanQrCodeWebViewActivity;
import chat.rocket.android.webview.scanqrcode.di.ScanQrCodeWebViewActivityModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindScanQrCodeWebViewActivity.ScanQrCodeWebViewActivitySubcomponent.class)
public abstract class ActivityBuilder_BindScanQrCodeWebViewActivity {
    private ActivityBuilder_BindScanQrCodeWebViewActivity() {
    }

    @Binds
    @IntoMap
    @ActivityKey(ScanQrCodeWebViewActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(ScanQrCodeWebViewActivitySubcomponent.Builder builder);

    /**
     * A new subcomponent is built for each injection, so PerActivity objects from
     * ScanQrCodeWebViewActivityModule are shared only within one activity instance.
     */
    @PerActivity
    @Subcomponent(modules = ScanQrCodeWebViewActivityModule.class)
    public interface ScanQrCodeWebViewActivitySubcomponent extends AndroidInjector<ScanQrCodeWebViewActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ScanQrCodeWebViewActivity> {
        }
    }
}
