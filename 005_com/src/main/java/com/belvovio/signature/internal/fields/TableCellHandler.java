/*
 * Builds the cell definitions of a table row from RTF cell control words. Words that come before a
 * \cellx build up one CellAttributes object: applyWord fills it from a fixed name table, and
 * applyLookup adds vertical alignment and text direction. \cellx then works out the cell's width
 * from the running cell position, appends the attributes to the row's cell list and starts a new
 * cell. The running position is kept in the document's bookmarks and is set back to the row's
 * start by \tcelld. Inside a list or table, the attributes belong to the cell handler of the
 * current destination instead of this one.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ElementNameTable;

final class TableCellHandler extends RtfHandler2
{
    /**
     * Created lazily by getCellProps and cleared by reset after each \cellx or \tcelld.
     */
    private CellAttributes cellProps;
    private int cellEdge;

    /**
     * Set from \clftsWidth. hasEdge records that this word was given; without it, \cellx replaces
     * both width values.
     */
    private int cellEdgeType;
    private boolean hasEdge;

    /**
     * The index of a name selects the switch case in applyWord. Pairs such as \clbrdrl and
     * \tsbrdrl sit next to each other so they share one case.
     */
    private static final ElementNameTable knownAttributeNames = new ElementNameTable("\\tcelld", "\\clmgf", "\\clmrg", "\\clvmgf", "\\clvmrg", "\\clFitText", "\\clNoWrap", "\\clhidemark", "\\clbrdrl", "\\tsbrdrl", "\\clbrdrr", "\\tsbrdrr", "\\clbrdrt", "\\tsbrdrt", "\\clbrdrb", "\\tsbrdrb", "\\cldgll", "\\tsbrdrdgr", "\\cldglu", "\\tsbrdrdgl", "\\tsbrdrh", "\\tsbrdrv", "\\clpadt", "\\clpadft", "\\clpadr", "\\clpadfr", "\\clpadl", "\\clpadfl", "\\clpadb", "\\clpadfb", "\\clwWidth", "\\clftsWidth", "\\cellx", "\\clshdng", "\\tscellpct", "\\clcbpat", "\\tscellcbpat", "\\clcfpat", "\\tscellcfpat", "\\clshdrawnil", "\\clspl", "\\clspt", "\\clspb", "\\clspr", "\\clspfl", "\\clspft", "\\clspfb", "\\clspfr");

    TableCellHandler(DocumentState document)
    {
        super(document);
        reset();
    }

    @Override
    protected final boolean applyWord(RtfToken token) throws Exception
    {
        // A disabled handler accepts no word here, and RtfHandler2.process then skips applyLookup
        // as well, so no token is handled.
        if (this.isDisabled())
        {
            return false;
        }

        switch (knownAttributeNames.indexOf(token.getName()))
        {
            case 0: 
            {
                // Moves the running cell position back to the row start before the defaults are
                // restored, so the next \cellx measures from there.
                this.getDocument().getBookmarks().setCellPosition(this.getCellInfo().getStartPosition());
                reset();
                break;
            }
            case 1: 
            {
                // \clmgf stores 1 and \clmrg stores 2 under 3040; the vertical pair stores the
                // same values under 3030.
                this.getCellProps().setAttr(3040, 1);
                break;
            }
            case 2: 
            {
                this.getCellProps().setAttr(3040, 2);
                break;
            }
            case 3: 
            {
                this.getCellProps().setAttr(3030, 1);
                break;
            }
            case 4: 
            {
                this.getCellProps().setAttr(3030, 2);
                break;
            }
            case 5: 
            {
                this.getCellProps().setAttr(3190, true);
                break;
            }
            case 6: 
            {
                this.getCellProps().setAttr(3180, false);
                break;
            }
            case 7: 
            {
                this.getCellProps().setAttr(3220, true);
                break;
            }
            case 8: 
            case 9: 
            {
                // Each border word passes its attribute code. The codes match RtfLookupTables'
                // border tables, so the cell and table-style words for one side share a code.
                this.getDocument().collectElements(this.getCellProps(), 3120);
                break;
            }
            case 10: 
            case 11: 
            {
                this.getDocument().collectElements(this.getCellProps(), 3140);
                break;
            }
            case 12: 
            case 13: 
            {
                this.getDocument().collectElements(this.getCellProps(), 3110);
                break;
            }
            case 14: 
            case 15: 
            {
                this.getDocument().collectElements(this.getCellProps(), 3130);
                break;
            }
            case 16: 
            case 17: 
            {
                this.getDocument().collectElements(this.getCellProps(), 3160);
                break;
            }
            case 18: 
            case 19: 
            {
                this.getDocument().collectElements(this.getCellProps(), 3150);
                break;
            }
            case 20: 
            {
                this.getDocument().collectElements(this.getCellProps(), 3200);
                break;
            }
            case 21: 
            {
                this.getDocument().collectElements(this.getCellProps(), 3210);
                break;
            }
            case 22: 
            {
                // Only the padding amounts are stored: top under 3090, right under 3100, left
                // under 3070 and bottom under 3080. The matching \clpadf... words fall into the
                // empty case, so they are accepted and their values are dropped.
                this.getCellProps().setAttr(3090, token.getNumber());
                break;
            }
            case 23: 
            case 25: 
            case 27: 
            case 29: 
            {
                break;
            }
            case 24: 
            {
                this.getCellProps().setAttr(3100, token.getNumber());
                break;
            }
            case 26: 
            {
                this.getCellProps().setAttr(3070, token.getNumber());
                break;
            }
            case 28: 
            {
                this.getCellProps().setAttr(3080, token.getNumber());
                break;
            }
            case 30: 
            {
                // Holds the width value until \cellx, which uses it only if \clftsWidth also
                // arrived.
                this.cellEdge = token.getNumber();
                break;
            }
            case 31: 
            {
                this.cellEdgeType = token.getNumber();
                this.hasEdge = true;
                break;
            }
            case 32: 
            {
                RtfToken copy = token;
                TableCellHandler cell = this;
            
                TableCellHandler cell1 = this;
                // The row's cell list under property 5100 is created the first time it is needed.
                if (this.getCellInfo().getCells() == null)
                {
                    cell1.getCellInfo().setProperty(5100, new ShapeElement());
                }

                ShapeElement shape;
                if ((shape = cell1.getCellInfo().getCells()).size() == 0)
                {
                    // For the first cell of a row, unless the row has property 4340 or alignment
                    // 1, the row's left indent is set to the current cell position minus the row's
                    // left offset plus the cell margin. The margin depends on whether more than
                    // one cell is counted.
                    boolean hasMultiple = cell.getDocument().getBookmarks().getCellCount() > 1;
                    
                    if (!cell.getCellInfo().hasProperty(4340) && cell.getCellInfo().getAlignment() != 1)
                    {
                        cell.getCellInfo().setLeftIndent(cell.getDocument().getBookmarks().getCellPosition() - cell.getCellInfo().getLeftOffset() + cell.getCellInfo().getCellMargin(cell.getCellProps(), hasMultiple));
                    }
                }
            
                // Offsets beyond 22 inches are treated as invalid.
                int offset;
                // Only offsets above the limit are replaced by 0. For example, position 1000 and
                // \cellx3000 give an offset of 2000, and the running position then becomes 3000.
                if ((offset = copy.getNumber() - cell.getDocument().getBookmarks().getCellPosition()) > 31680)
                {
                    offset = 0;
                }
            
                // Without \clftsWidth, the preferred width becomes type 3 with the offset as its
                // value, and any \clwWidth amount is discarded.
                if (cell.hasEdge == false)
                {
                    cell.cellEdgeType = 3;
                    cell.cellEdge = offset;
                }
            
                cell.getCellProps().setAttr(3020, PreferredWidth.create(cell.cellEdgeType, cell.cellEdge));
                cell.getCellProps().setAttr(3010, offset);
                cell.getDocument().getBookmarks().setCellPosition(cell.getDocument().getBookmarks().getCellPosition() + offset);
                // The attributes are appended before the reset, so the next cell's words build a
                // new CellAttributes instead of changing the one just stored.
                Adapters.append(shape, cell.getCellProps());
                cell.reset();
                break;
            }
            case 33: 
            case 34: 
            {
                // Shading words write into the shading object kept under 3170, which
                // getCellShading creates on demand.
                ShapeUtils.applyShadingPercent(this.getCellShading(), token);
                break;
            }
            case 35: 
            case 36: 
            {
                ShapeUtils.applyBackgroundColor(this.getDocument(), this.getCellShading(), token);
                break;
            }
            case 37: 
            case 38: 
            {
                ShapeUtils.applyForegroundColor(this.getDocument(), this.getCellShading(), token);
                break;
            }
            case 39: 
            {
                // Removing 3170 drops any shading set so far, and a later shading word creates a
                // new one.
                this.getCellProps().remove(3170);
                break;
            }
            case 40: 
            case 41: 
            case 42: 
            case 43: 
            case 44: 
            case 45: 
            case 46: 
            case 47: 
            {
                // These words are reported as unsupported but still return true, so they count as
                // handled.
                this.getDocument().reportUnsupportedElement(token.getName());
                break;
            }
            default: 
            {
                return false;
            }
        }
        return true;
    }

    @Override
    protected final boolean applyLookup(RtfToken token) throws Exception
    {
        int vertAlign;
        // Cell alignment is tried before text direction and style alignment. Cell and style
        // alignment are both stored under 3060, and the first match ends the method.
        if ((vertAlign = RtfLookupTables.lookupVertAlign(token.getName(), false)) != Integer.MIN_VALUE)
        {
            this.getCellProps().setAttr(3060, vertAlign);
            return true;
        }

        int textDir;
        if ((textDir = RtfLookupTables.lookupTextDirection(token.getName())) != Integer.MIN_VALUE)
        {
            this.getCellProps().setAttr(3050, textDir);
            return true;
        }

        int styleVertAlign;
        if ((styleVertAlign = RtfLookupTables.lookupVertAlign(token.getName(), true)) != Integer.MIN_VALUE)
        {
            this.getCellProps().setAttr(3060, styleVertAlign);
            return true;
        }

        return false;
    }

    private void reset()
    {
        this.cellProps = null;
        this.cellEdge = 0;
        // With hasEdge false, the next \cellx takes the width from its own offset.
        this.cellEdgeType = 1;
        this.hasEdge = false;
    }

    private AttributeMap getCellInfo()
    {
        // The row's attributes, which also hold the cell list, are read from the document's
        // bookmarks on every call.
        return this.getDocument().getBookmarks().getRowAttributes();
    }

    private CmapEntrySet getCellShading()
    {
        return ShapeUtils.getOrCreateShading(this.getCellProps(), 3170);
    }

    private CellAttributes getCellProps()
    {
        // Inside a list or table, the properties come from the cell handler of the destination on
        // top of the token handler's stack, and they are null when that destination has no cell
        // handler. This handler's own field is used only outside that mode.
        if (this.getDocument().isInListOrTable())
        {
            PictureDestination destination;
            if ((destination = (PictureDestination) this.getDocument().getTokenHandler().getDestinationStack().peek()).getCellHandler() != null)
            {
                return destination.getCellHandler().getCellProps();
            }

            return null;
        }

        if (cellProps == null)
        {
            cellProps = new CellAttributes();
        }
        return cellProps;
    }
}
