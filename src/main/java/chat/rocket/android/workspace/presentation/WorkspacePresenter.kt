/*
 * Fetches over HTTP, with OkGo, whether the user may customize layouts and which workspace menu
 * entries to show, then passes each result to the attached view. Both requests are set up the same
 * way: tagged with this presenter, no retries, no cache, a JSON content type, a User-Agent built
 * from the device model and Android release, and the caller's token and user id as auth headers.
 * Results come back through OkGo callbacks. Each callback reaches the view through getMView(), so
 * nothing happens while no view is attached.
 */
package chat.rocket.android.workspace.presentation

import android.os.Build

import chat.rocket.android.base.BasePresenter
import chat.rocket.android.workspace.model.WorkSpaceUiModel
import chat.rocket.android.workspace.model.WorkspaceModel

import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response

class WorkspacePresenter : BasePresenter<WorkspaceContract.View>(),
    WorkspaceContract.Presenter {

    /**
     * Shows loading, then calls loadData(true, url) only when the body mentions "true" and parses.
     * Any other body, or an HTTP error, gives loadData(false, "").
     */
    override fun getPermission(userId: String, token: String) {
        getMView()?.showLoading()

        OkGo.get<String>("https://chat.example:33000/org/api/v1/permissions/layouts.customize")
            .tag(this)
            .retryCount(0)
            .cacheKey("cachePostKey")
            .cacheMode(CacheMode.NO_CACHE)
            .headers("Content-Type", "application/json")
            .headers(
                "User-Agent",
                "RC Mobile;" + Build.MODEL + " Android " + Build.VERSION.RELEASE + ";1.5.8"
            )
            .headers("X-Auth-Token", token)
            .headers("X-User-Id", userId)
            .execute(object : StringCallback() {
                override fun onSuccess(response: Response<String>?) {
                    if (null != response) {
                        val result = response.body().toString()

                        // This is a plain substring test, so "true" anywhere in the body, in any
                        // field, takes this branch before the JSON is parsed.
                        if (result.contains("true")) {
                            val model = Gson().fromJson(
                                result,
                                WorkspaceModel::class.java
                            )
                            // If the data object or its url is missing, an empty string is passed
                            // instead.
                            getMView()?.loadData(true, model.data?.url ?: "")
                        } else {
                            getMView()?.loadData(false, "")
                        }
                    }
                }

                override fun onError(response: Response<String>?) {
                    super.onError(response)
                    getMView()?.loadData(false, "")
                }

                override fun convertResponse(response: okhttp3.Response): String {
                    val s = super.convertResponse(response)
                    return s
                }
            })
    }

    /**
     * Loads the menu entries. When the body parses to WorkSpaceUiModel, the view receives its data
     * list; parse exceptions and HTTP errors leave the view as it was.
     */
    override fun getUI(userId: String, token: String) {
        getMView()?.showLoading()

        OkGo.get<String>("https://chat.example:33000/org/api/v1/permissions/layouts")
            .tag(this)
            .retryCount(0)
            .cacheKey("cachePostKey")
            .cacheMode(CacheMode.NO_CACHE)
            .headers("Content-Type", "application/json")
            .headers(
                "User-Agent",
                "RC Mobile;" + Build.MODEL + " Android " + Build.VERSION.RELEASE + ";1.5.8"
            )
            .headers("X-Auth-Token", token)
            .headers("X-User-Id", userId)
            .execute(object : StringCallback() {
                override fun onSuccess(response: Response<String>?) {
                    if (null != response) {
                        val result = response.body().toString()

                        try {
                            val model = Gson().fromJson(result, WorkSpaceUiModel::class.java)
                            getMView()?.loadUIData(model.data)
                        } catch (e: Exception) {
                        }
                    }
                }

                override fun onError(response: Response<String>?) {
                    super.onError(response)
                }

                override fun convertResponse(response: okhttp3.Response): String {
                    val s = super.convertResponse(response)
                    return s
                }
            })
    }

}
