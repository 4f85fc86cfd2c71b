/*
 * Exports tables in two kinds of pass chosen by the context's phase. In the paragraph phase it
 * writes automatic styles for each table, column, row and cell. In the drawing phase it writes
 * table:table content that names those styles. Callers pair startTable, startRow and startCell
 * with their end methods while walking the tree, and a stack of TableGrid objects gives each open
 * table, including nested ones, its own row and cell position. Style names come from context
 * counters that grow on every request, so the content matches the styles only if each pass makes
 * the same sequence of requests from the same starting counts.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.StateStack;
import com.belvovio.signature.internal.pdf.StringHelper;

final class TableWriter
{
    private OdtExporter context;
    private StyleWriter styleWriter;
    /**
     * Holds one TableGrid per open table with the innermost on top; startTable pushes, endTable
     * pops.
     */
    private StateStack stateStack;
    
    TableWriter(final OdtExporter context) {
        this.stateStack = new StateStack();
        this.context = context;
        this.styleWriter = new StyleWriter(this.context);
    }
    
    final int startTable(final Table table) throws Exception {
        // A table without child nodes writes nothing, pushes no grid and returns 1; every other
        // path returns 0.
        if (!table.hasChildNodes()) {
            this.context.updateCurrentStory(table, null);
            return 1;
        }
        // The grid is pushed before the skip test so that endTable, which always pops, stays
        // balanced even for skipped tables.
        this.stateStack.push(new TableGrid(table, 2));
        if (this.isSkipped(table)) {
            return 0;
        }
        this.currentTableState().resetRow();
        final int[] columnWidths = this.currentTableState().getColumnWidths();
        if (this.context.isParagraphPhase()) {
            this.styleWriter.startNamedStyle(this.nextTableName(), "table");
            this.styleWriter.writeMasterPageName(null, false, true);
            final AttributeMap attributes = table.getAttributes();
            // Each listed attribute key with a non-null value is only reported through
            // reportFormattingModifier, the two groups differing in the flags passed; none of them
            // adds output.
            for (int i = 0; i < attributes.getCount(); ++i) {
                final int key = attributes.getKey(i);
                final Object valueAt;
                if ((valueAt = attributes.getValueAt(i)) != null) {
                    switch (key) {
                        case 4005:
                        case 4140:
                        case 4150:
                        case 4160:
                        case 4170:
                        case 4180:
                        case 4190:
                        case 4200:
                        case 4210:
                        case 4220:
                        case 4230:
                        case 4240:
                        case 4250:
                        case 4260:
                        case 4270:
                        case 4280:
                        case 4290:
                        case 4330:
                        case 4350:
                        case 4500:
                        case 4510:
                        case 4520:
                        case 5000:
                        case 5010:
                        case 5100:
                        case 5101:
                        case 5102:
                        case 5103: {
                            this.context.reportFormattingModifier(key, "table", true, false);
                            continue;
                        }
                        case 4400:
                        case 5015: {
                            this.context.reportFormattingModifier(key, "table", false, true);
                            continue;
                        }
                    }
                }
            }
            final XmlWriter xmlWriter;
            (xmlWriter = this.context.getXmlWriter()).startElement("style:table-properties");
            xmlWriter.writeAttribute("table:align", AlignmentParser.toXmlValue(table.getAlignment()));
            // The width is the grid's total width formatted from twips.
            xmlWriter.writeAttribute("style:width", this.context.formatTwips(this.currentTableState().getTotalWidth()));
            final Table table6;
            double availableWidth;
            // The space the table can use is the parent cell's inner width when the root parent is
            // node type 7, otherwise the page width less the left and right margins.
            if ((table6 = this.currentTableState().getTable()).getRootParent().getNodeType() == 7) {
                final TableCell2 tableCell2;
                final CellFormat2 format = (tableCell2 = (TableCell2)table6.getRootParent()).getBorders();
                availableWidth = format.getWidth() - format.getLeftPadding() - format.getRightPadding();
            }
            else {
                SectionNode2 sectionNode2 = (SectionNode2)table6.getAncestorByType(2);
                // Steps back through earlier sibling sections until one has section start 2 or is
                // the first child, and takes the page setup from that section.
                while (sectionNode2.getHeadersFooters().getSectionStart() != 2 && !sectionNode2.isFirstChild()) {
                    final SectionNode2 sectionNode3;
                    if ((sectionNode3 = Adapters.cast(sectionNode2.getPreviousSibling(), SectionNode2.class)) != null) {
                        sectionNode2 = sectionNode3;
                    }
                }
                final SectionFormat headersFooters = sectionNode2.getHeadersFooters();
                // 1440 / 20.0 gives 72, used when the section has no margin attribute; a 612 page
                // width with both defaults leaves 468 available.
                double pageLeftMargin = 1440 / 20.0;
                if (sectionNode2.getSectionAttrs().contains(2280)) {
                    pageLeftMargin = headersFooters.getLeftMargin();
                }
                double pageRightMargin = 1440 / 20.0;
                if (sectionNode2.getSectionAttrs().contains(2290)) {
                    pageRightMargin = headersFooters.getRightMargin();
                }
                availableWidth = headersFooters.getPageWidth() - pageLeftMargin - pageRightMargin;
            }
            // Multiplying by 20 brings the available width into twips before the table width is
            // subtracted: 468 gives 9360, and a 7200-twip table leaves 2160 free.
            final int freeSpace = Adapters.roundToInt(availableWidth * 20.0) - this.currentTableState().getTotalWidth();
            final int marginLeft;
            switch (this.currentTableState().getTable().getAlignment()) {
                case 1: {
                    // Alignment 1 splits the free space, so 2160 gives a 1080 left margin;
                    // alignment 2 puts all 2160 on the left.
                    marginLeft = freeSpace / 2;
                    break;
                }
                case 2: {
                    marginLeft = freeSpace;
                    break;
                }
                default: {
                    final Table table7 = this.currentTableState().getTable();
                    // Other alignments take the smallest left indent among the table's own locally
                    // set indent and every row's indent: 100, 120 and 80 give 80. The start value
                    // Integer.MAX_VALUE remains only when no indent is found.
                    int intValue = Integer.MAX_VALUE;
                    if (table7.getAttributes().getLocalValue(4340) != null) {
                        intValue = Math.min(table7.getAttributes().getLeftIndent(), 2147483647);
                    }
                    for (TableRow tableRow = table7.getFirstRow(); tableRow != null; tableRow = (TableRow)tableRow.findNextNode()) {
                        intValue = Math.min(tableRow.getRowAttributes().getLeftIndent(), intValue);
                    }
                    marginLeft = intValue;
                    break;
                }
            }
            xmlWriter.writeAttribute("fo:margin-left", this.context.formatTwips(marginLeft));
            final Object writingMode;
            // The first row's local value decides the direction: true gives rl-tb, false gives
            // lr-tb, and absence leaves the attribute out.
            if ((writingMode = table.getFirstRow().getRowAttributes().getLocalValue(4380)) != null) {
                xmlWriter.writeAttribute("style:writing-mode", ((Boolean)writingMode) ? "rl-tb" : "lr-tb");
            }
            xmlWriter.endElement("style:table-properties");
            this.context.getXmlWriter().endElement("style:style");
            final boolean allowAutoFit = this.currentTableState().getTable().getAllowAutoFit();
            // Writes one column style per grid column width. The use-optimal-column-width false
            // pair is supplied only when auto-fit is off; otherwise the name and value passed are
            // null.
            for (int j = 0; j < columnWidths.length; ++j) {
                this.styleWriter.startNamedStyle(this.nextColumnName(), "table-column");
                this.context.getXmlWriter().writeElementWithAttributes("style:table-column-properties", "style:column-width", this.context.formatTwips(columnWidths[j]), allowAutoFit ? null : "style:use-optimal-column-width", allowAutoFit ? null : new BooleanValue(false));
                this.context.getXmlWriter().endElement("style:style");
            }
        }
        // Opens table:table with a fresh table name and writes one table:table-column per column
        // width, each with a fresh column name.
        if (this.context.isDrawingPhase()) {
            this.context.getXmlWriter().startElement("table:table");
            this.context.getXmlWriter().writeAttribute("table:style-name", this.nextTableName());
            for (int k = 0; k < columnWidths.length; ++k) {
                this.context.getXmlWriter().writeElementWithAttributes("table:table-column", "table:style-name", this.nextColumnName());
            }
        }
        return 0;
    }
    
    final int endTable(final Table table) throws Exception {
        // The close tag is written only when startTable could have opened it; the pop and the
        // story update happen for every table.
        if (!this.isSkipped(table) && this.context.isDrawingPhase()) {
            this.context.getXmlWriter().endElement("table:table");
        }
        this.stateStack.pop();
        this.context.updateCurrentStory(table, null);
        return 0;
    }
    
    /**
     * Resets the grid's cell position for every row that is not skipped, then writes the row
     * style, the row content, or both, depending on the phase.
     */
    final int startRow(final TableRow tableRow) throws Exception {
        if (this.isSkipped(tableRow.getParentTable())) {
            return 0;
        }
        this.currentTableState().resetCellIndex();
        if (this.context.isParagraphPhase()) {
            final XmlWriter xmlWriter = this.context.getXmlWriter();
            this.styleWriter.startNamedStyle(this.nextRowName(), "table-row");
            AttributeMap rowAttributes;
            final AttributeMap inheritedAttributes;
            // Inherited attributes, when present, replace the row's own for all style output
            // below.
            if ((inheritedAttributes = (rowAttributes = tableRow.getRowAttributes()).getInheritedAttributes()) != null) {
                rowAttributes = inheritedAttributes;
            }
            final boolean allowAutoFit = this.currentTableState().getTable().getAllowAutoFit();
            // A properties block is needed for a set height whose rule is not 2, for a row that
            // may not break across pages, or when auto-fit is off. Height rule 1 writes an exact
            // row height, rule 0 a minimum, and any other rule writes no height.
            final boolean needsRowProperties = (rowAttributes.get(4120) != null && rowAttributes.getHeightRule() != 2) || !rowAttributes.getAllowBreakAcrossPages();
            if (needsRowProperties || !allowAutoFit) {
                xmlWriter.startElement("style:table-row-properties");
                if (rowAttributes.get(4120) != null) {
                    final String s = this.context.formatTwips(rowAttributes.getHeight());
                    if (rowAttributes.getHeightRule() == 1) {
                        xmlWriter.writeAttribute("style:row-height", s);
                    }
                    else if (rowAttributes.getHeightRule() == 0) {
                        xmlWriter.writeAttribute("style:min-row-height", s);
                    }
                }
                if (!allowAutoFit) {
                    xmlWriter.writeBooleanAttribute("style:use-optimal-row-height", false);
                }
                if (!rowAttributes.getAllowBreakAcrossPages()) {
                    xmlWriter.writeAttribute("fo:keep-together", "always");
                }
                xmlWriter.endElement("style:table-row-properties");
            }
            xmlWriter.endElement("style:style");
        }
        if (this.context.isDrawingPhase()) {
            final XmlWriter xmlWriter2 = this.context.getXmlWriter();
            // Each heading row opens its own table:table-header-rows wrapper, which endRow closes
            // after the row.
            if (tableRow.getRowAttributes().getHeadingFormat()) {
                xmlWriter2.startElement("table:table-header-rows");
            }
            xmlWriter2.startElement("table:table-row");
            xmlWriter2.writeAttribute("table:style-name", this.nextRowName());
            // Grid positions at the start of the row that report as virtual become empty
            // table:table-cell elements, moving the grid past them before the first real cell.
            while (this.currentTableState().getCurrentCell().isVirtual()) {
                this.context.getXmlWriter().writeEmptyElement("table:table-cell");
                this.currentTableState().nextCell();
            }
        }
        return 0;
    }
    
    final int endRow(final TableRow tableRow) throws Exception {
        if (!this.isSkipped(tableRow.getParentTable()) && this.context.isDrawingPhase()) {
            final XmlWriter xmlWriter;
            (xmlWriter = this.context.getXmlWriter()).endElement("table:table-row");
            if (tableRow.getRowAttributes().getHeadingFormat()) {
                xmlWriter.endElement("table:table-header-rows");
            }
        }
        // The grid row advances even for skipped tables, keeping it in step with the rows walked.
        this.currentTableState().nextRow();
        this.context.updateCurrentStory(tableRow, null);
        return 0;
    }
    
    final int startCell(final TableCell2 tableCell2) throws Exception {
        if (this.isSkipped(tableCell2.getRow().getParentTable())) {
            return 0;
        }
        if (this.context.isParagraphPhase()) {
            // The cell style is written by a CellStyleWriter between the style start and end tags.
            this.styleWriter.startNamedStyle(this.nextCellName(), "table-cell");
            final CellStyleWriter cellStyleWriter;
            (cellStyleWriter = new CellStyleWriter(this.context)).writeCell(tableCell2);
            this.context.getXmlWriter().endElement("style:style");
        }
        if (this.context.isDrawingPhase()) {
            this.currentTableState().getCurrentCell();
            final GridCell gridCell;
            // Only grid cells holding a cell open an element. Vertical merge 2 opens a
            // covered-table-cell with no spans; otherwise a table-cell gets column and row spans
            // written only when they exceed 1.
            if ((gridCell = this.currentTableState().getCurrentCell()).getCell() != null) {
                if (gridCell.getFormat().getVerticalMerge() != 2) {
                    this.context.getXmlWriter().startElement("table:table-cell");
                    this.context.getXmlWriter().writeAttribute("table:style-name", this.nextCellName());
                    final int colSpan;
                    if ((colSpan = gridCell.getColSpan()) > 1) {
                        this.context.getXmlWriter().writeIntAttribute("table:number-columns-spanned", gridCell.getColSpan());
                    }
                    if (gridCell.getRowSpan() > 1) {
                        this.context.getXmlWriter().writeIntAttribute("table:number-rows-spanned", gridCell.getRowSpan());
                    }
                }
                else {
                    this.context.getXmlWriter().startElement("table:covered-table-cell");
                    this.context.getXmlWriter().writeAttribute("table:style-name", this.nextCellName());
                }
            }
        }
        return 0;
    }
    
    final int endCell(final TableCell2 tableCell2) throws Exception {
        final boolean b = !this.isSkipped(tableCell2.getRow().getParentTable()) && this.context.isDrawingPhase();
        if (b) {
            final GridCell gridCell = this.currentTableState().getCurrentCell();
            final int colSpan = gridCell.getColSpan();
            if (gridCell.getCell() != null) {
                // The close tag mirrors the one startCell chose from the same vertical merge
                // value.
                this.context.getXmlWriter().endElement(gridCell.getFormat().getVerticalMerge() != 2 ? "table:table-cell" : "table:covered-table-cell");
                this.currentTableState().nextCell();
            }
            // Each extra spanned column becomes an empty covered cell: a span of 3 closes the
            // cell, then writes two covered cells, moving the grid three places. Positions with no
            // cell write only the covered cells.
            for (int i = 1; i < colSpan; ++i) {
                this.context.getXmlWriter().writeEmptyElement("table:covered-table-cell");
                this.currentTableState().nextCell();
            }
        }
        this.context.updateCurrentStory(tableCell2, null);
        return 0;
    }
    
    /**
     * Each name helper bumps its context counter first and formats the new value, so a counter at
     * 4 yields Table5.
     */
    private String nextTableName() {
        this.context.setShapeIndex(this.context.getShapeIndex() + 1);
        return StringHelper.format("Table{0}", this.context.getShapeIndex());
    }
    
    /**
     * Column names count on the context's table-nesting-depth counter, giving Column1, Column2 and
     * so on in request order.
     */
    private String nextColumnName() {
        this.context.setTableNestingDepth(this.context.getTableNestingDepth() + 1);
        return StringHelper.format("Column{0}", this.context.getTableNestingDepth());
    }
    
    private String nextRowName() {
        this.context.setRowIndex(this.context.getRowIndex() + 1);
        return StringHelper.format("Row{0}", this.context.getRowIndex());
    }
    
    private String nextCellName() {
        this.context.setCellIndex(this.context.getCellIndex() + 1);
        return StringHelper.format("Cell{0}", this.context.getCellIndex());
    }
    
    /**
     * Returns false only when the phase matches the table's story (the text phase for the main
     * story, phase 3 or 4 for other stories), the parent is not a renderable drawing shape, the
     * context is not in a text box, and the phase is not 6; every other case returns true.
     */
    private boolean isSkipped(final Table table) throws Exception {
        final boolean mainStory = OdtExporter.isMainStory(table);
        if ((this.context.isTextPhase() && mainStory) || ((this.context.getExportPhase() == 3 || this.context.getExportPhase() == 4) && !mainStory)) {
            if (table.getParentNode() instanceof DrawingShape && OdfShapeWriter.isRenderable(Adapters.cast(table.getParentNode(), DrawingShape.class))) {
                return true;
            }
            if (!this.context.isInTextBox() && this.context.getExportPhase() != 6) {
                return false;
            }
            return true;
        }
        return true;
    }
    
    private TableGrid currentTableState() {
        return Adapters.cast(this.stateStack.peek(), TableGrid.class);
    }
}
