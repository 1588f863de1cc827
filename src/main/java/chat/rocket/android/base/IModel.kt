/*
 * Contract for data managers, with one release hook.
 */
package chat.rocket.android.base

interface IModel {

    /**
     * 销毁数据管理器
     */
    fun onDestroy()

}
