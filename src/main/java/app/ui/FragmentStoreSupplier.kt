/*
 * Returns a ViewModel object for the fragment, chosen by kind: 0 gives the fragment's own
 * ViewModelStore, odd kinds 1 to 13 give the host activity's default factory, and every other kind
 * gives the activity's ViewModelStore, whose models the activity shares. requireActivity throws
 * IllegalStateException when the fragment is not attached.
 */
package app.ui

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class FragmentStoreSupplier(@JvmField val kind: Int, @JvmField val fragment: Fragment) : Lambda<Any>(0),
    () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.viewModelStore
            1 -> fragment.requireActivity().defaultViewModelProviderFactory
            2 -> fragment.requireActivity().viewModelStore
            3 -> fragment.requireActivity().defaultViewModelProviderFactory
            4 -> fragment.requireActivity().viewModelStore
            5 -> fragment.requireActivity().defaultViewModelProviderFactory
            6 -> fragment.requireActivity().viewModelStore
            7 -> fragment.requireActivity().defaultViewModelProviderFactory
            8 -> fragment.requireActivity().viewModelStore
            9 -> fragment.requireActivity().defaultViewModelProviderFactory
            10 -> fragment.requireActivity().viewModelStore
            11 -> fragment.requireActivity().defaultViewModelProviderFactory
            12 -> fragment.requireActivity().viewModelStore
            13 -> fragment.requireActivity().defaultViewModelProviderFactory
            else -> fragment.requireActivity().viewModelStore
        }
    }
}
