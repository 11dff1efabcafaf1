// Stand-in for the session-recording SDK's cached id of Fragment's special-effects controller view tag
// (0 = not looked up yet, null = lookup failed).
package effects;

public final class EffectsTag {
    public static Integer id = 0;

    private EffectsTag() {
    }
}
