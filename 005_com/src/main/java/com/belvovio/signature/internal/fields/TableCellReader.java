/*
 * Reads a table cell's property element from the WML reader into a CellAttributes bag keyed by
 * numeric attribute ids, and passes nested paragraphs to the ElementParser given at construction.
 * Each child element name is looked up in one shared name table, and its index drives a switch.
 * The nested border and margin groups use the same table, where their children are indices 17 to
 * 26. Subclasses supply readCellExtension for names the switch does not handle, and the static
 * merge helper is also called directly by the row reader.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;

abstract class TableCellReader
{
    
    /**
     * Receives each nested paragraph element (index 16) along with the whole context.
     */
    private ElementParser elementParser;

    protected TableCellReader(ElementParser elementParser)
    {
        this.elementParser = elementParser;
    }

    final void readTableCell(AbstractNodeWriter ctx, CellAttributes attrs) throws Exception
    {
        // The reader must already sit on the property element; moveToContent moves past
        // non-content nodes, and getLocalName then names the parent whose children are walked.
        WmlElementReader reader = ctx.getSettings();
        reader.moveToContent();
        // With field updates, only the horizontal merge children are read and every other child is
        // passed over with finishElement. In this mode no widths, borders or paragraphs are
        // applied, and attribute 3020 is never cleared.
        if (ctx.getDocumentModel().hasFieldUpdates())
        {
            String horizontalMergeName = reader.getLocalName();
            while (reader.nextChildOf(horizontalMergeName))
            {
                if (("hmerge".equals(reader.getLocalName())) || ("hMerge".equals(reader.getLocalName())))
                {
                    TableCellReader.readVerticalMerge(reader, attrs);
                }
                else
                {
                    reader.finishElement();
                }
            }
        }
        else
        {
            String elementName = reader.getLocalName();
            while (reader.nextChildOf(elementName))
            {
                // Indices 17 to 26 (top through end) are only given cases inside the nested
                // groups, so at this level they fall to the default branch.
                switch(knownAttributeNames.indexOf(reader.getLocalName()))
                {
                    case 0:
                    {
                        // cnfStyle is not read
                        reader.finishElement();
                        break;
                    }
                    case 1:
                    {
                        attrs.setWidth(reader.readMeasure(ctx.getFieldFactory()));
                        break;
                    }
                    case 2:
                    {
                        // gridSpan is stored as a plain integer under 3900.
                        attrs.setAttr(3900, reader.readIntAttribute());
                        break;
                    }
                    case 3:
                    case 4:
                    {
                        // Both spellings share one handler, which stores attribute 3040 and reads
                        // a missing val as "continue".
                        TableCellReader.readVerticalMerge(reader, attrs);
                        break;
                    }
                    case 5:
                    case 6:
                    {
                        String verticalSpanType = reader.getAttribute("val", null);
                        // A bare element with no val is parsed as if it said "continue"; the
                        // parsed value is stored under 3030.
                        if (verticalSpanType == null) verticalSpanType = "continue";
                        attrs.setAttr(3030, LayoutValueMapper.parsePageNumberType(verticalSpanType));
                        break;
                    }
                    case 7:
                    {
                        final CompatibilityOptions fieldFactory = ctx.getFieldFactory();
                        // Borders group: each side child is parsed into a border and stored under
                        // the id that ValueConverter derives from the child's own element name.
                        String tagBordersElementName = reader.getLocalName();
                        while (reader.nextChildOf(tagBordersElementName))
                        {
                            switch(knownAttributeNames.indexOf(reader.getLocalName()))
                            {
                                case 17:
                                case 18:
                                case 19:
                                case 20:
                                case 21:
                                case 22:
                                case 23:
                                case 24:
                                {
                                    attrs.setAttr(ValueConverter.borderNameToId(reader.getLocalName()), reader.readBorder());
                                    break;
                                }
                                case 25:
                                case 26:
                                {
                                    // The logical start and end sides first call
                                    // ensureLevelAtLeastOne on the shared CompatibilityOptions,
                                    // then store the border like the other sides.
                                    fieldFactory.ensureLevelAtLeastOne();
                                    attrs.setAttr(ValueConverter.borderNameToId(reader.getLocalName()), reader.readBorder());
                                    break;
                                }
                                default:
                                {
                                    // Skip unknown
                                    reader.skipElement();
                                }
                            }
                        }
                        break;
                    }
                    case 8:
                    {
                        attrs.setAttr(3170, reader.readFill());
                        break;
                    }
                    case 9:
                    {
                        // The stored flag is the inverse of the noWrap value, so noWrap true
                        // stores false under 3180.
                        attrs.setAttr(3180, !reader.readBoolAttribute());
                        break;
                    }
                    case 10:
                    {
                        attrs.setAttr(3220, reader.readBoolAttribute());
                        break;
                    }
                    case 11:
                    {
                        final CompatibilityOptions fieldFactory = ctx.getFieldFactory();
                        // Margins group: top, bottom, left and right map to 3070, 3080, 3090 and
                        // 3100. Start shares 3090 with left and end shares 3100 with right, so
                        // whichever of a pair comes later in the input wins.
                        String tagMarginElementName = reader.getLocalName();
                        while (reader.nextChildOf(tagMarginElementName))
                        {
                            switch(knownAttributeNames.indexOf(reader.getLocalName()))
                            {
                                case 17:
                                {
                                    TableCellReader.readCellMargin(reader, attrs, 3070, fieldFactory);
                                    break;
                                }
                                case 18:
                                {
                                    TableCellReader.readCellMargin(reader, attrs, 3080, fieldFactory);
                                    break;
                                }
                                case 19:
                                {
                                    TableCellReader.readCellMargin(reader, attrs, 3090, fieldFactory);
                                    break;
                                }
                                case 20:
                                {
                                    TableCellReader.readCellMargin(reader, attrs, 3100, fieldFactory);
                                    break;
                                }
                                case 25:
                                {
                                    fieldFactory.ensureLevelAtLeastOne();
                                    TableCellReader.readCellMargin(reader, attrs, 3090, fieldFactory);
                                    break;
                                }
                                case 26:
                                {
                                    fieldFactory.ensureLevelAtLeastOne();
                                    TableCellReader.readCellMargin(reader, attrs, 3100, fieldFactory);
                                    break;
                                }
                                default:
                                {
                                    // Skip unknown
                                    reader.skipElement();
                                }
                            }
                        }
                        break;
                    }
                    case 12:
                    case 13:
                    {
                        final String textDirectionText = reader.getAttribute("val", null);
                        // textFlow and textDirection share one parser, which receives the raw val
                        // (possibly null) and the field factory.
                        attrs.setAttr(3050, EnumParser.parseTextFlow(textDirectionText, ctx.getFieldFactory()));
                        break;
                    }
                    case 14:
                    {
                        attrs.setAttr(3190, reader.readBoolAttribute());
                        break;
                    }
                    case 15:
                    {
                        final String verticalAlignmentValue = reader.getAttribute("val", null);
                        attrs.setAttr(3060, LayoutValueMapper.parseVerticalAlignment(verticalAlignmentValue));
                        break;
                    }
                    case 16:
                    {
                        this.elementParser.readParagraph(ctx);
                        break;
                    }
                    default:
                    {
                        // Subclass hook; on false the name was not consumed, and the element is
                        // skipped so the loop can reach the next sibling.
                        if (!readCellExtension(reader.getLocalName(), ctx, attrs))
                        {
                            // Skip unknown child elements
                            reader.skipElement();
                        }
                    }
                }
            }
            // Once all children are read, a horizontal merge value of 2 removes attribute 3020
            // from the cell.
            if (attrs.getHorizontalMerge() == 2) attrs.remove(3020);
        }
    }

    /**
     * Must return true only when it consumed the current element; on false the caller skips it.
     */
    protected abstract boolean readCellExtension(String localName, AbstractNodeWriter ctx, CellAttributes attrs) throws Exception;

    /**
     * Every case label in both switches is a position in this list, so inserting or moving a name
     * shifts all later cases.
     */
    private static final ElementNameTable knownAttributeNames = new ElementNameTable("cnfStyle", "tcW", "gridSpan", "hmerge", "hMerge", "vmerge", "vMerge", "tcBorders", "shd", "noWrap", "hideMark", "tcMar", "textFlow", "textDirection", "tcFitText", "vAlign", "p", "top", "bottom", "left", "right", "tl2br", "tr2bl", "insideH", "insideV", "start", "end");

    static void readVerticalMerge(WmlElementReader reader, CellAttributes attrs)
    {
        // A missing val defaults to "continue" before parsing, and the result goes under 3040.
        String mergeCellType = reader.getAttribute("val", null);
        if (mergeCellType == null) mergeCellType = "continue";
        attrs.setAttr(3040, LayoutValueMapper.parsePageNumberType(mergeCellType));
    }

    private static void readCellMargin(WmlElementReader reader, CellAttributes attrs, int attributeId, CompatibilityOptions fieldFactory)
    {
        final PreferredWidth preferredWidth = reader.readMeasure(fieldFactory);
        // A measure with type code 0 leaves the attribute unset, so an earlier margin value
        // survives. Otherwise only the raw number is stored, without its type.
        if (preferredWidth.getTypeCode() != 0) attrs.setAttr(attributeId, preferredWidth.getRawValue());
    }
}
