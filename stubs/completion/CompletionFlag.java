// Stand-in for kotlinx.coroutines' internal empty job state (JobSupport's Empty): active or not.
package completion;

public final class CompletionFlag {
    public final boolean isActive;

    public CompletionFlag(boolean isActive) {
        this.isActive = isActive;
    }
}
