// Stand-in for androidx.datastore's SingleProcessDataStore.Message (DataStore is not served): a queued
// message; PolicyHolder is Message.Update, whose result the caller awaits.
package app.steps.util

import kotlinx.coroutines.CompletableDeferred

open class Policy

class PolicyHolder(@JvmField val result: CompletableDeferred<*>) : Policy()
