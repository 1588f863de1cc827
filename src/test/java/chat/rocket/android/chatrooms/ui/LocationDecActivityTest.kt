package chat.rocket.android.chatrooms.ui

import android.widget.TextView
import chat.rocket.android.R
import chat.rocket.android.directory.util.ApplicationContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LocationDecActivityTest {

    class Forwards {
        val messageIds = mutableListOf<String>()

        @Subscribe
        fun on(event: SingleItemRepeat) {
            messageIds.add(event.messageId)
        }
    }

    private fun open(): LocationDecActivity {
        ApplicationContext.application = RuntimeEnvironment.getApplication()
        val intent = RuntimeEnvironment.getApplication()
            .getLocationDecActivityIntent("31.315", "120.676", "金鸡湖", "工业园区金鸡湖大道", "m-location-1")
        return Robolectric.buildActivity(LocationDecActivity::class.java, intent).setup().get()
    }

    @Test
    fun aSharedLocationIsShownAndCanBeForwarded() {
        val activity = open()
        assertEquals("工业园区金鸡湖大道", activity.findViewById<TextView>(R.id.tv_map_location_name).text.toString())
        assertEquals("金鸡湖", activity.findViewById<TextView>(R.id.tv_map_location).text.toString())

        // No map app is installed here, so there is none to choose.
        activity.findViewById<android.view.View>(R.id.iv_map_app).performClick()
        assertEquals("尚未安装第三方地图应用", ShadowToast.getTextOfLatestToast())

        val forwards = Forwards()
        EventBus.getDefault().register(forwards)
        try {
            activity.findViewById<android.view.View>(R.id.iv_left_more).performClick()
        } finally {
            EventBus.getDefault().unregister(forwards)
        }
        assertEquals(listOf("m-location-1"), forwards.messageIds)
        assertTrue(activity.isFinishing)
    }
}
