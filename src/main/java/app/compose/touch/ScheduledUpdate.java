/*
 * Runnable that OverlayManager posts to its main-thread handler to retry refreshOverlays; both
 * kind values lead to the same refresh.
 */
package app.compose.touch;

public final class ScheduledUpdate implements Runnable {
    public final int kind;
    public final OverlayManager owner;

    public ScheduledUpdate(OverlayManager overlayManager, int i) {
        this.kind = i;
        this.owner = overlayManager;
    }

    @Override
    public final void run() {
        int i = this.kind;
        OverlayManager overlayManager = this.owner;
        switch (i) {
            case 0:
                overlayManager.refreshOverlays();
                return;
            default:
                overlayManager.refreshOverlays();
                return;
        }
    }
}
