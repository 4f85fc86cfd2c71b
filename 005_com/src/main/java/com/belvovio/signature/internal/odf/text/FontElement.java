/*
 * Reads and writes an element with two string attributes, "script" and "typeface". Any child
 * content is dropped. readFrom reads the attributes through readAttributes, then, for a non-empty
 * element, skips every child start element until it reaches the end element with the same name.
 * writeXml writes the two attributes and nothing else. Two nested abstract Delegate subclasses are
 * also declared here, and one of them produces a FontElement from build().
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.api.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.api.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.api.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlWriter;

public class FontElement extends ElementBase
{
    /**
     * Both strings stay null until they are read or set. writeXml passes them to the writer
     * exactly as they are.
     */
    private String script;
    private String typeface;

    @Override
    protected void readFrom(XmlReader reader)
    {
        String topName = reader.getName();
        readAttributes(reader);

        if (reader.isEmptyElement())
        {
            return;
        }

        // Uses the same read-loop pattern as the other elements: after a skip, the current node is
        // examined without another read(), unless isSkipped() returns true.
        boolean skipRest = false;
        // node type 15 is an end element, node type 1 a start element
        while (((skipRest && !reader.isSkipped()) || reader.read())
            && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getName(), topName)))
        {
            skipRest = false;

            if (reader.getNodeType() != 1)
            {
                continue;
            }

            // The switch has only a default branch, so every child element is skipped. Nothing
            // from the children is kept or written back.
            switch (af.indexOf(reader.getName()))
            {
                default:
                    reader.skipElement();
                    skipRest = true;
                    break;
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if (("xmlns").equals(reader.getAttributeName()))
            {
                continue;
            }

            boolean problem = false;
            // Index 0 is "script" and index 1 is "typeface". Any other local name is tried again
            // with the name from resolveQualifiedName, and ignored if it still does not match.
            switch (af.indexOf(reader.getAttributeLocalName()))
            {
                case 0:
                {
                    script = reader.readAttributeValue();
                    break;
                }
                case 1:
                {
                    typeface = reader.readAttributeValue();
                    break;
                }
                default:
                {
                    problem = true;
                    break;
                }
            }

            if (problem)
            {
                switch (af.indexOf(resolveQualifiedName(reader)))
                {
                    case 0:
                    {
                        script = reader.readAttributeValue();
                        break;
                    }
                    case 1:
                    {
                        typeface = reader.readAttributeValue();
                        break;
                    }
                    default:
                    {
                        break;
                    }
                }
            }
        }

        // Returns the reader to the element node so that readFrom can check isEmptyElement and
        // continue reading from there.
        reader.moveToElement();

    }

    /**
     * The order of the names gives the case labels 0 and 1 used in readAttributes.
     */
    private static final NameTable af = new NameTable(
        "script",
        "typeface"
        );

    public FontElement(XmlReader reader)
    {
        loadFrom(reader);
    }

    public FontElement()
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
    protected void finishInit()
    {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName)
    {


        writer.writeStartElement(prefix, localName, null);

        // writeAttributeString is called for both attributes on every write, whatever their
        // values.
        writer.writeAttributeString("script", script);

        writer.writeAttributeString("typeface", typeface);

        writer.writeEndElement();
    }

    public final String getScript()
    {
        return script;
    }

    public final void setScript(String value)
    {
        script = value;
    }

    public final String getTypeface()
    {
        return typeface;
    }

    public final void setTypeface(String value)
    {
        typeface = value;
    }

    /**
     * An empty abstract Delegate subtype with no members of its own.
     */
    public abstract static class FontBase extends Delegate
    {
    }

    /**
     * Subclasses return a FontElement from build().
     */
    public abstract static class FontBuilder extends Delegate
    {
        public abstract FontElement build();
    }

}
