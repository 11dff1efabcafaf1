package app.service

/**
 * The name of a preferences data store; its file lives under filesDir/.preferences_pb<name>datastore/.
 */
class PreferenceStoreKey(val name: String)
