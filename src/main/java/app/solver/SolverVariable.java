package app.solver;

import java.util.ArrayList;

/**
 * A variable of the linear system (constraintlayout-core SolverVariable). A is its type: 1 unrestricted,
 * 2 constant, 3 slack, 4 error, 5 unknown.
 */
public class SolverVariable {
    public int id = -1;
    public int definitionId = -1;
    public float computedValue;
    public boolean isFinalValue = false;
    public int usageInRowCount = 0;
    public int A;
    public int strength;
    public final ArrayList<ArrayRow> clientRows = new ArrayList<>();

    public SolverVariable(int type) {
        this.A = type;
    }

    /** Records a row that uses this variable. */
    public final void addToRow(ArrayRow row) {
        if (!clientRows.contains(row)) clientRows.add(row);
    }

    public final void removeFromRow(ArrayRow row) {
        clientRows.remove(row);
    }

    @Override
    public String toString() {
        return "v" + id;
    }
}
