package chat.rocket.android.chatrooms.ui

import android.content.Context

/**
 * 下载视频
 */
data class DownLoadVideoFile(val url: String, val context: Context)
