/*
 * Table cell node of type 7 that owns a CellAttributes set. It resolves each attribute from the
 * cell's local value, then the parent table's style, then a row attribute chosen by the cell's
 * position, and finally the CellAttributes default. The borders and shading wrappers are created
 * on first use and dropped on clone. Visitors get start and end callbacks around the children.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

public class TableCell2 extends com.belvovio.signature.internal.fields.CompositeNode<Node4> implements com.belvovio.signature.internal.fields.ListLinkable, com.belvovio.signature.internal.fields.CellContract {

    public TableCell2(com.belvovio.signature.internal.fields.DrawingDocument doc) {
        // A cell made this way starts with an empty attribute set.
        this(doc, new com.belvovio.signature.internal.fields.CellAttributes());
    }

    TableCell2(com.belvovio.signature.internal.fields.DrawingDocument doc, com.belvovio.signature.internal.fields.CellAttributes attrs) {
        super(doc);
        this.cellAttrs = attrs;
    }

    @Override
    public int getNodeType() {
        return 7;
    }

    final com.belvovio.signature.internal.fields.TableCell2 getSelfCell() {
        return (com.belvovio.signature.internal.fields.TableCell2)findNextNode();
    }

    /// <summary>
    /// Fetches the table row in which this cell lies.
    /// </summary>
    public com.belvovio.signature.internal.fields.TableRow getRow() {
        return (com.belvovio.signature.internal.fields.TableRow)getRootParent();
    }

    public com.belvovio.signature.internal.fields.Paragraph2 getNextCell() {
        return (com.belvovio.signature.internal.fields.Paragraph2)selectNode(8, 0, false);
    }

    public com.belvovio.signature.internal.fields.Paragraph2 getPreviousCell() {
        return (com.belvovio.signature.internal.fields.Paragraph2)selectNode(8, -1, false);
    }

    /// <summary>
    /// Gets the flag indicating this cell is
    /// the first cell in this row.
    /// </summary>
    public boolean isFirstCell() {
        // Compared by identity, so a cell without a row is neither first nor last.
        return getRow() != null && this == getRow().getFirstCell();
    }

    /// <summary>
    /// Gets the flag indicating this cell is
    /// the last cell in this row.
    /// </summary>
    public boolean isLastCell() {
        return getRow() != null && this == getRow().getLastCell();
    }

    /// <summary>
    /// Retrieves the index of this cell in its immediate row,
    /// or -1 if this cell has no row.
    /// </summary>
    final int getCellIndex() {
        com.belvovio.signature.internal.fields.TableRow r;
        // Gives -1 when there is no row; otherwise it gives the row's indexOf for this cell.
        return (r = getRow()) != null ? r.indexOf(this) : -1;
    }

    /// <summary>
    /// Gets collection of borders for this cell.
    /// </summary>
    private com.belvovio.signature.internal.fields.CellFormat2 borders;
    public com.belvovio.signature.internal.fields.CellFormat2 getBorders() {
        // The wrapper is built with this cell and created once; cloneNode resets it so that a copy
        // does not reuse the original's wrapper.
        if (borders == null) {
            borders = new com.belvovio.signature.internal.fields.CellFormat2(this);
        }
        return borders;
    }

    /// <summary>
    /// Gets collection of shades for this cell.
    /// </summary>
    private com.belvovio.signature.internal.fields.ParagraphCollection shading;
    public com.belvovio.signature.internal.fields.ParagraphCollection getShading() {
        if (shading == null) {
            shading = new com.belvovio.signature.internal.fields.ParagraphCollection(this);
        }
        return shading;
    }

    private com.belvovio.signature.internal.fields.CellAttributes cellAttrs;
    final com.belvovio.signature.internal.fields.CellAttributes getCellAttrs() {
        return cellAttrs;
    }
    final void setCellAttrs(com.belvovio.signature.internal.fields.CellAttributes value) {
        cellAttrs = value;
    }

    @Override
    final Node4 cloneNode(boolean memberOf, com.belvovio.signature.internal.fields.CloneOptions dlgItem) {
        TableCell2 t = (TableCell2) super.cloneNode(memberOf, dlgItem);
        // The attributes are deep-copied so that edits on the clone leave the original unchanged.
        // The wrappers are cleared because they were built around the original cell.
        t.cellAttrs = (com.belvovio.signature.internal.fields.CellAttributes)cellAttrs.deepCopy();
        t.borders = null;
        t.shading = null;
        t.cellFormat = null;
        return t;
    }

    @Override
    public boolean accept(com.belvovio.signature.internal.fields.NodeVisitor3 p) throws Exception {
        // Only the children are visited here; visitEnter and visitLeave supply the visitCellStart
        // and visitCellEnd callbacks.
        return acceptChildren(p);
    }

    @Override
    final int visitEnter(com.belvovio.signature.internal.fields.NodeVisitor3 p) throws Exception {
        return p.visitCellStart(this);
    }

    @Override
    final int visitLeave(com.belvovio.signature.internal.fields.NodeVisitor3 p) throws Exception {
        return p.visitCellEnd(this);
    }

    public void ensureMinimum() {
        FieldCleaner.ensureCellMinimum(this);
    }

    @Override
    final boolean canContain(Node4 j) {
        return ShapeUtils.canBeInCell(j);
    }

    @Override
    @Deprecated
    public Object getDirectCellAttr(int id) {
        return cellAttrs.getLocalValue(id);
    }

    @Override
    public Object fetchCellAttr(int id) {
        // Uses the local value unless it is null or an InheritableAttribute flagged as an
        // inherited complex attribute; in those cases it falls back to the inherited lookup.
        Object v = cellAttrs.getLocalValue(id);
        return (v == null) ? fetchInheritedCellAttr(id) : (Adapters.asType(v, com.belvovio.signature.internal.fields.InheritableAttribute.class) != null &&
                ((com.belvovio.signature.internal.fields.InheritableAttribute) v).isInheritedComplexAttr() ? fetchInheritedCellAttr(id) : v);
    }

    @Override
    @Deprecated
    public Object fetchInheritedCellAttr(int id) {
        final int attrId = id;
        Object styleValue = null;
         
        com.belvovio.signature.internal.fields.TableRowBase parentRow = getRow();
        // The table style is consulted only when the cell has a row, the row has a table and the
        // style is a SheetData. Any non-null result wins over row attributes.
        if (parentRow != null && parentRow.getParentTable() != null) {
            com.belvovio.signature.internal.fields.SheetData tableStyle;
            if ((tableStyle = Adapters.asType(getRow().getParentTable().getTableStyle(),
                    com.belvovio.signature.internal.fields.SheetData.class)) != null) {
                styleValue = tableStyle.getCellAttr(attrId,
                        this);
            }
        }
        if (styleValue != null)
            return styleValue;

        if (getRow() != null) {
            com.belvovio.signature.internal.fields.TableRowBase row = getRow();
            // Maps position-dependent cell ids to row ids. 3110 uses 4050 on the first row and
            // 4090 otherwise; 3130 uses 4070 on the last row and 4090 otherwise. 3120 and 3140
            // pick by first or last cell, otherwise 4100. For example, a middle cell of the first
            // row gets 4050 for 3110 and 4100 for 3120.
            switch (id) {
                case 3110: {
                    return row.fetchRowAttr(getRow().isFirstRow() ? 4050 : 4090);
                }
                case 3130: {
                    return row.fetchRowAttr(getRow().isLastRow() ? 4070 : 4090);
                }
                case 3120: {
                    return row.fetchRowAttr(isFirstCell() ? 4060 : 4100);
                }
                case 3140: {
                    return row.fetchRowAttr(isLastCell() ? 4080 : 4100);
                }
                case 3070: {
                    return row.fetchRowAttr(4300);
                }
                case 3080: {
                    return row.fetchRowAttr(4310);
                }
                case 3100: {
                    return row.fetchRowAttr(4320);
                }
                case 3090: {
                    return row.fetchRowAttr(4020);
                }
            }
        }
        // Reached for any id not listed above, or when the cell has no row.
        return com.belvovio.signature.internal.fields.CellAttributes.getDefaultValue(id);
    }

    @Override
    @Deprecated
    public void setCellAttr(int id, Object obj) {
        cellAttrs.setValue(id, obj);
    }

    @Override
    @Deprecated
    public void clearCellAttrs() {
        cellAttrs.clear();
    }

    @Override
    @Deprecated
    public TypedAttribute getFirstItem() {
        return cellAttrs.getFirstItem();
    }

    @Override
    @Deprecated
    public void setFirstItem(TypedAttribute p) {
        // The setters write ids 14 and 12, while the getters read through getFirstItem and
        // getLastItem of the attribute set.
        cellAttrs.setValue(14, p);
    }

    @Override
    @Deprecated
    public TypedAttribute getLastItem() {
        return cellAttrs.getLastItem();
    }

    @Override
    @Deprecated
    public void setLastItem(TypedAttribute p) {
        cellAttrs.setValue(12, p);
    }

    final CellAttributes collectAttrs() {
        // Stores the inherited value of the eight position-dependent ids, then merges the cell's
        // local attributes into the result with mergeAllInto.
        CellAttributes attrs = new CellAttributes();

        copyAttr(3120, attrs);
        copyAttr(3140, attrs);

        copyAttr(3110, attrs);
        copyAttr(3130, attrs);

        copyAttr(3090, attrs);
        copyAttr(3100, attrs);
        copyAttr(3070, attrs);
        copyAttr(3080, attrs);

        cellAttrs.mergeAllInto(attrs);

        return attrs;
    }

    private void copyAttr(int attrId, CellAttributes dest) {
        // Whatever fetchInheritedCellAttr returns, including a default value, is stored under the
        // id.
        dest.setValue(attrId, fetchInheritedCellAttr(attrId));
    }

    /**
     * Reset to null by cloneNode.
     */
    private TableCellFormat cellFormat;
}
