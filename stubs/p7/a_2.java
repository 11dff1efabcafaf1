// Stand-in for Play services' Logger under its R8 name p7.a_2 (b = e(message, throwable, args)).
package p7;

import com.google.android.gms.common.logging.Logger;

public final class a_2 {
    private final Logger logger;

    public a_2(String tag) {
        this.logger = new Logger(tag);
    }

    public void b(Throwable error, String message, Object... args) {
        logger.e(message, error, args);
    }
}
