/*
 * Holds one integer carried in a val attribute, parsed with MarkerType.parseMarker when read and
 * written back with MarkerType.formatMarker. readXml reads the attributes first, then walks and
 * skips any child elements until the matching end tag. The reader constructor hands off to
 * readFrom and the empty constructor to resetState, both from the base class. initializeDefaults
 * sets the value to -1.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.ported.office.slides.serialization.helpers.NameTable;
import com.belvovio.signature.internal.ported.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.ported.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.ported.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.ported.office.slides.ms.System.Xml.XmlWriter;

/**
 * Element data holding a single integer val attribute.
 */
public class IntValSerializer extends ShapeElementBase
{

	public static abstract class IntValSerializerSetter extends Delegate
	{
	}

	public static abstract class IntValSerializerFactory extends Delegate
	{
	    /**
	     * Creates a new instance.
	     * @return The created instance.
	     */
        public abstract IntValSerializer createInstance();
    }

    /**
     * Raw integer as returned by MarkerType.parseMarker; initializeDefaults sets it to -1.
     */
    private int value;

    /**
     * Index 0 is val. The table is used both for attribute names and for child element names, and
     * no child case exists, so every child element falls to the default branch.
     */
    private static final NameTable attributeNames = new NameTable("val");


    @Override
    protected void readXml(XmlReader reader)
    {
        // The name is captured before readAttributes, which ends by moving back to the element, so
        // isEmptyElement below tests this element and the end tag can be matched by name.
        String elementName = reader.getName();
        readAttributes(reader);

        if (reader.isEmptyElement())
        {
            return;
        }

        boolean skipRead = false;
        // reader.skip() already leaves the reader on the node after the skipped subtree, so when
        // skipRead is set the loop only checks isAtEnd instead of calling moveNext, which would
        // pass over that node.
        while ((skipRead && !reader.isAtEnd()) || reader.moveNext())
        {
            // Node type 15 is an end tag; stop at the one closing this element.
            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getName(), elementName))
                break;
            skipRead = false;
            // Node type 1 is an element start; text, whitespace and other node kinds are ignored.
            if (reader.getNodeType() != 1)
                continue;

            switch (attributeNames.indexOf(reader.getName()))
            {
                default:
                {
                    // The whole child element, including its subtree, is passed over.
                    reader.skip();
                    skipRead = true;
                    break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.hasNextAttribute())
        {
            // Only an attribute named exactly xmlns is dropped here; prefixed declarations fall
            // through to the name lookups below.
            if ("xmlns".equals(reader.getAttributeName()))
                continue;

            boolean isParsed = true;
            switch (attributeNames.indexOf(reader.getAttributeLocalName()))
            {
                case 0:
                {
                    value = MarkerType.parseMarker(reader.getAttributeValue());
                    break;
                }

                default:
                {
                    isParsed = false;
                    break;
                }
            }

            if (isParsed) 
                continue;

            // Second try when the local name is not val: the name given by resolveQualifiedName is
            // looked up and parsed the same way; any other attribute is ignored silently.
            switch (attributeNames.indexOf(resolveQualifiedName(reader)))
            {
                case 0:
                {
                    value = MarkerType.parseMarker(reader.getAttributeValue());
                    break;
                }
            }
        }

        // Returns the reader from the attribute list to the element node, so readXml can test
        // isEmptyElement and walk the children.
        reader.moveToElement();
    }

    public IntValSerializer(XmlReader reader)
    {
        readFrom(reader);
    }

    public IntValSerializer()
    {
        resetState();
    }

    @Override
    protected void initializeDefaults()
    {
        value = -1;
    }

    @Override
    protected void initializeDelegates()
    {
    }

    @Override
    protected void finishInitialization()
    {
    }

    @Override
	public void writeXml(String prefix, XmlWriter writer, String elementName)
    {
        writer.writeStartElement(prefix, elementName, null);
        // The value is always written, so an unset -1 is emitted in whatever form
        // MarkerType.formatMarker gives rather than left out.
        writer.writeAttributeString("val", MarkerType.formatMarker(value));
        writer.writeEndElement();
    }

    /**
     * Gets the val attribute value.
     *
     * @return The integer value
     */	
    public final int getValue()
    {
        return this.value;
    }

    /**
     * Sets the val attribute value.
     *
     * @param value
     *            The integer value
     */
    public final void setValue(int value)
    {
        this.value = value;
    }
}
