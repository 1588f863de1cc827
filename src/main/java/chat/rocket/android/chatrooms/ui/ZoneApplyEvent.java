/*
 * Holds one string key for the leave type, a static getter returning it, and an empty annotation.
 */
package chat.rocket.android.chatrooms.ui;

/**
 * 假勤申请事件
 */
public class ZoneApplyEvent {
    public static final String TYPE_LEAVE = "back_type"; // 请假


    public static String getTypeLeave() {
        return TYPE_LEAVE;
    }

    public @interface Type {
    }
}
