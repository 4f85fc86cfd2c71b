/*
 * A table row node whose children are cells, with its own AttributeMap for row formatting. Row
 * attributes resolve in order: the row's map, then the parent table's style when that style is a
 * SheetData, then the global default. RowFormat and FillCollection views are built on first use
 * and bound to this row, which is why a clone drops them. Visitors get visitRowStart and
 * visitRowEnd, and the row's text closes with the cell control character.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import java.util.Iterator;

public class TableRow extends CompositeNode<TableCell> implements ListLinkable, RowAttributeHolder
{
    /**
     * These positions are only stored and returned in this class; nothing here computes them.
     */
    private int startIndex;
    private int endIndex;
    private AttributeMap rowAttributes;
    private RowFormat rowFormat;
    private FillCollection shading;
    
    public TableRow(final DrawingDocument drawingDocument) {
        // A public row starts from a fresh map returned by AttributeMap.create().
        this(drawingDocument, AttributeMap.create());
    }
    
    TableRow(final DrawingDocument drawingDocument, final AttributeMap rowAttributes) {
        super(drawingDocument);
        this.rowAttributes = rowAttributes;
    }
    
    @Override
    public int getNodeType() {
        return 6;
    }
    
    /**
     * Casts getRootParent() to Table; getRowIndex treats a null result as a row with no table.
     */
    public Table getParentTable() {
        return (Table)this.getRootParent();
    }
    
    public boolean isFirstRow() {
        // Compares by identity, so a row equal in content but not the same object is not the first
        // row.
        return this == this.getParentTable().getFirstRow();
    }
    
    public boolean isLastRow() {
        return this == this.getParentTable().getLastRow();
    }
    
    final TableRow getPreviousRow() {
        return (TableRow)this.getPreviousSibling();
    }
    
    final TableRow getNextRow() {
        return (TableRow)this.getNextSibling();
    }
    
    final int getRowIndex() {
        // Returns -1 for a row with no parent table, otherwise its position from Table.indexOf.
        Table parentTable;
        if ((parentTable = this.getParentTable()) != null) {
            return parentTable.indexOf(this);
        }
        return -1;
    }
    
    public TableCell getFirstCell() {
        return (TableCell)ShapeUtils.toFirstCell(this.getFirstChild());
    }
    
    public TableCell getLastCell() {
        return (TableCell)ShapeUtils.toLastCell(this.getLastChild());
    }
    
    /**
     * Built on the first call and reused; cloneNode resets it so a clone gets its own.
     */
    public FillCollection getShading() {
        if (this.shading == null) {
            this.shading = new FillCollection(this);
        }
        return this.shading;
    }
    
    public RowFormat getRowFormat() {
        if (this.rowFormat == null) {
            this.rowFormat = new RowFormat(this);
        }
        return this.rowFormat;
    }
    
    final AttributeMap getRowAttributes() {
        return this.rowAttributes;
    }
    
    final void setRowAttributes(final AttributeMap rowAttributes) {
        this.rowAttributes = rowAttributes;
    }
    
    // Falls back to style 11 when the referenced style is missing or is not a table style.
    final void normalizeFloating() {
        // Runs only when the map holds attribute 4005. The style is looked up by the row's istd in
        // the owning container's style collection.
        if (this.rowAttributes.contains(4005)) {
            final StyleCollection lists = this.getOwnerContainer().getLists();
            Style style;
            if ((style = lists.getStyleByIstd(this.rowAttributes.getIstd(), false)) == null || style.getType() != 3) {
                this.rowAttributes.setIstd(11);
            }
        }
    }
    
    @Override
    final Node4 cloneNode(final boolean b, final CloneOptions cloneOptions) {
        final TableRow tableRow;
        (tableRow = (TableRow)super.cloneNode(b, cloneOptions)).rowAttributes = (AttributeMap)this.rowAttributes.deepCopy();
        tableRow.rowFormat = null;
        tableRow.shading = null;
        return tableRow;
    }
    
    /**
     * Two rows share a frame when both are non-floating, or both are floating with equal overlap,
     * relative positions, positions and alignments. Non-floating rows must also have equal
     * computeParaAttrs(9) results for the first paragraphs of their first cells, when both exist.
     */
    final boolean hasSameFrame(final TableRow tableRow) {
        final AttributeMap rowAttributes = this.rowAttributes;
        final AttributeMap rowAttributes2 = tableRow.rowAttributes;
        final boolean floating = rowAttributes.isFloating();
        final boolean floating2 = rowAttributes2.isFloating();
        boolean b;
        // One floating and one non-floating row differ at once; two floating rows must match on
        // every positioning field checked below.
        if (floating || floating2) {
            if (floating != floating2) {
                b = false;
            }
            else if (rowAttributes.getAllowOverlap() != rowAttributes2.getAllowOverlap()) {
                b = false;
            }
            else if (rowAttributes.getRelativeHorizontalPosition() != rowAttributes2.getRelativeHorizontalPosition()) {
                b = false;
            }
            else if (rowAttributes.getRelativeVerticalPosition() != rowAttributes2.getRelativeVerticalPosition()) {
                b = false;
            }
            else if (rowAttributes.getHorizontalPosition() != rowAttributes2.getHorizontalPosition()) {
                b = false;
            }
            else if (rowAttributes.getVerticalPosition() != rowAttributes2.getVerticalPosition()) {
                b = false;
            }
            else if (rowAttributes.getHorizontalAlignment() != rowAttributes2.getHorizontalAlignment()) {
                b = false;
            }
            else {
                if (rowAttributes.getVerticalAlignment() == rowAttributes2.getVerticalAlignment()) {
                    b = true;
                }
                else {
                    b = false;
                }
            }
        }
        else {
            b = true;
        }
        if (!b) {
            return false;
        }
        // Floating rows skip the paragraph comparison. A missing first cell or first paragraph on
        // either side also counts as the same frame.
        if (!this.rowAttributes.isFloating()) {
            final TableCell firstCell = this.getFirstCell();
            final TableCell firstCell2 = tableRow.getFirstCell();
            if (Adapters.bothNotNull(firstCell, firstCell2)) {
                final Paragraph2 paragraph = firstCell.getFirstParagraph();
                final Paragraph2 paragraph2 = firstCell2.getFirstParagraph();
                if (Adapters.bothNotNull(paragraph, paragraph2)) {
                    return paragraph.computeParaAttrs(9).isEqual(paragraph2.computeParaAttrs(9));
                }
            }
        }
        return true;
    }
    
    @Override
    public boolean accept(final NodeVisitor3 nodeVisitor3) throws Exception {
        return this.accept2(nodeVisitor3);
    }
    
    @Override
    final int visitEnter(final NodeVisitor3 nodeVisitor3) throws Exception {
        return nodeVisitor3.visitRowStart(this);
    }
    
    @Override
    final int visitLeave(final NodeVisitor3 nodeVisitor3) throws Exception {
        return nodeVisitor3.visitRowEnd(this);
    }
    
    @Override
    public String getText() {
        return super.getText();
    }
    
    @Override
    final String getClosingText() {
        // Each row's text ends with ControlChar.CELL after the text of its cells.
        return ControlChar.CELL;
    }
    
    @Override
    final boolean canContain(final Node4 node4) {
        // Children are limited to nodes that ShapeUtils.isCell accepts.
        return ShapeUtils.isCell(node4);
    }
    
    final void resetParagraphAttrs() {
        // Every node the type-8 iterator yields is cast to Paragraph2, so any other node type
        // there would throw ClassCastException.
        final Iterator iterator = this.createIterator(8, true).iterator();
        while (iterator.hasNext()) {
            ((Paragraph2)iterator.next()).getParagraphAttrs().reset();
        }
    }
    
    @Override
    @Deprecated
    public Object getDirectRowAttr(final int n) {
        return this.rowAttributes.getDirectAttr(n);
    }
    
    @Override
    @Deprecated
    public Object fetchRowAttr(final int n) {
        // A null from the row's own map falls through to the inherited lookup, so a row value
        // always wins over the table style.
        final Object value;
        if ((value = this.rowAttributes.get(n)) != null) {
            return value;
        }
        return this.fetchInheritedRowAttr(n);
    }
    
    @Override
    @Deprecated
    public Object fetchInheritedRowAttr(final int n) {
        final SheetData sheetData;
        // A table whose style is not a SheetData falls back to AttributeMap.getDefault, the same
        // as a row with no table.
        if (this.getParentTable() != null && (sheetData = (SheetData)Adapters.safeCast(this.getParentTable().getStyle(), SheetData.class)) != null) {
            return sheetData.fetchRowAttr(n);
        }
        return AttributeMap.getDefault(n);
    }
    
    @Override
    @Deprecated
    public void setRowAttr(final int n, final Object o) {
        // Writes only to the row's own map; the table style and the defaults stay untouched.
        this.rowAttributes.setAttr(n, o);
    }
    
    @Override
    @Deprecated
    public void clearRowAttrs() {
        this.rowAttributes.clear();
    }
    
    @Override
    @Deprecated
    public void resetToDefaultAttrs() {
        this.rowAttributes.resetToDefaultAttrs();
    }
    
    final int getStartIndex() {
        return this.startIndex;
    }
    
    final void setStartIndex(final int startIndex) {
        this.startIndex = startIndex;
    }
    
    final int getEndIndex() {
        return this.endIndex;
    }
    
    final void setEndIndex(final int endIndex) {
        this.endIndex = endIndex;
    }
    
    @Override
    @Deprecated
    public TypedAttribute getFirstItem() {
        return this.rowAttributes.getEndMarker();
    }
    
    @Override
    @Deprecated
    public void setFirstItem(final TypedAttribute typedAttribute) {
        this.rowAttributes.setAttr(14, typedAttribute);
    }
    
    @Override
    @Deprecated
    public TypedAttribute getLastItem() {
        return this.rowAttributes.getStartMarker();
    }
    
    @Override
    @Deprecated
    public void setLastItem(final TypedAttribute typedAttribute) {
        this.rowAttributes.setAttr(12, typedAttribute);
    }
}
