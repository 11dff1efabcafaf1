package app.service

/**
 * The name of a preferences data store; its file is filesDir/datastore/<name>.preferences_pb.
 */
class PreferenceStoreKey(val name: String)
