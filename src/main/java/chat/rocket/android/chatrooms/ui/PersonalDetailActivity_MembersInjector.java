/*
 * Fills the single presenter field of a PersonalDetailActivity. The provider is captured by the
 * constructor or by create, and injectMembers takes one value from it and assigns it through
 * injectPresenter.
 */
package chat.rocket.android.chatrooms.ui;

import chat.rocket.android.chatrooms.presentation.PersonalInfoPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalDetailActivity_MembersInjector implements MembersInjector<PersonalDetailActivity> {
  private final Provider<PersonalInfoPresent> presenterProvider;

  public PersonalDetailActivity_MembersInjector(Provider<PersonalInfoPresent> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PersonalDetailActivity> create(Provider<PersonalInfoPresent> presenterProvider) {
    return new PersonalDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PersonalDetailActivity instance) {
    // There is one get() per injection, so each activity gets the provider's current value.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PersonalDetailActivity instance, PersonalInfoPresent presenter) {
    instance.presenter = presenter;
  }
}
