/*
 * Names the nineteen kinds a ViewNode may carry in its nullable type field.
 */
package app.replay.wireframe;

public enum WireframeType {
    TEXT,
    IMAGE,
    AREA,
    DIMMING,
    VISUAL_EFFECT,
    WEB_VIEW,
    MAP,
    TAP_BAR,
    POPOVER,
    DATE_PICKER,
    TIME_PICKER,
    PROGRESS,
    SPINNING_WHEEL,
    VIDEO,
    SURFACE,
    BUTTON,
    SPINNER,
    AD,
    CHIP;

    WireframeType() {
    }
}
