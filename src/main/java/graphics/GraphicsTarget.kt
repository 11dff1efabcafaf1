package graphics

/**
 * Something values are dispatched to for drawing.
 */
interface GraphicsTarget
