/*
 * Fills in the missing form of cell and style formulas, in one direction chosen at construction.
 * In styled mode it parses text and encodes it to bytes; otherwise it decodes bytes into text. It
 * also maps each sheet's tab id to that sheet's position, so encoded cell formulas know their
 * sheet.
 */
package com.belvovio.signature.internal.biff.records;

import java.util.HashMap;
import java.util.Iterator;

class RecordConverter {
    private FormulaDecoder rawWriter;
    private FormulaEncoder styledWriter;
    private FormulaParser formatter;
    private boolean isStyled;
    private HashMap tabIndexById;

    RecordConverter(Workbook workbook, boolean isStyled) {
        this.isStyled = isStyled;
        // Only the writers for the chosen mode are created; the others stay null.
        if (isStyled) {
            this.formatter = new FormulaParser(workbook);
            this.styledWriter = new FormulaEncoder(workbook);
        } else {
            this.rawWriter = new FormulaDecoder(workbook);
        }

        this.tabIndexById = new HashMap();
        // Starts at -1 and is incremented before use, so the first sheet gets index 0. A repeated
        // tab id keeps the later index.
        int index = -1;
        Iterator iterator = workbook.iterator();

        while(iterator.hasNext()) {
            Host sheet = (Host)iterator.next();
            ++index;
            this.tabIndexById.put(sheet.getTabId(), index);
        }

    }

    void convertCell(CellStyle2 style) {
        if (this.isStyled) {
            // Existing bytes are never re-encoded. Text is encoded only when its byte form is
            // absent, with the writer's position reset to zeros.
            if (style.valueBytes == null && style.getName() != null) {
                ParsedFormula parsedName = this.formatter.parse(style.getName(), 1);
                this.styledWriter.setPosition(0, 0, 0, 0);
                style.valueBytes = this.styledWriter.encode(parsedName, 32, 2, true);
            }

            if (style.formulaBytes == null && style.getFormulaText() != null) {
                ParsedFormula parsedFormula = this.formatter.parse(style.getFormulaText(), 1);
                this.styledWriter.setPosition(0, 0, 0, 0);
                style.formulaBytes = this.styledWriter.encode(parsedFormula, 32, 2, true);
            }
        } else {
            // Byte arrays of 8 bytes or fewer are not decoded, and existing text is never
            // overwritten.
            if (style.valueBytes != null && style.valueBytes.length > 8 && style.getName() == null) {
                style.setName(this.rawWriter.decode(-1, -1, style.valueBytes, 0, 0, false, false));
            }

            if (style.formulaBytes != null && style.formulaBytes.length > 8 && style.getFormulaText() == null) {
                style.setFormulaText(this.rawWriter.decode(-1, -1, style.formulaBytes, 0, 0, false, false));
            }
        }

    }

    void convertValue(int tabId, CellValue cell) {
        if (cell != null) {
            if (this.isStyled) {
                if (cell.formulaBytes == null && cell.formulaText != null) {
                    ParsedFormula parsed = this.formatter.parse(cell.formulaText, 1);
                    // An unknown tab id falls back to sheet 0.
                    Object tabIndex = this.tabIndexById.get(tabId);
                    int sheetIndex = tabIndex == null ? 0 : (Integer)tabIndex;
                    this.styledWriter.setPosition(sheetIndex, cell.row, cell.column, 0);
                    cell.formulaBytes = this.styledWriter.encode(parsed, 64, 0, true);
                }
            } else if (cell.formulaBytes != null && cell.formulaText == null) {
                // Decoding uses the cell's own row and column.
                cell.formulaText = this.rawWriter.decode(-1, -1, cell.formulaBytes, cell.row, cell.column, false, false);
            }

        }
    }
}
