/*
 * Models a cell-anchored point: a row and column index plus a row and column offset, read from XML
 * and written back to it. readXml first takes the four attributes, then walks the element's
 * children and skips each one, because none is recognised here. writeXml writes all four
 * attributes and turns the offsets from points back into EMU. initAttributes sets both offsets to
 * NaN, while the indexes keep Java's default of zero.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.engine.office.slides.dotnet.System.MathUtils;
import com.belvovio.signature.internal.engine.office.slides.dotnet.System.StringUtils;
import com.belvovio.signature.internal.engine.office.slides.dotnet.System.Xml.XmlConvert;
import com.belvovio.signature.internal.engine.office.slides.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.engine.office.slides.dotnet.System.Xml.XmlWriter;
import com.belvovio.signature.internal.engine.office.slides.pptx.parsing.NameTable;
import com.belvovio.signature.internal.engine.office.slides.pptx.parsing.TypeHelper;

public class CellAnchorPoint extends ElementBase
{
    /**
     * Parsed from the "row" attribute with XmlConvert.convertToInt and written back unchanged.
     */
    private int rowIndex;
    private int colIndex;
    /**
     * Holds the offset in points: the attribute value divided by 12700, so "25400" becomes 2.0. It
     * stays NaN until an attribute sets it.
     */
    private double rowOffset;
    private double colOffset;

    // attribute name table
    private static final NameTable childNames = new NameTable( // name table for quick name lookup
                                                               "row",//< [0]
                                                               "col",//< [1]
                                                               "rowOffset",//< [2]
                                                               "colOffset"//< [3]
    );

    /**
     * Reads the element name before readAttributes moves the reader onto attributes, because
     * getLocalName would then return an attribute's name instead of the element's.
     */
    @Override
    protected void readXml(XmlReader reader)
    {
        // read attributes
        final String startName = reader.getLocalName(); // element start tag name
        readAttributes(reader);

        // exit if empty element
        if (reader.isEmptyElement())
            return;

        // read child elements; after skipping an unknown child the reader already stands on the next node
        for (boolean unknownChild = false;
                (unknownChild && !reader.isEof() || reader.read())
                        && (reader.getNodeType() != 15 /* end element */
                                || !StringUtils.equalsNullSafe(reader.getLocalName(), startName));)
        {
            // Clearing the flag makes the next pass call read() again, unless this child also has
            // to be skipped.
            unknownChild = false;
            if (reader.getNodeType() != 1 /* element */)
            {
                // skip
            }
            else
                switch (childNames.getIndex(reader.getLocalName()))
                {
                    // Every child element lands here, since no case selects an index. skip
                    // consumes the child's whole subtree and leaves the reader on the next node,
                    // so the flag stops the loop from calling read() and passing over that node.
                    default:
                        reader.skip();
                        unknownChild = true;
                        break;
                }
        }
    }

    /**
     * Reads each attribute that does not have the "xmlns" prefix. Entries 0 to 3 of childNames are
     * the attribute names, and names that match none of them are ignored.
     */
    private void readAttributes(XmlReader reader)
    {
        // read attributes from XML; offsets are stored in points (12700 EMU each)
        while (reader.moveToNextAttribute())
            if ("xmlns".equals(reader.getPrefix()))
            {
                // namespace; skip
            }
            else
            {
                // True once the raw name has matched, so the fallback lookup below is not run.
                boolean skipAttribute = false; // indicates that the attribute processed
                switch (childNames.getIndex(reader.getName()))
                {
                    case 0:
                        rowIndex = XmlConvert.convertToInt(reader.getValue());
                        skipAttribute = true;
                        break;
                    case 1:
                        colIndex = XmlConvert.convertToInt(reader.getValue());
                        skipAttribute = true;
                        break;
                    case 2:
                        // For example, a value of 12700 gives 1.0 point and 6350 gives 0.5.
                        rowOffset = XmlConvert.convertToCoordinate(reader.getValue()) / 12700.0;
                        skipAttribute = true;
                        break;
                    case 3:
                        colOffset = XmlConvert.convertToCoordinate(reader.getValue()) / 12700.0;
                        skipAttribute = true;
                        break;
                }
                // Tries again with the name from resolveQualifiedName for attributes whose raw
                // getName form did not match. It assigns the same fields as the first switch.
                if (!skipAttribute)
                {
                    switch (childNames.getIndex(resolveQualifiedName(reader)))
                    {
                        case 0:
                            rowIndex = XmlConvert.convertToInt(reader.getValue());
                            break;
                        case 1:
                            colIndex = XmlConvert.convertToInt(reader.getValue());
                            break;
                        case 2:
                            rowOffset = XmlConvert.convertToCoordinate(reader.getValue()) / 12700.0;
                            break;
                        case 3:
                            colOffset = XmlConvert.convertToCoordinate(reader.getValue()) / 12700.0;
                            break;
                    }
                }
            }
        // Moving back to the element means readXml's isEmptyElement check applies to the element
        // and not to the last attribute.
        reader.moveToElement(); // return to the owner element
    }

    /**
     * Fills the point from the reader's current element through the base readFrom.
     */
    public CellAnchorPoint(XmlReader reader)
    {
        readFrom(reader);
    }

    /**
     * Builds a point with default state through the base resetState.
     */
    public CellAnchorPoint()
    {
        resetState();
    }

    /**
     * NaN keeps an offset that was never set apart from a real offset of zero.
     */
    @Override
    protected void initAttributes()
    {
        // initialize attributes
        rowOffset = Double.NaN;
        colOffset = Double.NaN;
    }

    @Override
    protected void initHandlers()
    {
        // no handlers
    }

    @Override
    protected void initElements()
    {
        // no child elements
    }

    /**
     * Writes all four attributes with no checks, so a default point still carries row="0" and
     * col="0".
     */
    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);

        // write attributes
        writer.writeAttributeString("row", XmlConvert.convertFromInt(rowIndex));
        writer.writeAttributeString("col", XmlConvert.convertFromInt(colIndex));
        // Turns points back into EMU: multiplies by 12700, rounds with roundToEven, then passes
        // the result through limitDigits with 14. For example, 2.0 becomes 25400.
        writer.writeAttributeString(
                "rowOffset",
                XmlConvert.convertFromCoordinate(
                        TypeHelper.limitDigits(MathUtils.roundToEven(rowOffset * 12700.0), 14)
                )
        );
        writer.writeAttributeString(
                "colOffset",
                XmlConvert.convertFromCoordinate(
                        TypeHelper.limitDigits(MathUtils.roundToEven(colOffset * 12700.0), 14)
                )
        );

        // Closes the element opened with the caller's prefix and localName.
        writer.writeEndElement();
    }
}
