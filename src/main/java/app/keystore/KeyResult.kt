package app.keystore

/**
 * The outcome of looking up a keystore key: a KeyHolder when there is one.
 */
interface KeyResult
