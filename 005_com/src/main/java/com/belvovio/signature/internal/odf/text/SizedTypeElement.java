/*
 * Holds three optional attributes, type, w and len, each stored as a byte where -1 means absent.
 * readAttributes parses each attribute that is present through LineEndType, SizeKind or SizeValue,
 * and every child element is skipped. writeXml writes back only the attributes that are not -1,
 * each through the matching format method, so the output is an empty element that carries just the
 * set attributes.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.StringExtensions;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class SizedTypeElement extends ShapeElementBase
{
    @Override
    protected void readXml(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        // Set after skipElement has already advanced the reader. The loop then tests that node
        // without calling read, as long as the reader is not at its end.
        boolean skipped = false;
        // Reads until the matching end element (node type 15); node type 1 is a child element
        while (((skipped && reader.isAtEnd() == false) || reader.read())
                && (reader.getNodeType() != 15 || StringExtensions.equalsNullSafe(reader.getLocalName(), elementName) == false))
        {
            // Cleared straight away so the next pass calls read again unless skipElement runs in
            // this pass.
            skipped = false;
            if (reader.getNodeType() == 1)
                switch (SizedTypeElement.ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
                {
                    // Only a default branch exists, so every child element is skipped.
                    default: reader.skipElement(); skipped = true; break;
                }
        }
    }
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Attributes with the xmlns prefix are namespace declarations and are not matched.
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            boolean matched = true;
            switch (SizedTypeElement.ATTRIBUTE_NAMES.indexOf(reader.getAttributeLocalName()))
            {
                case 0: this.type = LineEndType.parseLineEnd(reader.getAttributeValue()); break;
                case 1: this.width = SizeKind.parseSize(reader.getAttributeValue()); break;
                case 2: this.length = SizeValue.parse(reader.getAttributeValue()); break;
                default: matched = false; break;
            }
            // Falls back to the name from resolveQualifiedName when the local name matches none of
            // type, w or len. An attribute that matches neither lookup is ignored.
            if (matched == false)
            {
                switch (SizedTypeElement.ATTRIBUTE_NAMES.indexOf(resolveQualifiedName(reader)))
                {
                    case 0: this.type = LineEndType.parseLineEnd(reader.getAttributeValue()); break;
                    case 1: this.width = SizeKind.parseSize(reader.getAttributeValue()); break;
                    case 2: this.length = SizeValue.parse(reader.getAttributeValue()); break;
                }
            }
        }
        // Moves back from the attributes to the element so readXml can test isEmptyElement.
        reader.moveToElement();
    }
    public SizedTypeElement(XmlReader reader)
    {
        readFrom(reader);
    }
    public SizedTypeElement()
    {
        resetState();
    }
    @Override
    protected void initDefaults()
    {
        // -1 marks an attribute as absent, so a freshly reset element writes no attributes.
        this.type = -1;
        this.width = -1;
        this.length = -1;
    }
    @Override
    protected void initDelegates()
    {
    }
    @Override
    protected void completeInit()
    {
    }
    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        // Each attribute is written only when it is set. For example, after setWidth((byte) 2) on
        // a reset element, only w is written, with the text that SizeKind.formatSize(2) returns.
        if (this.type != -1)
            writer.writeAttributeString("type", LineEndType.formatLineEnd(this.type));
        if (this.width != -1)
            writer.writeAttributeString("w", SizeKind.formatSize(this.width));
        if (this.length != -1)
            writer.writeAttributeString("len", SizeValue.format(this.length));
        writer.writeEndElement();
    }
    private byte type;
    private byte width;
    private byte length;

    public final byte getType()
    {
        return this.type;
    }

    /**
     * Passing -1 clears the attribute, so writeXml leaves it out.
     */
    public final void setType(byte value)
    {
        this.type = value;
    }

    public final byte getWidth()
    {
        return this.width;
    }

    public final void setWidth(byte value)
    {
        this.width = value;
    }

    public final byte getLength()
    {
        return this.length;
    }

    public final void setLength(byte value)
    {
        this.length = value;
    }

    /**
     * The index order, 0 for type, 1 for w and 2 for len, must match the case labels in
     * readAttributes.
     */
    private final static NameTable ATTRIBUTE_NAMES = new NameTable("type", "w", "len");
    public static abstract class SizedTypeBase extends Delegate
    {
    }
    public static abstract class SizedTypeFactory extends Delegate
    {
        public abstract SizedTypeElement create();
    }
}
