package app.ads;

/**
 * Passed to Mobile Ads initialization as the completion listener. It holds no state.
 */
public final class InitCompleteListener implements k6.c_2 {
    public InitCompleteListener(int variant) {
    }
}
