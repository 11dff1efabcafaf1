package ads

/**
 * The remote ad flags, one per ad placement, read from the `ads/all_ads` document. A flag missing
 * from the document is false.
 */
data class AdsSettings(
    @JvmField val appOpenResume: Boolean,
    @JvmField val interstitialGraph: Boolean,
    @JvmField val interstitialTheme: Boolean,
    @JvmField val nativeHamburger: Boolean,
    @JvmField val nativeHome: Boolean,
    @JvmField val nativeLanguage: Boolean,
    @JvmField val interstitialDashboard: Boolean,
    // the cards screen's inline native ad, on the native_hamburger unit (AdStore)
    @JvmField val isAdsEnabled: Boolean = nativeHamburger
)
