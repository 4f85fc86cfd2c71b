/*
 * Writes RTF table row definitions: \trowd, row indexes, the last-row flag, row properties, the
 * left offset and cumulative cell boundaries. A stack of available widths tracks table nesting,
 * and beginLevel and endLevel bracket each table. Rows of nested tables are written straight to
 * the output. A top-level row is rendered once by writeRow into an in-memory buffer and copied
 * out, and the same bytes are written again by addRow and after a nested table closes. rowIndex
 * numbers rows within the current level and is restored from savedRowIndex when a nested level
 * ends.
 */
package com.belvovio.signature.internal.fields;

final class RtfTableRowWriter
{
    private RtfContext context;
    private RowPropertiesWriter tableWriter;
    private CellPropertiesWriter cellContentWriter;
    private com.belvovio.signature.internal.pdf.ByteSource buffer;
    private RtfOutput bodyWriter;
    private com.belvovio.signature.internal.pdf.IntStack nestingStack = new com.belvovio.signature.internal.pdf.IntStack();
    private int rowIndex;
    private TableRow row;
    private int savedRowIndex;
    private boolean flushPending;

    RtfTableRowWriter(RtfContext context) throws Exception {
        this.context = context;
        this.tableWriter = new RowPropertiesWriter(this.context);
        this.cellContentWriter = new CellPropertiesWriter(this.context);
        this.buffer = new com.belvovio.signature.internal.pdf.ByteSource();
        this.bodyWriter = new BufferedRtfOutput(this.buffer);
    }

    /**
     * Skipped inside a nested table. Otherwise it points the shared writer at the buffer, renders
     * the row definition there, restores the previous output and copies the buffer out. The bytes
     * stay in the buffer for later replays by flushBuffer. Each flush comes before an output
     * switch, so pending text lands in the target it was written for.
     */
    final void writeRow(TableRow TableRow) throws Exception {
        if (this.isNested()) {
            return;
        }

        this.row = TableRow;
        // Remembers the outer row index, because beginLevel resets rowIndex to zero for a nested
        // table and endLevel restores this value.
        this.savedRowIndex = this.rowIndex;
        // Both length and position are reset, so the buffer holds only this row's definition.
        this.buffer.setLength(0L);
        this.buffer.setPosition(0L);

        this.context.getWriter().flush();
        // The previous output is held in ClW1 and put back once the buffer has captured the row.
        RtfOutput ClW1 = this.context.getWriter().getOutput();
        this.context.getWriter().setOutput(this.bodyWriter);

        this.writeRowProperties(this.row);

        this.context.getWriter().flush();
        this.context.getWriter().setOutput(ClW1);

        this.context.getWriter().getOutput().writeBytes(this.buffer);
    }

    /**
     * In a nested table the row definition goes straight to the current output. At the top level
     * the buffered outer definition is written again unless compact export is on. In both cases
     * the row counter advances.
     */
    final void addRow(TableRow TableRow) throws Exception {
        if (this.isNested()) {
            this.writeRowProperties(TableRow);
        }
        else if (!this.context.getWriterOptions().getExportCompactSize()) {
            this.flushBuffer();
        }

        this.rowIndex++;
    }

    /**
     * Writes the buffered outer row once after endLevel has returned to the outermost table, then
     * clears the flag so a second call writes nothing.
     */
    final void flushPendingRowEnd() throws Exception {
        if (this.flushPending) {
            this.flushBuffer();
            this.flushPending = false;
        }
    }

    /**
     * Pushes the table's available width, which writeRowProperties adds to each row's left offset,
     * and restarts row numbering for the new level.
     */
    final void beginLevel(Table Table2) {
        this.nestingStack.push(Table2.getAvailableWidth());
        this.rowIndex = 0;
        this.flushPending = false;
    }

    /**
     * When only one entry is left after the pop, the table being finished was nested in the
     * outermost one, so the outer row's buffered definition is marked as due.
     */
    final void endLevel() {
        this.nestingStack.pop();
        this.rowIndex = this.savedRowIndex;
        this.flushPending = this.nestingStack.getCount() == 1;
    }

    private void flushBuffer() throws Exception {
        this.context.getWriter().flush();
        this.context.getWriter().getOutput().writeBytes(this.buffer);
    }

    private void writeRowProperties(TableRow TableRow) throws Exception {
        this.context.getWriter().writeControlWord("\\trowd");
        this.context.getWriter().writeControlWord("\\irow", this.rowIndex);
        this.context.getWriter().writeControlWord("\\irowband", this.rowIndex);
        this.context.getWriter().writeBooleanControlWord("\\lastrow", TableRow.isLastRow());

        ParentContext TablePropertiesAttrs2 = TableRow.getRowAttributes();
        this.tableWriter.write(TablePropertiesAttrs2, false);

        // Cell boundaries are cumulative. For example, with a stacked width of 100, a left offset
        // of 20 and cells 300 and 400 wide, \trleft is 120 and the \cellx values are 420 and 820.
        int x = this.nestingStack.peek() + TablePropertiesAttrs2.getLeftOffset();
        this.context.getWriter().writeControlWord("\\trleft", x);

        // Walks sibling cells from the first one through findNextNode until null, writing each
        // cell's properties before its right boundary.
        for (TableCell2 cell = TableRow.getFirstCell(); cell != null; cell = (TableCell2)cell.findNextNode()) {
            this.cellContentWriter.writeCellProperties(cell.collectAttrs());
            x += cell.getCellAttrs().getWidth();
            this.context.getWriter().writeControlWord("\\cellx", x);
        }

    }

    /**
     * A count of one is the outermost table; any larger count means the current table is nested.
     */
    final boolean isNested() {
        if (this.nestingStack.getCount() > 1) {
            return true;
        }
        return false;
    }

    final int getNestingLevel() {
        return this.nestingStack.getCount();
    }
}
