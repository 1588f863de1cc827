package chat.rocket.android.service;

import com.igexin.sdk.PushService;

/**
 * 继承 PushService，实现个推 SDK 所需要的 service。
 */
public class DemoPushService extends PushService {
}
