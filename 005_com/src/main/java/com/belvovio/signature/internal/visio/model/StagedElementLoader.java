/*
 * Base loader that fills an element from a byte block in two stages. Subclasses override
 * readPreStage and readPostStage and call the protected read helpers with offsets into data.
 * Before the post stage, the loader builds a VisioPartHolder from the element's ancestors,
 * registers it with the document context, and initializes the cell table. The formula helpers then
 * look up cells in that table by offset. An exception in any stage is reported through
 * TrueTypeGlyphTable.report and does not propagate.
 */
package com.belvovio.signature.internal.visio.model;

import com.belvovio.signature.internal.visio.model.runtime.system.MathHelper;
import com.belvovio.signature.internal.visio.model.runtime.system.Operators;

@SuppressWarnings("WeakerAccess")
abstract class StagedElementLoader extends ContentLoader
{
    /**
     * The cell table is built at once from the document context, data and size, so document must
     * be non-null here.
     */
    public StagedElementLoader(VisioDocumentParser document, byte[] data, PathNode element, int size, FormatLookup formatter)
    {
        this.document = document;
        this.data = data;
        this.element = element;
        this.size = size;
        this.formatter = formatter;
        createCellTable();
    }

    public StagedElementLoader(VisioDocumentParser document, byte[] data, PathNode element, int size)
    {
        this(document, data, element, size, null);
    }

    @Override
    public void load() throws Exception
    {
        // The default load runs both stages.
        load(2);
    }

    // Phase 0 reads only the first stage, phase 1 only the second, any other value both.
    public void load( int phase ) throws Exception
    {
        try {
            if (phase == 0)
                readPreStage();
            else if (phase == 1)
            {
                // Phase 1 rebuilds the resolver and reinitializes the cell table on every call, so
                // the post stage does not depend on an earlier phase 0.
                createResolver();
                getCellTable().initialize();
                readPostStage();
            }
            else
            {
                createResolver();
                getCellTable().initialize();
                readPreStage();
                readPostStage();
            }
        }
        catch (Exception e) {
            // The report includes the element's name and path. load then returns normally, and any
            // stage after the failing one is skipped.
            TrueTypeGlyphTable.report(Messages.get("elemerr2", element.getName(), element.getPath()) + " " + e.getMessage());
        }
    }

    protected CellTable getCellTable()
    {
        return cellTable;
    }

    protected byte[] getData()
    {
        return data;
    }

    protected VisioPartHolder getResolver()
    {
        return resolver;
    }

    protected void readPreStage( ) throws Exception
    {
    }
    protected void readPostStage() throws Exception
    {
    }

    protected void readDoubleValue(DoubleRange cell, int offset) throws Exception
    {
        // NaN becomes -Double.MAX_VALUE, and a unit of 'a' rounds the value to zero decimal
        // places.
        cell.setValue(BinaryReader.readDouble(getData(), offset));
        cell.setValue(Double.isNaN(cell.getValue()) ? -Double.MAX_VALUE : cell.getValue());
        if (cell.getKey().getUnit() == 'a')
            cell.setValue(MathHelper.round(cell.getValue(), 0));
    }

    protected void readDateCell(SheetRef cell, int offset) throws Exception
    {
        // Reads eight bytes as a double and converts them through Graphics.fromOaDate.
        cell.setSheet(BinaryReader.readDoubleDate(getData(), offset));
    }

    protected void readShortCell(ShortCell cell, int offset) throws Exception
    {
        cell.setValue(BinaryReader.readInt16(getData(), offset));
    }

    /**
     * The 32-bit value at offset selects the case. -3 copies the result of the table cell found by
     * cellFormula, and -2 and -4 set fixed formula text. Any other value goes to formatter, and
     * the step is skipped when formatter is null. A missing table cell leaves the cell unchanged.
     */
    protected void readFormulaCell( FormulaCell cell, int offset, int cellFormula ) {
        final int LOOKUP_MARK = -3;
        final int INHERITED_MARK = -2;
        final int OTHER_FORM_MARK = -4;
        int formula = BinaryReader.readInt32(getData(), offset);
        if (formula == LOOKUP_MARK) {
            CellEntry tableCell = getCellTable().findCell(cellFormula);
            if (tableCell != null) {
                cell.setValue(tableCell.getResult());
            }
        } else if (formula == INHERITED_MARK) {
            cell.getField().setF("Inh");
        } else if (formula == OTHER_FORM_MARK) {
            cell.getField().setF("No Formula");
        } else if (formatter != null) {
            cell.setValue(formatter.lookup(formula));
        }
    }

    protected void readUnitField(KeyLabel field, int unitOffset)
    {
        // The mask keeps the unit in 0 to 255, so bytes above 127 do not become negative.
        field.setUnit(getData()[unitOffset] & 0xff);
    }

    /**
     * A missing or empty table cell leaves the field unchanged; otherwise its formula text is
     * copied and the cell is attached.
     */
    protected void applyFormula(KeyLabel field, int formulaOffset) throws Exception
    {
        CellEntry cell = getCellTable().findCell(formulaOffset);
        if (cell == null || cell.isEmpty())
            return;
        field.setF(cell.getFormula());
        field.attach(cell);
    }

    /**
     * Same lookup and rule as applyFormula, applied to a FormulaTarget.
     */
    protected void applyFormulaResult( FormulaTarget target, int formulaOffset) throws Exception
    {
        CellEntry cell = getCellTable().findCell(formulaOffset);
        if (cell == null || cell.isEmpty())
            return;
        target.setF(cell.getFormula());
        target.attach(cell);
    }

    private FormatLookup formatter;
    private CellTable cellTable;
    private byte[] data;
    private int size;
    private PathNode element;
    private VisioDocumentParser document;
    private VisioPartHolder resolver;

    private void createCellTable( )
    {
        DocumentContext context = document.getContext();
        cellTable = new CellTable(context, getData(), size);
    }

    // Collects the owning sheet, page content, style sheet and page list from the element's ancestors.
    private void createResolver( )
    {
        // Each call replaces any earlier holder with a fresh one.
        resolver = new VisioPartHolder();
        getResolver().setTheme(document.getPages());
        PathNode node = element;
        while (node != null) {
            // Walking upward, only the first shape owner found is kept, so the nearest shape wins.
            // Page content, style sheet and page list are overwritten at each match, so the
            // farthest ancestor of each kind wins.
            if (node instanceof Shape2.ShapeNode && getResolver().getSheet() == null)
                getResolver().setSheet(Operators.cast(node,Shape2.ShapeNode.class).getOwner());
            if (node instanceof PageContent.PageContentNode)
                getResolver().setPageContent(Operators.cast(node,PageContent.PageContentNode.class).getContent());
            if (node instanceof VisioDocument.RootContext)
                getResolver().setStyleSheet(Operators.cast(node,VisioDocument.RootContext.class).getOwner());
            if (node instanceof PageList.PageListNode)
                getResolver().setPageList(Operators.cast(node,PageList.PageListNode.class).getOwner());
            node = node.getParent();
        }
        // Every call registers its new holder with the shared document context.
        document.getContext().register(getResolver());
    }
}
