/*
 * Registers DeleteReceiver for member injection. The binding puts its subcomponent's builder into
 * the map of broadcast receiver injector factories, keyed by the DeleteReceiver class, and the
 * subcomponent fills in a DeleteReceiver's fields.
 */
package chat.rocket.android.dagger.module;

import android.content.BroadcastReceiver;

import chat.rocket.android.push.DeleteReceiver;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.BroadcastReceiverKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ReceiverBuilder_BindDeleteReceiver.DeleteReceiverSubcomponent.class)
public abstract class ReceiverBuilder_BindDeleteReceiver {
  /**
   * The private constructor keeps this abstract module from being instantiated.
   */
  private ReceiverBuilder_BindDeleteReceiver() {}

  @Binds
  @IntoMap
  @BroadcastReceiverKey(DeleteReceiver.class)
  abstract AndroidInjector.Factory<? extends BroadcastReceiver> bindAndroidInjectorFactory(
      DeleteReceiverSubcomponent.Builder builder);

  @Subcomponent
  public interface DeleteReceiverSubcomponent extends AndroidInjector<DeleteReceiver> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DeleteReceiver> {}
  }
}
