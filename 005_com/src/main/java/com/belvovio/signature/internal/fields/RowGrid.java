/*
 * Turns one table row into grid slots: a leading edge, one ColumnKey per cell or per horizontally
 * merged run, and a trailing edge, with gridColumns summing the leading span and every cell's grid
 * span. The edges come from the row attributes, and the trailing edge falls back to a stored
 * attribute 5110, or to auto width when none is stored. It is written back to 5110 once the cells
 * are read. equals and hashCode compare the edges, the column count and the slots in order.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class RowGrid
{
    private ArrayList cells;
    private ColumnKey startEdge;
    private ColumnKey endEdge;
    private int gridColumns;

    final ColumnKey getStartEdge() {
        return this.startEdge;
    }

    final ColumnKey getEndEdge() {
        return this.endEdge;
    }

    final int getGridColumns() {
        return this.gridColumns;
    }

    final void setGridColumns(int value) {
        this.gridColumns = value;
    }

    final List getCells() {
        return this.cells;
    }

    RowGrid(TableRow row, boolean rtl) {
        this.cells = new ArrayList();
        if (row == null) {
            throw new NullPointerException("row");
        }

        AttributeMap props = row.getRowAttributes();
        // Right-to-left rows read the leading width from attribute 4251 instead.
        int leadingWidth = rtl ? (Integer) props.getAttribute(4251) : props.getLeadingWidth();
        PreferredWidth startWidth = PreferredWidth.fromPointsRaw(leadingWidth);
        this.startEdge = new ColumnKey(props.getLeadingOffset(), startWidth, 0);
        this.gridColumns = this.startEdge.getSpan();
        int trailingWidth;
        // A trailing width of zero means the edge stored by an earlier RowGrid for this row is
        // reused when present.
        if ((trailingWidth = props.getTrailingWidth()) == 0) {
            GridEdgeAttr trailingAttr;
            if ((trailingAttr = (GridEdgeAttr) row.getRowAttributes().getDirectRowAttr(5110)) == null) {
                // no stored trailing edge: auto width
                this.endEdge = new ColumnKey(props.getTrailingOffset(), PreferredWidth.AUTO, 0);
            } else {
                this.endEdge = new ColumnKey(trailingAttr.offset, trailingAttr.width, 0);
            }
        } else {
            PreferredWidth endWidth = PreferredWidth.fromPointsRaw(trailingWidth);
            this.endEdge = new ColumnKey(props.getTrailingOffset(), endWidth, 0);
        }

        ColumnKey slot = null;
        Iterator iterator = row.getShading().iterator();

        while (iterator.hasNext()) {
            TableCell2 cell;
            CellAttributes attributes;
            // A zero grid span is accepted only for a merge type 2 cell that follows an open run;
            // any other zero span stops the calculation.
            if ((attributes = (cell = (TableCell2) iterator.next()).getCellAttrs()).getGridSpan() == 0) {
                if (attributes.getHorizontalMerge() != 2 || slot == null) {
                    throw new GridCalculationException("A cell with grid span zero is found, grid calculation aborted.");
                }
            }

            // Every cell's span is counted, even when merging folds it into an earlier slot.
            this.gridColumns += attributes.getGridSpan();
            // Type 0 closes any open run and adds its own slot, type 1 opens a new run slot, and
            // type 2 grows the open run's span or stands alone when none is open; a type 1 cell
            // followed by type 2 cells of spans 2 and 1 yields one slot grown by 3.
            switch (attributes.getHorizontalMerge()) {
                case 0:
                    slot = null;
                    Adapters.addItem(this.cells, new ColumnKey(cell));
                    break;
                case 2:
                    if (slot != null) {
                        slot.setSpan(slot.getSpan() + attributes.getGridSpan());
                    } else {
                        Adapters.addItem(this.cells, new ColumnKey(cell));
                    }
                    break;
                case 1:
                    slot = new ColumnKey(cell);
                    Adapters.addItem(this.cells, slot);
                    break;
                default:
                    throw new IllegalStateException("Unexpected cell merge type.");
            }
        }

        // Storing the trailing edge lets a later RowGrid built for this row with a zero trailing
        // width take the same edge.
        row.getRowAttributes().setDirectRowAttr(5110, new GridEdgeAttr(this.endEdge.getSpan(), this.endEdge.getWidth()));
    }

    @Override
    public final boolean equals(Object value) {
        if (Adapters.referenceEquals(null, value)) {
            return false;
        } else if (Adapters.referenceEquals(this, value)) {
            return true;
        } else if (value.getClass() != this.getClass()) {
            return false;
        } else {
            RowGrid other = (RowGrid) value;
            if (!Adapters.equals(this.startEdge, other.startEdge)) {
                return false;
            } else if (!Adapters.equals(this.endEdge, other.endEdge)) {
                return false;
            } else if (this.gridColumns != other.gridColumns) {
                return false;
            } else if (this.cells.size() != other.cells.size()) {
                return false;
            } else {
                for (int index = 0; index < this.cells.size(); ++index) {
                    if (!Adapters.equals(this.cells.get(index), other.cells.get(index))) {
                        return false;
                    }
                }

                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Null edges add nothing; each step multiplies by 397 and XORs in the next hash, so slot
        // order changes the result.
        int hash = 0;
        if (this.startEdge != null) {
            hash = this.startEdge.hashCode();
        }

        if (this.endEdge != null) {
            hash = hash * 397 ^ this.endEdge.hashCode();
        }

        ColumnKey key;
        for (Iterator iterator = this.cells.iterator(); iterator.hasNext(); hash = hash * 397 ^ key.hashCode()) {
            key = (ColumnKey) iterator.next();
        }

        return hash;
    }
}
