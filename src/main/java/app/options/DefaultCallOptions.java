package app.options;

/** The options object ViewScanner's setup registers in Defaults.extraHandlers. */
public final class DefaultCallOptions {
}
