package app.interaction

import app.replay.wireframe.ViewNode

/** One node of a touched view's path through a captured frame. */
class PathStep(@JvmField val node: ViewNode, val position: Int?, val fragmentTag: String?)
