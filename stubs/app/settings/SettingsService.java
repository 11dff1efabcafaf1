// Stand-in for the measurement SDK's flag-default supplier (zza) under R8's name.
package app.settings;

public interface SettingsService {
    Object zza();
}
