package prefs.store

/**
 * A snapshot of a preferences data store.
 */
abstract class Preferences
