/*
 * Evaluates formula tokens to the areas they refer to and, where asked, to the matching cell
 * ranges. createSession builds an EvalContext on one worksheet with caching on and recalculation
 * off, and positions it at the formula's row and column. readValues parses the tokens, resolves
 * the result, and collects bounds from either a single reference or an array of references.
 * readValue and readValueArray turn those bounds into worksheet ranges through convertValue.
 * readSingle does the same evaluation against a Host and returns the bounds or their reference
 * form, and encodeRecord chooses the encoder for the document's format.
 */
package com.belvovio.signature.internal.biff.records;

import java.util.ArrayList;

import com.belvovio.signature.internal.cells.engine.model.system.util.collections.ListHelper;

/**
 * Evaluates formula tokens (an rgce array) to the areas
 * they reference.
 */
class ValueReader {

    static EvalContext createSession(int formulaType, Object ownerName, Workbook workbook, int sheetIndex, int row, int column) {

        Options opts = new Options();
        opts.useCache = true;
        opts.recalculate = false;
        // An index of 0 or one outside the workbook's sheet count makes the context use the first
        // worksheet.
        if (sheetIndex > 0 && sheetIndex < workbook.getCount())
            sheetIndex = sheetIndex;
        else
            sheetIndex = 0;

        EvalContext ctx = new EvalContext(workbook.getWorksheet(sheetIndex), 3, opts);
        ctx.setOwner(formulaType, ownerName);
        ctx.row = row;
        ctx.column = (short) column;
        return ctx;
    }

    /**
     * Returns null if parsing throws, if the result is neither a reference (type 9) nor an array
     * of subtype 16, or if the array holds no reference elements. Non-reference elements of the
     * array are skipped.
     */
    static AreaBounds[] readValues(int formulaType, Object ownerName, boolean isArray, byte[] rgce, int start, int length, int row, int column, Workbook wb, int sheetIndex) {

        EvalContext ctx = createSession(formulaType, ownerName, wb, sheetIndex, row, column);
        FormulaOperand decoded = null;
        try {
            decoded = new Parser(ctx, rgce, start, length).parse();
        } catch (Exception e) {
            return null;
        }

        FormulaOperand v = RangeHelpers.resolve(decoded, ctx);
        // The context is released before the resolved value is inspected, so nothing below uses
        // ctx.
        ctx.release();
        if (v.getType() == 9) {
            return new AreaBounds[] { ((AreaRefValue) v).getBounds() };
        }
        if (v.getType() == 5) {
            ArrayToken avt = (ArrayToken) v;
            if (avt.getSubtype() == 16) {
                FormulaOperand[] fv = RangeHelpers.getElements((ArrayHeader) avt);
                ArrayList list = new ArrayList(fv.length);
                for (int i = 0; i < fv.length; i++) {
                    if (fv[i].getType() == 9) {
                        ListHelper.add(list, ((AreaRefValue) fv[i]).getBounds());
                    }
                }
                if (list.size() > 0) {
                    AreaBounds[] result = new AreaBounds[list.size()];
                    for (int i = 0; i < result.length; i++) {
                        result[i] = (AreaBounds) list.get(i);
                    }
                    return result;
                }
            }
        }
        return null;
    }

    static Cell readValue(int formulaType, Object ownerName, boolean isArray, byte[] rgce, int start, int length, int row, int column, Workbook wb, int sheetIndex) {

        // Only the first of the returned areas is turned into a range.
        AreaBounds[] range = readValues(formulaType, ownerName, isArray, rgce, start, length, row, column, wb, sheetIndex);
        if (range == null) {
            return null;
        }

        return convertValue(wb, range[0], sheetIndex);
    }

    /**
     * Areas whose conversion yields null are dropped, and null is returned rather than an empty
     * array when none remain.
     */
    static Cell[] readValueArray(int formulaType, Object ownerName, boolean isArray, byte[] rgce, int start, int length, int row, int column, Workbook wb, int sheetIndex) {

        AreaBounds[] ranges = readValues(formulaType, ownerName, isArray, rgce, start, length, row, column, wb, sheetIndex);
        if (ranges == null || ranges.length == 0) {
            return null;
        }

        ArrayList cells = new ArrayList(ranges.length);
        for (int i = 0; i < ranges.length; i++) {
            Cell cell = convertValue(wb, ranges[i], sheetIndex);
            if (cell != null) {
                cells.add(cell);
            }
        }
        if (cells.size() > 0) {
            Cell[] result = new Cell[cells.size()];
            for (int i = 0; i < result.length; i++) {
                result[i] = (Cell) cells.get(i);
            }
            return result;
        }
        return null;
    }

    /**
     * An external reference is accepted only if the low 16 bits of its book id equal
     * workbook.getNextId() and it covers exactly one sheet. For example, firstSheet 2 and
     * lastSheet 2 select sheet 2, while sheets 1 to 3 give null. The sheet index is then
     * range-checked before the range is read.
     */
    static Cell convertValue(Workbook workbook, AreaBounds range, int sheetIndex) {

        if (range.getExternalRef() != null) {
            if ((range.getExternalRef().bookId & 65535) != workbook.getNextId()) {
                return null;
            }
            sheetIndex = range.getExternalRef().firstSheet & 65535;
            if (sheetIndex != (range.getExternalRef().lastSheet & 65535)) {
                return null;
            }
        }
        if (sheetIndex < 0 || sheetIndex >= workbook.getCount()) {
            return null;
        }
        return workbook.getWorksheet(sheetIndex).getCells().getRange(range.getFirstRow(), range.getFirstColumn(), range.getLastRow(), range.getLastColumn());
    }

    /**
     * Unlike readValues, parse exceptions are not caught here and propagate to the caller. The
     * result is null unless the resolved value is a reference. When r1c1 is set, the reference
     * form from toReference is returned instead of the bounds.
     */
    static Object readSingle(Host grid, int formulaType, Object owner, byte[] rgce, int start, int length, int row, int column, boolean r1c1) {

        Options opts = new Options();
        opts.recalculate = false;
        opts.useCache = true;

        EvalContext cell = new EvalContext(grid, 3, opts);
        cell.row = row;
        cell.column = (short) column;
        cell.setOwner(formulaType, owner);

        Parser p = new Parser(cell, rgce, start, length);
        FormulaOperand formula = p.parse();
        FormulaOperand v = RangeHelpers.resolveSingle(formula, cell);
        Object result = null;
        if (v.getType() == 9)    // ref
        {
            AreaBounds range = ((AreaRefValue) v).getBounds();
            if (r1c1 && range != null) {
                result = range.toReference(cell);
            } else {
                result = range;
            }
        }
        cell.release();
        return result;
    }

    /**
     * Documents that report isBiff use RecordEncoder, and all others use StreamEncoder.
     */
    static byte[] encodeRecord(Workbook workbook, int id, CellRange area) {
        boolean biffRecord = workbook.getDocument().isBiff();
        if (biffRecord)
            return RecordEncoder.encode(workbook, id, area);
        return StreamEncoder.encode(workbook, id, area);
    }
}
