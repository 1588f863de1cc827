package chat.rocket.android.main.presentation

import androidx.appcompat.app.AppCompatActivity

/** Navigation from the main screen; the screens it hosts start their activities from [activity]. */
class MainNavigator(internal val activity: AppCompatActivity)
