package chat.rocket.android.app

import chat.rocket.android.main.ui.NewMainActivity
import chat.rocket.android.server.StubServerTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The program's start (the README's start command runs this): the launcher shows the log-in screen;
 * with `-Dapp.user=… -Dapp.password=…` it logs in and the main screen opens. Each screen's texts are
 * printed and the last one is saved as `app/target/screen.png`.
 */
@RunWith(StubServerTestRunner::class)
@Config(application = RocketChatApplication::class, shadows = [ShadowSoLoader::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    @Test
    fun startsAtTheLogInScreenAndLogsInWhenGivenAUser() {
        var screen = AppStart.launcher()
        AppStart.await("the log-in screen") { AppStart.texts(screen).isNotEmpty() }
        println("Log-in screen: " + AppStart.texts(screen))
        val user = System.getProperty("app.user")
        if (user != null) {
            AppStart.logIn(screen, user, System.getProperty("app.password").orEmpty())
            screen = AppStart.next(AppStart.next(screen, "the launcher again"), "the main screen")
            assertEquals(NewMainActivity::class.java, screen.javaClass)
            AppStart.await("the chat list") { "General" in AppStart.texts(screen) }
            println("Main screen: " + AppStart.texts(screen))
        }
        val png = File(System.getProperty("app.screen", "target/screen.png"))
        AppStart.savePng(screen, png)
        println("Screen saved to " + png.absolutePath)
        assertTrue(png.length() > 0)
    }
}
