package chat.rocket.android.chatroom.uimodel

import android.content.Context
import chat.rocket.android.db.DatabaseManager
import chat.rocket.android.helper.MessageHelper
import chat.rocket.android.helper.MessageParser
import chat.rocket.android.helper.UserHelper
import chat.rocket.android.infrastructure.LocalRepository
import chat.rocket.android.server.domain.GetCurrentServerInteractor
import chat.rocket.android.server.domain.GetSettingsInteractor
import chat.rocket.android.server.domain.TokenRepository
import chat.rocket.android.server.infrastructure.ConnectionManagerFactory
import chat.rocket.android.server.infrastructure.CurrentLanguageRepository
import javax.inject.Inject

/** The mapper of the forwarded-record viewer: the same rows as [UiModelMapper]. */
class UiModelMapperCopy @Inject constructor(
    context: Context,
    parser: MessageParser,
    dbManager: DatabaseManager,
    messageHelper: MessageHelper,
    userHelper: UserHelper,
    tokenRepository: TokenRepository,
    serverInteractor: GetCurrentServerInteractor,
    getSettingsInteractor: GetSettingsInteractor,
    localRepository: LocalRepository,
    factory: ConnectionManagerFactory,
    currentLanguageRepository: CurrentLanguageRepository
) : UiModelMapper(
    context, parser, dbManager, messageHelper, userHelper, tokenRepository, serverInteractor,
    getSettingsInteractor, localRepository, factory, currentLanguageRepository
)
