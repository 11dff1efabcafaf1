/*
 * Supplies a new, empty ElementNode on every call.
 */
package app.wireframe.model

internal val ElementSupplier: () -> ElementNode = {
    ElementNode()
}
