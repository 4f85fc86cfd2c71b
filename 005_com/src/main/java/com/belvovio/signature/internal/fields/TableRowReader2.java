/*
 * Reads one table-cell element by creating a TableCell2, making it the current node of the writer
 * context, dispatching each child by name and then closing it. Cell properties go to the
 * TableCellReader, paragraph properties to the ChangeElementParser and all other content to the
 * DocumentContext. All three work through the same context and its current node.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;

abstract class TableRowReader2
{
    
    private DocumentContext nodeHandler;

    private ChangeElementParser changeParser;

    private TableCellReader cellReader;

    protected TableRowReader2(DocumentContext nodeHandler, ChangeElementParser changeParser, TableCellReader cellReader)
    {
        this.nodeHandler = nodeHandler;
        this.changeParser = changeParser;
        this.cellReader = cellReader;
    }

    final void readTableRow(AbstractNodeWriter ctx) throws Exception
    {
        TableCell2 row = new TableCell2(ctx.getStyles());
        // pushNode appends the new node to the current one and makes it current, so content read
        // inside the loop lands in it until endNode.
        ctx.pushNode((CompositeNode)row);
        WmlElementReader reader = ctx.getSettings();

        while (reader.nextChildOf("tc"))
        {
            switch(knownAttributeNames.indexOf(reader.getLocalName()))
            {
                case 0:
                {
                    // Cell property group (tcPr) — delegate to cell properties reader
                    cellReader.readTableCell(ctx, row.getCellAttrs());
                    break;
                }
                case 1:
                {
                    // pPr
                    changeParser.parse(ctx, ctx.paragraphFormat, ctx.runProperties);
                    break;
                }
                case 2:
                {
                    row.getCellAttrs().setWidth(reader.readMeasure(ctx.getFieldFactory()));
                    break;
                }
                case 3:
                {
                    TableCellReader.readVerticalMerge(reader, row.getCellAttrs());
                    break;
                }
                default:
                {
                    // When the table does not allow autofit, content of a cell that continues
                    // a horizontal merge started by an earlier cell is skipped
                    boolean shouldSkipCell = false;
                    // Skipping happens only when the writer is field based, the model has field
                    // updates and the parent table disallows autofit. Example: three cells with
                    // merge values 1, 2, 2; the third walks back past the 2 to the 1 and is
                    // skipped. A run preceded by a value other than 1, or by no cell, is read.
                    if ((ctx.isFieldBased()) && (ctx.getDocumentModel().hasFieldUpdates()) && (!row.getRow().getParentTable().getAllowAutoFit()))
                    {
                        int cellGridSpan = row.getCellAttrs().getHorizontalMerge();
                        if (cellGridSpan == 2)
                        {
                            TableCell2 prevCell = (TableCell2)row.findPreviousNode();
                            while ((prevCell != null) && (prevCell.getCellAttrs().getHorizontalMerge() == 2))
                            {
                                prevCell = (TableCell2)prevCell.findPreviousNode();
                            }
                            if ((prevCell != null) && (prevCell.getCellAttrs().getHorizontalMerge() == 1))
                            {
                                shouldSkipCell = true;
                            }
                        }
                    }
                    if (!shouldSkipCell)
                    {
                        nodeHandler.readElement(ctx);
                    }
                }
            }
        }

        // Throws IllegalStateException unless the current node reports type 7, so every node
        // pushed while reading the children must already be closed.
        ctx.endNode(7);
    }
    
    /**
     * Case labels above are positions in this list; only the hMerge spelling is handled here.
     */
    private static final ElementNameTable knownAttributeNames = new ElementNameTable("tcPr", "pPr", "tcW", "hMerge");

}
