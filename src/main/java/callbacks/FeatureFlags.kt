package callbacks

/**
 * Told when a full-screen app-open ad covers the screen (hideAds) and when it is gone (showAds), so
 * the screen's own ad containers can follow.
 */
interface FeatureFlags {
    fun hideAds()
    fun showAds()
}
