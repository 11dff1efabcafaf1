package handlers

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/** The share dialog's view-model factory producer (kind 0): the fragment's default factory. */
class ShareScreenFactory(val fragment: Fragment, val kind: Int) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.defaultViewModelProviderFactory
}
