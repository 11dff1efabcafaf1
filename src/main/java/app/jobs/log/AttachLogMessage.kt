package app.jobs.log

/**
 * Log message written when the job manager is attached.
 */
internal val AttachLogMessage: () -> String = { "attach(): JobManager attached." }
