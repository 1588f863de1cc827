/*
 * Sets the GroupedPush field of a DeleteReceiver. injectMembers gets a value from the provider and
 * stores it through the static setter, which can also be used on its own.
 */
package chat.rocket.android.push;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeleteReceiver_MembersInjector implements MembersInjector<DeleteReceiver> {
  private final Provider<GroupedPush> groupedPushesProvider;

  public DeleteReceiver_MembersInjector(
      Provider<GroupedPush> groupedPushesProvider) {
    this.groupedPushesProvider = groupedPushesProvider;
  }

  public static MembersInjector<DeleteReceiver> create(
      Provider<GroupedPush> groupedPushesProvider) {
    return new DeleteReceiver_MembersInjector(groupedPushesProvider);
  }

  @Override
  public void injectMembers(DeleteReceiver instance) {
    // This has to run before onReceive reads groupedPushes. The field is lateinit, so reading it
    // while unset throws. That is why onReceive injects first.
    injectGroupedPushes(instance, groupedPushesProvider.get());
  }

  public static void injectGroupedPushes(DeleteReceiver instance, GroupedPush groupedPushes) {
    instance.groupedPushes = groupedPushes;
  }
}
