/*
 * Wraps each presenter subscription step in an object of type suspend CoroutineScope.() -> Unit,
 * so SubscribeRoomMessagesScope can hand it to a coroutine builder as a block. Each invoke reads
 * the presenter from the scope it was built with and forwards the coroutine's receiver p1 to the
 * matching extension, so the step runs in that coroutine's scope.
 */
package chat.rocket.android.chatrooms.presentation

import kotlinx.coroutines.CoroutineScope

// The blocks SubscribeRoomMessagesScope launches: the five realtime subscriptions of the list, then
// the two loops over the user-data channels.

internal class StartSubscriptionsBlock(private val scope: SubscribeRoomMessagesScope) : suspend CoroutineScope.() -> Unit {
    /**
     * p1 is the scope of the launched coroutine; the subscriptions are started in it, so they are
     * cancelled along with it.
     */
    override suspend fun invoke(p1: CoroutineScope) = p1.startSubscriptions(scope.presenter)
}

internal class StartUserDataSubscriptionBlock(private val scope: SubscribeRoomMessagesScope) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = p1.startUserDataSubscription(scope.presenter)
}

internal class StartMyUserDataSubscriptionBlock(private val scope: SubscribeRoomMessagesScope) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = p1.startMyUserDataSubscription(scope.presenter)
}

internal class StartActiveUsersSubscriptionBlock(private val scope: SubscribeRoomMessagesScope) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = p1.startActiveUsersSubscription(scope.presenter)
}

internal class SubscribeRoomMessagesActionBlock(private val scope: SubscribeRoomMessagesScope) : suspend CoroutineScope.() -> Unit {
    /**
     * This is the only block that does not use p1: it calls the presenter's action directly in the
     * caller's coroutine.
     */
    override suspend fun invoke(p1: CoroutineScope) = scope.presenter.subscribeRoomMessagesAction()
}

internal class PrintUserDataUpdatesBlock(private val scope: SubscribeRoomMessagesScope) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = p1.printUserDataUpdates(scope.presenter)
}

internal class PrintMyUserDataUpdatesBlock(private val scope: SubscribeRoomMessagesScope) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = p1.printMyUserDataUpdates(scope.presenter)
}
