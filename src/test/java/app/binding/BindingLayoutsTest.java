/*
 * Checks a binding over the right-icon text layout. Its typed fields point at the inflated views.
 * Its pending-binding flag starts set, clears after executePendingBindings and is set again by
 * invalidateAll.
 */
package app.binding;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stepup.walkingapp.pedometer.steptracker.R;

@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {
    @Test
    public void layoutBindsItsTypedViewsAndFlagsClearAndMark() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.custom_right_icon_text_layout, null);
        SkipItemBindingImpl binding = new SkipItemBindingImpl(root);
        // The root view itself is the btnNext field, while txtSkip and img are the views found by
        // id.
        assertSame(root, binding.btnNext);
        assertSame(root.findViewById(R.id.txt_skip), binding.txtSkip);
        assertSame(root.findViewById(R.id.img), binding.img);
        assertTrue(binding.hasPendingBindings());
        binding.executePendingBindings();
        assertFalse(binding.hasPendingBindings());
        binding.invalidateAll();
        assertTrue(binding.hasPendingBindings());
    }
}
