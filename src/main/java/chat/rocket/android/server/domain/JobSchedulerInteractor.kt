package chat.rocket.android.server.domain

/** Starts the job that sends the messages written while offline. */
interface JobSchedulerInteractor {
    fun scheduleSendingMessages()
}
