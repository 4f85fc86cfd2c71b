/*
 * Transfers a table cell between its document form (TableCell3 with its TableCellProperties) and
 * the layout model (Cell with its CellStyle). applyCell reads a document cell into the model: text
 * body, six border lines, fill, margins, text anchoring and the style's extra parts. readCell
 * builds a new document cell from the model, adding the same properties and, for merged cells,
 * merge flags or spans. In both directions the style's top-border slot travels with the cell's own
 * extension list, and the bottom-border slot travels with the properties' extension list.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.TableCell3;
import com.belvovio.signature.internal.odf.text.TableCellProperties;

class CellFormatter {

    /**
     * cellBase must be a Cell, because it is cast without a check; a null document cell leaves the
     * model untouched. Text wrapping is switched on for every imported cell, whatever the source
     * says.
     */
    public static void applyCell(CellBase cellBase, TableCell3 cell, int row, int col, int rowSpan, int colSpan, ResourceCache resources) {
        if (cell == null) {
            return;
        }

        Cell target = (Cell)cellBase;
        CellStyle style = ((Cell)cellBase).getStyle();
        BodyPropertiesSerializer.readBodyProperties(cellBase.getContext(), cell.getTxBody(), resources);
        cellBase.getContext().getTextSettings().setWrapText((byte)1);
        TableCellProperties cprop = cell.getTcPr();
        // Without a properties element, only the text body and the cell's extension list are
        // applied. The border set's listeners are detached for the line and fill updates and
        // attached again afterwards.
        if (cprop != null) {
            ((CellBorderSet)target.getBorderSet()).detachListeners();
            LineFormatHelper.applyLineFormat(target.getLeftLine(), cprop.getLeftLine());
            LineFormatHelper.applyLineFormat(target.getTopLine(), cprop.getTopLine());
            LineFormatHelper.applyLineFormat(target.getDiagonalDownLine(), cprop.getDiagonalDownLine());
            LineFormatHelper.applyLineFormat(target.getDiagonalUpLine(), cprop.getDiagonalUpLine());
            LineFormatHelper.applyLineFormat(target.getRightLine(), cprop.getRightLine());
            LineFormatHelper.applyLineFormat(target.getBottomLine(), cprop.getBottomLine());
            ColorMapper.apply(target.getFillFormat(), cprop.getFillProperties(), resources);
            cellBase.setMarginLeft(cprop.getLeftMargin());
            cellBase.setMarginRight(cprop.getRightMargin());
            cellBase.setMarginTop(cprop.getTopMargin());
            cellBase.setMarginBottom(cprop.getBottomMargin());
            // A value of -1 for vertical type or anchor is stored as 0; any other value is
            // narrowed to a byte unchanged, so 2 stays 2.
            cellBase.setTextVerticalType((byte)(cprop.getVertical() == -1 ? 0 : cprop.getVertical()));
            cellBase.setTextAnchorType((byte)(cprop.getAnchor() == -1 ? 0 : cprop.getAnchor()));
            cellBase.setAnchorCenter(cprop.isAnchorCenter());
            style.setTextDirection(cprop.getHorzOverflow());
            style.setFillFormat(cprop.getCell3D());
            style.setBottomBorder(cprop.getExtLst());
            ((CellBorderSet)target.getBorderSet()).attachListeners();
        }

        style.setTopBorder(cell.getExtLst());
    }

    /**
     * A fresh document cell comes from the factory, and getOrAdd always creates its properties
     * element, so every exported cell carries all six lines, the fill, margins and anchoring.
     */
    public static void readCell(CellBase cellBase, TableCell3.CellFactory factory, PresentationExportContext c) {
        TableCell3 cell = factory.createCell();
        Cell source = (Cell)cellBase;
        CellStyle style = source.getStyle();
        BodyPropertiesSerializer.writeBodyProperties(cellBase.getContext(), cell.getTxBodyAdder(), c);
        // A merged parent decides the span values; a cell without one exports its own column and
        // row spans.
        Cell mergedCell = source.hasMergedParent() ? source.getMergedCell() : null;
        TableCellProperties cprop = cell.getTcPrAdder().getOrAdd();
        LineFormatHelper.applyLineFormat(source.getLeftLine(), cprop.getLeftLineAdder());
        LineFormatHelper.applyLineFormat(source.getRightLine(), cprop.getRightLineAdder());
        LineFormatHelper.applyLineFormat(source.getTopLine(), cprop.getTopLineAdder());
        LineFormatHelper.applyLineFormat(source.getBottomLine(), cprop.getBottomLineAdder());
        LineFormatHelper.applyLineFormat(source.getDiagonalDownLine(), cprop.getDiagonalDownAdder());
        LineFormatHelper.applyLineFormat(source.getDiagonalUpLine(), cprop.getDiagonalUpAdder());
        ColorMapper.apply(source.getFillFormat(), cprop.getFillPropertiesAdder(), c);
        cprop.setLeftMargin(cellBase.getMarginLeft());
        cprop.setRightMargin(cellBase.getMarginRight());
        cprop.setTopMargin(cellBase.getMarginTop());
        cprop.setBottomMargin(cellBase.getMarginBottom());
        cprop.setVertical(cellBase.getTextVerticalType());
        cprop.setAnchor(cellBase.getTextAnchorType());
        cprop.setAnchorCenter(cellBase.getAnchorCenter());
        cprop.setHorzOverflow(style.getTextDirection());
        cprop.getCell3DSetter().set(style.getFillFormat());
        cprop.getExtLstSetter().set(style.getBottomBorder());
        if (mergedCell != null) {
            // When the merged cell's row index differs from the source's, only the
            // horizontal-merge flag is set; otherwise the merged cell's column span goes to
            // gridSpan. The second test compares table indexes the same way to choose between the
            // vertical-merge flag and the merged cell's row span.
            if (mergedCell.getRow().getIndex() != source.getRow().getIndex()) {
                cell.setHMerge(true);
            } else {
                cell.setGridSpan(mergedCell.getColSpan());
            }

            if (mergedCell.getTable().getIndex() != source.getTable().getIndex()) {
                cell.setVMerge(true);
            } else {
                cell.setRowSpan(mergedCell.getRowSpan());
            }
        } else {
            cell.setGridSpan(cellBase.getColSpan());
            cell.setRowSpan(cellBase.getRowSpan());
        }

        cell.getExtLstSetter().set(style.getTopBorder());
    }
}
