package chat.rocket.android.chatrooms.presentation

import chat.rocket.android.chatrooms.ui.InsertAndRefreshHomeEvent
import chat.rocket.core.internal.realtime.socket.model.StreamMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

internal class SubscribeRoomMessagesScope(val presenter: ChatRoomsPresenter) {
    operator fun invoke(scope: CoroutineScope): Job {
        // These five run outside the caller's scope, so cancelling the returned Job does not stop
        // them; only cancelling presenter.strategy.jobs does.
        GlobalScope.launch(
            Dispatchers.IO + presenter.strategy.jobs,

            block = StartSubscriptionsBlock(
                this
            )
        )
        GlobalScope.launch(
            Dispatchers.IO + presenter.strategy.jobs,
            block = StartUserDataSubscriptionBlock(
                this
            )
        )
        GlobalScope.launch(
            Dispatchers.IO + presenter.strategy.jobs,
            block = StartMyUserDataSubscriptionBlock(
                this
            )
        )
        GlobalScope.launch(
            Dispatchers.IO + presenter.strategy.jobs,
            block = StartActiveUsersSubscriptionBlock(
                this
            )
        )
        GlobalScope.launch(
            Dispatchers.IO + presenter.strategy.jobs,
            block = SubscribeRoomMessagesActionBlock(
                this
            )
        )


        // The two user-data loops share the caller's scope and context, so they end when it is cancelled.
        scope.launch(
            block = PrintUserDataUpdatesBlock(this)
        )
        scope.launch(
            block = PrintMyUserDataUpdatesBlock(
                this
            )
        )

        // Every subscription change asks the home screen to refresh
        return scope.launch {
            // The loop only ends when the channel closes or the scope is cancelled; each arrival
            // posts exactly one event.
            for (message in presenter.client.subscriptionsChannel) {
                Timber.e("User Data 打印撤回: client.subscriptionsChannel")
                // A room the user left, or one deleted, leaves the stored list.
                if (message.type == StreamMessage.Type.REMOVED) presenter.dbManager.chatRoomDao().delete(message.data.roomId)
                EventBus.getDefault().post(InsertAndRefreshHomeEvent(1))
            }
        }
    }
}
