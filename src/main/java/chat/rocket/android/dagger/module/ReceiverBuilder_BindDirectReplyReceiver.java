/*
 * Registers DirectReplyReceiver for member injection. Its subcomponent builder is bound into the
 * broadcast receiver injector map under the DirectReplyReceiver class key, and the subcomponent
 * injects the receiver's fields.
 */
package chat.rocket.android.dagger.module;

import android.content.BroadcastReceiver;

import chat.rocket.android.push.DirectReplyReceiver;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.BroadcastReceiverKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ReceiverBuilder_BindDirectReplyReceiver.DirectReplyReceiverSubcomponent.class)
public abstract class ReceiverBuilder_BindDirectReplyReceiver {
  private ReceiverBuilder_BindDirectReplyReceiver() {}

  /**
   * Without this map entry, a DirectReplyReceiver that asks for injection would find no factory
   * under its class key and fail.
   */
  @Binds
  @IntoMap
  @BroadcastReceiverKey(DirectReplyReceiver.class)
  abstract AndroidInjector.Factory<? extends BroadcastReceiver> bindAndroidInjectorFactory(
      DirectReplyReceiverSubcomponent.Builder builder);

  @Subcomponent
  public interface DirectReplyReceiverSubcomponent extends AndroidInjector<DirectReplyReceiver> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DirectReplyReceiver> {}
  }
}
