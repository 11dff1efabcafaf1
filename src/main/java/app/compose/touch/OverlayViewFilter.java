package app.compose.touch;

/** Registered by OverlayManager, so its own overlay windows are not intercepted. */
public final class OverlayViewFilter implements ViewFilter {
}
