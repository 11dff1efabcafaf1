package app.ads;

/**
 * The application's injector (Hilt's BaseApp_GeneratedInjector): HiltBaseApp casts its component to it.
 */
public interface ApplicationComponent {
}
