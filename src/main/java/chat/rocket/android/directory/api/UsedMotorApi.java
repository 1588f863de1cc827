/*
 * Collects four named int result codes as interface constants, which Java makes public, static and
 * final.
 */
package chat.rocket.android.directory.api;

public interface UsedMotorApi {
    int CODE_USED_MOTOR_INACTIVE = 12;
    int CODE_ON_CHECKING = 13;
    int CODE_USED_MOTOR_NOT_EXIST = 14;
    int CODE_USED_MOTOR_NOT_EXIST2 = 15;
}
