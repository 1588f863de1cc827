/*
 * Wires the chat-rooms screen to its view model by building the rooms adapter, setting up the
 * swipe-refresh layout and recycler view, and then observing the room list, the loading state and
 * the socket state with the view lifecycle owner. Each room-list change also asks the presenter to
 * refresh room messages and the message count, and attaches the adapter on the first non-null
 * list. showAllChats runs last, after every observer is registered. Nothing happens without an
 * activity, view and context.
 */
package chat.rocket.android.chatrooms.ui

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import chat.rocket.android.R
import chat.rocket.android.chatrooms.adapter.ItemHolder
import chat.rocket.android.chatrooms.adapter.RoomsAdapter
import chat.rocket.android.chatrooms.viewmodel.ChatRoomsViewModel
import chat.rocket.android.chatrooms.viewmodel.LoadingState
import chat.rocket.android.chatrooms.widet.SmoothScrollLayoutManager
import chat.rocket.core.internal.realtime.socket.model.State
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

internal fun ChatRoomsFragment.subscribeUi()=activity?.let{
    if(view != null && context != null) {
        adapter = RoomsAdapter {
            //房间点击事件
            presenter.loadChatRoom(it)
        }

         requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)?.apply {
            // Pull-to-refresh starts disabled, but the listener is already set, so enabling the
            // layout later is enough to use it.
            isEnabled = false
            setColorSchemeResources(
                R.color.blue_306fcd,
                R.color.blue_1655b3
            )
            setOnRefreshListener(onRefreshListener)
            setRefreshing(false)
        }

        with(requireView().findViewById<RecyclerView>(R.id.recycler_view)) {
            // it is the activity from activity?.let, used as the layout manager's context.
            layoutManager = SmoothScrollLayoutManager(it)
            itemAnimator = DefaultItemAnimator()
            addOnScrollListener(onScrollListener)
        }
        //订阅房间列表列表
        viewModel.getChatRooms().observe(viewLifecycleOwner, object :Observer<List<ItemHolder<*>>?>{
            override fun onChanged(t: List<ItemHolder<*>>?) {
                Timber.e("数据改变 -> viewModel.getChatRooms()")
                presenter.refreshRoomsMessages()
                presenter.getMsgSum()
                t?.let {
                    // The values reach the adapter before it is attached, so the first attach
                    // shows the whole list; later emissions only update the adapter.
                    adapter?.setValues(it)
                    //暂用recyclerview首次刷新
                    if( requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter != adapter) {
                        requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
                    }
                }
                // Every emission, even a null list, stops the refresh spinner.
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)?.apply {
                    setRefreshing(false)
                }
            }
        })
        //订阅房间列表加载状态、无网络、发生异常
        viewModel.getLoadingState().observe(viewLifecycleOwner, object :Observer<LoadingState>{
            override fun onChanged(t: LoadingState?) {
                Timber.e("数据改变 -> viewModel.loadingState... $t")
                t?.let {
                    // The loading overlay appears only for a count of zero, so a Loading with
                    // count 3 leaves the screen unchanged, while a Loaded with count 0 shows the
                    // empty-rooms message.
                    when (it) {
                        is LoadingState.Loading -> if (it.count == 0L) showLoading()
                        is LoadingState.Loaded -> {
                            hideLoading()
                            if (it.count == 0L) showNoChatRoomsToDisplay()
                        }
                        is LoadingState.Error -> {
                            hideLoading()
                            showGenericErrorMessage()
                        }
                        is LoadingState.AuthError -> { //authError
                            hideLoading()

                            showMessage(R.string.msg_invalid_session)
                            EventBus.getDefault().post(
                                LoginOutEvent(1)
                            )
                            // After the logout event is posted, this observer is removed, so later
                            // loading states no longer drive the UI.
                            viewModel.getLoadingState().removeObservers(viewLifecycleOwner)
                        }
                    }
                }

            }

        })

        // The completion callback passed to getStatus does nothing; each emitted State goes to
        // showConnectionState.
        viewModel.getStatus(object : ChatRoomsViewModel.RequestCompleteListener{
            override fun complete() {
            }

        }).observe(viewLifecycleOwner, object : Observer<State?>{
            override fun onChanged(t: State?) {
                Timber.e("数据改变 -> viewModel.getStatus")
                showConnectionState(t!!)

            }
        })
        //展示所有房间列表
        showAllChats()
    }
}
