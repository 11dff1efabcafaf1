package maps;

/**
 * Marks the handlers kept in ViewScanner.extraHandlers, which classify fragments rather than views.
 */
public interface MapFragmentProvider {
}
