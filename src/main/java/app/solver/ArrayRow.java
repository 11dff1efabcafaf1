/*
 * One solver equation: an optional key variable equal to constant plus the terms in variables,
 * printed as "key = constant + terms", with "0" for a missing key. The create methods fill a
 * keyless row while keeping the constant non-negative, and pivot moves the key to another
 * variable. removeVariable and updateFromRow eliminate variables by folding fixed values or other
 * rows into the constant and terms; when no terms remain the row becomes a simple definition and
 * linearSystem.a is set.
 */
package app.solver;

import java.util.ArrayList;

import app.solver.Cache;

public class ArrayRow {
    public Variables variables;
    public SolverVariable variable = null;
    public float constant = 0;
    public boolean isSimpleDefinition = false;
    public final ArrayList variablesList = new ArrayList();

    public ArrayRow(Cache weightDao) {
        variables = new ArrayLinkedVariables(this, weightDao);
    }

    public final void addError(LinearSystem linearSystem, int n) {
        variables.add(linearSystem.k(n), 1);
        variables.add(linearSystem.k(n), -1);
    }

    public boolean isEmpty() {
        return variable == null && constant == 0 && variables.getCurrentSize() == 0;
    }

    public SolverVariable pickPivot(boolean[] exclude) {
        return pickPivotCandidate(exclude, null);
    }

    // picks the most negative variable of kind 3 or 4 that is not excluded
    public final SolverVariable pickPivotCandidate(boolean[] exclude, SolverVariable excludeVariable) {
        int size = variables.getCurrentSize();
        SolverVariable candidate = null;
        float value = 0;
        for (int i = 0; i < size; i++) {
            float currentValue = variables.valueAt(i);
            if (currentValue < 0) {
                SolverVariable currentVariable = variables.getVariable(i);
                if ((exclude == null || !exclude[currentVariable.id]) && currentVariable != excludeVariable) {
                    if (currentVariable.A == 3 || currentVariable.A == 4) {
                        // Strict less-than keeps the first entry on ties; with no eligible
                        // negative coefficient the result is null.
                        if (currentValue < value) {
                            value = currentValue;
                            candidate = currentVariable;
                        }
                    }
                }
            }
        }
        return candidate;
    }

    public final void createRowGreaterThan(SolverVariable variableA, SolverVariable variableB, SolverVariable variableC, int margin) {
        boolean flip = false;
        // A negative margin is stored as its absolute value and all three signs flip, the same
        // equation times -1: margin -5 gives constant 5 with A - B - C instead of -5 with -A + B +
        // C.
        if (margin != 0) {
            if (margin < 0) {
                margin = margin * -1;
                flip = true;
            }
            constant = margin;
        }
        if (!flip) {
            variables.add(variableA, -1);
            variables.add(variableB, 1);
            variables.add(variableC, 1);
        } else {
            variables.add(variableA, 1);
            variables.add(variableB, -1);
            variables.add(variableC, -1);
        }
    }

    public final void createRowLowerThan(SolverVariable variableA, SolverVariable variableB, SolverVariable variableC, int margin) {
        boolean flip = false;
        if (margin != 0) {
            if (margin < 0) {
                margin = margin * -1;
                flip = true;
            }
            this.constant = margin;
        }
        if (!flip) {
            variables.add(variableA, -1);
            variables.add(variableB, 1);
            variables.add(variableC, -1);
        } else {
            variables.add(variableA, 1);
            variables.add(variableB, -1);
            variables.add(variableC, 1);
        }
    }

    public final void pivot(SolverVariable newKey) {
        // The old key moves into the terms with coefficient -1, turning key = c + terms into 0 = c
        // + terms - key, and it loses its definition id.
        if (variable != null) {
            variables.add(variable, -1);
            variable.definitionId = -1;
            variable = null;
        }
        // Solving for newKey divides by its negated coefficient: x = 2 + 3y pivoted on y removes
        // 3, divides by -3 and gives y = -2/3 + (1/3)x; a coefficient of -1 skips the division.
        float value = variables.remove(newKey, true) * -1;
        variable = newKey;
        if (value == 1) {
            return;
        }
        constant /= value;
        variables.divideAll(value);
    }

    public final void removeVariable(LinearSystem linearSystem, SolverVariable variable, boolean removeFromRow) {
        // Only variables with a final value are folded, their computed value times their
        // coefficient joining the constant: 4·v with v fixed at 2.5 adds 10.
        if (variable != null && variable.isFinalValue) {
            float value = variables.valueOf(variable);
            constant += variable.computedValue * value;
            variables.remove(variable, removeFromRow);
            if (removeFromRow) {
                variable.removeFromRow(this);
            }
            if (variables.getCurrentSize() == 0) {
                isSimpleDefinition = true;
                linearSystem.a = true;
            }
        }
    }

    public void updateFromRow(LinearSystem linearSystem, ArrayRow updateRow, boolean removeFromRow) {
        // Substitutes updateRow's definition of its key; addRow returns that key's coefficient
        // here, which also scales updateRow's constant: z = 1 + 2x updated by x = 4 + y becomes z
        // = 9 + 2y.
        float value = variables.addRow(updateRow, removeFromRow);
        constant += updateRow.constant * value;
        if (removeFromRow) {
            updateRow.variable.removeFromRow(this);
        }
        if (variable != null && variables.getCurrentSize() == 0) {
            isSimpleDefinition = true;
            linearSystem.a = true;
        }
    }

    @Override
    public String toString() {
        String result = "";
        if (variable == null) {
            result += "0";
        } else {
            result += variable;
        }
        result += " = ";
        // Tracks whether anything has been printed, so the first term gets a bare "- " and later
        // ones " + " or " - "; key x, constant 2 and terms -1·y and 3·z print "x = 2.0 - y + 3.0
        // z".
        boolean elementAdded = false;
        if (constant != 0) {
            result += constant;
            elementAdded = true;
        }
        int count = variables.getCurrentSize();
        for (int i = 0; i < count; i++) {
            SolverVariable variable = variables.getVariable(i);
            if (variable == null)
                continue;
            float value = variables.valueAt(i);
            if (value == 0)
                continue;
            String name = variable.toString();
            if (!elementAdded) {
                if (value < 0) {
                    result += "- ";
                    value = value * -1;
                }
            } else {
                if (value > 0) {
                    result += " + ";
                } else {
                    result += " - ";
                    value = value * -1;
                }
            }
            if (value == 1) {
                result += name;
            } else {
                result += value + " " + name;
            }
            elementAdded = true;
        }
        if (!elementAdded) {
            result += "0.0";
        }
        return result;
    }
}
