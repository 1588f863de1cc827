/*
 * Registers MessageService for member injection. Its subcomponent builder is bound into the
 * service injector map under the MessageService class key, and the subcomponent fills in the
 * service's fields.
 */
package chat.rocket.android.dagger.module;

import android.app.Service;

import chat.rocket.android.chatroom.service.MessageService;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ServiceKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ServiceBuilder_BindMessageService.MessageServiceSubcomponent.class)
public abstract class ServiceBuilder_BindMessageService {
  private ServiceBuilder_BindMessageService() {}

  @Binds
  @IntoMap
  @ServiceKey(MessageService.class)
  abstract AndroidInjector.Factory<? extends Service> bindAndroidInjectorFactory(
      MessageServiceSubcomponent.Builder builder);

  @Subcomponent
  public interface MessageServiceSubcomponent extends AndroidInjector<MessageService> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MessageService> {}
  }
}
