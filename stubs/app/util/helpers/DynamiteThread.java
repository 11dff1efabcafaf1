// Stand-in for Google Play services' DynamiteLoaderV2 holder thread ("GmsDynamite"): it parks for ever,
// so its context class loader stays reachable.
package app.util.helpers;

public final class DynamiteThread extends Thread {
    public DynamiteThread(ThreadGroup group) {
        super(group, "GmsDynamite");
    }

    @Override
    public void run() {
        synchronized (this) {
            while (true) {
                try {
                    wait();
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }
}
