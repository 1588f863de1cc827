/*
 * Lets the user pick a place on a map and send it to a chat room as a location message. A one-shot
 * location fix centres the camera, and each time the camera stops, the map centre is
 * reverse-geocoded. That result sets the city and loads nearby places within 1000 m into a paged
 * list, while typing runs a keyword search in that city instead. The selection is kept in hashMap
 * (list position to true), shared by reference with the adapter, and it sets sendBean, which tv_ok
 * posts to the server. Search mode backs up the nearby list and selection in dataSetList and
 * hashMapList and restores them on cancel.
 */
package chat.rocket.android.chatrooms.ui

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chat.rocket.android.R
import chat.rocket.android.base.BaseActivity
import chat.rocket.android.chatrooms.bean.LocationMapBean
import chat.rocket.android.chatrooms.widet.ViewSizeChangeAnimation
import chat.rocket.android.helper.KeyboardHelper
import chat.rocket.android.util.DisplayUtil
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.LocationSource
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeAddress
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import kotlinx.android.synthetic.main.activity_location.*

private const val BUNDLE_LOCATION_CHATROOM_ID = "bundle_chatroom_id"

/**
 * Builds the intent whose chat room id initView reads back under the same key.
 */
fun Context.getLocationActivityIntent(chatRoomId: String): Intent =
        Intent(this, LocationActivity::class.java).apply {
            putExtra(BUNDLE_LOCATION_CHATROOM_ID, chatRoomId)
        }

class LocationActivity : BaseActivity(), LocationSource, ViewTreeObserver.OnGlobalLayoutListener,
        GeocodeSearch.OnGeocodeSearchListener, AMapLocationListener, TextView.OnEditorActionListener,
        AMap.OnCameraChangeListener,
        View.OnClickListener {
    /**
     * True while the list holds keyword results; load-more uses it to choose between searchPoi and
     * searchStart, and setData checks it before resetting the selection.
     */
    private var isSearchType: Boolean = false
    /**
     * Set from the first successful fix only, because onLocationChanged writes it only while it is
     * still 0.0; img_now recentres the camera on it.
     */
    private var latitude = 0.0
    private var longitude = 0.0

    private var mCenterMarker: Marker? = null
    private var mMap: AMap? = null
    private var mGeocoderSearch: GeocodeSearch? = null
    private var mCurrentPoint: LatLonPoint? = null
    private var mlocationClient: AMapLocationClient? = null
    internal lateinit var chatRoomId: String

    private var cancelFlag: Boolean = false
    private var mAmapLocation: AMapLocation? = null


    /**
     * POI result page. Each new search resets it to 1, load-more increments it, and setData
     * replaces the list only on page 1 and appends otherwise.
     */
    private var page: Int = 0
    /**
     * Last height in dp passed to setHeight, so a repeated request for the same height is skipped.
     */
    private var heightC = 0f


    /**
     * The place tv_ok sends; it is set by an item click, by the first row of a first page, or by
     * restoring the selection on cancel.
     */
    private var sendBean: LocationMapBean? = null

    private var mListener: LocationSource.OnLocationChangedListener? = null

    /**
     * The adapter receives this same map instance, so clearing or filling it here changes which
     * row it marks once it is notified.
     */
    private var hashMap: HashMap<Int, Boolean> = HashMap()
    /**
     * Holds the nearby-mode selection while search mode is open; tv_cancel_map copies it back into
     * hashMap.
     */
    private var hashMapList: HashMap<Int, Boolean> = HashMap()

    private val mAdapter = LocationMapAdapter(R.layout.item_location, hashMap)

    var dataSet: ArrayList<LocationMapBean> = ArrayList()
    /**
     * Holds the nearby results while dataSet is reused for keyword results.
     */
    var dataSetList: ArrayList<LocationMapBean> = ArrayList()


    private val linearLayoutManager = LinearLayoutManager(this)

    private val zoom = 17f

    val isFirst: Boolean
        get() = first

    private var first: Boolean = true
    /**
     * When false, the next camera stop skips reverse geocoding once, so moving the camera to a
     * tapped row does not reload and reorder the list.
     */
    private var refresh: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The map view needs the activity lifecycle forwarded; onResume, onPause,
        // onSaveInstanceState and onDestroy below do the same.
        map_location.onCreate(savedInstanceState)
    }

    override fun attachLayoutRes(): Int = R.layout.activity_location


    override fun initView() {
        // Literal key equal to BUNDLE_LOCATION_CHATROOM_ID; a missing extra gives an empty room
        // id.
        chatRoomId = intent.getStringExtra("bundle_chatroom_id") ?: ""

        tv_ok.setOnClickListener(this)
        iv_down.setOnClickListener(this)
        tv_back.setOnClickListener(this)
        iv_icon_clear.setOnClickListener(this)
        al_search_map.setOnClickListener(this)
        edt_search.setOnClickListener(this)
        tv_cancel_map.setOnClickListener(this)
        edt_search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                //显示清空按钮
                iv_icon_clear.visibility = if (s == null || s.isEmpty()) View.GONE else View.VISIBLE

                // Every text change starts a fresh search from page 1, and empty text clears the
                // list.
                textChangeSearch(s!!)
            }

            override fun afterTextChanged(s: Editable?) {


            }

        })
        edt_search.setOnEditorActionListener(this)
        img_now.setOnClickListener(this)

        setupLocationStyle()

        setupRecyclerView()

    }

    override fun initData() {

    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {


        when (actionId) {
            EditorInfo.IME_ACTION_SEARCH -> {
                KeyboardHelper.hideSoftKeyboard(this)
                // Pressing search on the keyboard hides it and sets view_f to 500 dp.
                setHeight(500f)

                return true
            }
            else -> return false
        }
    }

    /**
     * recyclerView设置
     */
    private fun setupRecyclerView() {
        recy_location.layoutManager = linearLayoutManager
        recy_location.adapter = mAdapter
        var startY = 0f
        var yMove = 0f
        val layoutManager = recy_location.layoutManager as LinearLayoutManager
        // Drags on the list resize view_f between 200 dp and 500 dp. startY comes from
        // ACTION_DOWN, and each move compares against it. At 200 dp with the list scrolled to row
        // 0, dragging down grows it to 500 dp and consumes the gesture; at 500 dp, dragging up
        // shrinks it to 200 dp. Other cases go to the list. The heights are compared as exact
        // pixel values, so during the 180 ms animation neither matches and moves pass through.
        recy_location.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                when (e.action) {

                    MotionEvent.ACTION_MOVE -> {
                        yMove = e.y
                        val firstPosition = layoutManager.findFirstVisibleItemPosition()
                        if (view_f.height == DisplayUtil.dp2px(200f) && yMove < startY && firstPosition != 0) {
                            return false

                        }
                        if (view_f.height == DisplayUtil.dp2px(500f) && yMove > startY) {
                            return false

                        }
                        if (yMove > startY && view_f.height == DisplayUtil.dp2px(200f) && firstPosition == 0) {
                            setHeight(500f)
                            return true

                        }
                        if (yMove < startY && view_f.height == DisplayUtil.dp2px(500f)) {

                            setHeight(200f)
                            return true

                        }

                    }
                    MotionEvent.ACTION_DOWN -> {
                        startY = e.y

                    }
                }

                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {

            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

            }
        })

        // Load-more advances page and repeats the current kind of search; see
        // onRequestLoadMoreListener.
        mAdapter.setOnLoadMoreListener(onRequestLoadMoreListener, recycler_view_star)
        mAdapter.onItemClickListener = onItemDepartmentClickListener

    }

    private val onItemDepartmentClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
        sendBean = dataSet[position]
        refresh = false
        hashMap.clear()
        hashMap[position] = true
        mAdapter.notifyDataSetChanged()
        setHeight(500f)
        setMarker()
        mMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(dataSet[position].latitude, dataSet[position].longitude), zoom))
        recy_location.scrollToPosition(position)

    }

    private fun setupLocationStyle() {

        // 自定义系统定位蓝点
        if (mMap == null) {
            // The map is taken from the map view the first time only.
            mMap = map_location.map
        }
        val myLocationStyle = MyLocationStyle()
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.gps_point))
        myLocationStyle.strokeColor(0)
        myLocationStyle.strokeWidth(5f)
        myLocationStyle.anchor(0.5f, 0.5f)
        myLocationStyle.radiusFillColor(0)
        mMap?.setMyLocationStyle(myLocationStyle)
        mMap?.setLocationSource(this)
        mMap?.uiSettings?.isMyLocationButtonEnabled = false
        mMap?.uiSettings?.isZoomControlsEnabled = false
        // Enabling the location layer makes the map call activate, which starts the one-shot fix
        // in startlocation.
        mMap?.isMyLocationEnabled = true// 设置为 true 表示显示定位层并可触发定位，false 表示隐藏定位层并不可触发定位，默认是 false

        // Each layout change re-adds the centre marker so it is pinned again to the new view
        // centre.
        map_location.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                setMarker()
            }

        })


        setMarker()

    }


    /**
     * removeMarker clears every overlay on the map, then a draggable marker is added. A one-shot
     * global layout listener later pins it to the view centre in pixels, and a new GeocodeSearch
     * is created with this activity as listener.
     */
    private fun setMarker() {

        removeMarker()
        val options = MarkerOptions()
        options.draggable(true)
        options.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_marker))
        mCenterMarker = mMap!!.addMarker(options)
        val viewTreeObserver = map_location.viewTreeObserver
        viewTreeObserver.addOnGlobalLayoutListener(this)

        mGeocoderSearch = GeocodeSearch(this)
        mGeocoderSearch!!.setOnGeocodeSearchListener(this)
    }


    override fun onGlobalLayout() {
        map_location.viewTreeObserver.removeGlobalOnLayoutListener(this)
        if (this.mCenterMarker != null) {
            // shr 1 halves each size, for example 1080 x 1600 gives pixel (540, 800); a
            // pixel-pinned marker stays at the screen centre while the camera moves, so it marks
            // the camera target that gets geocoded.
            this.mCenterMarker?.setPositionByPixels(map_location.width shr 1, map_location.height shr 1)
        }
        this.mCenterMarker?.showInfoWindow()
    }

    private fun removeMarker() {

        mMap!!.clear()
    }


    /**
     * A client is created only when none exists (deactivate nulls it). It asks for one
     * high-accuracy fix with a 5000 ms HTTP timeout.
     */
    private fun startlocation() {

        if (mlocationClient == null) {
            mlocationClient = AMapLocationClient(this)

            //初始化定位参数
            val mLocationOption = AMapLocationClientOption()

            //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
            mLocationOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            mLocationOption.httpTimeOut = 5000


            //设置为单次定位
            mLocationOption.isOnceLocation = true

            //设置定位参数
            mlocationClient?.setLocationOption(mLocationOption)
            mlocationClient?.startLocation()
            mlocationClient?.setLocationListener(this)
        }


    }

    /**
     * Runs on every text change of the search box, including the empty text set by clear and
     * cancel.
     */
    private fun textChangeSearch(charSequence: CharSequence?) {
        page = 1
        if (charSequence == null || charSequence.isEmpty()) {

            dataSet.clear()
            mAdapter.setNewData(this.dataSet)

        } else {
            searchPoi(charSequence.toString())
        }

    }

    private fun doSearchQuery(latLonPoint: LatLonPoint) {
        // Stored as the centre of the 1000 m bound that searchStart uses.
        mCurrentPoint = LatLonPoint(latLonPoint.latitude,  latLonPoint.longitude)
        // Asks for the address within 200 m of the point, in AMap coordinates.
        val query = RegeocodeQuery(LatLonPoint(latLonPoint.latitude, latLonPoint.longitude), 200f,
                GeocodeSearch.AMAP)// 第一个参数表示一个Latlng，第二个参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        mGeocoderSearch!!.getFromLocationAsyn(query)// 设置异步逆地理编码请求
    }

    /**
     * On success with an address, page restarts at 1, the city becomes the area for later keyword
     * searches, and a nearby search starts for that city.
     */
    override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result?.regeocodeAddress != null && result.regeocodeAddress.formatAddress != null) {
                page = 1

                setAddress(result.regeocodeAddress)
                regeocodeAddress = result.regeocodeAddress.city
                regeocodeAddress?.let { searchStart(it) }

            }
        }

    }

    private fun searchStart(regeocodeAddress: String) {
        isSearchType = false
        // Empty keyword and area with the mType category list; results are limited by the 1000 m
        // bound around mCurrentPoint set below, 25 per page.
        val poiQuery = PoiSearch.Query("", mType, "")// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        //每页显示条目数
        poiQuery.pageSize = 25

        poiQuery.pageNum = page
        val poiSearch = PoiSearch(this, poiQuery)
        poiSearch.setOnPoiSearchListener(object : PoiSearch.OnPoiSearchListener {
            override fun onPoiItemSearched(poiItem: PoiItem?, rCode: Int) {

            }

            override fun onPoiSearched(poiResult: PoiResult?, rCode: Int) {
                if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                    if (poiResult != null && poiResult.query != null) {// 搜索poi的结果
                        Log.e("==searchStart===", poiResult.pois.toString())

                        setData(poiResult)
                    }
                }
            }

        })
        poiSearch.setBound(PoiSearch.SearchBound(mCurrentPoint, 1000))//以当前最新位置坐标为中心搜索
        poiSearch.searchPOIAsyn()// 异步搜索
    }

    /**
     * Shared result handler for nearby and keyword searches; page 1 replaces the list and later
     * pages append to it.
     */
    private fun setData(poiResult: PoiResult) {

        if (this.page == 1) {
            this.dataSet.clear()

        }


        // An empty page ends the adapter's load-more spinner.
        if (poiResult.pois == null || poiResult.pois.size == 0) {

            mAdapter.loadMoreComplete()
        }
        for (poiItem in poiResult.pois) {
            if (poiItem == null) {
                continue
            }

            Log.e("=====", poiItem.title)
            // Each row stores the first-fix device coordinates next to the place's own
            // coordinates, which are what an item click, cancel and sendMessages use.
            this.dataSet.add(LocationMapBean(poiItem.title, poiItem.distance.toString(),
                    poiItem.snippet, false, latitude, longitude, poiItem.latLonPoint.latitude, poiItem.latLonPoint.longitude))


        }

        // On a first page the top row becomes the default sendBean, and in nearby mode row 0
        // becomes the selected entry. isSearchType is then taken from the query: the nearby query
        // string is empty, so it reads false, and a keyword query reads true.
        if (this.page == 1) {

            if (this.dataSet.isNotEmpty()) {
                sendBean = this.dataSet[0]
            }

            if (!isSearchType) {
                hashMap.clear()
                hashMap[0] = true
            }

            isSearchType = !poiResult.query.queryString.isNullOrEmpty()


            mAdapter.setNewData(this.dataSet)
        } else {
            // A later page ends the load-more spinner and hands the adapter the whole appended
            // list.
            mAdapter.loadMoreComplete()
            mAdapter.setNewData(this.dataSet)

        }

    }

    /**
     * Keyword search in the city from the last reverse geocode, with no distance bound.
     */
    private fun searchPoi(keyWord: String) {
        isSearchType = true
        val poiQuery = PoiSearch.Query(keyWord, mType, regeocodeAddress)// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        //每页显示条目数
        poiQuery.pageSize = 25


        poiQuery.pageNum = page
        val poiSearch = PoiSearch(this, poiQuery)
        poiSearch.setOnPoiSearchListener(object : PoiSearch.OnPoiSearchListener {
            override fun onPoiItemSearched(poiItem: PoiItem?, rCode: Int) {

            }

            override fun onPoiSearched(poiResult: PoiResult?, rCode: Int) {
                if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                    if (poiResult != null && poiResult.query != null) {// 搜索poi的结果
                        Log.e("===searchPoi==", poiResult.pois.toString())
                        setData(poiResult)
                    }
                }
            }

        })
        poiSearch.searchPOIAsyn()// 异步搜索
    }


    override fun onGeocodeSearched(geocodeResult: GeocodeResult?, rCode: Int) {

    }

    /**
     * Called by the map when the location layer turns on; mListener is what feeds fixes into the
     * blue dot.
     */
    override fun activate(onLocationChangedListener: LocationSource.OnLocationChangedListener?) {
        mListener = onLocationChangedListener
        startlocation()
    }

    /**
     * Stops and releases the client and nulls it, so the next activate builds a new one.
     */
    override fun deactivate() {
        mListener = null

        if (mlocationClient != null) {
            mlocationClient?.stopLocation()
            mlocationClient?.onDestroy()
        }
        mlocationClient = null
    }


    private fun setAddress(formatAddress: RegeocodeAddress) {

        var format = formatAddress.formatAddress
        //去掉省市
        if (format.trim { it <= ' ' }.isNotEmpty() && formatAddress.province != null && format.indexOf(formatAddress.province) != -1) {
            format = format.replace(Regex(formatAddress.province), "")
            if (formatAddress.city != null && format.indexOf(formatAddress.city) != -1) {
                format = format.replace(Regex(formatAddress.city), "")

            }
        }


    }

    /**
     * errorCode 0 means success. The fix is passed to the map layer and the camera listener is
     * installed only now, so camera-driven searches start after the first good fix. The client is
     * stopped, and moving the camera here leads to onCameraChangeFinish and the first nearby
     * search. tv_ok is shown only after a successful fix.
     */
    override fun onLocationChanged(aMapLocation: AMapLocation) {

        if (aMapLocation.errorCode == 0) {
            if (latitude == 0.0) {
                latitude = aMapLocation.latitude

                longitude = aMapLocation.longitude

            }
            mListener?.onLocationChanged(aMapLocation)
            mMap?.setOnCameraChangeListener(this)
            mlocationClient?.stopLocation()
            mAmapLocation = aMapLocation

            val lntlng = LatLng(aMapLocation.latitude, aMapLocation.longitude)
            mMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(lntlng, zoom))
            tv_ok.visibility = View.VISIBLE
        } else {
            tv_ok.visibility = View.GONE
            Log.e("AmapError", "location Error, ErrCode:" + aMapLocation.errorCode + ", errInfo:" + aMapLocation.errorInfo)

        }

    }


    override fun onCameraChange(cameraPosition: CameraPosition?) {

    }

    /**
     * While refresh is true, each camera stop clears the selection and reverse-geocodes the new
     * target. A false value is used up once and reset.
     */
    override fun onCameraChangeFinish(cameraPosition: CameraPosition) {

        if (refresh) {
            first = true

            hashMap.clear()
            doSearchQuery(LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude))
        } else {
            refresh = true
        }
    }


    override fun onClick(v: View) {
        when (v.id) {

            R.id.iv_down -> setHeight(500f)


            R.id.tv_back -> finish()
            R.id.img_now //点击定位
            -> {
                // Recentres only when a fix arrived and it succeeded.
                if (mListener != null && mAmapLocation != null) {
                    if (mAmapLocation?.errorCode == 0) {
                        mMap!!.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), zoom))
                    }

                }
            }

            R.id.iv_icon_clear //清空文本框信息
            -> edt_search.setText("")

            // Entering search mode: view_f shrinks to 200 dp, the nearby list and selection move
            // into the backups, the list is emptied, and the search bar replaces the search
            // button.
            R.id.al_search_map //开启搜索
            -> {
                KeyboardHelper.showSoftKeyboard(edt_search)
                edt_search.requestFocus()
                setHeight(200f)

                dataSetList.addAll(dataSet)
                dataSet.clear()

                hashMapList.putAll(hashMap)
                hashMap.clear()

                mAdapter.setNewData(this.dataSet)


                ll_search_map.visibility = View.VISIBLE
                al_search_map.visibility = View.GONE

                setMarker()

            }



            R.id.tv_cancel_map// 取消搜索
            -> {
                KeyboardHelper.hideSoftKeyboard(this)
                // Clearing the text runs textChangeSearch, which empties dataSet before the
                // backed-up rows are added back below, so search results are not mixed in.
                edt_search.setText("")
                ll_search_map.visibility = View.GONE
                al_search_map.visibility = View.VISIBLE

                setHeight(500f)
                page = 1

                isSearchType = true


                dataSet.addAll(dataSetList)
                dataSetList.clear()

                hashMap.clear()
                hashMap.putAll(hashMapList)
                hashMapList.clear()

                mAdapter.setNewData(dataSet)


                // hashMap only ever gets a single true entry (it is cleared before each put), so
                // this restores that row as sendBean and scrolls to it.
                hashMap.keys.forEach {
                    if (this.hashMap[it] == true) {

                        this.sendBean = this.dataSet[it]
                        recy_location.scrollToPosition(it)
                        return@forEach
                    }
                }


                setMarker()

                // Centres the map on the restored place, if any.
                sendBean?.let { mMap!!.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(it.latitude, it.longitude), zoom)) }


            }

            R.id.edt_search -> setHeight(200f)

            R.id.tv_ok -> sendMessages()
            else -> {
            }
        }
    }

    /**
     * Without a selection it sends 0.0 coordinates and empty texts. The place name goes out as
     * address and its address as desc, together with the room id and message type. A response body
     * containing "true" closes the screen.
     */
    fun sendMessages() {
        var latitude: Double? = 0.0
        var longitude: Double? = 0.0
        var sendMessage = ""
        var desc = ""
        if (sendBean != null) {
            latitude = sendBean?.latitude
            longitude = sendBean?.longitude
            sendMessage = sendBean?.name ?: ""
            desc = sendBean?.address ?: ""
        }

        OkGo.post<String>("https://chat.example:33000/api/v1/messages.customized")
                .tag(this).cacheKey("cachePostKey").cacheMode(CacheMode.NO_CACHE)
                .headers("Content-Type", "application/json")
                .headers("User-Agent", "RC Mobile;" + Build.MODEL + " Android " + Build.VERSION.RELEASE + ";1.5.8")
                .headers("X-Auth-Token", xAuthToken)
                .headers("X-User-Id", xAuthUserId)
                .params("msgType", "lt")
                .params("longitude", longitude.toString())
                .params("latitude", latitude.toString())
                .params("address", sendMessage)
                .params("desc", desc)
                .params("rid", chatRoomId).execute(object : StringCallback() {
                    override fun onSuccess(response: Response<String?>?) {
                        if (response?.body().toString().contains("true")) {
                            finish()
                        }
                    }

                    override fun onError(response: Response<String?>?) {
                        super.onError(response)
                    }

                })


    }

    /**
     * Animates view_f to the given dp height over 180 ms, keeping its width, and returns early if
     * that height was the last one asked for. For example, setHeight(500f) called twice animates
     * once. Afterwards it scrolls the list to the selected row.
     */
    private fun setHeight(float: Float) {

        if (heightC == float) {
            return
        }

        heightC = float

        val height = DisplayUtil.dp2px(float)
        val animation = ViewSizeChangeAnimation(view_f, height, view_f.width)
        animation.duration = 180
        view_f.startAnimation(animation)

        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })



        hashMap.keys.forEach {
            if (this.hashMap[it] == true) {

                recy_location.scrollToPosition(it)
                return@forEach
            }
        }


    }


    /**
     * Stops the location client if it is still running, then destroys the map view.
     */
    override fun onDestroy() {
        super.onDestroy()

        if (mlocationClient != null) {
            if (mlocationClient!!.isStarted) {
                mlocationClient!!.stopLocation()
            }
        }

        if (map_location != null) {
            map_location.onDestroy()
        }
    }

    override fun onResume() {
        super.onResume()
        map_location.onResume()
    }

    override fun onPause() {
        super.onPause()
        map_location.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        map_location.onSaveInstanceState(outState)
    }


    override fun start() {

    }

    /**
     * Default area for keyword searches until a reverse geocode succeeds; load-more in nearby mode
     * also relies on it being non-null.
     */
    private var regeocodeAddress: String? = "苏州市"

    /**
     * 兴趣点类型
     */
    val mType = "汽车服务|汽车销售|汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|医疗保健服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施"

    /**
     * page is incremented first, so setData appends the new rows; isSearchType picks whether the
     * nearby search or the keyword search in edt_search is repeated.
     */
    private val onRequestLoadMoreListener = BaseQuickAdapter.RequestLoadMoreListener {
        page++
        if (!isSearchType) {
            searchStart(regeocodeAddress!!)

        } else {
            searchPoi(edt_search.text.toString())


        }
    }
}
