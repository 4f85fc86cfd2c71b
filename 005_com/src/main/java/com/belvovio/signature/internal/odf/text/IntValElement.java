/*
 * Keeps one int read from the "val" attribute of an XML element, converting between text and
 * number through Orientation.parse and Orientation.format. readXml reads the attribute, then skips
 * every child element until this element's end tag. The starting value and the value writeXml
 * omits are both defaultValue, the parse of "minMax".
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.engine.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.engine.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Xml.XmlWriter;

public class IntValElement extends ShapeElementBase
{
    private int intValue;

    public final int getIntValue()
    {
        return intValue;
    }

    public final void setIntValue(int value)
    {
        intValue = value;
    }

    /**
     * Computed once when the class loads. initDefaults copies it into intValue, and writeXml
     * compares against it to decide whether "val" is needed.
     */
    public static final int defaultValue = Orientation.parse("minMax");

    /**
     * Looks for "val" by local name and then by the resolved qualified name. In either case the
     * text goes through Orientation.parse. xmlns-prefixed attributes are namespace declarations
     * and are skipped.
     */
    private void parseUnknownAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getAttributePrefix()))
                continue;
            boolean unparsed = false;
            switch (attrNames.indexOf(reader.getAttributeLocalName()))
            {
                case 0:
                {
                    intValue = Orientation.parse(reader.getAttributeValue());
                    break;
                }
                default:
                {
                    unparsed = true;
                    break;
                }
            }
            if (unparsed)
            {
                switch (attrNames.indexOf(resolveQualifiedName(reader)))
                {
                    case 0:
                    {
                        intValue = Orientation.parse(reader.getAttributeValue());
                        break;
                    }
                }
            }
        }
        // Leaves the reader on the element again, which the isEmptyElement check in readXml relies
        // on.
        reader.moveToElement();
    }

    private static final NameTable attrNames = new NameTable(
        "val"
    );
    @Override
    protected void readXml(XmlReader reader)
    {
        // Held so the loop can stop at the end tag carrying this same name.
        String qualifiedName = reader.getName();
        parseUnknownAttributes(reader);
        if (reader.isEmptyElement()) 
        	return;
        boolean needRead = false;
        while ((needRead && !reader.isEof()) || reader.read())
        {
            needRead = false;
            // node type 15 closes this element
            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getName(), qualifiedName))
                break;
            if (reader.getNodeType() != 1) 
            	continue;
            // The switch has only a default branch, so each child element is skipped with its
            // contents.
            switch (attrNames.indexOf(reader.getName()))
            {
                default:
                {
                    reader.skip();
                    // skip() already leaves the reader on the next node, so the next loop test looks
                    // at it without calling read().
                    needRead = true;
                    continue;
                }
            }
        }
    }

    public IntValElement(XmlReader reader)
    {
        readFrom(reader);
    }

    public IntValElement()
    {
        resetState();
    }

    @Override
    protected void initDelegates()
    {
    }

    @Override
    protected void initDefaults()
    {
        intValue = defaultValue;
    }

    @Override
    protected void finishInit()
    {
    }

    @Override
    public void writeXml(String paramPrefix, XmlWriter writer, String elementName)
    {
        writer.writeStartElement(paramPrefix, elementName, null);
        // Plain int comparison: any value not equal to defaultValue is formatted back to text with
        // Orientation.format and written.
        if (this.intValue != defaultValue)
        {
            writer.writeAttributeString("val", Orientation.format(intValue));
        }
        writer.writeEndElement();
    }

    /**
     * Delegate that returns a fresh element from createElement. The builder delegate declares no
     * members.
     */
    public static abstract class IntValElementFactory extends Delegate
    {
        public abstract IntValElement createElement();
    }

    public static abstract class IntValElementBuilder extends Delegate
    {
    }
}
