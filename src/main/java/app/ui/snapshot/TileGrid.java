/*
 * Holds rows times columns tiles in one flat array, each tile created with argument 1.
 */
package app.ui.snapshot;

import androidx.recyclerview.widget.o1_2;

public final class TileGrid {
    public final int rows;
    public final int columns;
    public final o1_2[] tiles;

    public TileGrid(int rows, int columns) {
        this.rows = rows;
        this.columns = columns;

        // For example, 3 rows by 4 columns allocate 12 tiles, and 0 in either dimension gives an
        // empty array.
        int length = rows * columns;
        tiles = new o1_2[length];

        for (int i = 0; i < length; i++) {
            tiles[i] = new o1_2(1);
        }
    }
}
