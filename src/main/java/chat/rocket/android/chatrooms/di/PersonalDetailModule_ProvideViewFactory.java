/*
 * Supplies the ItemContact.View for a PersonalDetailActivity by passing the activity from
 * activityProvider to the module's provideView. get leads to provideInstance, which resolves the
 * activity, and then to proxyProvideView, which calls the module and refuses null. Since nothing
 * is stored, each get returns whatever the module produces at that call.
 */
package chat.rocket.android.chatrooms.di;

import chat.rocket.android.chatrooms.presentation.ItemContact;
import chat.rocket.android.chatrooms.ui.PersonalDetailActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersonalDetailModule_ProvideViewFactory implements Factory<ItemContact.View> {
  private final PersonalDetailModule module;

  private final Provider<PersonalDetailActivity> activityProvider;

  public PersonalDetailModule_ProvideViewFactory(PersonalDetailModule module,
      Provider<PersonalDetailActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ItemContact.View get() {
    return provideInstance(module, activityProvider);
  }

  public static ItemContact.View provideInstance(PersonalDetailModule module,
      Provider<PersonalDetailActivity> activityProvider) {
    // The activity is resolved before the module runs, so a failing activityProvider keeps
    // provideView from being called.
    return proxyProvideView(module, activityProvider.get());
  }

  public static PersonalDetailModule_ProvideViewFactory create(PersonalDetailModule module,
      Provider<PersonalDetailActivity> activityProvider) {
    return new PersonalDetailModule_ProvideViewFactory(module, activityProvider);
  }

  public static ItemContact.View proxyProvideView(PersonalDetailModule instance,
      PersonalDetailActivity activity) {
    // A null view ends injection with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
