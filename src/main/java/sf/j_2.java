package sf;

/**
 * One of the app's activity injectors (Hilt's *_GeneratedInjector) under its R8 name; the activity
 * component implements it. The activities have no injected fields, so it declares no members.
 */
public interface j_2 {
}
