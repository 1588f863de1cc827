/*
 * Keeps the user's location-sharing switches for friend chats, stranger chats and the current chat
 * partner, and derives from the first two a one-byte status code for server requests. The friend
 * and stranger switches are loaded from SharePrefrenceUtil when the single instance is first
 * built, and each of their setters saves the new value and recomputes the code. The partner switch
 * is saved but is not read back at construction and does not enter the code.
 */
package chat.rocket.android.chatrooms.widet;

/**
 * 控制是否共享位置的单例类
 */
public class SingletonPositionShare {

    private static SingletonPositionShare instance;

    private boolean mFriend;  //和好友聊天时是否共享
    private boolean mStrange;  //和陌生人聊天时是否共享
    private boolean mPeople;  //和当前聊天对象是否共享

    private byte mStatusForServer;

    /**
     * Synchronized lazy creation, so the first caller also pays for the two preference reads in
     * the constructor.
     */
    public static synchronized SingletonPositionShare getInstance() {
        if (instance == null) {
            instance = new SingletonPositionShare();
        }
        return instance;
    }

    private SingletonPositionShare() {
        // The cast assumes the stored value is a Boolean; if nothing is stored, friends default to
        // on and strangers to off, which gives code 1.
        mFriend = (boolean) SharePrefrenceUtil.getInstance().read("k_p_s_f", true);  //优先取sp, 没有就默认true
        mStrange = (boolean) SharePrefrenceUtil.getInstance().read("k_p_s_s", false);
        updateServerState();
    }

    public boolean getFriendSwitch() {
        return mFriend;
    }

    public void setFriendSwitch(boolean mFriend) {
        this.mFriend = mFriend;
        SharePrefrenceUtil.getInstance().keep("k_p_s_f", this.mFriend);
        updateServerState();
    }

    public void setStrangeSwitch(boolean state) {
        mStrange = state;
        SharePrefrenceUtil.getInstance().keep("k_p_s_s", mStrange);
        updateServerState();
    }

    public void setPeopleSwich(boolean state) {
        mPeople = state;
        // No recomputation here, because the status code ignores mPeople.
        SharePrefrenceUtil.getInstance().keep("k_p_s_p", mPeople);
    }

    public boolean getStrangeSwitch() {
        return mStrange;
    }

    public byte getStateForRequest() {
        return mStatusForServer;
    }


    /**
     * 用于请求接口时的状态字段
     */
    private void updateServerState() {
        if (mFriend) {
            if (mStrange) {
                mStatusForServer = 2;
            } else {
                mStatusForServer = 1;
            }
        } else {
            if (mStrange) {
                mStatusForServer = 3;
            } else {
                mStatusForServer = 0; //都没打开
            }
        }
    }
}
