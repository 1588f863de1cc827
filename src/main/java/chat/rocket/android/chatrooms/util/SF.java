/*
 * Central constants: a one-hour span in milliseconds, a version label, preference keys and the
 * full URLs of the chat server's REST endpoints. Each URL is the server base joined with a path.
 * Those ending in '=' expect the caller to append a value, such as a room id after
 * ACTION_GROUPLIST or search text after ACTION_JIONGROUP_SEARCH. Every field is a static final
 * compile-time constant, so Java copies the values into the classes that read them. Changing one
 * therefore means rebuilding those classes too.
 */
package chat.rocket.android.chatrooms.util;

/**
 * The class holds only static constants; it has an implicit public constructor but no instance
 * state, so an instance adds nothing.
 */
public class SF {
    /**
     * 60 min × 60 s × 1000 ms = 3,600,000, so use it wherever a time in milliseconds is expected.
     */
    public final static int TIME_1H = 3600000;
    /**
     * Held as literal text, so it changes only when edited here.
     */
    public final static String VERSION = "1.5.9";
    /**
     * Plain identifier strings, like SP_KEY_GETUI_CLIENTID below, rather than URLs.
     */
    public final static String SP_MAIN_COMMON = "s_common";
    //GeTui
    public final static String SP_KEY_GETUI_CLIENTID = "getui_clientid";

    //认证时，应用标示
    public final static String ACTION_CLIENT = "client__id";
    /**
     * ACTION_Client differs from ACTION_CLIENT only in letter case. ACTION_CLIENT holds the plain
     * text client__id, while this one holds the saveClientId URL. Both are Strings, so a mistyped
     * case compiles and silently selects the other value.
     */
    public final static String ACTION_Client = "https://chat.example:33000/"
            + "/api/v1/saveClientId";

    /**
     * Counterpart of ACTION_Client on the same host, whose path ends in deleteClientId instead of
     * saveClientId.
     */
    public final static String ACTION_QUXIABANGD = "https://chat.example:33000/"
            + "/api/v1/deleteClientId";

  /**
   * Every URL constant in this class repeats the host and port as a literal, so moving to another
   * server means editing each one.
   */
  public final static String ACTION_DOWNLOAD_URL = "https://chat.example:33000/"
            + "/api/v1/app.download";

    //在线会话
    public final static String ACTION_CREATELIAO = "https://chat.example:33000/"
            + "/api/v1/im.create";

    //群聊
    public final static String ACTION_CREATEGROUP = "https://chat.example:33000/"
            + "/api/v1/room.createPrivateGroup";

    //获取群成员列表
    public final static String ACTION_GROUPLIST = "https://chat.example:33000/"
            + "/api/v1/roomMembers.get?roomId=";

    //获取群详情
    public final static String ACTION_GROUPDETAIL = "https://chat.example:33000/"
            + "/api/v1/roomDetail.get?roomId=";

    //添加成员
    public final static String ACTION_GETAPPDADDJION = "https://chat.example:33000/"
            + "/api/v1/groups.invites";

    //删除成员
    public final static String ACTION_GETAPPDJIANSHAO = "https://chat.example:33000/"
            + "/api/v1/groups.kicks";

    //置顶会话
    public final static String ACTION_GETAPPDTOPG = "https://chat.example:33000/"
            + "/api/v1/room.top/";

    //搜索群成员
    public final static String ACTION_GROUP_SEARCH = "https://chat.example:33000/"
            + "/api/v1/roomMembers.search?roomId=";

    //按用户ID查询手机号
    public final static String ACTION_USER_DETAIL = "https://chat.example:33000/"
            + "/api/v1/users.queryPhoneNumByUserId";

    //群信息
    public final static String ACTION_GROUP_INFO = "https://chat.example:33000/"
            + "/api/v1/groups.info";

    //扩展信息
    public final static String ACTION_GROUP_EXTENSION = "https://chat.example:33000/"
            + "/api/v1/room.extension";

    //获取群二维码
    public final static String ACTION_GROUP_QR_CODE = "https://chat.example:33000/"
            + "/api/v1/groups.qrcode";

    //设置公有或私有
    public final static String ACTION_GROUP_PUBLIC = "https://chat.example:33000/"
            + "/api/v1/groups.setPublic";

    //获取自身群角色
    public final static String ACTION_USER_IDENTITY = "https://chat.example:33000/"
            + "/api/v1/groups.selfRole";

    //转让群
    public final static String ACTION_TRANS_OWNER = "https://chat.example:33000/"
            + "/api/v1/groups.transOwner";

    //搜索可加入群的用户
    public final static String ACTION_JIONGROUP_SEARCH = "https://chat.example:33000/"
            + "/api/v1/users.searchToAddRoom?queryText=";

    //查询用户列表
    public final static String ACTION_GETALARMPAGELIST = "https://chat.example:33000/"
            + "/api/v1/users.queryList?queryText=";

    //退群
    public final static String ACTION_OUTPASS = "https://chat.example:33000/"
            + "/api/v1/groups.leave";

    //解散群聊
    public final static String ACTION_DELETE_GROUP = "https://chat.example:33000/"
            + "/api/v1/groups.delete";

    /**
     * From here on, paths start without a slash, and some use other prefixes. Examples are
     * org/api/v1 for user details and phone permission and lightapp/v1 for votes, so not every
     * endpoint sits under api/v1.
     */
    public final static String ACTION_GET_IMG_DATA = "https://chat.example:33000/"
            + "api/v1/groups.images";
    // 设为群管理员
    public final static String GET_SET_GROUP_ADMIN = "https://chat.example:33000/"
            + "api/v1/groups.setAdmin";
    // 移除群管理
    public final static String GET_REMOVE_GROUP_ADMIN = "https://chat.example:33000/"
            + "api/v1/groups.removeAdmin";

    /**
     * 请求用户详细信息
     */
    public final static String ACTION_PERSONAL_DETAIL = "https://chat.example:33000/"
            + "org/api/v1/users/user.info";

    /**
     * 用户状态
     */
    public final static String ACTION_SET_STATUS_DES = "https://chat.example:33000/"
            + "api/v1/users.setStatusText";

    /**
     * 用户状态
     */
    public final static String ACTION_GET_STATUS = "https://chat.example:33000/"
            + "api/v1/users.getStatus";
    /**
     * 用户状态
     */
    public final static String ACTION_SET_STATUS = "https://chat.example:33000/"
            + "api/v1/users.setStatus";

    //消息置顶
    public final static String ACTION_POST_REPEAT_INFO = "https://chat.example:33000/"
            + "api/v1/operations.save";

    //转发消息
    public final static String ACTION_POST_REPEAT_MESSAGE = "https://chat.example:33000/"
            + "api/v1/messages.forward";

    //发红包
    public final static String ACTION_POST_SEND_RED_PACKET = "https://chat.example:33000/"
            + "api/v1/redpacket.send";

    //合并转发
    public final static String SEND_REPEAT_MESSAGES = "https://chat.example:33000/api/"
            + "v1/messages.forwards";

    //合并转发-查看原文
    public final static String ACTION_VIEW_ORIGIN = "https://chat.example:33000/api/"
            + "v1/messages.viewOrigin";

    //红包状态
    public final static String STATE_RED_ENVELOPES = "https://chat.example:33000/api/"
            + "v1/redpacket.state";
    //抢红包
    public final static String GET_RED_ENVELOPES = "https://chat.example:33000/api/"
            + "v1/redpacket.grab";

    //请求消息记录
    public final static String ACTION_GET_HISTORY_RECORD = "https://chat.example:33000/api/v1/messages.records";

    //查看可见手机号权限
    public final static String ACTION_PHONE_PERMISSION = "https://chat.example:33000/org/api/v1/users/permissionShowPhoneNum";

    //获取投票
    public final static String ACTION_GET_VOTES = "https://chat.example:33000/lightapp/v1/vote/unvoted";

    //获取积分
    public final static String ACTION_GET_POINTS = "https://chat.example:33000/api/v1/redpacket.getPoints";
}
