package app.jobs.log

/**
 * Log message written when a job is scheduled.
 */
internal val ScheduleJobLogMessage: () -> String = { "scheduleJob()" }
