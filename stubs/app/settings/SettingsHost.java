// Stand-in for a library host type under R8's name; only named in a constructor.
package app.settings;

public class SettingsHost {
}
