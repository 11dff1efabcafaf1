package app.keystore

import java.security.Key

/**
 * A key found or made in the keystore.
 */
class KeyHolder(val key: Key) : KeyResult
