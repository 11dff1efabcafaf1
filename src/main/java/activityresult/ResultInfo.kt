package activityresult

import androidx.activity.result.ActivityResultCallback

/**
 * A registered launcher's callback in a ResultRegistry (null until it is registered again).
 */
class ResultInfo<O>(@JvmField val callback: ActivityResultCallback<O>?)
