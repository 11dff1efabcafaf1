// Stand-in for androidx.datastore's Final state (DataStore is not served): the store was closed by this failure.
package app.steps.util

class DataIntegrityException(@JvmField val finalException: Throwable)
