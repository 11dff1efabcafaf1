package rf

import android.os.Binder
import stepup.walkingapp.pedometer.steptracker.services.StepCountingService

/** The binder StepCountingService hands to the screens and the worker that bind it. */
class StepBinder(val service: StepCountingService) : Binder()
