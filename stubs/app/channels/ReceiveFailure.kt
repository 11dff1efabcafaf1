// Stand-in for kotlinx.coroutines' ChannelResult.Failed as decompiled code tests for it: a receive that found nothing.
package app.channels

object ReceiveFailure
