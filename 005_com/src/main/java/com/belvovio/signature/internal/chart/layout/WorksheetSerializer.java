/*
 * Reads and writes the worksheet part of a spreadsheet package. readWorksheet parses the worksheet
 * element into WorksheetData, fills cells through CellDataLoader, reads every referenced table
 * part with TableSerializer, and copies the remaining sheet-level values into the worksheet's
 * pending StyleFormat. writeWorksheet reverses this: it writes qualifying tables into new table
 * parts, groups cells by row, emits one row element per row with its cells, copies pending values
 * back, and serializes the result as worksheet. Reading is bracketed by startReading and
 * markComplete, writing by startWriting and finishWriting.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.OrderedDictionary;
import com.belvovio.signature.internal.opc.contenttypes.DocumentLoader;
import com.belvovio.signature.internal.opc.contenttypes.PackagePart;
import com.belvovio.signature.internal.opc.contenttypes.RelationshipCollection;
import com.belvovio.signature.internal.chart.layout.impl.opc.TableContentType;
import com.belvovio.signature.internal.chart.layout.impl.util.TypeHelper;
import com.belvovio.signature.internal.odf.text.Cols;
import com.belvovio.signature.internal.odf.text.ConditionalFormatting;
import com.belvovio.signature.internal.odf.text.RowElement;
import com.belvovio.signature.internal.chart.layout.impl.xml.TablePart;
import com.belvovio.signature.internal.odf.text.TableParts;
import com.belvovio.signature.internal.chart.layout.impl.xml.WorksheetData;
import com.belvovio.signature.internal.chart.layout.ms.System.Disposable;
import java.util.Iterator;

class WorksheetSerializer extends AbstractPairAdapter {

    final void readWorksheet(Worksheet worksheet) {
        startReading();
        while (getXmlReader().read()) {
            if (getXmlReader().getNodeType() == 1) {
                if ("worksheet".equals(getXmlReader().getLocalName())) {
                    WorksheetData worksheetData = new WorksheetData(getXmlReader());
                    // The first part's relationships resolve each table's relationship id.
                    // findById is assumed to return a match, since its result is dereferenced
                    // directly.
                    RelationshipCollection relatedPart = getFirstPart().getRelatedPart();
                    CellDataLoader.populateSheet(worksheet.getColumns(), worksheetData, getFirstPart());
                    if (worksheetData.getTableCollection() != null) {
                        for (TablePart tablePart : worksheetData.getTableCollection().getParts()) {
                            new TableSerializer(relatedPart.findById(tablePart.getRelationshipId()).getPart(), getFirstPart()).readTable(worksheet);
                        }
                    }
                    StyleFormat pending = worksheet.getPending();
                    pending.setBorder(worksheetData.getBorder());
                    pending.setLineStyle(worksheetData.getLineStyle());
                    pending.setEndCap(worksheetData.getEndCap());
                    pending.setProperty(worksheetData.getPropertyV());
                    pending.setGradientStops(worksheetData.getGradientStops());
                    pending.setStartCap(worksheetData.getStartCap());
                    pending.setPadding(worksheetData.getPadding());
                    pending.setPen(worksheetData.getPen());
                    pending.setBrush(worksheetData.getBrush());
                    pending.setTransform(worksheetData.getTransform());
                    pending.setProperty(worksheetData.getPropertyS());
                    pending.setEffect(worksheetData.getEffect());
                    pending.setBounds(worksheetData.getBounds());
                    pending.setClip(worksheetData.getClip());
                    pending.setTextRuns(worksheetData.getTextRuns());
                    pending.setLayer(worksheetData.getLayer());
                    pending.setEndCap(worksheetData.getEndCapB());
                    pending.setFont(worksheetData.getFont());
                    pending.setOutline(worksheetData.getOutline());
                    pending.setGlow(worksheetData.getGlow());
                    pending.setMask(worksheetData.getMask());
                    pending.setStringFormat(worksheetData.getStringFormat());
                    pending.setPath(worksheetData.getPath());
                    pending.setShadow(worksheetData.getShadow());
                    pending.setProperty(worksheetData.getPropertyZ());
                    pending.setAnchor(worksheetData.getAnchor());
                    pending.setProperty(worksheetData.getPropertyA());
                    pending.setProperty(worksheetData.getPropertyX());
                    pending.setProperty(worksheetData.getPropertyU());
                    pending.setProperty(worksheetData.getPropertyR());
                    pending.setProperty(worksheetData.getPropertyY());
                    pending.setProperty(worksheetData.getPropertyT());
                    pending.setHyperlink(worksheetData.getHyperlink());
                    pending.setProperty(worksheetData.getPropertyC());
                    pending.setLineStyle(worksheetData.getEndCapA());
                    pending.setExtensions(worksheetData.getExtensions());
                }
            }
        }
        markComplete();
    }

    /**
     * Looks only at the range's start row, over columns after the start column up to the end
     * column inclusive, and returns false at the first cell whose value type is not 3. For columns
     * 2 to 4 it checks columns 3 and 4. A one-column range returns true without checking any cell.
     */
    private boolean allCellsMerged(TableRange tableRange) {
        for (int startColumn = tableRange.getStartColumn(); startColumn <= tableRange.getEndColumn(); startColumn++) {
            if (startColumn != tableRange.getStartColumn() && tableRange.getWorksheet().getColumns().getCell(tableRange.getStartRow(), startColumn).getValueType() != 3) {
                return false;
            }
        }
        return true;
    }

    final void writeWorksheet(Worksheet worksheet) {
        startWriting();
        WorksheetData worksheetData = new WorksheetData();
        StyleFormat pending = worksheet.getPending();
        // Tables are considered only when the sheet has at least one column entry.
        if (worksheet.getColumns().getCount() > 0) {
            TableParts tableParts = worksheetData.getTablePartsWrapper().getTableParts();
            Iterator it = worksheet.getTables().iterator();
            try {
                while (it.hasNext()) {
                    TableRange tableRange = (TableRange) it.next();
                    if (allCellsMerged(tableRange)) {
                        // The part name pattern has a {0} slot. The FormatInfo returns, as
                        // delegate id, the second part's identity hash followed by a fixed suffix,
                        // and as version the second part's next relationship id.
                        PackagePart tablePart = getSecondPart().getPackage2().createPart("/xl/tables/table{0}.xml", new DocumentLoader.FormatInfo() {
                            @Override
                            public String getDelegateId() {
                                return System.identityHashCode(WorksheetSerializer.this.getSecondPart()) + "Aspose.Slides.XlsxSerialization.XlsxSerializationContext.GetNextTableFileNumber()";
                            }

                            @Override
                            public int getVersion() {
                                return WorksheetSerializer.this.getSecondPart().nextRelId();
                            }
                        }, new TableContentType());
                        new TableSerializer(tablePart, getSecondPart()).writeTable(tableRange);
                        // Ensures a relationship from this worksheet part to the new table part
                        // and stores its id in the tableParts list.
                        tableParts.getTablePartList().addTablePart().setRelationshipId(getPackagePart().getRelationships().ensureRelationship(tablePart).getId());
                    }
                }
            } finally {
                // Each iterator is disposed in a finally block when it implements Disposable, so
                // it is released even if the loop throws.
                if (TypeHelper.isInstanceOf(it, Disposable.class)) {
                    ((Disposable) it).dispose();
                }
            }
        }
        // Group the cells by one-based row number, then by column
        OrderedDictionary orderedDictionary = new OrderedDictionary();
        // The rows collection has three levels: its items are dictionaries whose items are
        // dictionaries of CellDataPoint. All three levels are flattened here.
        Iterator it2 = worksheet.getColumns().rows.getItems().iterator();
        try {
            while (it2.hasNext()) {
                Iterator it3 = ((OrderedDictionary) it2.next()).getItems().iterator();
                try {
                    while (it3.hasNext()) {
                        Iterator it4 = ((OrderedDictionary) it3.next()).getItems().iterator();
                        try {
                            while (it4.hasNext()) {
                                CellDataPoint cellDataPoint = (CellDataPoint) it4.next();
                                // The key is the zero-based row plus one, so a cell at row 0,
                                // column 2 is stored under key 1 with column key 2.
                                if (!orderedDictionary.containsKey(cellDataPoint.getRow() + 1)) {
                                    orderedDictionary.addItem(Integer.valueOf(cellDataPoint.getRow() + 1), new OrderedDictionary());
                                }
                                ((OrderedDictionary) orderedDictionary.get_Item(cellDataPoint.getRow() + 1)).addItem(Integer.valueOf(cellDataPoint.getColumn()), cellDataPoint);
                            }
                        } finally {
                            if (TypeHelper.isInstanceOf(it4, Disposable.class)) {
                                ((Disposable) it4).dispose();
                            }
                        }
                    }
                } finally {
                    if (TypeHelper.isInstanceOf(it3, Disposable.class)) {
                        ((Disposable) it3).dispose();
                    }
                }
            }
        } finally {
            if (TypeHelper.isInstanceOf(it2, Disposable.class)) {
                ((Disposable) it2).dispose();
            }
        }
        // Rows are emitted in the grouping dictionary's key order, one RowElement per key.
        Iterator it5 = orderedDictionary.getKeys().iterator();
        try {
            while (it5.hasNext()) {
                int intValue = TypeHelper.convert(it5.next(), int.class).intValue();
                RowElement addRow = worksheetData.getSheetData().getRows().addRow();
                // Masking with 4294967295L widens the int as an unsigned 32-bit value; a positive
                // row such as 5 stays 5.
                addRow.setRowIndex(intValue & 4294967295L);
                // A row is marked hidden only from the hidden flag of its first stored cell.
                if (((OrderedDictionary) orderedDictionary.get_Item(intValue)).size() > 0 && ((CellDataPoint) ((OrderedDictionary) orderedDictionary.get_Item(intValue)).getItems().get_Item(0)).isHidden()) {
                    addRow.setHidden(true);
                }
                Iterator it6 = ((OrderedDictionary) orderedDictionary.get_Item(intValue)).getItems().iterator();
                try {
                    while (it6.hasNext()) {
                        // Each cell of the row is written into that row's cell list, with the
                        // second part as context.
                        CellValueMapper.writeCell((CellDataPoint) it6.next(), addRow.getAddCellDelegate().getCells(), getSecondPart());
                    }
                } finally {
                    if (TypeHelper.isInstanceOf(it6, Disposable.class)) {
                        ((Disposable) it6).dispose();
                    }
                }
            }
        } finally {
            if (TypeHelper.isInstanceOf(it5, Disposable.class)) {
                ((Disposable) it5).dispose();
            }
        }
        worksheetData.getSheetProperties().set(pending.getBorder());
        worksheetData.getPropertyHolderE().set(pending.getLineStyle());
        worksheetData.getPropertyHolderC().set(pending.getEndCap());
        // Null collections are skipped, and each Cols and ConditionalFormatting entry is added one
        // at a time.
        if (pending.getGradientStops() != null) {
            for (Cols cols : pending.getGradientStops()) {
                worksheetData.getColsHolder().add(cols);
            }
        }
        if (pending.getTextRuns() != null) {
            for (ConditionalFormatting conditionalFormatting : pending.getTextRuns()) {
                worksheetData.getConditionalFormattingHolder().add(conditionalFormatting);
            }
        }
        worksheetData.getSkewHolder().set(pending.getSkew());
        worksheetData.getTextStyleHolder().set(pending.getTextStyle());
        worksheetData.getMarginHolder().set(pending.getMargin());
        worksheetData.getAnchorHolder().set(pending.getAnchor());
        worksheetData.getHyperlinkHolder().set(pending.getHyperlink());
        worksheetData.getPenHolder().set(pending.getPen());
        worksheetData.getZOrderHolder().set(pending.getZOrder());
        worksheetData.getOutlineHolder().set(pending.getOutline());
        worksheetData.getEffectHolder().set(pending.getEffect());
        worksheetData.getArrowStyleHolder().set(pending.getArrowStyle());
        worksheetData.getLeftTabHolder().set(pending.getLeftTab());
        worksheetData.getRightTabHolder().set(pending.getRightTab());
        worksheetData.getPaddingHolder().set(pending.getPadding());
        worksheetData.getScaleHolder().set(pending.getScale());
        worksheetData.getMaskHolder().set(pending.getMask());
        worksheetData.getPathHolder().set(pending.getPath());
        worksheetData.getAlignmentHolder().set(pending.getAlignment());
        worksheetData.getRotationHolder().set(pending.getRotation());
        worksheetData.getLayerHolder().set(pending.getLayer());
        worksheetData.getShadowHolder().set(pending.getShadow());
        worksheetData.getStartCapHolder().set(pending.getStartCap());
        worksheetData.getGlowHolder().set(pending.getGlow());
        worksheetData.getTransformHolder().set(pending.getTransform());
        worksheetData.getStringFormatHolder().set(pending.getStringFormat());
        worksheetData.getBrushHolder().set(pending.getBrush());
        worksheetData.getClipHolder().set(pending.getClip());
        worksheetData.getFontHolder().set(pending.getFont());
        worksheetData.getParagraphHolder().set(pending.getParagraph());
        worksheetData.getBoundsHolder().set(pending.getBounds());
        worksheetData.getViewportHolder().set(pending.getViewport());
        worksheetData.getCameraHolder().set(pending.getCamera());
        // The element name matches the one readWorksheet looks for.
        worksheetData.writeXml(null, getXmlWriter(), "worksheet");
        finishWriting();
    }

    public WorksheetSerializer(PackagePart packagePart, SheetContext sheetContext) {
        super(packagePart, sheetContext);
    }

    /**
     * At construction, links the part to the workbook's parts root using the pending format's
     * handlers.
     */
    public WorksheetSerializer(PackagePart packagePart, WorkbookContext2 workbookContext2, Worksheet worksheet) {
        super(packagePart, workbookContext2);
        PartLinker.link(packagePart, worksheet.getWorkbook().getHolder().getPartsRoot(), worksheet.getPending().getHandlers());
    }
}
