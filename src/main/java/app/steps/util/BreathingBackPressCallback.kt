package app.steps.util

import stepup.walkingapp.pedometer.steptracker.ui.fragments.BreathingExerciseFragment

/**
 * The breathing screen's back press: navigates back. Moved out of the merged MultiActionCallback
 * (its case 21), whose other cases are library internals that cannot compile.
 */
class BreathingBackPressCallback(val target: Any?) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        p1 as androidx.activity.OnBackPressedCallback
        prefs.AppPrefs.findNavController(target as BreathingExerciseFragment).popBackStack()
        return Unit
    }
}
