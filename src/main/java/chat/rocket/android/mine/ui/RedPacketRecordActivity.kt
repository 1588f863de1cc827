package chat.rocket.android.mine.ui

import androidx.appcompat.app.AppCompatActivity

/**
 * Placeholder for the red-packet records screen, so the Me tab that starts it compiles. The screen
 * itself (tabs of sent and received records) is written with the red packets (issue 10), which
 * replaces this class.
 */
class RedPacketRecordActivity : AppCompatActivity()
