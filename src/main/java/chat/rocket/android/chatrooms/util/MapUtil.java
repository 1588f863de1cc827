/*
 * Converts map coordinates between the BD-09 and GCJ-02 systems and opens driving directions to an
 * address in one of three installed map apps. The conversions are pure arithmetic on doubles. The
 * open methods build an app-specific URI from the destination name and coordinates, then either
 * start it from the given Activity or show a toast when the app is missing. Only openBaidu
 * converts its input first; openTencent and openGaode pass lat and lng through unchanged.
 */
package chat.rocket.android.chatrooms.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import chat.rocket.android.directory.util.ApplicationContext;
import chat.rocket.android.util.CommonUtil;

import com.amap.api.maps.model.LatLng;
import com.luck.picture.lib.tools.ToastUtils;

import java.net.URISyntaxException;

public class MapUtil {
    public final static String PN_GAODE_MAP = "com.autonavi.minimap";
    public final static String PN_BAIDU_MAP = "com.baidu.BaiduMap";
    public final static String PN_TENCENT_MAP = "com.tencent.map";

    public MapUtil() {
    }

    /**
     * Uses the same package name as PN_GAODE_MAP, written out as a literal. The Baidu and Tencent
     * checks below follow the same pattern.
     */
    public static boolean isGdMapInstalled() {
        return isInstallPackage("com.autonavi.minimap");
    }

    public static boolean isBaiduMapInstalled() {
        return isInstallPackage("com.baidu.BaiduMap");
    }

    public static boolean isTencentMapInstalled() {
        return isInstallPackage("com.tencent.map");
    }

    /**
     * Asks the package manager, which sees these three packages through the manifest's queries.
     */
    private static boolean isInstallPackage(String packageName) {
        // Goes through CommonUtil with the application context, so these checks need no Activity.
        return CommonUtil.INSTANCE.isAvilible(ApplicationContext.getApplicationContext(), packageName);
    }

    /**
     * Element 0 is z·cos θ and element 1 is z·sin θ. The first value therefore comes from the
     * longitude offset and the second from the latitude offset.
     */
    public static double[] bdToGaoDe(double bd_lat, double bd_lon) {
        double[] gd_lat_lon = new double[2];
        double PI = 3.14159265358979324 * 3000.0 / 180.0;
        double x = bd_lon - 0.0065;
        double y = bd_lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 2.0E-5 * Math.sin(y * PI);
        double theta = Math.atan2(y, x) - 3.0E-6 * Math.cos(x * PI);
        gd_lat_lon[0] = z * Math.cos(theta);
        gd_lat_lon[1] = z * Math.sin(theta);
        return gd_lat_lon;
    }

    private static double[] gaoDeToBaidu(double gd_lon, double gd_lat) {
        double[] bd_lat_lon = new double[2];
        double PI = 3.14159265358979324 * 3000.0 / 180.0;
        double z = Math.sqrt(gd_lon * gd_lon + gd_lat * gd_lat) + 2.0E-5 * Math.sin(gd_lat * PI);
        double theta = Math.atan2(gd_lat, gd_lon) + 3.0E-6 * Math.cos(gd_lon * PI);
        bd_lat_lon[0] = z * Math.cos(theta) + 0.0065;
        bd_lat_lon[1] = z * Math.sin(theta) + 0.006;
        return bd_lat_lon;
    }

    /**
     * Removes the 0.0065 and 0.006 offsets that GCJ02ToBD09 adds, then bends radius and angle by
     * small sine and cosine terms. Example: lat 0.006, lng 0.0065 gives x = y = 0 and z = 0, so
     * the result is (0, 0).
     */
    public static LatLng BD09ToGCJ02(LatLng latLng) {
        double x = latLng.longitude - 0.0065;
        double y = latLng.latitude - 0.006;
        double PI = 3.14159265358979324 * 3000.0 / 180.0;
        double z = Math.sqrt(x * x + y * y) - 2.0E-5 * Math.sin(y * PI);
        double theta = Math.atan2(y, x) - 3.0E-6 * Math.cos(x * PI);
        double gg_lat = z * Math.sin(theta);
        double gg_lng = z * Math.cos(theta);
        return new LatLng(gg_lat, gg_lng);
    }

    /**
     * Example: (0, 0) gives z = 0, so the result is just the offsets, lat 0.006 and lng 0.0065.
     */
    public static LatLng GCJ02ToBD09(LatLng latLng) {
        double x = latLng.longitude;
        double y = latLng.latitude;
        double PI = 3.14159265358979324 * 3000.0 / 180.0;
        double z = Math.sqrt(x * x + y * y) + 2.0E-5 * Math.sin(y * PI);
        double theta = Math.atan2(y, x) + 3.0E-6 * Math.cos(x * PI);
        double bd_lat = z * Math.sin(theta) + 0.006;
        double bd_lng = z * Math.cos(theta) + 0.0065;
        return new LatLng(bd_lat, bd_lng);
    }

    public static void openTencent(Activity context, String address, double lat, double lng) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // The address is encoded so that spaces or '&' in it cannot split the query. lat and lng
        // are appended as plain doubles.
        intent.setData(Uri.parse("qqmap://map/routeplan?type=drive&to=" + Uri.encode(address) + "&tocoord=" + lat + "," + lng));

        // resolveActivity returns null when no app handles the qqmap scheme. The null check keeps
        // startActivity from throwing ActivityNotFoundException.
        if (null != intent.resolveActivity(context.getPackageManager())){
            context.startActivity(intent); //启动调用
        } else {
            ToastUtils.s(context, "您尚未安装腾讯地图");
        }
    }

    /**
     * Relies on the package check only, with no resolveActivity test, so startActivity runs
     * whenever the package is found.
     */
    public static void openGaode(Activity context, String address, double lat, double lng) {
        // 判断是否安装高德地图客户端
        if (isGdMapInstalled()) {

            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            StringBuffer sb = new StringBuffer();
            sb.append("androidamap://route/plan/");
            sb.append("?dlat=").append(lat);
            sb.append("&dlon=").append(lng);
            sb.append("&dname=").append(Uri.encode(address));
            sb.append("&dev=0");
            sb.append("&t=0");

            intent.setData(Uri.parse(sb.toString()));
            context.startActivity(intent);

        } else {
            ToastUtils.s(context, "您尚未安装高德地图");
        }
    }

    public static void openBaidu(Activity context, String address, double gdLat, double gdLng) {
        // The GCJ-02 input is turned into Baidu coordinates before the install check. LngLat is
        // built with longitude before latitude.
        LngLat bdPoint = CoodinateCovertor.bd_encrypt(new LngLat(gdLng, gdLat));
        // 判断是否安装百度地图客户端
        if (isBaiduMapInstalled()) {

            try {
                Intent intent = Intent.getIntent("intent://map/direction?" +
                        "destination=latlng:" + bdPoint.getLantitude() + "," + bdPoint.getLongitude() + "|name:" + Uri.encode(address) +        //终点
                        "&mode=driving" +          //导航路线方式
                        "&&src=distribution" + //客户来源
                        "#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                context.startActivity(intent); //启动调用
            } catch (URISyntaxException e) {
                // A malformed intent URI is only logged: nothing starts and no toast is shown.
                Log.e("intent", e.getMessage());
            }


        } else {
            ToastUtils.s(context, "您尚未安装百度地图");
        }
    }


}
