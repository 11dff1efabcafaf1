package app.solver;

import java.util.Arrays;

/**
 * The linear system rows belong to (constraintlayout-core LinearSystem): k makes an error variable of
 * the given strength; a is set once a row becomes a simple definition.
 */
public class LinearSystem {
    public boolean a;
    public final Cache cache;
    public int variablesID = 0;

    public LinearSystem(Cache cache) {
        this.cache = cache;
    }

    public SolverVariable k(int strength) {
        SolverVariable variable = new SolverVariable(4);
        variable.id = ++variablesID;
        variable.strength = strength;
        SolverVariable[] indexed = (SolverVariable[]) cache.indexedVariables;
        if (variable.id >= indexed.length) {
            indexed = Arrays.copyOf(indexed, indexed.length * 2);
            cache.indexedVariables = indexed;
        }
        indexed[variable.id] = variable;
        return variable;
    }
}
