package app.jobs.log

/**
 * Log message for when a job was not scheduled because a limit was reached.
 */
internal val ScheduleLimitLogMessage: () -> String = { "scheduleJob(): job was not scheduled, limit was reached" }
