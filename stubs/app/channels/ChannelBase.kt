// Stand-in for kotlinx.coroutines' BufferedChannel (internal) as R8 left it: the undelivered-element handler it reads.
package app.channels

open class ChannelBase(@JvmField val onUndeliveredElement: ((Any?) -> Unit)?)
