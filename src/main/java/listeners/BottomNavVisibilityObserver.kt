package listeners

/** The dashboard host: hides its bottom navigation while a full-screen page is shown. */
interface BottomNavVisibilityObserver {
    fun updateBottomNav(hidden: Boolean)
}
