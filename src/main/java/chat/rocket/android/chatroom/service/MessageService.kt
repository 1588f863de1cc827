package chat.rocket.android.chatroom.service

import android.app.job.JobParameters
import android.app.job.JobService
import chat.rocket.android.db.DatabaseManagerFactory
import chat.rocket.android.server.domain.GetAccountsInteractor
import chat.rocket.android.server.infrastructure.ConnectionManagerFactory
import chat.rocket.android.server.infrastructure.DatabaseMessageMapper
import chat.rocket.android.server.infrastructure.DatabaseMessagesRepository
import chat.rocket.common.RocketChatException
import chat.rocket.core.internal.rest.sendMessage
import dagger.android.AndroidInjection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.IOException
import javax.inject.Inject

/**
 * The job that sends the messages kept unsent (the chat room keeps a message whose sending failed
 * and schedules this job, which runs once a network is there): every logged-in server's, oldest
 * first, each with the id it was shown with. What fails for want of a network is tried again later.
 */
class MessageService : JobService() {
    @Inject
    lateinit var factory: ConnectionManagerFactory
    @Inject
    lateinit var dbFactory: DatabaseManagerFactory
    @Inject
    lateinit var getAccountsInteractor: GetAccountsInteractor

    override fun onCreate() {
        super.onCreate()
        AndroidInjection.inject(this)
    }

    override fun onStartJob(params: JobParameters): Boolean {
        GlobalScope.launch(Dispatchers.IO) {
            jobFinished(params, !sendUnsentMessages())
        }
        return true
    }

    override fun onStopJob(params: JobParameters): Boolean = true

    /** Sends the unsent messages of every server logged in to; true when none is left unsent. */
    suspend fun sendUnsentMessages(): Boolean {
        var allSent = true
        for (account in getAccountsInteractor.get()) {
            val dbManager = dbFactory.create(account.serverUrl)
            val repository = DatabaseMessagesRepository(dbManager, DatabaseMessageMapper(dbManager))
            val client = factory.create(account.serverUrl).client
            val unsent = withContext(Dispatchers.IO) {
                dbManager.messageDao().getUnsentIds().mapNotNull { dbManager.messageDao().getMessageById(it) }
            }
            for (message in unsent) {
                try {
                    repository.save(client.sendMessage(message.id, message.roomId, message.message))
                } catch (ex: RocketChatException) {
                    Timber.e(ex, "Sending the kept message %s failed", message.id)
                    if (ex.cause is IOException) allSent = false
                }
            }
        }
        return allSent
    }
}
