/*
 * Checks that CallbackObserver, registered with observeForever, hands each value set on the
 * LiveData to its lambda in order, 12 then 40, and that after removeObserver the later 99 no
 * longer arrives. The lambda returns Unit.INSTANCE because it implements a Kotlin function type
 * from Java.
 */
package app.transition;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.MutableLiveData;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CallbackObserverTest {
    @Test
    public void forwardsEachLiveDataValueToItsCallback() {
        List<Object> seen = new ArrayList<>();
        MutableLiveData<Object> data = new MutableLiveData<>();
        CallbackObserver observer = new CallbackObserver(1, v -> { seen.add(v); return Unit.INSTANCE; });
        data.observeForever(observer);
        data.setValue(12);
        data.setValue(40);
        data.removeObserver(observer);
        data.setValue(99);
        assertEquals(List.of(12, 40), seen);
    }
}
