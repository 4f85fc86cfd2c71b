/*
 * Holds a guide-style position element: six optional string attributes (a reference plus min and
 * max bounds on X and on Y) and one "pos" child parsed into ViewCoordinates. readXml reads the
 * attributes first and then scans the children, keeping "pos" and skipping the rest. writeXml
 * writes only the attributes that are not null, in a fixed order, and then writes position as
 * "a:pos". Setters replace the strings without checking them, and position has only a getter.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.engine.office.slides.dotnet.System.StringUtils;
import com.belvovio.signature.internal.engine.office.slides.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.engine.office.slides.dotnet.System.Xml.XmlWriter;
import com.belvovio.signature.internal.engine.office.slides.pptx.parsing.NameTable;

public class GuideFormula extends ElementBase
{
    /**
     * Kept as the raw attribute text. Null means the attribute is absent, and writeXml then omits
     * it.
     */
    private String gdRefX;
    private String minX;
    private String maxX;
    private String gdRefY;
    private String minY;
    private String maxY;
    /**
     * Replaced each time a "pos" child is read. initElements supplies an empty instance.
     */
    private ViewCoordinates position;

    // element and attribute name table
    private static final NameTable childNames = new NameTable( // name table for quick name lookup
                                                               "pos",//< [0]
                                                               "gdRefX",//< [1]
                                                               "minX",//< [2]
                                                               "maxX",//< [3]
                                                               "gdRefY",//< [4]
                                                               "minY",//< [5]
                                                               "maxY"//< [6]
    );

    /**
     * Reads this element, with the same loop rules as the other readers: stop at the matching end
     * tag or at end of file, and skip unknown children.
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
                    // Each "pos" child replaces the field, so if there are several, the last one
                    // wins.
                    case 0:
                        position = new ViewCoordinates(reader);
                        break;
                    // The skipped child's subtree is consumed, and the flag keeps the node that
                    // follows from being passed over.
                    default:
                        reader.skip();
                        unknownChild = true;
                        break;
                }
        }
    }

    /**
     * Index 0 of childNames is the child element name "pos" and has no case here, so an attribute
     * named "pos" is ignored.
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
                // True once the raw name has matched, which avoids the second lookup.
                boolean skipAttribute = false; // indicates that the attribute processed
                switch (childNames.getIndex(reader.getName()))
                {
                    case 1:
                        gdRefX = reader.getValue();
                        skipAttribute = true;
                        break;
                    case 2:
                        minX = reader.getValue();
                        skipAttribute = true;
                        break;
                    case 3:
                        maxX = reader.getValue();
                        skipAttribute = true;
                        break;
                    case 4:
                        gdRefY = reader.getValue();
                        skipAttribute = true;
                        break;
                    case 5:
                        minY = reader.getValue();
                        skipAttribute = true;
                        break;
                    case 6:
                        maxY = reader.getValue();
                        skipAttribute = true;
                        break;
                }
                // Retries with the name from resolveQualifiedName for attributes whose raw name
                // did not match. Unknown names leave every field unchanged.
                if (!skipAttribute)
                {
                    switch (childNames.getIndex(resolveQualifiedName(reader)))
                    {
                        case 1:
                            gdRefX = reader.getValue();
                            break;
                        case 2:
                            minX = reader.getValue();
                            break;
                        case 3:
                            maxX = reader.getValue();
                            break;
                        case 4:
                            gdRefY = reader.getValue();
                            break;
                        case 5:
                            minY = reader.getValue();
                            break;
                        case 6:
                            maxY = reader.getValue();
                            break;
                    }
                }
            }
        // Returns the reader to the element so readXml's isEmptyElement check applies to the
        // element itself.
        reader.moveToElement(); // return to the owner element
    }

    /**
     * Fills the instance from the reader's current element through the base readFrom.
     */
    public GuideFormula(XmlReader reader)
    {
        readFrom(reader);
    }

    /**
     * Builds a default instance through the base resetState.
     */
    public GuideFormula()
    {
        resetState();
    }

    /**
     * Nothing to set: the attribute strings stay null, which writeXml treats as absent.
     */
    @Override
    protected void initAttributes()
    {
        // no default attributes
    }

    @Override
    protected void initHandlers()
    {
        // no handlers
    }

    /**
     * Gives position an empty ViewCoordinates so writeXml has an object to write even when no
     * "pos" child was read.
     */
    @Override
    protected void initElements()
    {
        // initialize child elements
        position = new ViewCoordinates();
    }

    /**
     * Writes the attributes in the order gdRefX, minX, maxX, gdRefY, minY, maxY, whatever order
     * they were read in, and then the single "a:pos" child.
     */
    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);

        // write attributes
        if (gdRefX != null)
            writer.writeAttributeString("gdRefX", gdRefX);
        if (minX != null)
            writer.writeAttributeString("minX", minX);
        if (maxX != null)
            writer.writeAttributeString("maxX", maxX);
        if (gdRefY != null)
            writer.writeAttributeString("gdRefY", gdRefY);
        if (minY != null)
            writer.writeAttributeString("minY", minY);
        if (maxY != null)
            writer.writeAttributeString("maxY", maxY);

        // write child elements
        position.writeXml("a", writer, "pos");

        // Closes the element opened with the caller's prefix and localName.
        writer.writeEndElement();
    }

    final public String getGdRefX()
    {
        return gdRefX;
    }

    /**
     * Passing null removes the attribute from the next writeXml output.
     */
    final public void setGdRefX(String value)
    {
        gdRefX = value;
    }

    final public String getMinX()
    {
        return minX;
    }

    /**
     * The value is stored as given, with no parsing or range check.
     */
    final public void setMinX(String value)
    {
        minX = value;
    }

    final public String getMaxX()
    {
        return maxX;
    }

    final public void setMaxX(String value)
    {
        maxX = value;
    }

    final public String getGdRefY()
    {
        return gdRefY;
    }

    final public void setGdRefY(String value)
    {
        gdRefY = value;
    }

    final public String getMinY()
    {
        return minY;
    }

    final public void setMinY(String value)
    {
        minY = value;
    }

    final public String getMaxY()
    {
        return maxY;
    }

    final public void setMaxY(String value)
    {
        maxY = value;
    }

    /**
     * Returns the stored object itself, so changes made through it show up in what writeXml
     * writes.
     */
    final public ViewCoordinates getPosition()
    {
        return position;
    }
}
