package chat.rocket.android.chatrooms.presentation

import kotlinx.coroutines.CoroutineScope

// The steps SubscribeRoomMessagesScope launches: the five realtime subscriptions of the list, then
// the two loops over the user-data channels.

internal class SubscribeRoomMessagesStep1(private val scope: SubscribeRoomMessagesScope) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = p1.startSubscriptions(scope.presenter)
}

internal class SubscribeRoomMessagesStep2(private val scope: SubscribeRoomMessagesScope) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = p1.startUserDataSubscription(scope.presenter)
}

internal class SubscribeRoomMessagesStep3(private val scope: SubscribeRoomMessagesScope) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = p1.startMyUserDataSubscription(scope.presenter)
}

internal class SubscribeRoomMessagesStep4(private val scope: SubscribeRoomMessagesScope) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = p1.startActiveUsersSubscription(scope.presenter)
}

internal class SubscribeRoomMessagesStep5(private val scope: SubscribeRoomMessagesScope) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = scope.presenter.subscribeRoomMessagesAction()
}

internal class SubscribeRoomMessagesStep6(private val scope: SubscribeRoomMessagesScope) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = p1.printUserDataUpdates(scope.presenter)
}

internal class SubscribeRoomMessagesStep7(private val scope: SubscribeRoomMessagesScope) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = p1.printMyUserDataUpdates(scope.presenter)
}
