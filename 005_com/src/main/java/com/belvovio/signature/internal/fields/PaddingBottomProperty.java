/*
 * Applies a padding-bottom declaration to a Table or a CellFormat2. The declaration's single value
 * is converted to pixels with tryGetPixels.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.components.document.fields.holders.DoubleHolder;

final class PaddingBottomProperty extends PaddingSideProperty {
    PaddingBottomProperty(boolean isPrint) {
        super("padding-bottom", isPrint);
    }

    @Override
    final void applyToTable(CssDeclaration decl, Table worksheet) throws Exception {
        decl.getCount();
        CssKeyword val = decl.getSingleValue();
        DoubleHolder thickness = new DoubleHolder(0.0D);
        boolean parsed = tryGetPixels(val, thickness);
        double thicknessValue = thickness.get();
        // If the value cannot be converted, the table keeps its current bottom padding instead of
        // taking the 0 left in the holder.
        if (parsed) {
            worksheet.setBottomPadding(thicknessValue);
        }
    }

    @Override
    final void applyToCellFormat(CssDeclaration decl, CellFormat2 style) {
        decl.getCount();
        CssKeyword val = decl.getSingleValue();
        DoubleHolder thickness = new DoubleHolder(0.0D);
        boolean parsed = tryGetPixels(val, thickness);
        double thicknessValue = thickness.get();
        // The same rule applies here: a failed conversion leaves the cell format's bottom padding
        // unchanged.
        if (parsed) {
            style.setBottomPadding(thicknessValue);
        }
    }
}
