package listeners

import stepup.walkingapp.pedometer.steptracker.ui.fragments.CardsFragment

/**
 * Shows a step progress value on the cards screen's steps card (moved here from case 22 of
 * app.steps.util.MultiActionCallback).
 */
class CardsStepsProgressCallback(val target: Any?) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val progress = p1 as Int?
        val progressView = (target as CardsFragment).binding.stepsCard.progressView
        // A null progress throws a NullPointerException here.
        progressView.setProgress(progress!!)
        return Unit
    }
}
