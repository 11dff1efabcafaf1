/*
 * Holds one shared LruCache with a maximum size of 20; with the default size of one per entry,
 * that is 20 entries.
 */
package app.util3;

import androidx.collection.LruCache;

public final class CacheHolder {
    public static final CacheHolder shared;
    public final LruCache cache;

    public CacheHolder() {
        this.cache = new LruCache(20);
    }

    static {
        final CacheHolder cacheHolder = new CacheHolder();
        shared = cacheHolder;
    }
}
