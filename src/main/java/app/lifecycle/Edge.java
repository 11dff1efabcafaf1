/*
 * The two ends of a transition, mapped to switch cases by StartEndSwitchMap.
 */
package app.lifecycle;

public enum Edge {
    START, END;
}
