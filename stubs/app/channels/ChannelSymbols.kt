// Stand-in for kotlinx.coroutines' internal channel symbols: the marker a slot holds when it has no element.
package app.channels

object ChannelSymbols {
    @JvmField
    val SENTINEL = Any()
}
