/*
 * A tab listener shared by the height and weight input fragments. Mode 1 treats fragment as a
 * HeightInputFragment and any other mode as a WeightInputFragment; tab position 0 or 1 picks the
 * metric or imperial unit. On selection it resets the first picker's range and, when the unit
 * differs from the fragment's current one, converts the stored value and writes the parts into
 * both pickers. It then records the new unit. Reselection only checks for null, and unselection
 * does nothing.
 */
package app.tabs;

import android.util.Log;

import app.binding.AbstractPickerBinding;

import app.util.helpers.CommonUtils;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import stepup.walkingapp.pedometer.steptracker.ui.fragments.HeightInputFragment;
import stepup.walkingapp.pedometer.steptracker.ui.fragments.WeightInputFragment;

/**
 * Listener that switches the units of a height (mode 1) or weight (other modes) input fragment
 * when its unit tab changes.
 */
public final class UnitPickerTabListener implements TabLayout.OnTabSelectedListener {

    public final int mode;
    /**
     * Cast on each selection to the fragment class that mode chooses, so a mismatched mode throws
     * ClassCastException.
     */
    public final Object fragment;

    public UnitPickerTabListener(Object fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    /**
     * Units convert when a unit tab is selected. onTabReselected only checks that the tab is non-null.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        switch (mode) {
            case 1:
                handleHeightInput(tab);
                break;
            default:
                handleWeightInput(tab);
                break;
        }
    }

    private void handleWeightInput(TabLayout.Tab tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        WeightInputFragment weightInputFragment;
        int crossValue;
        int leftValue;
        String newUnitSystem;
        // Positions other than 0 and 1 return without touching the fragment.
        switch (tab.getPosition()) {
            case 0:
                weightInputFragment = (WeightInputFragment) fragment;
                // KG sets the first picker to 40 through 300; LBS at position 1 sets it to 80
                // through 700.
                crossValue = 300;
                leftValue = 40;
                newUnitSystem = "KG";
                break;
            case 1:
                weightInputFragment = (WeightInputFragment) fragment;
                crossValue = 700;
                leftValue = 80;
                newUnitSystem = "LBS";
                break;
            default:
                return;
        }

        // An unset binding throws Kotlin's uninitialized-property exception, so the throw null is
        // never reached.
        AbstractPickerBinding binding = weightInputFragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // Update picker ranges
        binding.pickerNumberOne.setMaxValue(crossValue);
        binding.pickerNumberOne.setMinValue(leftValue);

        // Convert the weight only when the unit system changes
        if (!Intrinsics.areEqual(weightInputFragment.weightUnit, newUnitSystem)) {
            // Converting to KG divides by 2.20462; converting to LBS goes through
            // CommonUtils.kilogramsToPounds. The formatted result replaces currentWeight.
            double weightConverted = Intrinsics.areEqual(newUnitSystem, "KG")
                    ? weightInputFragment.currentWeight / 2.20462
                    : CommonUtils.kilogramsToPounds(weightInputFragment.currentWeight);

            weightInputFragment.currentWeight = CommonUtils.formatLocalNumber(weightConverted, weightInputFragment.requireContext());

            // The text of currentWeight is split at the dot into the two pickers, so it must
            // contain a dot: a value printed as 70.5 sets 70 and 5.
            binding.pickerNumberOne.setValue(Integer.parseInt((String) StringsKt.split(String.valueOf(weightInputFragment.currentWeight), new String[]{"."}, false, 0).get(0)));

            binding.pickerNumberTwo.setValue(Integer.parseInt((String) StringsKt.split(String.valueOf(weightInputFragment.currentWeight), new String[]{"."}, false, 0).get(1)));

            weightInputFragment.updateTotal(newUnitSystem, weightInputFragment.currentWeight);
        }

        // Read back from the pickers on every selection, whether or not a conversion ran.
        weightInputFragment.wholePart = binding.pickerNumberOne.getValue();
        weightInputFragment.decimalPart = binding.pickerNumberTwo.getValue();
        // The unit is set last, so selecting the same unit again skips the conversion.
        weightInputFragment.weightUnit = newUnitSystem;
    }

    private void handleHeightInput(TabLayout.Tab tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        HeightInputFragment fragment;
        int crossValue;
        int bottomValue;
        String unit;
        switch (tab.getPosition()) {
            case 0:
                fragment = (HeightInputFragment) this.fragment;
                // CM sets the first picker to 100 through 210; FT sets it to 4 through 6.
                crossValue = 210;
                bottomValue = 100;
                unit = "CM";
                break;
            case 1:
                fragment = (HeightInputFragment) this.fragment;
                crossValue = 6;
                bottomValue = 4;
                unit = "FT";
                break;
            default:
                return;
        }

        AbstractPickerBinding binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // Update picker ranges
        binding.pickerNumberOne.setMaxValue(crossValue);
        binding.pickerNumberOne.setMinValue(bottomValue);

        // Convert the height only when the unit changes
        if (!Intrinsics.areEqual(fragment.heightUnit, unit)) {
            // FT to CM: 5 ft 7 in gives 67 inches, about 170.18 cm, stored as text ending in "
            // cm".
            if (Intrinsics.areEqual(unit, "CM")) {
                // Convert FT to CM
                int totalInches = fragment.heightValue * 12 + fragment.inches;
                double cm = totalInches * 2.54;
                fragment.heightText = cm + " cm";
            } else { // CM to FT
                // CM to FT rebuilds the centimetres from the two stored parts as whole.decimal
                // text. 170 and 5 give 170.5 cm, which is 67.1 inches truncated to 67 before the
                // division and remainder, so the text is "5 ft 7 in".
                double cm = Double.parseDouble(fragment.heightValue + "." + fragment.inches);
                double totalInches = cm / 2.54;
                int ft = (int) totalInches / 12;
                int inch = (int) totalInches % 12;
                fragment.heightText = ft + " ft " + inch + " in";
            }

            // Update picker values from the converted text
            try {
                if (Intrinsics.areEqual(unit, "CM")) {
                    // Centimetres: whole part before the dot, decimals after it
                    List<String> parts = StringsKt.split(fragment.heightText, new String[]{"."}, false, 0);
                    // "170.18 cm" splits into "170" and "18 cm", and the first two characters
                    // after the dot become the decimal picker value. Text that does not split into
                    // exactly two parts leaves the pickers unchanged.
                    if (parts.size() == 2) {
                        Integer whole = StringsKt.toIntOrNull(StringsKt.trim((CharSequence) parts.get(0)).toString());
                        binding.pickerNumberOne.setValue(whole != null ? whole : 0);
                        Integer decimals = StringsKt.toIntOrNull(StringsKt.trim((CharSequence) StringsKt.take(parts.get(1), 2)).toString());
                        binding.pickerNumberTwo.setValue(decimals != null ? decimals : 0);
                    }
                } else {
                    // Feet before "ft", inches after it
                    List<String> parts = StringsKt.split(fragment.heightText, new String[]{"ft"}, false, 0);
                    // "5 ft 7 in" splits on "ft" into "5 " and " 7 in"; after trimming, the inches
                    // are the text before the first space. Parts that do not parse set 0.
                    if (parts.size() == 2) {
                        Integer feet = StringsKt.toIntOrNull(StringsKt.trim((CharSequence) parts.get(0)).toString());
                        binding.pickerNumberOne.setValue(feet != null ? feet : 0);
                        String inchPart = StringsKt.trim((CharSequence) parts.get(1)).toString();
                        Integer inches = StringsKt.toIntOrNull(StringsKt.substringBefore(inchPart, " ", inchPart));
                        binding.pickerNumberTwo.setValue(inches != null ? inches : 0);
                    }
                }

                // Update stored values
                fragment.heightValue = binding.pickerNumberOne.getValue();
                fragment.inches = binding.pickerNumberTwo.getValue();
            } catch (Exception e) {
                // Any failure while setting or reading the pickers is only logged; the converted
                // text is still applied below and the unit is still recorded.
                Log.e(fragment.logTag, "Error updating picker values: " + e.getMessage(), e);
            }
            fragment.setHeightText(fragment.heightText);
        }
        // Recorded even when no conversion ran, so the next selection compares against it.
        fragment.heightUnit = unit;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // Both branches only reject a null tab; no units change on reselection.
        switch (mode) {
            case 1:
                Intrinsics.checkNotNullParameter(tab, "tab");
                return;
            default:
                Intrinsics.checkNotNullParameter(tab, "tab");
                return;
        }
    }

    /**
     * Nothing happens on unselection; all switching happens when the other tab is selected.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }
}
