/*
 * Reads and writes an element with two optional flag attributes, locked and hidden. Each flag is
 * held as a byte, and -1 means the attribute was absent. readXml takes the attributes through
 * readAttributes, then walks any child nodes only to skip them until the element's own end tag.
 * writeXml emits the start tag, each flag that is set, and the end tag. The no-argument
 * constructor starts from resetState; the reader constructor starts from readFrom.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.api.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.api.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.api.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlWriter;

/**
 * Cell protection attributes.
 * Attributes:
 * locked
 * hidden
 * Both are -1 while unset and are then not written.
 */
public class CellProtection extends ShapeElementBase
{
    /**
     * Holds the parsed locked flag; (byte) 0xFF, which is -1, marks it unset so writeXml leaves
     * the attribute out, and hidden below follows the same rule.
     */
    private byte locked;
    private byte hidden;

    /**
     * Initializes object from XmlReader.
     */
    @Override
    protected void readXml(XmlReader xmlr)
    {
        // Captured before the attributes are visited, so the end-tag check below compares against
        // this element's own name.
        String elementName = xmlr.getLocalName();
        readAttributes(xmlr);

        // An empty element has no end tag, so returning here keeps the loop from reading on into
        // whatever follows this element.
        if (xmlr.isEmptyElement())
        {
            return;
        }

        boolean readNext = false;

        // a skipped element has already moved the reader on
        while ((readNext && !xmlr.isEof()) || xmlr.read())
        {
            readNext = false;
            switch (xmlr.getNodeType())
            {
                case 1: // element

                    // The name table lists only attribute names, so every child element lands in
                    // default and is skipped whole.
                    switch (attributeNames.indexOf(xmlr.getLocalName()))
                    {
                        default:

                            xmlr.skip();
                            readNext = true;
                            break;
                    }
                    break;
                case 15: // end element

                    // Only this element's own end tag ends the read, leaving the reader positioned
                    // on it.
                    if (StringUtils.equalsNullSafe(xmlr.getLocalName(), elementName))
                    {
                        return;
                    }
                    break;
            }
        }
    }

    private void readAttributes(XmlReader xmlr)
    {
        while (xmlr.moveToNextAttribute())
        {
            // Namespace declarations carrying the xmlns prefix are not data attributes and are
            // passed over.
            if ("xmlns".equals(xmlr.getPrefix()))
            {
                continue;
            }
            boolean handled = true;

            // Matches the name as written first; only when that misses is the name run through
            // resolveQualifiedName and matched again, so both forms fill the same field.
            switch (attributeNames.indexOf(xmlr.getName()))
            {
                case 0:
                    locked = parseBooleanValue(xmlr.getValue());
                    break;
                case 1:
                    this.hidden = parseBooleanValue(xmlr.getValue());
                    break;
                default:
                    handled = false;
                    break;
            }
            if (handled)
            {
                continue;
            }

            switch (attributeNames.indexOf(resolveQualifiedName(xmlr)))
            {
                case 0:
                    locked = parseBooleanValue(xmlr.getValue());
                    break;
                case 1:
                    this.hidden = parseBooleanValue(xmlr.getValue());
                    break;
                default:
                    break;
            }
        }

        // Returns the reader from the last attribute to the element itself, which readXml needs
        // before it asks isEmptyElement.
        xmlr.moveToElement();
    }

    /**
     * Index 0 is locked and index 1 is hidden, matching the case labels in readAttributes.
     */
    private static final NameTable attributeNames = new NameTable("locked", "hidden");

    public CellProtection(XmlReader xmlr)
    {
        readFrom(xmlr);
    }

    public CellProtection()
    {
        resetState();
    }

    /**
     * Resets object to default state.
     */
    @Override
    protected void initDefaults()
    {
        // 0xFF cast to byte is -1, the unset mark that writeXml tests for.
        locked = (byte) (0xFF);
        hidden = (byte) (0xFF);
    }

    @Override
    protected void initTransients()
    {
    }

    @Override
    protected void validate()
    {
    }

    /**
     * Writes object to XmlWriter.
     *
     * @param namespace element prefix
     * @param xmlw writer
     * @param tagName element name
     */
    @Override
    public void writeXml(String namespace, XmlWriter xmlw, String tagName)
    {
        xmlw.writeStartElement(namespace, tagName, null);

        if (locked != (byte) -1)
        {
            // Any set value other than 1 is written as "0": a stored 1 gives locked="1", a stored
            // 0 gives locked="0".
            xmlw.writeAttributeString("locked", locked == 1 ? "1" : "0");
        }
        if (hidden != (byte) -1)
        {
            xmlw.writeAttributeString("hidden", hidden == 1 ? "1" : "0");
        }
        xmlw.writeEndElement();
    }

    /**
     * Delegate type whose apply method receives a CellProtection.
     */
    public abstract static class ProtectionApplier extends Delegate
    {
        public abstract void apply(CellProtection protection);
    }

    public abstract static class ProtectionDelegate extends Delegate
    {
    }
}
