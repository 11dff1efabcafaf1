// Stand-in for Crashlytics' settings request info (CurrentTimeProvider/SettingsRequest) under R8's name; only
// named in a signature.
package app.settings;

public class AppSettingsRequest {
}
