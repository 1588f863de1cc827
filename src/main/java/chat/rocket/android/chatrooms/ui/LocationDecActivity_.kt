/*
 * Shows a location passed in by intent on an AMap map and lets the user look around it. initView
 * reads latitude, longitude, address and description from the intent, fills the two labels,
 * centers the camera there at zoom 15 and drops a fixed marker. The activity is the map's
 * LocationSource, so turning on the location layer calls activate, which starts a high-accuracy
 * AMapLocationClient. The first successful fix is drawn, stored for the img_now button, and starts
 * camera tracking; later camera moves of 10 m or more can trigger an async reverse-geocode, and
 * MapView is kept alive by forwarding each lifecycle call to it.
 */
package chat.rocket.android.chatrooms.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import chat.rocket.android.R
import chat.rocket.android.base.BaseActivity
import chat.rocket.android.chatrooms.bean.LocationBean

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.LocationSource
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery

/**
 * One class acts as the screen, the map's location provider, the location client's listener, the
 * camera listener and the click handler, so all of them share the fields below.
 */
class LocationDecActivity_ : BaseActivity(), LocationSource, AMapLocationListener, AMap.OnCameraChangeListener, View.OnClickListener {
    override fun start() {

    }

    override fun onCameraChange(cameraPosition: CameraPosition?) {
    }

    /**
     * Layout resource handed to BaseActivity; it must contain map_location, img_now, tv_ok,
     * tv_load and the two location labels looked up by id here.
     */
    override fun attachLayoutRes(): Int = R.layout.activity_location_dec

    internal lateinit var latitude: String

    internal lateinit var address: String

    internal lateinit var longitude: String

    internal lateinit var desc: String

    /**
     * Holds the last camera center accepted by onCameraChangeFinish; each new center is measured
     * against it to apply the 10 m threshold.
     */
    private val bean = LocationBean()

    /**
     * Item chosen through itemOnclick; thisFinish returns it, or falls back to the first entry of
     * poiItems when it is still null.
     */
    private var backPoiItem: PoiItem? = null

    private var poiItems = ArrayList<PoiItem>()

    /**
     * Reset to true whenever a new reverse-geocode starts and overwritten by itemOnclick; read
     * from outside through isFirst.
     */
    private var first: Boolean = true

    /**
     * Cleared by itemOnclick so that the camera move it causes skips one search; the skipped move
     * sets it back to true.
     */
    private var refresh: Boolean = true

    private var seekResult: Boolean = true

    /**
     * Emptied each time a new search starts, so entries never outlive the center they were made
     * for.
     */
    private val hashMap = HashMap<String, Boolean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // AMap's MapView needs the saved state passed to its own onCreate before the map can draw.
        findViewById<MapView>(R.id.map_location).onCreate(savedInstanceState)
    }

    override fun initView() {
        findViewById<ImageView>(R.id.img_now).setOnClickListener(this)
        // These keys match the constants in LocationDecActivity_Kt.kt; a missing extra becomes an
        // empty string instead of null.
        latitude = intent.getStringExtra("bundle_location_latitude") ?: ""
        longitude = intent.getStringExtra("bundle_location_longitude") ?: ""
        address = intent.getStringExtra("bundle_location_address") ?: ""
        desc = intent.getStringExtra("bundle_location_desc") ?: ""
        findViewById<TextView>(R.id.tv_map_location_name).text = desc
        findViewById<TextView>(R.id.tv_map_location).text = address
        setupLocationStyle()
        setupLocationStyle()
    }

    private var mMap: AMap? = null

    private var mGeocoderSearch: GeocodeSearch? = null

    private var mCurrentPoint: LatLonPoint? = null

    private var mCenterMarker: Marker? = null

    private var mlocationClient: AMapLocationClient? = null

    private var mListener: LocationSource.OnLocationChangedListener? = null

    private var mAmapLocation: AMapLocation? = null

    /**
     * Gets the AMap from the MapView only once, styles the blue-dot layer with the gps_point icon
     * and a transparent circle, hides the built-in buttons, then moves the camera to the intent's
     * coordinates and adds the marker.
     */
    private fun setupLocationStyle() {
        if (mMap == null) {
            mMap = findViewById<MapView>(R.id.map_location).map
        }
        val myLocationStyle = MyLocationStyle()
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.gps_point))
        myLocationStyle.strokeColor(Color.TRANSPARENT)//设置圆形的边框颜色
        myLocationStyle.strokeWidth(5f)// 设置圆形的边框粗细
        // 0.5, 0.5 pins the icon's center, not its bottom edge, to the user's position.
        myLocationStyle.anchor(0.5f, 0.5f)
        myLocationStyle.radiusFillColor(Color.TRANSPARENT)
        mMap?.setMyLocationStyle(myLocationStyle)
        // Registering this activity makes the map call activate and deactivate here, and the
        // location it is given comes from onLocationChanged.
        mMap?.setLocationSource(this)
        mMap?.uiSettings?.isMyLocationButtonEnabled = false// 设置默认定位按钮是否显示
        mMap?.uiSettings?.isZoomControlsEnabled = false
        mMap?.isMyLocationEnabled = true// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        // Moves without animation to the shared point at zoom level 15, the level used by every
        // camera move in this class.
        mMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latitude.toDouble(), longitude.toDouble()), zoom))
        setMarker()
    }

    /**
     * The marker is placed at the intent's coordinates, not the camera target, so it stays on the
     * shared spot while the user pans away.
     */
    private fun setMarker() {
        val markerOptionCenter = MarkerOptions()
        markerOptionCenter.draggable(false)
        val bitmapDescriptorFactory = BitmapDescriptorFactory.fromResource(R.drawable.ic_location_marker)
        markerOptionCenter.icon(bitmapDescriptorFactory)
        markerOptionCenter.position(LatLng(latitude.toDouble(), longitude.toDouble()))
        // Relies on mMap having been set by setupLocationStyle, which calls this method only after
        // that assignment.
        mCenterMarker = mMap!!.addMarker(markerOptionCenter)
        mCenterMarker?.showInfoWindow()
    }

    /**
     * Builds and starts a client only when none exists; deactivate nulls it, so the next activate
     * builds a fresh one.
     */
    private fun startlocation() {
        if (mlocationClient == null) {
            this.mlocationClient = AMapLocationClient(this)
            val mLocationOption = AMapLocationClientOption()
            //设置定位监听
            this.mlocationClient?.setLocationListener(this)
            //设置定位模式为高精度模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
            //设置联网超时时间
            mLocationOption.setHttpTimeOut((5000).toLong())
            //设置定位参数
            this.mlocationClient?.setLocationOption(mLocationOption)
            this.mlocationClient?.startLocation()
        }
    }

    /**
     * Copies the point into mCurrentPoint, creates GeocodeSearch lazily, and sends an async
     * reverse-geocode within 200 m using AMap coordinates; the result comes back later through the
     * search object, not from this call.
     */
    private fun doSearchQuery(latLonPoint: LatLonPoint) {
        mCurrentPoint = LatLonPoint(latLonPoint.latitude, latLonPoint.longitude)
        if (mGeocoderSearch == null) {
            mGeocoderSearch = GeocodeSearch(this)
        }
        val query = RegeocodeQuery(
            LatLonPoint(latLonPoint.latitude, latLonPoint.longitude),
            200f,
            GeocodeSearch.AMAP
        )
        mGeocoderSearch!!.getFromLocationAsyn(query) // 设置异步逆地理编码请求
    }

    override fun activate(onLocationChangedListener: LocationSource.OnLocationChangedListener?) {
        mListener = onLocationChangedListener
        startlocation()
    }

    /**
     * Stops and destroys the client and drops the listener, so no fixes reach the map after the
     * location layer turns off.
     */
    override fun deactivate() {
        this.mListener = null
        if (this.mlocationClient != null) {
            this.mlocationClient!!.stopLocation()
            this.mlocationClient!!.onDestroy()
        }
        mlocationClient = null
    }

    fun isFirst(): Boolean = first

    /**
     * An errorCode of 0 means success; any other code hides tv_ok and logs the code and message,
     * leaving earlier state unchanged.
     */
    override fun onLocationChanged(aMapLocation: AMapLocation) {
        if (aMapLocation.errorCode == 0) {
            mListener?.onLocationChanged(aMapLocation)
            // The camera listener is attached only after the first good fix, so
            // onCameraChangeFinish does not run before a location is known.
            mMap?.setOnCameraChangeListener(this)
            // Stopping after one fix makes this a single reading; the client is kept, not nulled,
            // so a new activate will not restart it until deactivate has run.
            mlocationClient?.stopLocation()
            mAmapLocation = aMapLocation
            findViewById<TextView>(R.id.tv_ok).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.tv_ok).visibility = View.GONE
            Log.e("AmapError", "location Error, ErrCode:"
                    + aMapLocation.errorCode + ", errInfo:"
                    + aMapLocation.errorInfo)
        }
    }

    /**
     * Takes a camera center only if it is at least 10 m from the one in bean. For example, a pan
     * of 12 m stores the new center and may search, but a pan of 8 m is ignored and bean keeps the
     * old point.
     */
    override fun onCameraChangeFinish(cameraPosition: CameraPosition) {
        if (0.equals(bean.latitude) || AMapUtils.calculateLineDistance(
                cameraPosition.target,
                LatLng(bean!!.latitude, bean?.longitude!!)
            ) >= 10
        ) {
            bean.latitude = cameraPosition.target.latitude
            bean.longitude = cameraPosition.target.longitude
            // With refresh still true, this starts a fresh search: first is reset, the map is
            // cleared and the tv_load indicator is shown until results arrive.
            if (refresh) {
                first = true
                hashMap.clear()
                findViewById<TextView>(R.id.tv_load).visibility = View.VISIBLE
                doSearchQuery(LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude))
            } else
                refresh = true
        }
    }

    /**
     * Handles only request 1001 answered with result 1002, which must carry a PoiItem extra;
     * moving the camera there with refresh set to true lets the move start a new search.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001 && resultCode == 1002) {
            val item = data!!.getParcelableExtra<PoiItem>("PoiItem")!!
            refresh = true
            seekResult = false
            mMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(item.latLonPoint.latitude, item.latLonPoint.longitude), zoom))
        }
    }

    /**
     * Stores the tapped item for thisFinish and clears refresh, so the camera move below does not
     * start a search that would reset first and hashMap.
     */
    fun itemOnclick(poiItem: PoiItem, first: Boolean) {
        this.first = first
        backPoiItem = poiItem
        refresh = false
        mMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(poiItem.latLonPoint.latitude, poiItem.latLonPoint.longitude), zoom))
    }

    private val zoom = 15f

    /**
     * Returns the chosen item, or else the first search result, with result code 1002. If nothing
     * is chosen and the list is empty, it shows a "please wait for the data to finish loading"
     * toast and stays open.
     */
    private fun thisFinish() {
        if (backPoiItem == null) {
            if (poiItems.size < 1) {
                Toast.makeText(this, "请等待数据加载完成。", Toast.LENGTH_SHORT).show()
                return
            }
            backPoiItem = poiItems[0]
        }
        val intent = Intent()
        intent.putExtra("PoiItem", backPoiItem)
        setResult(1002, intent)
        finish()
    }

    /**
     * img_now animates back to the stored fix only while a location listener is active and the fix
     * succeeded; tv_back closes without setting a result.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.img_now -> {
                if (mListener!=null&&mAmapLocation != null&& mAmapLocation!!.errorCode == 0) {
                    mMap!!.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(mAmapLocation!!.latitude, mAmapLocation!!.longitude), zoom))
                }
            }
            R.id.tv_back -> {
                finish()
            }
        }
    }

    override fun initData() {
    }

    /**
     * Stops the client only if it is still running, then destroys the MapView if the layout still
     * holds one.
     */
    override fun onDestroy() {
        super.onDestroy()
        //在activity执行onDestroy时执行mMapView.onDestroy()，销毁地图
        if (mlocationClient != null && mlocationClient!!.isStarted) {
            mlocationClient!!.stopLocation()
        }
        if (findViewById<MapView>(R.id.map_location) != null)
            findViewById<MapView>(R.id.map_location).onDestroy()
    }

    override fun onResume() {
        super.onResume()
        //在activity执行onResume时执行mMapView.onResume ()，重新绘制加载地图
        findViewById<MapView>(R.id.map_location).onResume()
    }

    override fun onPause() {
        super.onPause()
        //在activity执行onPause时执行mMapView.onPause ()，暂停地图的绘制
        findViewById<MapView>(R.id.map_location).onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState(outState)，保存地图当前的状态
        findViewById<MapView>(R.id.map_location).onSaveInstanceState(outState)
    }
}
