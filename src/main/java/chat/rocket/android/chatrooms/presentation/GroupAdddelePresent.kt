/*
 * Drives a group's add-member and remove-member screen. Each method sends one authenticated OkGo
 * request to a fixed host, tests the reply text for "true", parses it with Gson and passes the
 * result to the view. The two add-search methods and the two member-search methods follow the same
 * pipeline: rebuild avatar URLs, tag each entry with a type, then filter or reset the in-room
 * flag. The variants that take a list also copy flags from that list by id, so choices made
 * earlier survive a new query. ADDList and ReduceList post a room id and a user id and call
 * backResource only on a "true" reply. The presenter keeps no state between calls, and results
 * reach the view only through its callbacks.
 */
package chat.rocket.android.chatrooms.presentation

import android.os.Build
import android.util.Log

import chat.rocket.android.chatrooms.bean.AddList
import chat.rocket.android.chatrooms.bean.BaoAddList
import chat.rocket.android.chatrooms.bean.RedeuceList
import chat.rocket.android.directory.mvp.OldBasePresenter
import chat.rocket.android.util.extensions.avatarUrl

import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response

import java.net.URLEncoder

class GroupAdddelePresent(view: addContact.View) : OldBasePresenter<addContact.View>(view), addContact.Presenter {

  //查询大群联系人
  override fun biggroupsearch(
    token: String, Userid: String,
    queryText: String, roomId: String, buglist: ArrayList<AddList>
  ) {
  //GET /api/v1/users.searchToAddRoom
  //?房间id和关键字
    val sharedPreferences1 =
      "https://messenger.example:33000/"
    // queryText is URL-encoded as UTF-8 but roomId is appended as it is, so roomId must already be
    // URL-safe; for queryText "a b" the query becomes ?queryText=a+b&roomId= followed by the room
    // id.
    val replace = "/api/v1/users" + ".searchToAddRoom" + "?queryText=" + URLEncoder.encode(queryText, "UTF-8") + "&roomId=" + roomId
    // Every request here is tagged with this presenter, sends the same four headers and uses
    // NO_CACHE, so each call goes to the network; X-Auth-Token and X-User-Id carry the caller's
    // credentials.
    OkGo.get<String>(sharedPreferences1 + replace)
      .tag(this)
      .cacheKey("cachePostKey")
      .cacheMode(CacheMode.NO_CACHE)

      .headers("Content-Type", "application/json")
      .headers("User-Agent", "RC Mobile;" + Build.MODEL + " Android " + Build.VERSION.RELEASE + ";1.5.8")
      .headers("X-Auth-Token", token)
      .headers("X-User-Id", Userid)
      .execute(object : StringCallback() {
        // A reply counts as a success only if its text contains "true" anywhere; only then is it
        // parsed into BaoAddList.
        override fun onSuccess(response: Response<String>) {
          if (response != null) {
            val body1 = response.body()
            val body =body1.toString()
            if (body.contains("true")){
              val bean = Gson().fromJson(body, BaoAddList::class.java)
              val users = bean.users
              val arrayList = ArrayList<AddList>()
              Log.i("是否接收成功",body)
              // size is users.size - 1 so that 0..size visits every index; for an empty list this
              // gives 0..-1 and the loop body never runs.
              val size = users.size - 1
              for (i in 0..size) {
                // Only users whose avatar came back non-null get a rebuilt avatar URL and type
                // "1"; the others keep a null avatar and the type from the JSON.
                if (users[i].avatar != null) {

                  users[i].avatar = "https://messenger.example:33000/".avatarUrl(
                    users[i].username.toString(),
                    Userid, token
                  )

                  users[i].type = "1"
                }
                // Users already in the room are dropped, so every entry kept starts with
                // inrooomFlag false and the list holds only candidates to add.
                if (!users[i].inrooomFlag){
                  arrayList.add(users[i])
                }

              }

            // buglist holds entries from an earlier result; a kept user whose _id matches one
            // there takes its inrooomFlag, so a user ticked in a previous search stays ticked. The
            // nested scan costs arrayList.size × buglist.size comparisons, for example 20 × 5 =
            // 100.
            if (buglist.size>=1){
              val size1 = arrayList.size - 1
              for (i in 0..size1) {
                val size2 = buglist.size - 1
                for (j in 0..size2) {
                  if (buglist[j]._id==arrayList[i]._id){
                    arrayList[i].inrooomFlag = buglist[j].inrooomFlag
                  }
                  }
                }

            }
              // This is reached even when arrayList is empty, so a search with no candidates still
              // hands the view an empty list.
              view.displaListInfo(arrayList)
            }
          }
        }

        // Defers to StringCallback's default handling; the view is not told about the failure.
        override fun onError(response: Response<String>) {
          super.onError(response)
        }
      })

  }

  //查询大群联系人
  override fun biggroup(
      token: String, Userid: String,
      queryText: String, roomId: String) {
      //GET /api/v1/users.searchToAddRoom
      //?房间id和关键字
      val a1="https://messenger.example:33000/"
      // Builds the same request as biggroupsearch but skips the flag merge, so every entry shown
      // has inrooomFlag false.
      val a2= "/api/v1/users" + ".searchToAddRoom" + "?queryText=" + URLEncoder.encode(queryText, "UTF-8") + "&roomId=" + roomId
      OkGo.get<String>(a1+a2)
        .tag(this)
        .cacheKey("cachePostKey")
        .cacheMode(CacheMode.NO_CACHE)

        .headers("Content-Type", "application/json")
        .headers("User-Agent", "RC Mobile;" + Build.MODEL + " Android " + Build.VERSION.RELEASE + ";1.5.8")
        .headers("X-Auth-Token", token)
        .headers("X-User-Id", Userid)
        .execute(object : StringCallback() {
          override fun onSuccess(response: Response<String>) {
            if (response != null) {
              val body1 = response.body()
              val body =body1.toString()
              if (body.contains("true")){
                val bean = Gson().fromJson(body, BaoAddList::class.java)
                val users = bean.users
                val arrayList = ArrayList<AddList>()
                Log.i("是否接收成功",body)
                val size = users.size - 1
                for (i in 0..size) {
                  if (users[i].avatar != null) {

                    users[i].avatar = "https://messenger.example:33000/".avatarUrl(
                      users[i].username.toString(),
                      Userid, token
                    )

                    // Type "1" marks entries from the add search, against type "2" for room
                    // members in the member searches.
                    users[i].type = "1"
                  }
                  if (!users[i].inrooomFlag){
                    arrayList.add(users[i])
                  }

                }
                view.displaListInfo(arrayList)
              }
            }
          }

          override fun onError(response: Response<String>) {
            super.onError(response)
          }
        })

    }

    //搜索某个群的联系人
  override fun samegroupsearch(
      token: String, Userid: String,
      queryText: String, roomId: String, samelist: ArrayList<AddList>
    ) {
    //GET /api/v1/roomMembers.search
    val a1="https://messenger.example:33000/"
    // Here roomId comes first and the encoded text goes in searchText, the name this endpoint's
    // query uses.
    val a2="/api/v1/roomMembers" + ".search" + "?roomId=" + roomId + "&searchText=" + URLEncoder.encode(queryText, "UTF-8")

    OkGo.get<String>(a1+a2)
        .tag(this)
        .cacheKey("cachePostKey")
        .cacheMode(CacheMode.NO_CACHE)

        .headers("Content-Type", "application/json")
        .headers("User-Agent", "RC Mobile;" + Build.MODEL + " Android " + Build.VERSION.RELEASE + ";1.5.8")
        .headers("X-Auth-Token", token)
        .headers("X-User-Id", Userid)

        .execute(object : StringCallback() {
          override fun onSuccess(response: Response<String>) {
            if (response != null) {
              val body1 = response.body()
              val body = body1.toString()
              if (body.contains("true")){
                val bean = Gson().fromJson(body, RedeuceList::class.java)
                // The cast needs result to be an ArrayList<AddList> at runtime; otherwise it
                // throws ClassCastException inside the callback.
                val result = bean.result as ArrayList<AddList>
                Log.i("是否接收成功",body)
                val size = result.size - 1
                for (i in 0..size) {
                  // For members with a non-null avatar, type "2" and inrooomFlag false are set
                  // together; members with a null avatar keep the flag the JSON gave them.
                  if (result[i].avatar != null) {
                    result[i].avatar = "https://messenger.example:33000/".avatarUrl(
                      result[i].username.toString(),
                      Userid, token
                    )
                    result[i].type = "2"
                    result[i].inrooomFlag = false
                  }

                }
                // Entries are matched on id here, not on _id as in biggroupsearch; a match
                // restores that member's earlier inrooomFlag over the reset above.
                if (samelist.size>=1){
                  val size1 = result.size - 1
                  for (i in 0..size1) {
                    val size2 = samelist.size - 1
                    for (j in 0..size2) {
                      if (samelist[j].id==result[i].id){
                        result[i].inrooomFlag = samelist[j].inrooomFlag
                      }
                    }
                  }

                }
                // Members go to displajianListInfo, a separate view callback from the add search's
                // displaListInfo.
                view.displajianListInfo(result)
              }
            }
          }

          override fun onError(response: Response<String>) {
            super.onError(response)
          }
        })

      }

  /**
   * Same request and processing as samegroupsearch without a previous list, so flags come only
   * from the reset and the JSON.
   */
  override fun samegroup(
      token: String, Userid: String,
      queryText: String, roomId: String
    ) {
    //GET /api/v1/roomMembers.search
    val a1="https://messenger.example:33000/"
    val a2="/api/v1/roomMembers" + ".search" + "?roomId=" + roomId + "&searchText=" + URLEncoder.encode(queryText, "UTF-8")

    OkGo.get<String>(a1+a2)
        .tag(this)
        .cacheKey("cachePostKey")
        .cacheMode(CacheMode.NO_CACHE)

        .headers("Content-Type", "application/json")
        .headers("User-Agent", "RC Mobile;" + Build.MODEL + " Android " + Build.VERSION.RELEASE + ";1.5.8")
        .headers("X-Auth-Token", token)
        .headers("X-User-Id", Userid)

        .execute(object : StringCallback() {
          override fun onSuccess(response: Response<String>) {
            if (response != null) {
              val body11 = response.body()
              val body = body11.toString()
              if (body.contains("true")){
                val bean = Gson().fromJson(body, RedeuceList::class.java)
                val result = bean.result as ArrayList<AddList>
                Log.i("是否接收成功",body)
                val size1 = result.size - 1
                for (i in 0..size1) {
                  if (result[i].avatar != null) {
                    result[i].avatar = "https://messenger.example:33000/".avatarUrl(
                      result[i].username.toString(),
                      Userid, token
                    )
                    result[i].type = "2"
                    result[i].inrooomFlag = false
                  }

                }
                view.displajianListInfo(result)
              }
            }
          }

          override fun onError(response: Response<String>) {
            super.onError(response)
          }
        })

    }

    //添加某个联系人
  override fun ADDList(
      token: String, Userid: String,
      roomId: String, userId: String
    ) {
    //POST /api/v1/groups.invites
    val a1="https://messenger.example:33000/"
    val a2="/api/v1/groups" + ".invites"
    // roomId and userIds are sent as OkGo params, and userIds carries the single userId passed in.
    OkGo.post<String>(a1+a2)
        .tag(this)
        .cacheKey("cachePostKey")
        .cacheMode(CacheMode.NO_CACHE)

        .headers("Content-Type", "application/json")
        .headers("User-Agent", "RC Mobile;" + Build.MODEL + " Android " + Build.VERSION.RELEASE + ";1.5.8")
        .headers("X-Auth-Token", token)
        .headers("X-User-Id", Userid)

        .params("roomId",roomId)
        .params("userIds",userId)
        .execute(object : StringCallback() {
          override fun onSuccess(response: Response<String>) {
            if (response != null) {
              val body1 = response.body()
              val body =body1.toString()
              if (body.contains("true")){
                val gson1 = Gson()
                // backResource runs only when the reply contains "true"; on any other reply or a
                // failed request the view gets no callback.
                view.backResource()
                Log.i("增加成功",body)
              }
            }
          }

          override fun onError(response: Response<String>) {
            super.onError(response)
          }
        })


    }

  //删除联系人
  override fun ReduceList(
      token: String, Userid: String,
      roomId: String, userId: String
    ) {
    //POST /api/v1/groups.kicks
    val a1="https://messenger.example:33000/"
    val a2="/api/v1/groups" + ".kicks"
    // Same request shape as ADDList, sent to groups.kicks to remove the user from the room.
    OkGo.post<String>(a1+a2)
        .tag(this)
        .cacheKey("cachePostKey")
        .cacheMode(CacheMode.NO_CACHE)

        .headers("Content-Type", "application/json")
        .headers("User-Agent", "RC Mobile;" + Build.MODEL + " Android " + Build.VERSION.RELEASE + ";1.5.8")
        .headers("X-Auth-Token", token)
        .headers("X-User-Id", Userid)

        .params("roomId",roomId)
        .params("userIds",userId)
        .execute(object : StringCallback() {
          override fun onSuccess(response: Response<String>) {
            if (response != null) {
              // The reply is logged before the "true" check, so failed removals also show in the
              // log.
              Log.i("群聊减少人接口",response.body().toString())
              if (response.body().toString().contains("true")){
                val gson1 = Gson()
                view.backResource()
              }

            }
          }

          override fun onError(response: Response<String>) {
            super.onError(response)
          }
        })
    }

    /**
     * The body is empty, so a call sends no request and leaves the view untouched.
     */
    override fun GourpFengyeList(token: String, Userid: String, query: String) {
    }
}
