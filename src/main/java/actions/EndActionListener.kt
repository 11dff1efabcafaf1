package actions

import stepup.walkingapp.pedometer.steptracker.ui.fragments.AddWaterFragment

/** End action of the add-water drink fade (kind 10): brings the drink image back. */
class EndActionListener(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 10) {
            (target as AddWaterFragment).binding.adDrinkImage.animate().alpha(1f).setDuration(700L).start()
        }
    }
}
