/*
 * Copies one cell-format record field by field between a CellXfState and a CellFormatElementData,
 * in either direction. writeBorder moves every apply flag, id and boolean flag from the format
 * into the state, then the three object-valued parts. readBorder moves the same values from the
 * state back into the format, pairing each slot with the one writeBorder filled.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.CellFormatElementData;

class BorderCopier {

    public static void writeBorder(CellXfState border, CellFormatElementData format) {
        // A null format leaves the state unchanged; the state itself must be non-null.
        if (format == null) {
            return;
        }

        border.setApplyAlignment(format.getApplyAlignment());
        border.setApplyBorder(format.getApplyBorder());
        border.setApplyFill(format.getApplyFill());
        border.setApplyFont(format.getApplyFont());
        border.setApplyNumberFormat(format.getApplyNumberFormat());
        border.setApplyProtection(format.getApplyProtection());
        border.setBorderId(format.getBorderId());
        border.setFillId(format.getFillId());
        border.setFontId(format.getFontId());
        border.setNumFmtId(format.getNumFmtId());
        border.setPivotButton(format.isPivotButton());
        border.setQuotePrefix(format.isQuotePrefix());
        border.setXfId(format.getXfId());
        // The last three values are object-valued parts, stored in the state slots named fill,
        // border and number format; readBorder reads them back in the same pairing.
        border.setFill(format.getAlignment());
        border.setBorder(format.getProtection());
        border.setNumberFormat(format.getExtLst());
    }

    public static void readBorder(CellXfState border, CellFormatElementData format) {
        // Only a null state is tolerated here; format must be non-null or the first setter call
        // throws.
        if (border == null) {
            return;
        }

        format.setApplyAlignment(border.getApplyAlignment());
        format.setApplyBorder(border.getApplyBorder());
        format.setApplyFill(border.getApplyFill());
        format.setApplyFont(border.getApplyFont());
        format.setApplyNumberFormat(border.getApplyNumberFormat());
        format.setApplyProtection(border.getApplyProtection());
        format.setBorderId(border.getBorderId());
        format.setFillId(border.getFillId());
        format.setFontId(border.getFontId());
        format.setNumFmtId(border.getNumFmtId());
        format.setPivotButton(border.isPivotButton());
        format.setQuotePrefix(border.isQuotePrefix());
        format.setXfId(border.getXfId());
        // The three object-valued parts go back through the format's delegates rather than plain
        // setters: fill to alignment, border to protection and number format to the extension
        // list, mirroring writeBorder.
        format.getSetAlignmentDelegate().invoke(border.getFill());
        format.getSetProtectionDelegate().invoke(border.getBorder());
        format.getSetExtLstDelegate().invoke(border.getNumberFormat());
    }
}
