/*
 * Continuation holding the suspended state of AdsManager.loadAdsSettings; when resumed it stores
 * the result and calls loadAdsSettings again with itself.
 */
package app.ads2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OpenAdStateMachine extends ContinuationImpl {

    public final AdsManager owner;
    public Object value;
    public int label;

    public OpenAdStateMachine(AdsManager owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        // Setting the sign bit of label is the Kotlin coroutine convention for marking a resumed
        // call.
        this.label |= Integer.MIN_VALUE;
        return owner.loadAdsSettings(this);
    }
}
