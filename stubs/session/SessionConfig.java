// Stand-in for Crashlytics' settings SessionData (max custom exception events, max complete sessions, ...).
package session;

public final class SessionConfig {
    public final int maxCustomExceptionEvents;
    public final int maxCompleteSessionsCount;
    public final int reserved;

    public SessionConfig(int maxCustomExceptionEvents, int maxCompleteSessionsCount, int reserved) {
        this.maxCustomExceptionEvents = maxCustomExceptionEvents;
        this.maxCompleteSessionsCount = maxCompleteSessionsCount;
        this.reserved = reserved;
    }
}
