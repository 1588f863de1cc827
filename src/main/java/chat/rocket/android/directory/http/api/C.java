/*
 * Holds the app's shared constants, grouped into nested classes by topic: server error codes,
 * favorite type strings, motor type ids, preference keys and paging sizes.
 */
package chat.rocket.android.directory.http.api;

import androidx.annotation.StringDef;

final public class C {

    /**
     * Android lint then accepts, for a String annotated with this, only the listed param values:
     * used_car and the five favorite types.
     */
    @StringDef({param.SERVICE_USED_MOTOR_DETAIL, param.add_favorite_type_activity
            , param.add_favorite_type_essay_detail
            , param.add_favorite_type_essay_detail
            , param.add_favorite_type_question_detail
            , param.add_favorite_type_shop_detail
            , param.add_favorite_type_tag_detail})
    public @interface CollectibleTypeParam {

    }


    /**
     * http 请求访问错误码
     */
    public static final class http {

        //POST请求参数有非法的数据
        public static final int HTTP_ILLEGAL_PARAMETER = 1001;
        // 缺少必填参数
        public static final int HTTP_LACK_PARAMETER = 1002;
        // Token访问非法
        public static final int HTTP_TOKEN_INVALID = 1003;
        //用户无权限
        public static final int HTTP_NO_PERMISSION = 1005;

        //验签失败
        public static final int HTTP_ERROR_SIGN = 1014;

        //发帖内容不合法
        public static final int HTTP_ERROR_UNAPPROVED_CONTENT = 101006;


        //发帖内容为空
        public static final int HTTP_ERROR_EMPTY_CONTENT = 101007;

        // 空间已被禁言
        public static final int HTTP_ERROR_ZONE_MUTED = 101069;

        // 重复点赞
        public static final int HTTP_ERROR_HAD_PRAISED = 603001;

        // 重复点拉黑
        public static final int HTTP_ERROR_HAD_PRAISEDLAHEI = 101066;

        /**
         * Negative, so it cannot collide with the positive server codes above.
         */
        public static final int HTTP_UNKNOWN = -1;

        /**
         * Unlike the int codes above, success is held as the String "0".
         */
        public static String HTTP_SUCCESS_STR = "0";

    }


    public static final class key {
    }

    /**
     * The literal strings that CollectibleTypeParam allows.
     */
    public static final class param {
        public static final String SERVICE_USED_MOTOR_DETAIL = "used_car";

        // 收藏活动  activity
        public static final String add_favorite_type_activity = "activity";
        // 收藏动态 essay_detail
        public static final String add_favorite_type_essay_detail = "essay_detail";
        // 收藏话题 topic_detail
        public static final String add_favorite_type_question_detail = "topic_detail";
        // 收藏车店铺 shop_detail
        public static final String add_favorite_type_shop_detail = "shop_detail";
        // 收藏标签 tag_detail
        public static final String add_favorite_type_tag_detail = "tag_detail";
    }

    /**
     * Int type ids; they are neither contiguous nor in declaration order, so they can't serve as
     * array indexes.
     */
    public static final class motor {
        /**
         * 动力类型 (快骑)
         */
        public static final int type_kuaiqi = 1;
        /**
         * 电动
         */
        public static final int type_diandong = 6;
        /**
         * 踏板
         */
        public static final int type_taban = 3;
        /**
         * 上班代步
         */
        public static final int type_shangbandaibu = 145;
        /**
         * 长途摩旅
         */
        public static final int type_changtumolv = 146;
        /**
         * 其他
         */
        public static final int type_more = 146;
    }

    /**
     * Stored key names; the string for time_first_open_notification_oneday drops the _oneday
     * suffix, so lookups must use the constant rather than its name.
     */
    public static final class preference {

        public static final String token = "token";
        public static final String time_first_open_notification_oneday = "first_open_notification";

    }

    /**
     * 常量
     */
    public static final class constant {

        /**
         * Each of these three strings holds its own field name as its value.
         */
        public static String intent_filter_action_show_notification = "intent_filter_action_show_notification";
        public static String first_show_notification_permission_dialog = "first_show_notification_permission_dialog";
        public static String not_first_in_activity_image_preview = "not_first_in_activity_image_preview";
        // 1.app  平台
        public static final String PLATFORM = "1";
        //每页显示行数
        public static final int rows_per_page = 20;

        /**
         * Further page sizes, numbered by name rather than by size: 40, 10 (small), 50 and 30
         * rows.
         */
        public static final int rows_per_page2 = 40;

        public static final int rows_per_small_page = 10;

        public static final int rows_per_page3 = 50;

        public static final int rows_per_page4 = 30;

    }
}
