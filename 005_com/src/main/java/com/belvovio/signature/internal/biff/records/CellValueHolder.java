/*
 * Holds one cell range with a source iterator. On the first evaluate, it copies the source's
 * values into a cached snapshot shaped as a single cell, a row, a column or a jagged grid. Each
 * evaluate then maps the caller's BuildContext position and EvalContext flags onto that snapshot.
 * It returns a cell, line, array, grid or span result over the cached operands, or an empty result
 * sized to the context when nothing overlaps. A null source always yields empty results, and
 * sources other than ScanIterator or FilterIterator are handed back as they are.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.cells.biff.records.common.arrays.ArrayHelper;
import com.belvovio.signature.internal.cells.biff.records.util.lang.StringHelper;

class CellValueHolder {
    int row;
    int column;
    CellRange range;
    /**
     * Created in the constructor and never replaced, so every evaluate call on this holder shares
     * one snapshot.
     */
    private RangeCache cache;

    /**
     * Stores the range and position; the source is only wrapped here and is not read until the
     * first evaluate.
     */
    public CellValueHolder(CellRange sr, int row, int column, RangeIterator ri) {
        this.range = sr;
        this.row = row;
        this.column = column;
        this.cache = new RangeCache(ri);
    }

    public RangeIterator evaluate(BuildContext context, EvalContext ci) {
        return this.cache.resolve(this, context, ci);
    }

    /**
     * True once evaluate has run, whatever shape the source turned out to have.
     */
    boolean isResolved() {
        return this.cache.isResolved();
    }

    @Override
    public String toString() {
        return StringHelper.valueOf((Object) this.range);
    }

    /**
     * Lazily loaded snapshot. The state byte encodes its shape: 0 not loaded, 1 single cell or
     * row, 2 column, 3 grid, 4 unconverted iterator, and 17, 18 or 19 for the same three shapes
     * when any loaded operand had type 13.
     */
    private class RangeCache {
        /**
         * Before loading, this is the iterator given to the constructor. After loading, it is
         * null, an Operand[] for states 1, 2, 17 and 18, or an Object[] of rows, offsets and
         * column bound for states 3 and 19.
         */
        private Object source;
        /**
         * The source's start row and start column (plus a shared row offset for aligned grids),
         * which resolve subtracts to index the snapshot.
         */
        private int rowOffset = 0;
        private int colOffset = 0;
        private byte state = 0;

        RangeCache(RangeIterator source) {
            this.source = source;
        }

        boolean isResolved() {
            return this.state != 0;
        }

        RangeIterator resolve(CellValueHolder item, BuildContext context, EvalContext ci) {
            // Only the first call loads; later calls reuse the cached state and arrays without
            // reading the source iterator again.
            if (this.state == 0) {
                // With no source the state becomes 1 while source stays null, which case 1 turns
                // into an empty result.
                if (this.source == null) {
                    this.state = 1;
                } else if (this.source instanceof ScanIterator) {
                    ScanIterator scan = (ScanIterator) this.source;
                    // An unevaluated scan is evaluated first, and the iterator that call returns
                    // is the one loaded.
                    if (!scan.isEvaluated()) {
                        scan = (ScanIterator) scan.evaluate(ci);
                    }

                    // The scan is enabled and switched to mode 5 before its values are copied.
                    scan.setEnabled(true);
                    scan.setMode(5);
                    this.loadSource(scan);
                } else if (this.source instanceof FilterIterator) {
                    FilterIterator filter = (FilterIterator) this.source;
                    if (!filter.isEvaluated()) {
                        filter = (FilterIterator) filter.evaluate(ci);
                    }

                    this.loadSource(filter);
                } else {
                    // Any other iterator is kept as is and returned unchanged by case 4.
                    this.state = 4;
                }
            }

            switch (this.state) {
                case 1:
                case 17: {
                    if (this.source == null) {
                        return new EmptyResult(EmptyOperand.EMPTY, 9, context.getRowCount(), context.getColumnCount());
                    }

                    Operand[] cells = (Operand[]) this.source;
                    // areaY places the row snapshot against the context row, and area is the
                    // context column's index into cells. For example, rowOffset 0, range start row
                    // 10 and context row 10 give areaY 0, while context column 5, range start
                    // column 2 and colOffset 1 give area 2.
                    int areaY = this.rowOffset + item.range.StartRow - context.getRow();
                    int area = context.getColumn() - item.range.StartColumn - this.colOffset;
                    // Flag bit 1 lets the row range over ci.area when the context row is not
                    // fixed, and bit 2 does the same for the column; when neither applies, the
                    // plain bounds check below decides.
                    if (ci.flags != 0) {
                        if (!context.isRowFixed() && (ci.flags & 1) != 0) {
                            // The row snapshot must fall inside the context rows for some row that
                            // ci.row can reach across ci.area, otherwise the result is empty.
                            if (areaY + ci.row - ci.area.StartRow >= 0 && areaY + ci.row - ci.area.EndRow < context.getRowCount()) {
                                if (context.isColumnFixed()) {
                                    return this.buildRowResult(context, ci, cells, area, areaY, true, false);
                                }

                                // With the column free as well, the columns reachable across
                                // ci.area must overlap cells, and the array result is built with
                                // both movement flags set.
                                if (area + ci.area.EndColumn - ci.column + context.getColumnCount() >= 1 && area + ci.area.StartColumn - ci.column < cells.length) {
                                    return new ArrayResult(cells, false, area, context.getColumnCount(), areaY, context.getRowCount(), (byte) 9, EmptyOperand.EMPTY, ci.row, ci.column, true, true);
                                }

                                return new EmptyResult(EmptyOperand.EMPTY, 9, context.getRowCount(), context.getColumnCount());
                            }

                            return new EmptyResult(EmptyOperand.EMPTY, 9, context.getRowCount(), context.getColumnCount());
                        }

                        if (!context.isColumnFixed() && (ci.flags & 2) != 0) {
                            if (areaY >= 0 && areaY < context.getRowCount() && area + ci.area.EndColumn - ci.column + context.getColumnCount() >= 1 && area + ci.area.StartColumn - ci.column < cells.length) {
                                // A one-row context gets a LineResult; taller contexts get an
                                // ArrayResult that moves along columns only.
                                return context.getRowCount() == 1 ? new LineResult(cells, false, area, context.getColumnCount(), (byte) 9, EmptyOperand.EMPTY, ci.column, true) : new ArrayResult(cells, false, area, context.getColumnCount(), areaY, context.getRowCount(), (byte) 9, EmptyOperand.EMPTY, ci.row, ci.column, false, true);
                            }

                            return new EmptyResult(EmptyOperand.EMPTY, 9, context.getRowCount(), context.getColumnCount());
                        }
                    }

                    // Without usable flags the row must lie inside the context rows, and
                    // buildRowResult then clips the columns.
                    if (areaY >= 0 && areaY < context.getRowCount()) {
                        return this.buildRowResult(context, ci, cells, area, areaY, false, false);
                    }

                    return new EmptyResult(EmptyOperand.EMPTY, 9, context.getRowCount(), context.getColumnCount());
                }
                // Mirrors the row case with rows and columns swapped: areaX places the column
                // snapshot against the context column, and area indexes cells by the context row.
                case 2:
                case 18: {
                    if (this.source == null) {
                        return new EmptyResult(EmptyOperand.EMPTY, 9, context.getRowCount(), context.getColumnCount());
                    }

                    Operand[] cells = (Operand[]) this.source;
                    int areaX = this.colOffset + item.range.StartColumn - context.getColumn();
                    int area = context.getRow() - item.range.StartRow - this.rowOffset;
                    if (ci.flags != 0) {
                        if (!context.isColumnFixed() && (ci.flags & 2) != 0) {
                            if (areaX + ci.column - ci.area.StartColumn >= 0 && areaX + ci.column - ci.area.EndColumn < context.getColumnCount()) {
                                if (context.isRowFixed()) {
                                    return this.buildColumnResult(context, ci, cells, area, areaX, false, true);
                                }

                                // Row overlap across ci.area is checked against cells.length,
                                // since the cells run down the rows.
                                if (area + ci.area.EndRow - ci.row + context.getRowCount() >= 1 && area + ci.area.StartRow - ci.row < cells.length) {
                                    return new ArrayResult(cells, true, area, context.getRowCount(), areaX, context.getColumnCount(), (byte) 9, EmptyOperand.EMPTY, ci.row, ci.column, true, true);
                                }

                                return new EmptyResult(EmptyOperand.EMPTY, 9, context.getRowCount(), context.getColumnCount());
                            }

                            return new EmptyResult(EmptyOperand.EMPTY, 9, context.getRowCount(), context.getColumnCount());
                        }

                        if (!context.isRowFixed() && (ci.flags & 1) != 0) {
                            if (areaX >= 0 && areaX < context.getColumnCount() && area + ci.area.EndRow - ci.row + context.getRowCount() >= 1 && area + ci.area.StartRow - ci.row < cells.length) {
                                return context.getColumnCount() == 1 ? new LineResult(cells, true, area, context.getRowCount(), (byte) 9, EmptyOperand.EMPTY, ci.row, true) : new ArrayResult(cells, true, area, context.getRowCount(), areaX, context.getColumnCount(), (byte) 9, EmptyOperand.EMPTY, ci.row, ci.column, true, false);
                            }

                            return new EmptyResult(EmptyOperand.EMPTY, 9, context.getRowCount(), context.getColumnCount());
                        }
                    }

                    if (areaX >= 0 && areaX < context.getColumnCount()) {
                        return this.buildColumnResult(context, ci, cells, area, areaX, false, false);
                    }

                    return new EmptyResult(EmptyOperand.EMPTY, 9, context.getRowCount(), context.getColumnCount());
                }
                // In the grid snapshot, rows holds one possibly trimmed operand array per source
                // row, or null for rows the source never produced. offsets gives each row's
                // starting column, or is null when all rows start alike, and span bounds the
                // columns.
                case 3:
                case 19: {
                    Object[] values = (Object[]) this.source;
                    Operand[][] rows = (Operand[][]) values[0];
                    int[] offsets = values[1] == null ? null : (int[]) values[1];
                    int span = (Integer) values[2];
                    // areaX is the context row's index into rows, and areaY the context column's
                    // index before any per-row shift; for example context row 12, range start row
                    // 10 and rowOffset 1 give areaX 1.
                    int areaX = context.getRow() - item.range.StartRow - this.rowOffset;
                    int areaY = context.getColumn() - item.range.StartColumn - this.colOffset;
                    if (ci.flags != 0) {
                        if (!context.isRowFixed() && (ci.flags & 1) != 0) {
                            if (areaX + ci.area.EndRow - ci.row + context.getRowCount() >= 1 && areaX + ci.area.StartRow - ci.row < rows.length) {
                                if (context.isColumnFixed()) {
                                    // With the column fixed, only a window lying wholly left of
                                    // the grid, where areaY is at most minus the column count, is
                                    // rejected here.
                                    if (areaY <= -context.getColumnCount()) {
                                        return new EmptyResult(EmptyOperand.EMPTY, 9, context.getRowCount(), context.getColumnCount());
                                    }

                                    return new GridResult(rows, areaX, areaY, offsets, context.getRowCount(), context.getColumnCount(), (byte) 9, EmptyOperand.EMPTY, ci.row, ci.column, true, false, span);
                                }

                                return areaY + ci.area.EndColumn - ci.column + context.getColumnCount() >= 1 && areaY + ci.area.StartColumn - ci.column < span ? new GridResult(rows, areaX, areaY, offsets, context.getRowCount(), context.getColumnCount(), (byte) 9, EmptyOperand.EMPTY, ci.row, ci.column, true, true, span) : new EmptyResult(EmptyOperand.EMPTY, 9, context.getRowCount(), context.getColumnCount());
                            }

                            return new EmptyResult(EmptyOperand.EMPTY, 9, context.getRowCount(), context.getColumnCount());
                        }

                        // Once bit 1 does not apply, the context row must index an existing entry
                        // of rows.
                        if (areaX < 0 || areaX >= rows.length) {
                            return new EmptyResult(EmptyOperand.EMPTY, 9, context.getRowCount(), context.getColumnCount());
                        }

                        if (!context.isColumnFixed() && (ci.flags & 2) != 0) {
                            if (context.getRowCount() == 1) {
                                Operand[] cells = rows[areaX];
                                if (cells == null) {
                                    return new EmptyResult(EmptyOperand.EMPTY, 9, context.getRowCount(), context.getColumnCount());
                                }

                                // A trimmed row starts at its own offset, so the column index is
                                // shifted by it; for example offsets[2] of 3 and areaY 5 select
                                // element 2 of rows[2].
                                int shifted = offsets != null && areaX < offsets.length ? areaY - offsets[areaX] : areaY;
                                return shifted + ci.area.EndColumn - ci.column + context.getColumnCount() >= 1 && shifted + ci.area.StartColumn - ci.column < cells.length ? new LineResult(cells, false, shifted, context.getColumnCount(), (byte) 9, EmptyOperand.EMPTY, ci.column, true) : new EmptyResult(EmptyOperand.EMPTY, 9, context.getRowCount(), context.getColumnCount());
                            }

                            if (areaY + ci.area.EndColumn - ci.column + context.getColumnCount() >= 1 && areaY + ci.area.StartColumn - ci.column < span) {
                                return new GridResult(rows, areaX, areaY, offsets, context.getRowCount(), context.getColumnCount(), (byte) 9, EmptyOperand.EMPTY, ci.row, ci.column, false, true, span);
                            }

                            return new EmptyResult(EmptyOperand.EMPTY, 9, context.getRowCount(), context.getColumnCount());
                        }
                    }

                    // Without usable flags, a one-row context reads a single grid row through
                    // buildRowResult with the same per-row shift.
                    if (context.getRowCount() == 1) {
                        if (areaX >= 0 && areaX < rows.length && rows[areaX] != null) {
                            return this.buildRowResult(context, ci, rows[areaX], offsets != null && areaX < offsets.length ? areaY - offsets[areaX] : areaY, 0, false, false);
                        }

                        return new EmptyResult(EmptyOperand.EMPTY, 9, 1, context.getColumnCount());
                    }

                    // A one-column context reads down the grid through a SpanResult when the
                    // column lies inside the span and the rows overlap.
                    if (context.getColumnCount() == 1) {
                        if (areaY >= 0 && areaY < span && areaX < rows.length && areaX + context.getRowCount() >= 1) {
                            return new SpanResult(rows, areaX, areaY, offsets, context.getRowCount(), (byte) 9, EmptyOperand.EMPTY, ci.row, ci.column, false, false, span);
                        }

                        return new EmptyResult(EmptyOperand.EMPTY, 9, context.getRowCount(), 1);
                    }

                    // Larger contexts get a GridResult when the window overlaps the grid in both
                    // directions.
                    if (areaX < rows.length && areaX + context.getRowCount() >= 1 && areaY < span && areaY + context.getColumnCount() >= 1) {
                        return new GridResult(rows, areaX, areaY, offsets, context.getRowCount(), context.getColumnCount(), (byte) 9, EmptyOperand.EMPTY, ci.row, ci.column, false, false, span);
                    }

                    return new EmptyResult(EmptyOperand.EMPTY, 9, context.getRowCount(), context.getColumnCount());
                }
                // Pass-through of the iterator that was neither a scan nor a filter.
                case 4:
                    return (RangeIterator) this.source;
                default:
                    return null;
            }
        }

        /**
         * Builds the result for one row of operands, where areaX indexes the context's first
         * column and areaY is the row shift passed on. A one-column context gets a single cell or
         * empty. A window that only touches the first element, as with areaX -2 and three columns,
         * gets a CellResult of span[0] shifted 2 columns. A window starting on the last element
         * gets that element alone; otherwise the result is a LineResult for one row or an
         * ArrayResult.
         */
        private RangeIterator buildRowResult(BuildContext context, EvalContext ci, Operand[] span, int areaX, int areaY, boolean enhanced, boolean alternate) {
            if (context.getColumnCount() == 1) {
                return areaX >= 0 && areaX < span.length && span[areaX] != null ? new CellResult(span[areaX], EmptyOperand.EMPTY, 9, context.getRowCount(), 1, areaY, 0, ci.row, ci.column, enhanced, alternate) : new EmptyResult(EmptyOperand.EMPTY, 9, context.getRowCount(), 1);
            } else if (areaX < span.length && areaX + context.getColumnCount() >= 1) {
                if (areaX + context.getColumnCount() == 1) {
                    return new CellResult(span[0], EmptyOperand.EMPTY, 9, context.getRowCount(), context.getColumnCount(), areaY, -areaX, ci.row, ci.column, enhanced, alternate);
                } else if (areaX == span.length - 1) {
                    return new CellResult(span[areaX], EmptyOperand.EMPTY, 9, context.getRowCount(), context.getColumnCount(), areaY, 0, ci.row, ci.column, enhanced, alternate);
                } else {
                    return context.getRowCount() == 1 ? new LineResult(span, false, areaX, context.getColumnCount(), (byte) 9, EmptyOperand.EMPTY, ci.column, alternate) : new ArrayResult(span, false, areaX, context.getColumnCount(), areaY, context.getRowCount(), (byte) 9, EmptyOperand.EMPTY, ci.row, ci.column, enhanced, alternate);
                }
            } else {
                return new EmptyResult(EmptyOperand.EMPTY, 9, context.getRowCount(), context.getColumnCount());
            }
        }

        /**
         * Column counterpart of buildRowResult: areaX indexes span by row and areaY is the column
         * shift, with the same single-cell, edge and line-or-array cases.
         */
        private RangeIterator buildColumnResult(BuildContext context, EvalContext ci, Operand[] span, int areaX, int areaY, boolean enhanced, boolean alternate) {
            if (context.getRowCount() == 1) {
                return areaX >= 0 && areaX < span.length && span[areaX] != null ? new CellResult(span[areaX], EmptyOperand.EMPTY, 9, 1, context.getColumnCount(), 0, areaY, ci.row, ci.column, enhanced, alternate) : new EmptyResult(EmptyOperand.EMPTY, 9, 1, context.getColumnCount());
            } else if (areaX < span.length && areaX + context.getRowCount() >= 1) {
                if (areaX + context.getRowCount() == 1) {
                    return new CellResult(span[0], EmptyOperand.EMPTY, 9, context.getRowCount(), context.getColumnCount(), -areaX, areaY, ci.row, ci.column, enhanced, alternate);
                } else if (areaX == span.length - 1) {
                    return new CellResult(span[areaX], EmptyOperand.EMPTY, 9, context.getRowCount(), context.getColumnCount(), 0, areaY, ci.row, ci.column, enhanced, alternate);
                } else {
                    return context.getColumnCount() == 1 ? new LineResult(span, true, areaX, context.getRowCount(), (byte) 9, EmptyOperand.EMPTY, ci.row, enhanced) : new ArrayResult(span, true, areaX, context.getRowCount(), areaY, context.getColumnCount(), (byte) 9, EmptyOperand.EMPTY, ci.row, ci.column, enhanced, alternate);
                }
            } else {
                return new EmptyResult(EmptyOperand.EMPTY, 9, context.getRowCount(), context.getColumnCount());
            }
        }

        // Copies the iterator's values into a single cell, a row, a column or a jagged grid.
        private void loadSource(RangeIterator source) {
            // Source is cleared first, so an iterator with a negative end row leaves null and
            // state 1, giving empty results.
            this.source = null;
            // x and y are the source's end and start rows; prevX and endX are its start and end
            // columns.
            int x = source.getEndRow();
            if (x < 0) {
                this.state = (byte) 1;
            } else {
                int y = source.getStartRow();
                int prevX = source.getStartColumn();
                int endX = source.getEndColumn();
                // Reset so moveNext starts from the first value.
                source.reset();
                if (x == y) {
                    boolean plain = true;
                    // A single cell is read with one moveNext, and its own row and column become
                    // both offsets.
                    if (endX == prevX) {
                        source.moveNext();
                        Object value = source.getCurrent();
                        // An operand of type 13 makes the state 17 instead of 1; resolve treats
                        // both alike.
                        if (((Operand)value).getType() == 13) {
                            plain = false;
                        }

                        this.source = new Operand[]{(Operand)value};
                        this.rowOffset = y;
                        this.colOffset = prevX;
                    } else {
                        this.rowOffset = y;
                        this.colOffset = prevX;
                        // Prefilled with EmptyOperand.EMPTY so columns the iterator skips read as
                        // empty; each value lands at its column minus the start column, for
                        // example column 7 with start 4 at index 3.
                        Operand[] values = new Operand[endX - prevX + 1];
                        ArrayHelper.fill(values, 0, values.length, (Object) EmptyOperand.EMPTY);
                        this.source = values;

                        while(source.moveNext()) {
                            Operand value = source.getCurrent();
                            if (plain && value.getType() == 13) {
                                plain = false;
                            }

                            values[source.getCurrentColumn() - prevX] = value;
                        }
                    }

                    if (plain) {
                        this.state = (byte) 1;
                    } else {
                        this.state = (byte) 17;
                    }
                } else if (endX == prevX) {
                    this.rowOffset = y;
                    this.colOffset = prevX;
                    // Same as the row case, but indexed by row minus the start row.
                    Operand[] values = new Operand[x - y + 1];
                    ArrayHelper.fill(values, 0, values.length, (Object) EmptyOperand.EMPTY);
                    this.source = values;
                    boolean plain = true;

                    while(source.moveNext()) {
                        Operand value = source.getCurrent();
                        if (plain && value.getType() == 13) {
                            plain = false;
                        }

                        values[source.getCurrentRow() - y] = value;
                    }

                    if (plain) {
                        this.state = (byte) 2;
                    } else {
                        this.state = (byte) 18;
                    }
                } else {
                    this.rowOffset = y;
                    // rows gets one entry per source row, and offsets records each row's first
                    // column relative to the start column. rowValues is a full-width scratch row
                    // that is refilled for each row.
                    Operand[][] rows = new Operand[x - y + 1][];
                    int[] offsets = new int[rows.length];
                    int lastIndex = endX - prevX;
                    Operand[] rowValues = new Operand[lastIndex + 1];
                    ArrayHelper.fill(rowValues, 0, rowValues.length, (Object) EmptyOperand.EMPTY);
                    // column is the last relative column written and rowIndex the row being
                    // filled; both are -1 until the first value.
                    int column = -1;
                    int rowIndex = -1;
                    // aligned stays true only while every new row starts at the same column as the
                    // one before it.
                    boolean aligned = true;
                    boolean plain = true;

                    // Values must arrive row by row with increasing columns, since each flush uses
                    // the last column written as the row's end.
                    while(source.moveNext()) {
                        int row = source.getCurrentRow() - y;
                        if (row != rowIndex) {
                            // Flushes the finished row. A full-width row keeps the scratch array
                            // itself and a fresh one is allocated. Otherwise only the written
                            // slice is copied out; for example lastIndex 4 with values in columns
                            // 1 to 3 gives a 3-element array copied from index 1.
                            if (column > -1) {
                                if (offsets[rowIndex] == 0 && column == lastIndex) {
                                    rows[rowIndex] = rowValues;
                                    rowValues = new Operand[rowValues.length];
                                } else {
                                    Operand[] trimmed = new Operand[column - offsets[rowIndex] + 1];
                                    System.arraycopy(rowValues, offsets[rowIndex], trimmed, 0, trimmed.length);
                                    rows[rowIndex] = trimmed;
                                }

                                ArrayHelper.fill(rowValues, 0, rowValues.length, (Object) EmptyOperand.EMPTY);
                                column = source.getCurrentColumn() - prevX;
                                // The new row's first column is compared with the previous row's
                                // offset, and any difference clears aligned for good.
                                if (aligned && column != offsets[rowIndex]) {
                                    aligned = false;
                                }
                            } else {
                                column = source.getCurrentColumn() - prevX;
                            }

                            // Rows the iterator never visits keep a null entry, which resolve
                            // tests for.
                            rowIndex = row;
                            offsets[row] = column;
                        } else {
                            column = source.getCurrentColumn() - prevX;
                        }

                        Operand value = source.getCurrent();
                        if (plain && value.getType() == 13) {
                            plain = false;
                        }

                        rowValues[column] = value;
                    }

                    if (plain) {
                        this.state = (byte) 3;
                    } else {
                        this.state = (byte) 19;
                    }

                    // The final row is flushed after the loop by the same full-or-trimmed rule.
                    if (offsets[rowIndex] == 0 && column == lastIndex) {
                        rows[rowIndex] = rowValues;
                    } else {
                        Operand[] trimmed = new Operand[column - offsets[rowIndex] + 1];
                        System.arraycopy(rowValues, offsets[rowIndex], trimmed, 0, trimmed.length);
                        rows[rowIndex] = trimmed;
                    }

                    // When every row starts at the same column, that shared offset is folded into
                    // colOffset and offsets is dropped, so resolve indexes rows without a per-row
                    // shift.
                    if (aligned) {
                        this.colOffset = prevX + offsets[rowIndex];
                        offsets = null;
                    } else {
                        this.colOffset = prevX;
                    }

                    // The third element is the source's end column plus one.
                    this.source = new Object[]{rows, offsets, lastIndex + prevX + 1};
                }

            }
        }
    }
}
