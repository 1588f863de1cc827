/*
 * Exercises the location picker: a GPS fix, then a geocoder answer and a list of nearby places fed
 * straight into the activity, then row taps and the confirm button. The reverse-geocode callback
 * is called directly, and the main looper is drained before the place list is injected through the
 * private setData by reflection, so the list holds only the places given here. The RecyclerView is
 * measured and laid out by hand because the test never draws it. The send test then reads the
 * room's latest message from the server's history to check the stored location fields.
 */
package chat.rocket.android.chatrooms.ui

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import chat.rocket.android.R
import chat.rocket.android.server.StubServerTestRunner
import chat.rocket.android.workspace.StubUsers
import com.amap.api.location.AMapLocation
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.geocoder.RegeocodeAddress
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(StubServerTestRunner::class)
class LocationActivityTest {

    /**
     * A fix at the given coordinates, handed to onLocationChanged in place of one from the
     * location client.
     */
    private fun fix(latitude: Double, longitude: Double) = AMapLocation("gps", 0, "").apply {
        this.latitude = latitude
        this.longitude = longitude
    }

    /**
     * The map centre's address, as the geocoder answers (it starts the nearby search at page 1), then
     * the places that search finds; the device stand-in answers both empty.
     */
    private fun places(activity: LocationActivity, vararg pois: PoiItem) {
        activity.onRegeocodeSearched(RegeocodeResult(RegeocodeAddress("江苏省苏州市工业园区", "江苏省", "苏州市")),
            AMapException.CODE_AMAP_SUCCESS)
        // Drains the main looper so anything the geocoder answer queued runs first and the places
        // injected below are the last data set.
        shadowOf(Looper.getMainLooper()).idle()
        // setData is private, so it is reached by reflection. Its name and PoiResult parameter
        // must match, or getDeclaredMethod throws NoSuchMethodException.
        val setData = LocationActivity::class.java.getDeclaredMethod("setData", PoiResult::class.java)
        setData.isAccessible = true
        // The query reuses the activity's mType, so the result matches a search the activity
        // itself would make.
        setData.invoke(activity, PoiResult(PoiSearch.Query("", activity.mType, ""), arrayListOf(*pois)))
    }

    /**
     * findViewHolderForAdapterPosition returns null until the list is laid out, so the tests call
     * this after each data change or selection.
     */
    private fun layOut(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
    }

    @Test
    fun aPickedPlaceIsSentToTheRoomAsALocationMessage() {
        val alice = StubUsers.logIn("alice", "alice123")
        val room = StubUsers.newGroup(alice, "位置", "lina")
        val activity = Robolectric.buildActivity(LocationActivity::class.java,
            RuntimeEnvironment.getApplication().getLocationActivityIntent(room)).setup().get()
        activity.onLocationChanged(fix(31.30, 120.60))
        // After the first fix, sending is possible and tv_ok shows.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tv_ok).visibility)

        places(activity,
            PoiItem("苏州中心", "工业园区苏州大道东", LatLonPoint(31.3187, 120.6694), 0),
            PoiItem("金鸡湖", "工业园区金鸡湖大道", LatLonPoint(31.3150, 120.6760), 120))
        val list = activity.findViewById<RecyclerView>(R.id.recy_location)
        layOut(list)
        // Picks the second place instead of the preselected first one.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        activity.findViewById<View>(R.id.tv_ok).performClick()
        // The activity finishes once the message is sent, so isFinishing marks the send as done.
        StubUsers.waitFor("the message to be sent") { activity.isFinishing }

        // count=1 fetches only the latest message, which must be the one just sent.
        val sent = StubUsers.get(alice, "${StubUsers.HOST}/api/v1/groups.history?roomId=$room&count=1")
            .getJSONArray("messages").getJSONObject(0)
        assertEquals(alice.userId, sent.getJSONObject("u").getString("_id"))
        val location = sent.getJSONObject("location")
        assertEquals("金鸡湖", location.getString("address"))
        assertEquals("工业园区金鸡湖大道", location.getString("desc"))
        // The coordinates come back as strings, so 31.3150 is stored and compared as "31.315".
        assertEquals("31.315", location.getString("latitude"))
        assertEquals("120.676", location.getString("longitude"))
    }

    @Test
    fun theNearbyListPreselectsTheFirstPlaceAndShowsDistances() {
        StubUsers.logIn("alice", "alice123")
        val activity = Robolectric.buildActivity(LocationActivity::class.java,
            RuntimeEnvironment.getApplication().getLocationActivityIntent("PROJECTX")).setup().get()
        places(activity,
            PoiItem("苏州中心", "苏州大道东", LatLonPoint(31.3187, 120.6694), 0),
            PoiItem("金鸡湖", "金鸡湖大道", LatLonPoint(31.3150, 120.6760), 120))
        val list = activity.findViewById<RecyclerView>(R.id.recy_location)
        layOut(list)

        // Holders are looked up again on each call, because a selection rebinds the rows.
        fun row(i: Int) = list.findViewHolderForAdapterPosition(i)!!.itemView
        fun text(i: Int, id: Int) = row(i).findViewById<TextView>(id).text.toString()
        fun ticked(i: Int) = row(i).findViewById<View>(R.id.img_item_location).visibility == View.VISIBLE
        // A place at distance 0 shows only its address; the others "<metres>米 | <address>".
        assertEquals("苏州大道东", text(0, R.id.tv_item_distance))
        assertEquals("120米 | 金鸡湖大道", text(1, R.id.tv_item_distance))
        // The first place starts ticked without any tap.
        assertTrue(ticked(0))
        assertFalse(ticked(1))

        row(1).performClick()
        // Laid out again so the rebound rows show the new selection, with only one row ticked.
        layOut(list)
        assertFalse(ticked(0))
        assertTrue(ticked(1))
    }

    @Test
    fun aSearchCancelledBeforeAnyPlaceWasFoundLeavesTheMapOpen() {
        StubUsers.logIn("alice", "alice123")
        val activity = Robolectric.buildActivity(LocationActivity::class.java,
            RuntimeEnvironment.getApplication().getLocationActivityIntent("PROJECTX")).setup().get()
        // Opening the search and cancelling it with nothing found goes back to the map and keeps
        // the picker open.
        activity.findViewById<View>(R.id.al_search_map).performClick()
        activity.findViewById<View>(R.id.tv_cancel_map).performClick()
        assertFalse(activity.isFinishing)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.al_search_map).visibility)
    }
}
