/*
 * Measures how much text fits in a cell, using the width of the whole merged area the cell belongs
 * to and comparing the cell's font with the workbook's default-style font. super(false) makes the
 * base class scale the available width by the primary font's average char width. Each measurement
 * asks isPrimaryUsable() first. Its first call decides whether the cell's font differs from the
 * default and, if it does, creates both measurers, sharing one native font when only the size
 * differs. The prepare methods fill in whichever font is still missing.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.biff.records.shared.util.FontFactory;
import com.belvovio.signature.internal.biff.records.system.core.StringHelper;

class MergedColumnWidth extends AbstractColumnWidth {

    private PointCollection worksheet;
    private int rowIndex;
    private int columnIndex;
    private CellStyle cellStyle;
    private boolean isFixedWidth;
    /**
     * A negative value means not yet computed; getAvailableWidth() fills it once and returns the
     * cached value afterwards.
     */
    private double cachedWidth = -1;

    public MergedColumnWidth(PointCollection worksheet, int rowIndex, int columnIndex, CellStyle cellStyle, boolean isFixedWidth) {
        super(false);
        this.worksheet = worksheet;
        this.rowIndex = rowIndex;
        this.columnIndex = columnIndex;
        this.cellStyle = cellStyle;
        this.isFixedWidth = isFixedWidth;
    }

    @Override
    public double getAvailableWidth() {
        if (cachedWidth < 0) {
            // For a cell inside a merged area, the width spans from the area's first column to its
            // last. An area starting at column 2 with 3 columns is measured over columns 2 to 4.
            Cell cell = worksheet.mergedCells.findMergedArea(worksheet, rowIndex, columnIndex);
            if (cell == null) {
                cachedWidth = worksheet.getColumnWidth(columnIndex);
            } else {
                cachedWidth = worksheet.columnWidths.getWidth(cell.getFirstColumn(), cell.getFirstColumn() + cell.getColumnCount() - 1);
            }
        }
        return cachedWidth;
    }


    @Override
    protected int measureStringWidth(String s) {
        // Shrink-to-fit cells get a fixed count without the string being measured.
        if (cellStyle.getShrinkToFit()) {
            return 11;
        }
        return super.measureStringWidth(s);
    }

    /**
     * Determines if the primary font may be used. I.e. if neither
     * font name nor font size is different than default.
     * @return True if the primary font may be used when calculating
     *         width of the default style merged range.
     */
    @Override
    protected boolean isPrimaryUsable() {
        // On the first call, the cell's font is its style's own font, falling back to the parent
        // style's own font. A missing or default parent, or a parent without a font, counts as the
        // default font. That case, like a fixed-width cell, returns true without creating any
        // measurer.
        if (primaryFont == null) {
            if (isFixedWidth) {
                return true;
            }
            CellStyle st = worksheet.getWorkbook().getStyles().getDefaultStyle();
            FontInfo fontInfo = st.getFont();
            FontInfo cellFont;
            CellStyle cellStyle = this.cellStyle;
            cellFont = cellStyle.getOwnFont();
            if (cellFont == null) {
                CellStyle parentStyle = cellStyle.getParentStyle();
                if (parentStyle == null || parentStyle == st) {
                    return true;
                }
                cellFont = parentStyle.getOwnFont();
                if (cellFont == null) {
                    return true;
                }
            }
            // A different face or style gets two independent measurers. The same face at another
            // size instead shares one native font, created here, between both.
            if (cellFont.getStyle() != fontInfo.getStyle() || !StringHelper.areEqual(cellFont.getName(), fontInfo.getName())) {
                primaryFont = new FontMeasurer(fontInfo.getName(), fontInfo.getSize(), fontInfo.getStyle(), true, null);
                computePrimaryWidth();
                secondaryFont = new FontMeasurer(cellFont.getName(), cellFont.getSize(), cellFont.getStyle(), true, null);
                computeSecondaryWidth();
                return false;
            }
            if (cellFont.getSize() == fontInfo.getSize()) {
                return true;
            }
            primaryFont = new FontMeasurer(fontInfo.getName(), fontInfo.getSize(), fontInfo.getStyle(), FontFactory.createNativeFont(fontInfo.getName(), fontInfo.getStyle()));
            computePrimaryWidth();
            secondaryFont = new FontMeasurer(cellFont.getName(), cellFont.getSize(), cellFont.getStyle(), primaryFont.getNativeFont());
            computeSecondaryWidth();
            return false;
        }
        if (secondaryFont == null) {}
        // Once fonts exist, the primary path is usable only if both measurers report the same
        // metrics.
        return primaryFont.hasSameMetrics(secondaryFont);
    }

    /**
     * Creates the primary font of the default style that the column width
     * has been calculated for.
     */
    @Override
    protected void preparePrimaryFont() {
        FontInfo fontInfo = worksheet.getWorkbook().getStyles().getDefaultStyle().getFont();
        // The secondary measurer is reused as the primary when face, style and size all match. Its
        // native font is shared when only the size differs.
        if (secondaryFont == null || secondaryFont.getStyle() != fontInfo.getStyle() || !StringHelper.areEqual(secondaryFont.getName(), fontInfo.getName())) {
            primaryFont = new FontMeasurer(fontInfo.getName(), fontInfo.getSize(), fontInfo.getStyle(), true, null);
            computePrimaryWidth();
            return;
        }
        if (secondaryFont.getSize() == fontInfo.getSize()) {
            primaryFont = secondaryFont;
            computePrimaryWidth();
            return;
        }
        if (secondaryFont.getNativeFont() != null) {
            primaryFont = new FontMeasurer(fontInfo.getName(), fontInfo.getSize(), fontInfo.getStyle(), secondaryFont.getNativeFont());
            computePrimaryWidth();
            return;
        }
        primaryFont = new FontMeasurer(fontInfo.getName(), fontInfo.getSize(), fontInfo.getStyle(), true, null);
        computePrimaryWidth();
    }

    /**
     * Creates secondary font of the current cell's style.
     */
    @Override
    protected void prepareSecondaryFont() {
        FontInfo fontInfo;
        CellStyle cellStyle;
        // Fixed-width cells measure with the very same object as the primary font.
        if (isFixedWidth) {
            if (primaryFont == null) {
                preparePrimaryFont();
            }
            secondaryFont = primaryFont;
            computeSecondaryWidth();
            return;
        }
        CellStyle st = worksheet.getWorkbook().getStyles().getDefaultStyle();
        fontInfo = st.getFont();
        cellStyle = this.cellStyle;
        FontInfo cellFont = cellStyle.getOwnFont();
        if (cellFont == null) {
            CellStyle parentStyle = cellStyle.getParentStyle();
            if (parentStyle == null || parentStyle == st || parentStyle.getOwnFont() == null) {
                if (primaryFont == null) {
                    preparePrimaryFont();
                }
                secondaryFont = primaryFont;
                computeSecondaryWidth();
                return;
            }
            cellFont = parentStyle.getOwnFont();
        }
        if (cellFont.getStyle() != fontInfo.getStyle() || !StringHelper.areEqual(cellFont.getName(), fontInfo.getName())) {
            if (primaryFont == null) {
                primaryFont = new FontMeasurer(fontInfo.getName(), fontInfo.getSize(), fontInfo.getStyle(), true, null);
                computePrimaryWidth();
            }
            secondaryFont = new FontMeasurer(cellFont.getName(), cellFont.getSize(), cellFont.getStyle(), true, null);
            computeSecondaryWidth();
            return;
        }
        // Same face and size as the default, so the secondary becomes the primary measurer itself
        // and their average widths match.
        if (cellFont.getSize() == fontInfo.getSize()) {
            if (primaryFont == null) {
                preparePrimaryFont();
            }
            secondaryFont = primaryFont;
            computeSecondaryWidth();
            return;
        }
        // Only the size differs, so both measurers are rebuilt around one native font; this
        // replaces any primary made earlier.
        primaryFont = new FontMeasurer(fontInfo.getName(), fontInfo.getSize(), fontInfo.getStyle(), FontFactory.createNativeFont(fontInfo.getName(), fontInfo.getStyle()));
        computePrimaryWidth();
        secondaryFont = new FontMeasurer(cellFont.getName(), cellFont.getSize(), cellFont.getStyle(), primaryFont.getNativeFont());
        computeSecondaryWidth();
    }
}
