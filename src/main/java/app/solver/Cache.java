package app.solver;

/**
 * The solver's shared state (constraintlayout-core Cache): every variable by id.
 */
public class Cache {
    public Object indexedVariables = new SolverVariable[32];
}
