/*
 * Sparse coefficient map for one ArrayRow: each entry is a variable id and a float in parallel
 * arrays, chained through nextIndices from head in ascending id order, and every walk stops after
 * currentSize steps. Adding an entry bumps the variable's usageInRowCount and registers the row on
 * it, and removal undoes both, so each variable's rows stay in step with this map. Freed slots
 * carry id -1; tail and full choose where the next entry goes, and the arrays double when no slot
 * is free.
 */
package app.solver;

import java.util.Arrays;

import app.solver.Cache;

// Row entries kept as a linked list in parallel arrays, ordered by variable id.
public final class ArrayLinkedVariables implements Variables {
    public float[] values;
    /**
     * Slot of the entry with the smallest id, or -1 when the map is empty.
     */
    public int head = -1;
    /**
     * While filling, the last slot written, so tail + 1 is the next one; once full, the slot most
     * recently unlinked, tried first for reuse.
     */
    public int tail = -1;
    /**
     * Set when tail reaches the array end (or, in add, when live entries fill every slot); after
     * that, new entries reuse tail or search for an id of -1.
     */
    public boolean full = false;
    public int[] variableIds;
    /**
     * Slot of the next entry in id order, -1 at the end of the chain.
     */
    public int[] nextIndices;
    public int currentSize = 0;
    /**
     * Length of the three arrays, doubled on each growth: 8, then 16, then 32.
     */
    public int capacity = 8;
    public final ArrayRow row;
    public final Cache variables;

    public ArrayLinkedVariables(ArrayRow arrayRow, Cache variables) {
        this.variableIds = new int[capacity];
        this.nextIndices = new int[capacity];
        this.values = new float[capacity];
        this.row = arrayRow;
        this.variables = variables;
    }

    @Override
    public void divideAll(float value) {
        // Used by ArrayRow.pivot to normalize a row; entries 3 and -6 divided by -3 become -1 and
        // 2.
        int current = head;
        int count = 0;
        while (current != -1 && count < currentSize) {
            values[current] = values[current] / value;
            current = nextIndices[current];
            count++;
        }
    }

    @Override
    public void negate() {
        int current = head;
        int count = 0;
        while (current != -1 && count < currentSize) {
            values[current] *= -1;
            current = nextIndices[current];
            count++;
        }
    }

    @Override
    public int getCurrentSize() {
        return currentSize;
    }

    @Override
    public String toString() {
        String str = "";
        int current = head;
        int count = 0;
        while (current != -1 && count < currentSize) {
            str = str + " -> ";
            str = str + values[current] + " : ";
            str = str + ((SolverVariable[]) variables.indexedVariables)[variableIds[current]];
            current = nextIndices[current];
            count++;
        }
        return str;
    }

    @Override
    public void clear() {
        // Each variable first drops this row from its own list; then the pointers reset so the
        // next add writes slot 0. Old ids stay in the arrays until those slots are written again.
        int current = head;
        int count = 0;
        while (current != -1 && count < currentSize) {
            SolverVariable sectionVariable = ((SolverVariable[]) variables.indexedVariables)[variableIds[current]];
            if (sectionVariable != null) {
                sectionVariable.removeFromRow(row);
            }
            current = nextIndices[current];
            count++;
        }
        head = -1;
        tail = -1;
        full = false;
        currentSize = 0;
    }

    @Override
    public boolean contains(SolverVariable variable) {
        if (head == -1) {
            return false;
        }
        int current = head;
        int count = 0;
        while (current != -1 && count < currentSize) {
            if (variableIds[current] == variable.id) {
                return true;
            }
            current = nextIndices[current];
            count++;
        }
        return false;
    }

    @Override
    public void add(SolverVariable variable, float amount) {
        // A zero coefficient is never stored, so zero means removing the entry.
        if (amount == 0) {
            remove(variable, true);
            return;
        }
        if (head == -1) {
            head = 0;
            values[head] = amount;
            variableIds[head] = variable.id;
            nextIndices[head] = -1;
            ++variable.usageInRowCount;
            variable.addToRow(row);
            ++currentSize;
            if (!full) {
                ++tail;
                if (tail >= variableIds.length) {
                    full = true;
                    tail = variableIds.length - 1;
                }
            }
            return;
        }
        int current = head;
        int previous = -1;
        int count = 0;
        while (current != -1 && count < currentSize) {
            // An existing entry has its coefficient replaced, not summed; updateValue is the
            // accumulating variant.
            if (variableIds[current] == variable.id) {
                values[current] = amount;
                return;
            }
            // The chain is sorted, so previous ends on the last entry with a smaller id, which is
            // the one the new entry is linked after.
            if (variableIds[current] < variable.id) {
                previous = current;
            }
            current = nextIndices[current];
            count++;
        }
        // reuse the slot freed last, else look for any free slot, else grow
        int index = tail + 1;
        if (full) {
            // When full, tail is reused only if remove marked it with -1; otherwise index is
            // pushed past the end to force the search below.
            if (variableIds[tail] != -1) {
                index = variableIds.length;
            } else {
                index = tail;
            }
        }
        if (index >= variableIds.length) {
            // The scan for an id of -1 runs only while fewer entries are live than there are
            // slots.
            if (currentSize < variableIds.length) {
                for (int i = 0; i < variableIds.length; i++) {
                    if (variableIds[i] == -1) {
                        index = i;
                        break;
                    }
                }
            }
        }
        // No free slot: the new entry takes the first slot past the old end, with tail set one
        // below so the increment after insertion lands on it. With 8 slots all live, index becomes
        // 8, capacity 16, tail 7, then 8 after the insert.
        if (index >= variableIds.length) {
            index = variableIds.length;
            capacity *= 2;
            full = false;
            tail = index - 1;
            values = Arrays.copyOf(values, capacity);
            variableIds = Arrays.copyOf(variableIds, capacity);
            nextIndices = Arrays.copyOf(nextIndices, capacity);
        }
        this.variableIds[index] = variable.id;
        this.values[index] = amount;
        // Link after previous, or before head when every existing id is larger; inserting id 5
        // into 2 -> 7 gives 2 -> 5 -> 7.
        if (previous != -1) {
            this.nextIndices[index] = this.nextIndices[previous];
            this.nextIndices[previous] = index;
        } else {
            this.nextIndices[index] = head;
            head = index;
        }
        ++variable.usageInRowCount;
        variable.addToRow(row);
        ++currentSize;
        if (!full) {
            ++tail;
        }
        if (currentSize >= variableIds.length) {
            full = true;
        }
        if (tail >= variableIds.length) {
            full = true;
            tail = variableIds.length - 1;
        }
    }

    @Override
    public float addRow(ArrayRow row, boolean removeFromDefinition) {
        // Substitutes row's definition for row.variable: that variable's coefficient here is taken
        // out, and each term of row is added scaled by it. With 2·x here and row defining x with
        // term 3·y, x goes and y gains 6; the returned 2 lets the caller scale row's constant too.
        float value = valueOf(row.variable);
        remove(row.variable, removeFromDefinition);
        Variables variables = row.variables;
        int size = variables.getCurrentSize();
        for (int i = 0; i < size; i++) {
            SolverVariable variable = variables.getVariable(i);
            this.updateValue(variable, variables.valueOf(variable) * value, removeFromDefinition);
        }
        return value;
    }

    @Override
    public float remove(SolverVariable variable, boolean removeFromDefinition) {
        // Returns the removed coefficient, or 0 when the variable has no entry.
        if (head == -1) {
            return 0.0F;
        }
        int current = head;
        int previous = -1;
        int count = 0;
        while (current != -1 && count < currentSize) {
            if (variableIds[current] == variable.id) {
                if (current == head) {
                    head = nextIndices[current];
                } else {
                    nextIndices[previous] = nextIndices[current];
                }
                if (removeFromDefinition) {
                    variable.removeFromRow(row);
                }
                --variable.usageInRowCount;
                --currentSize;
                // An id of -1 marks the slot free for the search in add and updateValue.
                variableIds[current] = -1;
                // When full, the freed slot becomes tail so the next insertion takes it without a
                // search.
                if (full) {
                    tail = current;
                }
                return values[current];
            }
            previous = current;
            current = nextIndices[current];
            ++count;
        }
        return 0.0F;
    }

    @Override
    public void updateValue(SolverVariable variable, float value, boolean removeFromDefinition) {
        // values too close to zero are ignored
        if (!(value > -0.001F && value < 0.001F)) {
            if (head == -1) {
                head = 0;
                values[head] = value;
                variableIds[head] = variable.id;
                nextIndices[head] = -1;
                ++variable.usageInRowCount;
                variable.addToRow(row);
                ++currentSize;
                if (!full) {
                    ++tail;
                    if (tail >= variableIds.length) {
                        full = true;
                        tail = variableIds.length - 1;
                    }
                }
                return;
            }
            int current = head;
            int previous = -1;
            int count = 0;
            while (current != -1 && count < currentSize) {
                if (variableIds[current] == variable.id) {
                    // Existing entries accumulate, and a sum within 0.001 of zero is snapped to 0
                    // and unlinked: 0.5 plus -0.4995 gives 0.0005, which becomes 0 and removes the
                    // variable.
                    values[current] += value;
                    float amount = values[current];
                    if (amount > -0.001F && amount < 0.001F) {
                        amount = 0.0F;
                    }
                    values[current] = amount;
                    if (amount == 0.0F) {
                        if (current == head) {
                            head = nextIndices[current];
                        } else {
                            nextIndices[previous] = nextIndices[current];
                        }
                        if (removeFromDefinition) {
                            variable.removeFromRow(row);
                        }
                        if (full) {
                            tail = current;
                        }
                        --variable.usageInRowCount;
                        --currentSize;
                    }
                    return;
                }
                if (variableIds[current] < variable.id) {
                    previous = current;
                }
                current = nextIndices[current];
                ++count;
            }
            // reuse the slot freed last, else look for any free slot, else grow
            int index = tail + 1;
            if (full) {
                if (variableIds[tail] != -1) {
                    index = variableIds.length;
                } else {
                    index = tail;
                }
            }
            if (index >= variableIds.length) {
                if (currentSize < variableIds.length) {
                    for (int i = 0; i < variableIds.length; i++) {
                        if (variableIds[i] == -1) {
                            index = i;
                            break;
                        }
                    }
                }
            }
            if (index >= variableIds.length) {
                index = variableIds.length;
                capacity *= 2;
                full = false;
                tail = index - 1;
                values = Arrays.copyOf(values, capacity);
                variableIds = Arrays.copyOf(variableIds, capacity);
                nextIndices = Arrays.copyOf(nextIndices, capacity);
            }
            this.variableIds[index] = variable.id;
            this.values[index] = value;
            if (previous != -1) {
                this.nextIndices[index] = this.nextIndices[previous];
                this.nextIndices[previous] = index;
            } else {
                this.nextIndices[index] = head;
                head = index;
            }
            ++variable.usageInRowCount;
            variable.addToRow(row);
            ++currentSize;
            if (!full) {
                ++tail;
            }
            if (tail >= variableIds.length) {
                full = true;
                tail = variableIds.length - 1;
            }
        }
    }

    @Override
    public float valueOf(SolverVariable variable) {
        // A missing variable reads as 0, in line with add never storing a zero coefficient.
        int current = head;
        int count = 0;
        while (current != -1 && count < currentSize) {
            if (variableIds[current] == variable.id) {
                return values[current];
            }
            current = nextIndices[current];
            count++;
        }
        return 0.0F;
    }

    @Override
    public float valueAt(int index) {
        // index is a position along the chain in id order, not a slot; each call walks from head,
        // and a position past the end gives 0.
        int current = head;
        int count = 0;
        while (current != -1 && count < currentSize) {
            if (count == index) {
                return values[current];
            }
            current = nextIndices[current];
            count++;
        }
        return 0.0F;
    }

    @Override
    public SolverVariable getVariable(int index) {
        // Same positional walk as valueAt; a position past the end gives null.
        int current = head;
        int count = 0;
        while (current != -1 && count < currentSize) {
            if (count == index) {
                return ((SolverVariable[]) variables.indexedVariables)[variableIds[current]];
            }
            current = nextIndices[current];
            count++;
        }
        return null;
    }
}
