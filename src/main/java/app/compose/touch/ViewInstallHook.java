package app.compose.touch;

/**
 * Marks one interceptor slot: WindowCallbackInstaller puts one WindowCallbackInterceptor per hook
 * into each root view's callback chain.
 */
public final class ViewInstallHook {
}
