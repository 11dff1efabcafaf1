package app.ui

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

/**
 * Kind 0 scopes ViewModels to the fragment. Every other kind, including unknown ones, uses the
 * host activity. requireActivity throws if the fragment is not attached.
 */
class FragmentStoreSupplier(@JvmField val kind: Int, @JvmField val fragment: Fragment) : Lambda<Any>(0),
    () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.getViewModelStore()
            1 -> fragment.requireActivity().getDefaultViewModelProviderFactory()
            2 -> fragment.requireActivity().getViewModelStore()
            3 -> fragment.requireActivity().getDefaultViewModelProviderFactory()
            4 -> fragment.requireActivity().getViewModelStore()
            5 -> fragment.requireActivity().getDefaultViewModelProviderFactory()
            6 -> fragment.requireActivity().getViewModelStore()
            7 -> fragment.requireActivity().getDefaultViewModelProviderFactory()
            8 -> fragment.requireActivity().getViewModelStore()
            9 -> fragment.requireActivity().getDefaultViewModelProviderFactory()
            10 -> fragment.requireActivity().getViewModelStore()
            11 -> fragment.requireActivity().getDefaultViewModelProviderFactory()
            12 -> fragment.requireActivity().getViewModelStore()
            13 -> fragment.requireActivity().getDefaultViewModelProviderFactory()
            else -> fragment.requireActivity().getViewModelStore()
        }
    }
}
