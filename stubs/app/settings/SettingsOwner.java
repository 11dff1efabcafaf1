// Stand-in for a library owner type under R8's name; only named in a constructor.
package app.settings;

public class SettingsOwner {
}
