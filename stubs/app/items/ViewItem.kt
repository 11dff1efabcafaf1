// Stand-in for the session-recording SDK's view item as its filter lambda reads it: the item's identifier.
package app.items

interface ViewItem {
    fun identifier(): Any?
}
