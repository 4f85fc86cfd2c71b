/*
 * Models an anchor that spans two cell points, "from" and "to", each a CellAnchorPoint, plus the
 * boolean flags fMove and fResize. readXml reads the flags and then replaces the from or to point
 * when that child appears, skipping any other child. writeXml writes each flag only when it is
 * true and always writes both points with the "a" prefix. initAttributes sets both flags to false,
 * and initElements gives both points empty instances.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.engine.office.slides.dotnet.System.StringUtils;
import com.belvovio.signature.internal.engine.office.slides.dotnet.System.Xml.XmlConvert;
import com.belvovio.signature.internal.engine.office.slides.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.engine.office.slides.dotnet.System.Xml.XmlWriter;
import com.belvovio.signature.internal.engine.office.slides.pptx.parsing.NameTable;

public class TwoPointAnchor extends ElementBase
{
    /**
     * Read from the "fMove" attribute.
     */
    private boolean moveLocked;
    private boolean resizeLocked;
    private CellAnchorPoint fromPoint;
    private CellAnchorPoint toPoint;

    // element and attribute name table
    private static final NameTable childNames = new NameTable( // name table for quick name lookup
                                                               "from",//< [0]
                                                               "to",//< [1]
                                                               "fMove",//< [2]
                                                               "fResize"//< [3]
    );

    /**
     * Reads this element: attributes first, then the children until the matching end tag or end of
     * file.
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
            // Clearing the flag makes the next pass call read() again.
            unknownChild = false;
            if (reader.getNodeType() != 1 /* element */)
            {
                // skip
            }
            else
                switch (childNames.getIndex(reader.getLocalName()))
                {
                    // Children are matched by name, not position, so "to" may come before "from".
                    // A repeated child replaces the earlier one.
                    case 0:
                        fromPoint = new CellAnchorPoint(reader);
                        break;
                    case 1:
                        toPoint = new CellAnchorPoint(reader);
                        break;
                    // The skipped subtree is consumed, and the flag keeps the node that follows
                    // from being passed over.
                    default:
                        reader.skip();
                        unknownChild = true;
                        break;
                }
        }
    }

    /**
     * Only childNames entries 2 and 3 are attributes. Entries 0 and 1 are child names and are
     * ignored here.
     */
    private void readAttributes(XmlReader reader)
    {
        // read attributes from XML
        while (reader.moveToNextAttribute())
            if ("xmlns".equals(reader.getPrefix()))
            {
                // namespace; skip
            }
            else
            {
                boolean skipAttribute = false; // indicates that the attribute processed
                switch (childNames.getIndex(reader.getName()))
                {
                    case 2:
                        // The text is parsed with XmlConvert.convertToBoolean.
                        moveLocked = XmlConvert.convertToBoolean(reader.getValue());
                        skipAttribute = true;
                        break;
                    case 3:
                        resizeLocked = XmlConvert.convertToBoolean(reader.getValue());
                        skipAttribute = true;
                        break;
                }
                // Retries with the name from resolveQualifiedName when the raw name matched
                // neither flag.
                if (!skipAttribute)
                {
                    switch (childNames.getIndex(resolveQualifiedName(reader)))
                    {
                        case 2:
                            moveLocked = XmlConvert.convertToBoolean(reader.getValue());
                            break;
                        case 3:
                            resizeLocked = XmlConvert.convertToBoolean(reader.getValue());
                            break;
                    }
                }
            }
        // Returns the reader to the element so readXml's isEmptyElement check applies to the
        // element itself.
        reader.moveToElement(); // return to the owner element
    }

    /**
     * Fills the anchor from the reader's current element through the base readFrom.
     */
    public TwoPointAnchor(XmlReader reader)
    {
        readFrom(reader);
    }

    public TwoPointAnchor()
    {
        resetState();
    }

    /**
     * False is the default, and writeXml omits a false flag.
     */
    @Override
    protected void initAttributes()
    {
        // initialize attributes
        moveLocked = false;
        resizeLocked = false;
    }

    @Override
    protected void initHandlers()
    {
        // no handlers
    }

    /**
     * Empty points let writeXml write both children even when none was read.
     */
    @Override
    protected void initElements()
    {
        // initialize child elements
        fromPoint = new CellAnchorPoint();
        toPoint = new CellAnchorPoint();
    }

    /**
     * A flag is written only when true, so its value is always "1". A false flag leaves the
     * attribute out, which matches the false default in initAttributes.
     */
    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);

        // write attributes
        if (moveLocked)
            writer.writeAttributeString("fMove", moveLocked ? "1" : "0");
        if (resizeLocked)
            writer.writeAttributeString("fResize", resizeLocked ? "1" : "0");

        // write child elements
        fromPoint.writeXml("a", writer, "from");
        // Always written after "from", whatever order they were read in.
        toPoint.writeXml("a", writer, "to");

        // Closes the element opened with the caller's prefix and localName.
        writer.writeEndElement();
    }
}
