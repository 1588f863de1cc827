/*
 * Fills the four lateinit fields of a DirectReplyReceiver, each from its own provider: the
 * connection factory, the grouped notifications, the push manager and the notification manager.
 * injectMembers takes one value from each provider and stores it with the matching static setter,
 * in the order the fields are declared. All four must be set before onReceive gets past its
 * injection call, because the reply coroutine reads factory, manager and groupedPushes, and an
 * unset lateinit field throws.
 */
package chat.rocket.android.push;

import android.app.NotificationManager;

import chat.rocket.android.server.infrastructure.ConnectionManagerFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DirectReplyReceiver_MembersInjector implements MembersInjector<DirectReplyReceiver> {
  private final Provider<ConnectionManagerFactory> factoryProvider;

  private final Provider<GroupedPush> groupedPushesProvider;

  private final Provider<PushManager> pushManagerProvider;

  private final Provider<NotificationManager> managerProvider;

  /**
   * The providers are kept rather than their values, so every injectMembers call asks them again.
   */
  public DirectReplyReceiver_MembersInjector(
      Provider<ConnectionManagerFactory> factoryProvider,
      Provider<GroupedPush> groupedPushesProvider,
      Provider<PushManager> pushManagerProvider,
      Provider<NotificationManager> managerProvider) {
    this.factoryProvider = factoryProvider;
    this.groupedPushesProvider = groupedPushesProvider;
    this.pushManagerProvider = pushManagerProvider;
    this.managerProvider = managerProvider;
  }

  public static MembersInjector<DirectReplyReceiver> create(
      Provider<ConnectionManagerFactory> factoryProvider,
      Provider<GroupedPush> groupedPushesProvider,
      Provider<PushManager> pushManagerProvider,
      Provider<NotificationManager> managerProvider) {
    return new DirectReplyReceiver_MembersInjector(
        factoryProvider,
        groupedPushesProvider,
        pushManagerProvider,
        managerProvider);
  }

  @Override
  public void injectMembers(DirectReplyReceiver instance) {
    injectFactory(instance, factoryProvider.get());
    injectGroupedPushes(instance, groupedPushesProvider.get());
    injectPushManager(instance, pushManagerProvider.get());
    injectManager(instance, managerProvider.get());
  }

  public static void injectFactory(DirectReplyReceiver instance, ConnectionManagerFactory factory) {
    instance.factory = factory;
  }

  public static void injectGroupedPushes(DirectReplyReceiver instance, GroupedPush groupedPushes) {
    instance.groupedPushes = groupedPushes;
  }

  public static void injectPushManager(DirectReplyReceiver instance, PushManager pushManager) {
    instance.pushManager = pushManager;
  }

  /**
   * This NotificationManager is the one the reply coroutine uses to cancel the answered
   * notification by its id.
   */
  public static void injectManager(DirectReplyReceiver instance, NotificationManager manager) {
    instance.manager = manager;
  }
}
