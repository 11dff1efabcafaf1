/*
 * Makes a checkbox group behave as a single choice. When one box becomes checked, the other boxes
 * are unchecked, the stored "showAd" flag flips, and the settings fragment records the box's id
 * and reapplies its theme. Unchecked events do nothing.
 */
package listeners;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import java.util.Objects;

import prefs.AppPrefs;
import stepup.walkingapp.pedometer.steptracker.ui.fragments.SettingsViewFragment;

public final class CheckboxGroupListener implements CompoundButton.OnCheckedChangeListener {

  public final CheckBox[] checkboxes;

  public final CheckBox checkbox;

  public final SettingsViewFragment settingsFragment;

  public CheckboxGroupListener(CheckBox[] parentGroup,
      CheckBox checkboxItem, SettingsViewFragment fragment) {
    checkboxes = parentGroup;
    checkbox = checkboxItem;
    settingsFragment = fragment;
  }

  @Override
  public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
    if (isChecked) {
      // Uncheck all other checkboxes
      for (int i = 0; i < 5; i++) {
        CheckBox box = checkboxes[i];
        if (!Objects.equals(box, checkbox)) {
          box.setChecked(false);
        }
      }
      // Each new selection inverts the stored flag, so true becomes false and false becomes true.
      boolean showAd = AppPrefs.getBoolean("showAd", true);
      if (showAd) {
        AppPrefs.putBoolean("showAd", false);
      } else {
        AppPrefs.putBoolean("showAd", true);
      }

      settingsFragment.selectedThemeId = checkbox.getId();

      settingsFragment.applyNestedTheme();

      // Assigned again so the field holds this box's id after applyNestedTheme, whatever that call
      // did to it.
      settingsFragment.selectedThemeId = checkbox.getId();

    }
  }
}
