package app.model

/** One wallpaper of the share dialog. */
data class ShareItem(@JvmField val imageRes: Int)
