/*
 * Reads and writes a bibliography element with a style name, a name, a three-state protected flag
 * and a protection key, plus one bibliography source child and one index body child. readXml
 * parses the attributes, then replaces the source or the index body when the matching child
 * element appears, and skips any other child. initChildren supplies default children, and writeXml
 * writes both of them unconditionally after the attributes, source first.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.lib.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.lib.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.lib.office.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.lib.office.slides.serialization.util.NameTable;

public class TextBibliography extends ElementBase
{
    /**
     * Null means the attribute is absent; writeXml then leaves it out.
     */
    private String styleName;
    /**
     * Unlike styleName, this value is passed to writeAttributeString without a null check.
     */
    private String name;
    // -1 when the attribute is absent, otherwise 1 for true and 0 for false
    private byte protectedFlag;
    /**
     * Left out on write when null.
     */
    private String protectionKey;
    // Subelements
    private BibliographySource sourceElement;
    private IndexBody indexBodyElement;

    /**
     * Indices 0 and 1 are child element names used by readXml; indices 2 to 5 are attribute names
     * used by parseAttributes.
     */
    private static final NameTable BIBLIOGRAPHY_KEYS = new NameTable(
        "bibliography-source", "index-body", "text:style-name", "text:name", "text:protected",
        "text:protection-key");

    @Override
    protected void readXml(XmlReader reader)
    {
        String startXmlName = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement())
            return;

        boolean activeElement = false;
        // Node type 15 is an end element, 1 is an element
        while ((activeElement && !reader.isEof() || reader.read())
            && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), startXmlName)))
        {
            activeElement = false;
            if (reader.getNodeType() == 1)
            {
                switch (BIBLIOGRAPHY_KEYS.indexOf(reader.getLocalName()))
                {
                    case 0:
                        // A repeated child replaces the earlier one, so the last one read is kept.
                        sourceElement = new BibliographySource(reader);
                        break;
                    case 1:
                        indexBodyElement = new IndexBody(reader);
                        break;
                    default:
                        reader.skip();
                        activeElement = true;
                        break;
                }
            }
        }
    }

    private void parseAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean hasValue = true;
            // The attribute is looked up by its name as written first; if that misses, the name
            // from resolveQualifiedName gets a second lookup with the same cases.
            switch (BIBLIOGRAPHY_KEYS.indexOf(reader.getName()))
            {
                case 2:
                    styleName = reader.getValue();
                    break;
                case 3:
                    name = reader.getValue();
                    break;
                case 4:
                    // Converted by parseBooleanValue into the byte form that writeXml compares
                    // against -1 and 1.
                    protectedFlag = parseBooleanValue(reader.getValue());
                    break;
                case 5:
                    protectionKey = reader.getValue();
                    break;
                default:
                    hasValue = false;
                    break;
            }

            if (!hasValue)
            {
                String attrName = resolveQualifiedName(reader);
                switch (BIBLIOGRAPHY_KEYS.indexOf(attrName))
                {
                    case 2:
                        styleName = reader.getValue();
                        break;
                    case 3:
                        name = reader.getValue();
                        break;
                    case 4:
                        protectedFlag = parseBooleanValue(reader.getValue());
                        break;
                    case 5:
                        protectionKey = reader.getValue();
                        break;
                }
            }
        }
        // Moves the reader back to the element so that readXml can test isEmptyElement and read
        // the children.
        reader.moveToElement();
    }

    public TextBibliography(XmlReader reader)
    {
        readFrom(reader);
    }

    public TextBibliography()
    {
        resetState();
    }

    // Hook
    @Override protected void initDefaults()
    {
        // Starts at -1 so that text:protected is left out on write unless the document supplied
        // it.
        protectedFlag = -1;
    }

    // Hook
    @Override protected void initDelegates()
    {
    }

    // Hook
    @Override protected void initChildren()
    {
        // Both children get default instances, because writeXml calls writeXml on each of them
        // without a null check.
        sourceElement = new BibliographySource();
        indexBodyElement = new IndexBody();
    }

    @Override
    public void writeXml(String namespacePrefix, XmlWriter writer, String xmlName)
    {
        writer.writeStartElement(namespacePrefix, xmlName, null);

        if (styleName != null)
            writer.writeAttributeString("text:style-name", styleName);
        writer.writeAttributeString("text:name", name);
        // Written only when the flag is set; 1 gives true and 0 gives false, so protectedFlag = 0
        // writes text:protected="false".
        if (protectedFlag != -1)
            writer.writeAttributeString("text:protected", (protectedFlag == 1) ? "true" : "false");
        if (protectionKey != null)
            writer.writeAttributeString("text:protection-key", protectionKey);

        // The source is written before the index body, whatever order they had when they were
        // read.
        sourceElement.writeXml("text", writer, "bibliography-source");
        indexBodyElement.writeXml("text", writer, "index-body");

        writer.writeEndElement();
    }
}
