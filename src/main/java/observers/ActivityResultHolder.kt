package observers

import app.runner.ResultRegistry

/**
 * A holder (an activity or fragment host) of the ResultRegistry its results go through.
 */
open class ActivityResultHolder(@JvmField val registry: ResultRegistry)
