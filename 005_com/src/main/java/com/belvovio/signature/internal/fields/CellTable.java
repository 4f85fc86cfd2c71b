/*
 * Reads a table of cell positions from the header's cellTable range and turns each pair of
 * neighbouring positions into a cell's text range. Whether the table ends with an extra end-marker
 * position is worked out from the row count. That decides which index is the last cell. The table
 * is written back only when it holds more than six items.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.pdf.BinaryWriter;

final class CellTable extends PlcfBase
{
    private int rowCount;
    private static boolean initialized = false;

    CellTable() {
        super(0);
    }

    CellTable(final BinaryDocument binaryDocument, final BinaryReader plcfReader, final int rowCount) throws Exception {
        this();
        this.rowCount = rowCount;
        super.writeEntry(plcfReader, binaryDocument.header.cellTable);
    }

    @Override
    final int writePlcf(final BinaryWriter binaryWriter) throws Exception {
        // With six or fewer items nothing is written and 0 is reported as the written size.
        if (this.getItemCount() > 6) {
            return super.writePlcf(binaryWriter);
        }
        return 0;
    }

    final TextRange getCellRange(final int n) {
        return this.computeCellRange(n);
    }

    // Returns the position range of the cell at the given index, or null when the index is past the last cell.
    final TextRange computeCellRange(final int n) {
        int n2 = this.getPositionCount() - 1;
        if (this.hasEndMarker()) {
            --n2;
        }
        // n2 is decremented once more here, so the last valid index is count minus two, or count
        // minus three with an end marker. With 20 positions and a marker, indices 0 to 17 return
        // ranges and 18 returns null.
        if (n <= --n2) {
            final TextRange textRange = new TextRange(this.getPosition(n), this.getPosition(n + 1));
            // Without an end marker, the last cell's range ends one position earlier.
            if (n == n2 && !this.hasEndMarker()) {
                textRange.setEnd(textRange.getEnd() - 1);
            }
            return textRange;
        }
        return null;
    }

    private boolean hasEndMarker() {
        // For example, rowCount 2 means a marker exists when there are 6 + 12 + 1 + 1 = 20
        // positions.
        return 6 + this.rowCount * 6 + 1 + 1 == this.getPositionCount();
    }
}
