// Stand-in for Crashlytics' SettingsJsonTransform (settings JSON to Settings).
package settings.model;

import app.settings.AppSettingsRequest;

import org.json.JSONException;
import org.json.JSONObject;

public interface SettingsParser {
    SettingsData parseSettings(AppSettingsRequest requestInfo, JSONObject settingsJson) throws JSONException;
}
