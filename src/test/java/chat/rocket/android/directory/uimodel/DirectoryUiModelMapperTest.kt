/*
 * Checks DirectoryUiModelMapper with in-memory settings and token repositories. Names follow the
 * UI_Use_Real_Name public setting, and avatar links are built from the server URL, with the stored
 * token added for users only. The settings repository returns no settings at all when given null,
 * and that case must behave like a false setting.
 */
package chat.rocket.android.directory.uimodel

import chat.rocket.android.server.domain.GetSettingsInteractor
import chat.rocket.android.server.domain.PublicSettings
import chat.rocket.android.server.domain.SettingsRepository
import chat.rocket.android.server.domain.TokenRepository
import chat.rocket.common.model.Token
import chat.rocket.core.model.DirectoryResult
import chat.rocket.core.model.Value
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** How directory results become rows: names by the server's real-name setting, avatars with the credentials. */
@RunWith(RobolectricTestRunner::class)
class DirectoryUiModelMapperTest {
    private val server = "https://chat.example:33000/"
    /**
     * Holds a token only for this server's URL, so the mapper must look it up by exactly that URL.
     */
    private val tokens = object : TokenRepository {
        override fun save(url: String, token: Token) {}
        override fun get(url: String): Token? = if (url == server) Token("u-alice", "tok") else null
        override fun remove(url: String) {}
    }
    /**
     * A user with both a full name and a username, and a channel with no username.
     */
    private val results = listOf(
        DirectoryResult("u-lina", "李娜", "lina", "offline", null, null),
        DirectoryResult("GENERAL", "general", null, null, null, null)
    )

    private fun mapper(useRealName: Boolean?) = DirectoryUiModelMapper(GetSettingsInteractor(object : SettingsRepository {
        override fun save(url: String, settings: PublicSettings) {}
        // A null setting gives no settings map at all, not a map lacking the key.
        override fun get(url: String): PublicSettings? = useRealName?.let { mapOf("UI_Use_Real_Name" to Value<Any>(it)) }
    }), server, tokens)

    @Test
    fun usersGoByTheirFullNameOnlyWhenTheServerUsesRealNames() {
        assertEquals(listOf("李娜", "general"), mapper(true).mapToUiModelList(results).map { it.name })
        assertEquals(listOf("lina", "general"), mapper(false).mapToUiModelList(results).map { it.name })
        // With no stored settings the username is used, as when the setting is false. The channel
        // keeps its name in all three cases.
        assertEquals(listOf("lina", "general"), mapper(null).mapToUiModelList(results).map { it.name })
    }

    @Test
    fun userAvatarsCarryTheCredentialsAndChannelsUseTheRoomAvatar() {
        val (lina, general) = mapper(false).mapToUiModelList(results)
        // A user avatar goes by username, with rc_uid and rc_token taken from the stored token. A
        // room avatar goes by room id and carries no credentials.
        assertEquals("https://chat.example:33000/avatar/lina?rc_uid=u-alice&rc_token=tok", lina.avatarUri)
        assertEquals("https://chat.example:33000/avatar/room/GENERAL", general.avatarUri)
        assertEquals(true, lina.isUser)
        assertEquals(false, general.isUser)
    }
}
