package app.compose.touch;

/** While any filter is registered, the overlay reference and observer views get no window callbacks. */
public interface ViewFilter {
}
