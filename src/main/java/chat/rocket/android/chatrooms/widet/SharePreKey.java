/*
 * String keys for SharedPreferences entries, some grouped in nested classes. Stored values are
 * found by the exact string, so changing a key's text leaves its saved value unread.
 */
package chat.rocket.android.chatrooms.widet;

/**
 * sp key
 */

public class SharePreKey {
    /**
     * 交换城市提示
     */
    public static class RideKey {
        public final static String KEY_RIDE_EXCHANGE_CITY = "key_ride_exchange_city";
    }


    /**
     * Like most keys here, this one is a short string, so it takes little space in the preferences
     * file.
     */
    public static final String KEY_STORE_CORRECT_GUIDE = "k_s_c_g";

    /**
     * 附近的人人分享提示
     */
    public static final String KEY_POSITION_SHARE_PEOPLE = "k_p_s_p";

    /**
     * 附近的人优质朋友
     */
    public static final String KEY_POSITION_SHARE_STRANGE = "k_p_s_s";

    /**
     * 附近的人优质好友
     */
    public static final String KEY_POSITION_SHARE_FRIEND = "k_p_s_f";

    /**
     * 快捷定位提示
     */
    public static final String KEY_QUICK_LOCATION_TIP = "q_l_t";

    /**
     * 圈子精准定位提示
     */
    public static final String KEY_RICH_LOCATION_TIP = "r_l_t";

    /**
     * 日夜模式
     */
    public static final String KEY_DAY_NIGHT = "d_n";

    /**
     * 之前的首页提示
     */
    public static class HintKey {
        @Deprecated
        public final static String KEY_INDEX_HINT_TIME = "key_index_hint_time";
    }

    /**
     * hint guide
     */
    @Deprecated
    public static final String KEY_HOME_OPEN_MENUE_GUIDE = "k_h_o_m_g";

    /**
     * Kept only so that the stored entry under this key can still be reached.
     */
    @Deprecated
    public final static String KEY_150_DRAFT_CONVERT = "1_d_c";
}
