/*
 * Holds four style references, read from child elements named lnRef, fillRef, effectRef and
 * fontRef: three ColorChoice values and one ColorReferenceElementData. readXml assigns each child
 * as it appears and skips anything else. initElements gives every field an empty instance, and
 * writeXml writes all four in one fixed order under the "a" prefix. parseAttributes does nothing,
 * so no attribute of this element is kept.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.api.slides.impl.helpers.NameTable;
import com.belvovio.signature.internal.core.api.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.api.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlWriter;

public class StyleReferences extends ShapeElementBase
{

    public abstract static class Creator extends Delegate
    {
        public abstract StyleReferences create();

    }

    public abstract static class Setter extends Delegate
    {

    }

    private ColorChoice lnRef;
    private ColorChoice fillRef;
    private ColorChoice effectRef;
    private ColorReferenceElementData fontRef;
    /**
     * Indexes 0 to 3 match the four fields in declaration order, and readXml's switch relies on
     * that order.
     */
    private static final NameTable refNames = new NameTable(
            "lnRef",
            "fillRef",
            "effectRef",
            "fontRef");

    @Override
    protected void readXml(XmlReader reader)
    {
        // Store tag name to check in end tag.
        final String tagName = reader.getLocalName();

        // Parse attributes
        parseAttributes(reader);

        if (reader.isEmptyElement())
            return;

        // index is 1 only after skip(), so read() is not called again over the node skip() already
        // reached; the loop ends at the end tag named tagName or when read() returns false.
        int index = 0;
        // Skipping child element serves as moveNext; node type 15 is the closing tag.
        while (((index != 0) && !reader.isSkippingElement() || reader.read()) &&
                ((reader.getNodeType() != 15) ||
                        !StringUtils.equalsNullSafe(reader.getLocalName(), tagName)))
        {
            index = 0;

            // Node type 1 is an element.
            if (reader.getNodeType() == 1)
            {
                // Parse single child element.
                switch (refNames.indexOf(reader.getLocalName()))
                {
                    // A repeated reference element replaces the earlier one.
                    case 0:
                        lnRef = new ColorChoice(reader);
                        break;

                    case 1:
                        fillRef = new ColorChoice(reader);
                        break;

                    case 2:
                        effectRef = new ColorChoice(reader);
                        break;

                    case 3:
                        fontRef = new ColorReferenceElementData(reader);
                        break;

                    default:
                        // Any other child is skipped, and index = 1 keeps the loop from reading
                        // past the node that skip() reached.
                        reader.skip();
                        index = 1;
                        break;
                }

                continue;
            }
        }
    }

    /**
     * Has no body, so every attribute is left unread and the reader stays on the element.
     */
    private void parseAttributes(XmlReader reader)
    {

    }

    public StyleReferences(XmlReader reader)
    {
        readFrom(reader);
    }

    public StyleReferences()
    {
        resetState();
    }

    @Override
    protected void initDefaults()
    {
    }

    @Override
    protected void initDelegates()
    {
    }

    @Override
    protected void initElements()
    {
        // Each reference gets an empty instance, since writeXml calls all four without null
        // checks.
        lnRef = new ColorChoice();
        fillRef = new ColorChoice();
        effectRef = new ColorChoice();
        fontRef = new ColorReferenceElementData();
    }

    @Override
    public void writeXml(String nsPrefix, XmlWriter writer, String tagName)
    {
        // All four children are always written in this order, whatever order they were read in, so
        // every field must be non-null here or a NullPointerException follows.
        writer.writeStartElement(nsPrefix, tagName, null);

        lnRef.writeXml("a", writer, "lnRef");
        fillRef.writeXml("a", writer, "fillRef");
        effectRef.writeXml("a", writer, "effectRef");
        fontRef.writeXml("a", writer, "fontRef");

        writer.writeEndElement();
    }

    public final ColorChoice getLnRef()
    {
        return lnRef;
    }

    public final ColorChoice getFillRef()
    {
        return fillRef;
    }

    public final ColorChoice getEffectRef()
    {
        return effectRef;
    }

    public final ColorReferenceElementData getFontRef()
    {
        return fontRef;
    }
}
