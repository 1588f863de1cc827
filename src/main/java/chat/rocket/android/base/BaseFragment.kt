/*
 * Defers loading until a fragment's view exists and it is visible to the user. Either
 * onViewCreated or setUserVisibleHint(true) triggers the load, whichever arrives last, and
 * lazyLoad then runs once per view lifetime. onDestroyView clears both flags, so a recreated view
 * loads again.
 */
package chat.rocket.android.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import chat.rocket.android.util.Preference

abstract class BaseFragment : Fragment() {

    //视图是否已经初始化
    //true表示视图已经被初始化 可以进行懒加载
    private var isViewPrepare = false

    // 数据是否已经加载
    private var hasLoadData = false

    /**
     * Calls lazyLoad directly, ignoring the visibility and hasLoadData checks, and leaves
     * hasLoadData unchanged.
     */
    open fun doReConnected(){
        lazyLoad()
    }

    /**
     * 加载布局 基本上每个view都需要加载布局
     */
    abstract fun attachLayoutRes(): Int

    /**
     *  每个子类都需要逻辑处理
     */
    abstract fun initView()

    /**
     * 懒加载逻辑，当视图可见的时候才加载
     */
    abstract fun lazyLoad()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?{
        return inflater.inflate(attachLayoutRes(), null)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            lazyLoadDataIfPrepared()
        }
    }

    open fun useEventBus(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isViewPrepare = true
        initView()
        lazyLoadDataIfPrepared()
    }

    /**
     * 判断是否进行数据加载
     */
    private fun lazyLoadDataIfPrepared() {
        // Example: in a pager, setUserVisibleHint(true) can arrive before the view exists.
        // isViewPrepare is still false, so nothing loads until onViewCreated calls this again.
        if (userVisibleHint && isViewPrepare && !hasLoadData) {
            lazyLoad()
            // The flag is set only after lazyLoad returns, so an exception thrown from lazyLoad
            // leaves a later retry possible.
            hasLoadData = true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A view created again (after the back stack) loads again.
        isViewPrepare = false
        hasLoadData = false
    }


    var xAuthToken by Preference("x_auth_token", "")
        protected set

    var xAuthUserId by Preference("x_auth_user_id", "")
        protected set
}
