package chat.rocket.android.server.infrastructure

import android.app.job.JobInfo
import android.app.job.JobScheduler
import chat.rocket.android.server.domain.JobSchedulerInteractor

/** Schedules [jobInfo], the job that sends the messages kept while offline. */
class JobSchedulerInteractorImpl(
    private val jobScheduler: JobScheduler,
    private val jobInfo: JobInfo
) : JobSchedulerInteractor {
    override fun scheduleSendingMessages() {
        jobScheduler.schedule(jobInfo)
    }
}
