package app.wireframe.model

/**
 * An element of the wireframe tree with no content of its own.
 */
internal class ElementNode
