package app.registry;

import java.util.ArrayList;

/** The registry ViewScanner's setup adds its DefaultCallOptions to. */
public final class Defaults {
    public static final ArrayList extraHandlers = new ArrayList();
}
