package ui.adapter

/** A tap on a day of the dashboard's week row. */
interface StepsRowClickListener {
    fun onStepsRvClick()
}
