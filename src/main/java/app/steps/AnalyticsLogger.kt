package app.steps

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.db.AppDatabase
import app.db.WeightEntryDao

/** The weight repository: the Weight DAO and the loading flag of its history job. */
class AnalyticsLogger(context: Context) {
    val weightDao: WeightEntryDao? = WeightEntryDao(AppDatabase.getInstance(context))
    val weightLoading = MutableLiveData<Boolean>()
}
