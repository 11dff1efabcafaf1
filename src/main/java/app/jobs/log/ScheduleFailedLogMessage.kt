package app.jobs.log

/**
 * Log message for when scheduling a job has failed.
 */
internal val ScheduleFailedLogMessage: () -> String = { "scheduleJob(): job was not scheduled, failure" }
