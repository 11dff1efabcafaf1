/*
 * Holds a lookup table, filled once when the class loads, that ReplayEventRecorder uses to turn a
 * 1-based event type into a case number.
 */
package app.compose.touch;

import app.solver.ModeTable;

public abstract class ModeMapping {

    /**
     * Its length comes from ModeTable.build(5); indexes 0–3 hold 1, 3, 2 and 4, and any further
     * slots stay 0.
     */
    public static final int[] mappingTable;

    static {
        int[] iArr = new int[ModeTable.build(4).length];
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[1] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[2] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[3] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        int[] iArr2 = new int[ModeTable.build(5).length];
        try {
            iArr2[0] = 1;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr2[2] = 2;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            iArr2[1] = 3;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            iArr2[3] = 4;
        } catch (NoSuchFieldError unused8) {
        }
        mappingTable = iArr2;
    }
}
