/*
 * Declares what an ArrayRow's term store must offer: reading terms by index or variable, adding,
 * updating and removing a variable's coefficient, folding in another row, and dividing or negating
 * every coefficient.
 */
package app.solver;

/**
 * The terms of an ArrayRow: coefficient per variable (constraintlayout-core ArrayRowVariables).
 */
public interface Variables {
    int getCurrentSize();

    SolverVariable getVariable(int index);

    float valueAt(int index);

    float valueOf(SolverVariable variable);

    void add(SolverVariable variable, float amount);

    void updateValue(SolverVariable variable, float value, boolean removeFromDefinition);

    float remove(SolverVariable variable, boolean removeFromDefinition);

    float addRow(ArrayRow row, boolean removeFromDefinition);

    void divideAll(float value);

    void negate();

    void clear();

    boolean contains(SolverVariable variable);
}
