package viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The water card's progress (percent of the day's target) and its maximum. */
class WaterViewModel : ViewModel() {
    val progress = MutableLiveData<Int>()
    val maxProgress = MutableLiveData<Int>()
}
