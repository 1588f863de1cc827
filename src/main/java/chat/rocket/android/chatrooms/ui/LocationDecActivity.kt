/*
 * Shows a location shared in a chat message on an AMap map view. It draws a pin at the shared
 * coordinates and a marker at the device's own position, and offers buttons to recenter, open the
 * location in an installed map app, or post an event for the message. initData copies the intent
 * extras into the string fields. setUpMap registers the activity as the map's location source, so
 * AMap drives activate and deactivate, which build and tear down a location client that reports to
 * onLocationChanged every 2000 ms. The map view's lifecycle is forwarded by hand from the
 * activity's own, and location updates stop in onPause and restart in onResume.
 */
package chat.rocket.android.chatrooms.ui

import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View

import chat.rocket.android.R
import chat.rocket.android.base.BaseActivity
import chat.rocket.android.chatrooms.util.MapUtil
import chat.rocket.android.util.extensions.showToast

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.LocationSource
import com.amap.api.maps.Projection
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnSelectListener

import java.io.IOException

import kotlinx.android.synthetic.main.activity_location_dec.*

import org.greenrobot.eventbus.EventBus

/**
 * Implementing LocationSource and AMapLocationListener on the activity makes the same instance
 * both the source AMap activates and the listener the location client calls back.
 */
class LocationDecActivity : BaseActivity(), View.OnClickListener, LocationSource,
        AMapLocationListener, AMap.OnMapTouchListener {

    /**
     * Set in activate and cleared in deactivate; onLocationChanged checks only whether it is null.
     */
    private var mListener: LocationSource.OnLocationChangedListener? = null
    /**
     * Created on first activate, kept across pause and resume, then destroyed and nulled in
     * deactivate.
     */
    private var mlocationClient: AMapLocationClient? = null
    private var mLocationOption: AMapLocationClientOption? = null
    private var aMap: AMap? = null

    internal lateinit var latitude: String
    internal lateinit var longitude: String
    internal lateinit var address: String
    internal lateinit var desc: String
    internal lateinit var messageId: String

    override fun attachLayoutRes(): Int {
        return R.layout.activity_location_dec
    }


    override fun initView() {

        iv_finish.setOnClickListener(this)
        iv_map_app.setOnClickListener(this)
        iv_left_more.setOnClickListener(this)
        img_now.setOnClickListener(this)

    }

    override fun initData() {
        // A missing extra becomes an empty string rather than null.
        latitude = intent.getStringExtra("bundle_location_latitude") ?: ""
        longitude = intent.getStringExtra("bundle_location_longitude") ?: ""
        address = intent.getStringExtra("bundle_location_address") ?: ""
        desc = intent.getStringExtra("bundle_location_desc") ?: ""
        messageId = intent.getStringExtra("bundle_location_meesage_id") ?: ""
        tv_map_location_name.text = desc
        tv_map_location.text = address

    }

    /**
     * Holds the last successful device fix; it stays null until the first one and is overwritten
     * by each later fix.
     */
    var latLng: LatLng? = null

    /**
     * The map view needs the saved state passed into its own onCreate before it is used; the other
     * lifecycle overrides below forward the same way.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        map_location.onCreate(savedInstanceState)
    }

    override fun start() {
        setupLocationStyle()
    }


    /**
     * 设置一些amap的属性
     */
    private fun setupLocationStyle() {
        // The null check makes the setup run only once even if start is called again.
        if (aMap == null) {
            aMap = map_location.map
            setUpMap()

        }

    }


    /**
     * 设置amap属性
     */
    private fun setUpMap() {
        // Registering as location source together with enabling my-location makes AMap call
        // activate, which starts the location client.
        aMap?.setLocationSource(this)// 设置定位监听
        aMap?.uiSettings?.isMyLocationButtonEnabled = false
        aMap?.uiSettings?.isZoomControlsEnabled = false

        aMap?.isMyLocationEnabled = true
        aMap?.setOnMapTouchListener(this)

        // The shared-location pin is added only after the map has finished loading.
        aMap?.setOnMapLoadedListener {
            addMarkersToMap();
        }
    }
    override fun onLocationChanged(amapLocation: AMapLocation?) {
        // mListener is null after deactivate, so fixes arriving after deactivate are ignored.
        if (mListener != null && amapLocation != null) {
            if (amapLocation.errorCode == 0) {


                latLng = LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                // locationMarker is null only until the first successful fix. That fix adds the
                // device marker and moves the camera once, at zoom 15, to the shared point rather
                // than the device. Later fixes only refresh latLng.
                if (locationMarker == null){
                    locationMarker = aMap?.addMarker( MarkerOptions()
                            .position(latLng)
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.gps_point))
                            .anchor(0.5f, 0.5f));
                    aMap?.moveCamera(CameraUpdateFactory.newLatLngZoom( LatLng(latitude.toDouble() , longitude.toDouble()) , 15f));
                }else{
                    if (useMoveToLocationWithMapMode) { // 此属性用于判断是否只显示小蓝点定位，还是定位并且将地图中心点设置为定位点的模式。
                    }
                }


            } else {
                // A nonzero errorCode is only logged; latLng and the markers keep their earlier
                // state.
                val errText = "定位失败," + amapLocation.errorCode + ": " + amapLocation.errorInfo
                Log.e("AmapErr", errText);
            }
        }



    }
    var myCancelCallback: MyCancelCallback = MyCancelCallback();
    var projection: Projection? = null

    /**
     * 改变定位
     * @param latLng
     */
    private fun startChangeLocation(latLng: LatLng) {
        if (locationMarker != null) {
            val currentLatlng = locationMarker?.position
            if (currentLatlng == null || currentLatlng != latLng) {
                locationMarker?.position = latLng;
            }
        }
    }




    class MyCancelCallback : AMap.CancelableCallback {
        private var targetLatlng: LatLng? = null;

        fun setTargetLatlng(latlng: LatLng?) {
            targetLatlng = latlng
        }

        override fun onFinish() {

        }

        override fun onCancel() {

        }

    }


    var locationMarker: Marker? = null; // 自己的小蓝点
    var screenMarker: Marker? = null;

    private fun addMarkersToMap() {
        val latLng = LatLng(latitude.toDouble(), longitude.toDouble());
        aMap?.projection?.toScreenLocation(latLng);

        // Anchor (0.5, 1.2) centres the icon horizontally and places the anchor a fifth of the
        // icon's height below its bottom edge, so the pin is drawn slightly above the coordinate.
        screenMarker = aMap?.addMarker( MarkerOptions()
                .draggable(false)
                .anchor(0.5f, 1.2f)
                .position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_marker)))
    }



    /**
     * 移动定位点
     * @param latlng
     */
    private fun startMoveLocationAndMap(latlng: LatLng) {
        if (projection == null) {
            projection = aMap?.projection;
        }
        if (locationMarker != null && projection != null) {
            val location = locationMarker?.position;
            aMap?.projection?.toScreenLocation(location);

        }

        myCancelCallback.setTargetLatlng(latlng);
        aMap?.animateCamera(CameraUpdateFactory.changeLatLng(latlng), 1000, myCancelCallback);// 动画移动
    }

    override fun onTouch(motionEvent: MotionEvent?) {
        Log.i("amap", "onTouch 关闭地图和小蓝点一起移动的模式");
        useMoveToLocationWithMapMode = false;

    }

    var useMoveToLocationWithMapMode: Boolean = true

    /**
     * 激活定位
     */
    override fun activate(listener: LocationSource.OnLocationChangedListener) {
        // The listener is replaced on every activation, but the client is built only when none
        // exists, so a repeated activate reuses the running client.
        mListener = listener
        if (mlocationClient == null) {
            try {
                mlocationClient = AMapLocationClient(this)
                mLocationOption = AMapLocationClientOption()
                //设置定位监听
                mlocationClient?.setLocationListener(this);
                //设置为高精度定位模式
                mLocationOption?.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy;

                //设置定位参数
                mLocationOption?.interval = 2000;
                // The options take effect only through setLocationOption; high accuracy with a
                // 2000 ms interval requests a fix about every two seconds while started.
                mlocationClient?.setLocationOption(mLocationOption);
                // 开始定位，每隔2000ms发起一次定位请求
                mlocationClient?.startLocation()

            } catch (e: Exception) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 停止定位
     */
    override fun deactivate() {
        // Clearing the listener makes later fixes be ignored; nulling the client lets the next
        // activate build a fresh one.
        mListener = null
        if (mlocationClient != null) {
            mlocationClient?.stopLocation()
            mlocationClient?.onDestroy()
        }
        mlocationClient = null
    }


    /**
     * 实现点击事件方法
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_finish ->
                //返回
                finish()
            R.id.iv_left_more -> {
                // Posts an event carrying messageId on the default EventBus, then closes the
                // screen.
                EventBus.getDefault().post(SingleItemRepeat(messageId))
                finish()
            }
            R.id.iv_map_app ->
                //用第三方地图打开
                jumpApp()
            R.id.img_now -> {
                // Before any fix latLng is null, so the camera goes to (0.0, 0.0) at zoom 15.
                aMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng ?: LatLng(0.0, 0.0), 15f))

            }
        }
    }



    /**
     * 跳转到第三方应用
     */
    fun jumpApp() {
        try {
            var map: MutableList<String> = mutableListOf()

            // Labels are added only for installed apps, in the order Gaode, Baidu, Tencent, and
            // onSelect matches on these exact strings.
            if (MapUtil.isGdMapInstalled()) {
                map.add("高德地图")
            }
            if (MapUtil.isBaiduMapInstalled()) {
                map.add("百度地图")
            }
            if (MapUtil.isTencentMapInstalled()) {
                map.add("腾讯地图")
            }

            var mapArry = map.toTypedArray()

            // With no supported map app installed, only a toast is shown and no popup opens.
            if (mapArry.isEmpty()) {
                showToast("尚未安装第三方地图应用",this)
            } else {




            //底部弹窗
            XPopup.Builder(this)
                    .isDarkTheme(false)
                    .hasShadowBg(true)
                    .asBottomList("", mapArry,  object : OnSelectListener {
                        override fun onSelect(position: Int, text: String?) {
                            // Dispatch is by label, not position, because positions shift with
                            // what is installed: with only Baidu and Tencent present, position 0
                            // is Baidu.
                            if (text == "高德地图") {
                                //高德
                                MapUtil.openGaode(this@LocationDecActivity, address, latitude.toDouble(), longitude.toDouble())
                            } else if (text == "百度地图") {
                                //百度
                                MapUtil.openBaidu(this@LocationDecActivity, address, latitude.toDouble(), longitude.toDouble())
                            } else if (text == "腾讯地图") {
                                //腾讯
                                MapUtil.openTencent(this@LocationDecActivity, address, latitude.toDouble(), longitude.toDouble())
                            }
                        }
                    })
                    .show()

            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets the map view write its own state into the same bundle it later receives in
        // onCreate.
        map_location.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        map_location.onResume()
        // Restarts the existing client that onPause stopped; before activate has built one, this
        // does nothing.
        mlocationClient?.startLocation()
        useMoveToLocationWithMapMode = true;
    }

    override fun onPause() {
        super.onPause()
        map_location.onPause()
        // Location stops on every pause. onResume starts the same client again.
        mlocationClient?.stopLocation()
        useMoveToLocationWithMapMode = false;
    }

    override fun onDestroy() {
        super.onDestroy()

        // Releases the map view; the location client is also destroyed here if deactivate has not
        // already nulled it.
        map_location?.onDestroy()

        if (mlocationClient != null) {
            if (null != mlocationClient) {
                mlocationClient?.onDestroy()
            }
        }
    }

}
